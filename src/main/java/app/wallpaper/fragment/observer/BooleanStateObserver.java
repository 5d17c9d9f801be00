/*
 * Forwards each observed Boolean straight to the list fragment's adapter through setDatesVisible,
 * so the adapter follows the latest state.
 */
package app.wallpaper.fragment.observer;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

public final class BooleanStateObserver implements Observer<Boolean> {

    private final WallpaperListFragment fragment;

    public BooleanStateObserver(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean state) {
        fragment.adapter.setDatesVisible(state);
    }
}
