/*
 * Mirrors a Boolean stream onto the lock-screen item of the fragment's left drawer. A null value
 * leaves the selection unchanged, and a value of any other type fails the cast with
 * ClassCastException.
 */
package app.ui.click;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperFragment;

import java.util.Objects;

public final class SelectedStateObserver implements Observer {
    public final WallpaperFragment fragment;

    public SelectedStateObserver(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(fragment);
        if (bool != null) {
            ((ActivityMainBinding) fragment.vb).leftDrawer.menuLockScreen.setSelected(bool.booleanValue());
        }
    }
}
