/*
 * Presenter that creates a GalleryPageModelImpl bound to itself and passes activity and
 * selected-folder queries on to its GalleryHost view. Both getters return null when no view is
 * set.
 */
package gallery.presenter;

import androidx.fragment.app.FragmentActivity;

import gallery.model.GalleryListener;
import app.gallery.GalleryHost;

import com.live.wallpaper.glitter.wallpaper.gallery.model.GalleryPageModelImpl;

public class GalleryPresenter
{
    public GalleryListener mModel;
    public GalleryHost mView;

    public GalleryPresenter(GalleryHost caller) {
        this.mView = caller;
        this.mModel = new GalleryPageModelImpl(this);
    }

    public FragmentActivity getActivity(){
        if (mView != null){
            return mView.getActivity();
        }
        return null;
    }
    public String getSelectFolder(){

        if (mView != null){
            return mView.getSelectFolder();
        }
        return null;
    }
}
