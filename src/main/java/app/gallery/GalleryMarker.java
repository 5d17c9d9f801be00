/*
 * Empty interface with no methods; it only tags implementing classes as a type.
 */
package app.gallery;

public interface GalleryMarker {
}
