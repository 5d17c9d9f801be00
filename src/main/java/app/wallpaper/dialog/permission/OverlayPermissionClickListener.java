package app.wallpaper.dialog.permission;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.DrawOverlaysPermissionDialog;

public final class OverlayPermissionClickListener implements View.OnClickListener {

    private final DrawOverlaysPermissionDialog.Builder builder;

    public OverlayPermissionClickListener(DrawOverlaysPermissionDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes on every click. The permission activity starts only when the
        // permission is not granted yet.
        builder.dismiss();
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            PermissionUtils.requestDrawOverlays(null);
        }
    }
}
