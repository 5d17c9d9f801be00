/*
 * Republishes each received group list on the group view model as a new ArrayList copy. postValue
 * hands the value to the main thread, so the update arrives later, and values posted in quick
 * succession may collapse into the last one.
 */
package app.wallpaper.viewmodel.observer;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperGroup;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperGroupViewModel;

import java.util.ArrayList;
import java.util.List;

public final class GroupPostObserver implements Observer<List<RemoteWallpaperGroup>> {

    private final WallPaperGroupViewModel viewModel;

    public GroupPostObserver(WallPaperGroupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<RemoteWallpaperGroup> results) {
        viewModel.materials.postValue(new ArrayList<>(results));
    }
}
