package app.base.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that screens post their delayed steps to.
 */
public final class ActivityHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActivityHelper() {
    }
}
