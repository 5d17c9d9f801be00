package core.wallpaper.app.common.module.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar set-up of screens that draw their own status bar strip.
 */
public final class ActivityActions {
    private ActivityActions() {
    }

    /** Lays the content out under the status bar, which gets the given colour. */
    public static void setupStatusBar(Activity activity, int color) {
        BarUtils.transparentStatusBar(activity);
        activity.getWindow().setStatusBarColor(color);
    }

    /** Makes the view exactly as tall as the status bar. */
    public static void applyStatusBarHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(params);
    }
}
