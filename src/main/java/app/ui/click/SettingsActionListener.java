/*
 * Passes a click on the settings page to ActivityActions.open, with that page as its argument; the
 * listener holds no state beyond the activity.
 */
package app.ui.click;

import android.view.View;

import app.util.ActivityActions;

import com.live.wallpaper.glitter.wallpaper.ui.activity.SetingActivity;

import java.util.Objects;

public final class SettingsActionListener implements View.OnClickListener {
    public final SetingActivity activity;

    public SettingsActionListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        ActivityActions.open(activity);
    }
}
