/*
 * Closes the detail screen by finishing its activity on any click; the clicked view is not used.
 */
package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailCloseClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public DetailCloseClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
