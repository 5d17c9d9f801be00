package com.ads.helper;

import android.app.Activity;

/**
 * Stand-in for the ad service helper the cutter screen calls: it lets the code run and shows no
 * ad.
 */
public class AdHelper {

    public static AdHelper with(Activity activity) {
        return new AdHelper();
    }

    public void init() {
    }
}
