package common.ui;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar look of the music screens.
 */
public final class StatusUtil {
    private StatusUtil() {
    }

    /** Style 0: dark icons for a light screen; any other style: light icons. */
    public static void setStatusBarStyle(Activity activity, int style) {
        BarUtils.setStatusBarLightMode(activity, style == 0);
    }
}
