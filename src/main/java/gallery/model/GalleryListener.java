/*
 * Interface with no members: implementing it adds only a type, no behavior.
 */
package gallery.model;

public interface GalleryListener {
}
