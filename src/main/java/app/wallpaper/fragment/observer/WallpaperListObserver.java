package app.wallpaper.fragment.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppSettings;

public final class WallpaperListObserver implements Observer<List<WallPaperMaterial>> {

    private final WallpaperListFragment fragment;

    public WallpaperListObserver(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<WallPaperMaterial> results) {
        // The differ needs a fresh list instance, because submitting the same instance again runs
        // no diff. The copy also keeps the Add_Wallpaper entry out of the LiveData's own list, so a
        // redelivery of that list does not add the entry twice.
        List<WallPaperMaterial> items = new ArrayList<>(results);
        if (results.size() > 0) {
            // The Add_Wallpaper entry goes first only for type 1, a non-favorite list and group 0,
            // and only when no current setting exists.
            if (fragment.materialType == 1 && !fragment.isFavorite && fragment.groupIndex == 0) {
                if (AppSettings.SettingsHolder.INSTANCE.getCurrent() == null) {
                    RemoteWallpaperMaterial addMaterial = new RemoteWallpaperMaterial();
                    addMaterial.setName("Add_Wallpaper");
                    // An empty list never gets the entry.
                    items.add(0, addMaterial);
                }
            }
            fragment.vb.emptyLayer.setVisibility(View.GONE);
        } else {
            fragment.vb.emptyLayer.setVisibility(View.VISIBLE);
        }
        fragment.adapter.listDiffer.submitList(items);
    }
}
