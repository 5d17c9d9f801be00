/*
 * Implements GalleryModel with no state, and its constructor ignores the presenter it receives.
 */
package gallery.model;

import gallery.presenter.GalleryDataLoader;

public class GalleryModelImpl implements GalleryModel {

    public GalleryModelImpl(GalleryDataLoader presenter) {
    }

}
