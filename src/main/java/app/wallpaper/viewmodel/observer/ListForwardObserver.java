package app.wallpaper.viewmodel.observer;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ListForwardObserver implements Observer<List<? extends WallPaperMaterial>> {
    private final WallPaperListViewModel viewModel;

    public ListForwardObserver(WallPaperListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<? extends WallPaperMaterial> results) {
        // This runs on the main thread because of setValue. Materials gets its own copy, not the
        // observed list.
        viewModel.materials.setValue(new ArrayList<>(results));
    }
}
