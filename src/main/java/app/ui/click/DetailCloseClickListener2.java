package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Closes the detail screen by finishing WallpaperDetailActivity. Nothing is saved first.
 */
public final class DetailCloseClickListener2 implements View.OnClickListener {
    private final WallpaperDetailActivity activity;

    public DetailCloseClickListener2(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
