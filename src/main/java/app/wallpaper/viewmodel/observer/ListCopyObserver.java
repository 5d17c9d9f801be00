package app.wallpaper.viewmodel.observer;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ListCopyObserver implements Observer<List<WallPaperMaterial>> {
    private final WallPaperListViewModel viewModel;

    public ListCopyObserver(WallPaperListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<WallPaperMaterial> results) {
        // This requires the main thread for setValue. The copy decouples materials from the
        // caller's list.
        viewModel.materials.setValue(new ArrayList<>(results));
    }
}
