/*
 * Closes the favorites page on any click by finishing it, which returns to the screen beneath it.
 */
package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.FavoriteActivity;

public final class FavoriteCloseListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteCloseListener(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
