/*
 * Turns a list of remote wallpaper groups into the flat material list that the list view model
 * publishes. Group index 0 merges the materials of every group into one list. That list starts
 * with an Add_Wallpaper placeholder when a current setting exists and the view model is not in
 * favorite mode. Any other index publishes a copy of that single group's materials. A null result,
 * or one too short for the index, leaves the published value untouched.
 */
package app.wallpaper.viewmodel.observer;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppSettings;

public final class GroupMaterialObserver implements Observer<List<RemoteWallpaperGroup>> {

    private final WallPaperListViewModel viewModel;

    public GroupMaterialObserver(WallPaperListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<RemoteWallpaperGroup> result) {
        // For example, with three groups an index of 3 fails the size check, and nothing is set.
        if (result != null && result.size() > viewModel.groupIndex && viewModel.groupIndex >= 0) {
            if (viewModel.groupIndex == 0) {
                List<WallPaperMaterial> materials = new ArrayList<>();
                if (AppSettings.SettingsHolder.INSTANCE.getCurrent() != null && !viewModel.favorite) {
                    RemoteWallpaperMaterial addMaterial = new RemoteWallpaperMaterial();
                    addMaterial.setName("Add_Wallpaper");
                    materials.add(0, addMaterial);
                }
                // Groups are merged in list order, after the placeholder; a group with a null
                // material list adds nothing.
                for (WallPaperGroup group : result) {
                    List<WallPaperMaterial> materialList = group.getMaterial();
                    if (materialList != null) {
                        materials.addAll(materialList);
                    }
                }
                // setValue, unlike postValue, updates synchronously and must run on the main
                // thread.
                viewModel.materials.setValue(materials);
            } else {
                List<? extends WallPaperMaterial> materials = result.get(viewModel.groupIndex).getMaterial();
                // A group without a material list gives an empty list, as the merge branch skips it.
                viewModel.materials.setValue(materials == null ? new ArrayList<>() : new ArrayList<>(materials));
            }
        }
    }
}
