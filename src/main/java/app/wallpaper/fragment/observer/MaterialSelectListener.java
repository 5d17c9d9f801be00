/*
 * Bridges row selection in the list to the fragment. The chosen item and its position are stored
 * on the fragment before handleMaterialClick is called.
 */
package app.wallpaper.fragment.observer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

import app.wallpaper.adapter.click.ItemSelectListener;

public final class MaterialSelectListener implements ItemSelectListener {

    private final WallpaperListFragment fragment;

    public MaterialSelectListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // The interface is implemented raw, so the item arrives as Object and must be cast.
        fragment.material = (WallPaperMaterial) item;
        fragment.itemPosition = position;
        fragment.handleMaterialClick();
    }
}
