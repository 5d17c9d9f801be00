/*
 * Turns a hex colour string into the detail screen's background colour and paints the preview view
 * with it.
 */
package app.ui.click;

import android.graphics.Color;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class ParseColorRunnable implements Runnable {
    public final WallpaperDetailActivity.DetailColorTask holder;
    public final String colorHex;

    @Override
    public final void run() {
        WallpaperDetailActivity activity = this.holder.activity;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and then
        // nothing below runs.
        activity.backgroundColor = Color.parseColor(this.colorHex);
        // The preview is painted from the field just set, so the field must be assigned first.
        activity.binding.colorPreview.setBackgroundColor(activity.backgroundColor);
    }

    public ParseColorRunnable(WallpaperDetailActivity.DetailColorTask detailColorTask, String colorHex) {
        this.holder = detailColorTask;
        this.colorHex = colorHex;
    }
}
