/*
 * Opens the favorites page from the settings page; the favorites page's close button finishes it
 * and returns here.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.FavoriteActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.SetingActivity;

import java.util.Objects;

public final class OpenFavoritesListener implements View.OnClickListener {
    public final SetingActivity setingActivity;

    public OpenFavoritesListener(SetingActivity setingActivity) {
        this.setingActivity = setingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at click time if the listener holds a null activity.
        Objects.requireNonNull(setingActivity);
        setingActivity.startActivity(new Intent(setingActivity, FavoriteActivity.class));
    }
}
