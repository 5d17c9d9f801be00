/*
 * Copies each received material list into a new ArrayList and sets it on the list view model
 * synchronously. Observers therefore get an instance distinct from the source list, so later
 * structural changes to the source do not show through.
 */
package app.wallpaper.viewmodel.observer;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ListValueObserver implements Observer<List<? extends WallPaperMaterial>> {

    private final WallPaperListViewModel viewModel;

    public ListValueObserver(WallPaperListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<? extends WallPaperMaterial> results) {
        viewModel.materials.setValue(new ArrayList<>(results));
    }
}
