/*
 * Opens the settings page from the wallpaper fragment, building the intent from the fragment's
 * context and starting it through the fragment.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.SetingActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperFragment;

import java.util.Objects;

public final class OpenSettingsListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public OpenSettingsListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at click time if the listener was built with a null
        // fragment.
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.getContext(), SetingActivity.class));
    }
}
