/*
 * Shows a new InfoDialog over the settings page on each click, passing null as its second
 * argument, so repeated clicks create separate dialogs.
 */
package app.ui.click;

import android.view.View;

import app.rate.InfoDialog;

import com.live.wallpaper.glitter.wallpaper.ui.activity.SetingActivity;

import java.util.Objects;

public final class ShowInfoDialogListener implements View.OnClickListener {
    public final SetingActivity activity;

    public ShowInfoDialogListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        new InfoDialog(activity, null).show();
    }
}
