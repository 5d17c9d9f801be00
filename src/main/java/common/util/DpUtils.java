package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.nio.charset.StandardCharsets;

import app.rate.InfoDialog;
import app.rate.PrefStore;

/**
 * App resources, the rate prompt's counters (MMKV store "rate_prefs", values kept as strings as
 * PrefStore writes them), and the hidden-string hook.
 */
public final class DpUtils {
    private static final String RATE_PREFS = "rate_prefs";

    private DpUtils() {
    }

    /**
     * Deliberately does NOT decode: the app keeps this string hidden, so it is handed back as its
     * own bytes, unchanged. Callers that need the real address take it from the content-server
     * setting instead.
     */
    public static byte[] decode(String hidden) {
        return hidden.getBytes(StandardCharsets.UTF_8);
    }

    public static Resources getAppResources() {
        return Utils.getApp().getResources();
    }

    /** Rate position 2 shows the rate dialog at once, without the entry counting. */
    public static void onRatePositionTwo(Activity activity) {
        new InfoDialog(activity, null).show();
    }

    /** How often the rate dialog was shown in all. */
    public static long getTotalShowCount(Context context) {
        return readLong(context, "total_show");
    }

    /** Entries since the rate dialog was last shown. */
    public static long getIntervalCount(Context context) {
        return readLong(context, "show_interval");
    }

    /** Reached: the dialog shows now and the interval starts again; otherwise one more entry. */
    public static void setIntervalReached(Context context, boolean reached) {
        long count = reached ? 0 : getIntervalCount(context) + 1;
        PrefStore.putPref(context, RATE_PREFS, "show_interval", String.valueOf(count));
    }

    /** The dialog has been shown as often as allowed: it does not show again. */
    public static void markMaxTimesReached(Context context) {
        PrefStore.putPref(context, RATE_PREFS, "rate_dont_show_again", "1");
    }

    private static long readLong(Context context, String key) {
        String value = PrefStore.getPref(context, RATE_PREFS, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Long.parseLong(value);
    }
}
