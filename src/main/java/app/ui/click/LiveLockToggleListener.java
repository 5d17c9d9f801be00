/*
 * Toggles the lock-screen option in the settings drawer. It flips the menu item's selection,
 * stores the new value under "live_lock" and publishes it on liveLock. When switching on, it may
 * ask for the draw-over-apps permission.
 */
package app.ui.click;

import android.os.Build;
import android.view.View;

import app.settings.AppSettings;

import com.blankj.utilcode.util.PermissionUtils;
import com.live.wallpaper.glitter.wallpaper.databinding.LayoutMainDrawerBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.HomeActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.SetingActivity;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.DrawOverlaysPermissionDialog;

import java.util.HashMap;

public final class LiveLockToggleListener implements View.OnClickListener {
    public final SetingActivity activity;

    public LiveLockToggleListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The new value is the opposite of the item's current selection, so the view itself holds
        // the state between clicks.
        boolean selected = !((LayoutMainDrawerBinding) activity.binding).menuLockScreen.isSelected();
        ((LayoutMainDrawerBinding) activity.binding).menuLockScreen.setSelected(selected);
        new HashMap().put("checked", selected ? "true" : "false");
        AppSettings instance = AppSettings.SettingsHolder.INSTANCE;
        instance.preferences.putBoolean("live_lock", selected);
        instance.liveLock.setValue(Boolean.valueOf(selected));
        if (selected) {
            // Switching on clears this shared flag, and it is set again only just before the
            // dialog is shown. Switching off leaves it as it was.
            HomeActivity.permissionDialogShown = false;
            // Returns with no dialog when isLiveLockEnabled reports false.
            if (!instance.isLiveLockEnabled()) {
                return;
            }
            // Below API 23 no overlay dialog is shown. It is also skipped when the permission is
            // already granted.
            if (Build.VERSION.SDK_INT < 23 || PermissionUtils.isGrantedDrawOverlays()) {
                return;
            }
            HomeActivity.permissionDialogShown = true;
            new DrawOverlaysPermissionDialog.Builder(activity).show();
        }
    }
}
