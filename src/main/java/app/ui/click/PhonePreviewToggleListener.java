/*
 * Toggles the phone preview switch on the main screen. The new value is the opposite of the view's
 * current selection. It is shown on the view at once, stored under "phone_preview" and then
 * published on phonePreview.
 */
package app.ui.click;

import android.view.View;

import app.settings.AppSettings;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperFragment;

public final class PhonePreviewToggleListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public PhonePreviewToggleListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean selected = !((ActivityMainBinding) fragment.vb).content.phonePreview.isSelected();
        ((ActivityMainBinding) fragment.vb).content.phonePreview.setSelected(selected);
        AppSettings instance = AppSettings.SettingsHolder.INSTANCE;
        // Same order as the lock-screen toggle: store first, then publish.
        instance.preferences.putBoolean("phone_preview", selected);
        instance.phonePreview.setValue(Boolean.valueOf(selected));
    }
}
