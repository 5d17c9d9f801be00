package app.ad.helper;

import android.app.Activity;

/**
 * Stand-in for the ad service helper the result screen calls: it lets the code run, loads and
 * shows no ad.
 */
public class AdHelper {

    public static AdHelper with(Activity activity) {
        return new AdHelper();
    }

    public void load() {
    }
}
