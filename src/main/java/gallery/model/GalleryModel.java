/*
 * Interface with no members, implemented by GalleryModelImpl.
 */
package gallery.model;

public interface GalleryModel {
}
