/*
 * Publishes the materials of the single group at the view model's group index, with no merging and
 * no placeholder entry, unlike the index-0 path of GroupMaterialObserver.
 */
package app.wallpaper.viewmodel.observer;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SelectedGroupObserver implements Observer<List<RemoteWallpaperGroup>> {

    private final WallPaperListViewModel viewModel;

    public SelectedGroupObserver(WallPaperListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<RemoteWallpaperGroup> result) {
        // A null result, or an index outside 0 to size minus one, is ignored.
        if (result != null && result.size() > viewModel.groupIndex && viewModel.groupIndex >= 0) {
            // A group without a material list gives an empty list.
            List<? extends WallPaperMaterial> materials = result.get(viewModel.groupIndex).getMaterial();
            // A fresh copy is set each time, so even an unchanged group yields a new list
            // instance.
            viewModel.materials.setValue(materials == null ? new ArrayList<>() : new ArrayList<>(materials));
        }
    }
}
