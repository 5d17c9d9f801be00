package app.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.wallpaper.glitter.core.util.GradientTextUtils;
import com.live.wallpaper.rington.maker.R;

/**
 * Screen actions shared by the settings, detail and lock screens and the chooser dialogs.
 */
public final class ActivityActions {
    private ActivityActions() {
    }

    /** Shares the app's store link through the system chooser. */
    public static void open(Activity activity) {
        String name = activity.getString(R.string.app_name);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, name + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, name));
    }

    /**
     * Mode 0 is full screen: the status and navigation bars are hidden and come back only for a
     * swipe from the edge.
     */
    public static void applyWindowMode(Activity activity, int mode) {
        if (mode == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /** Draws the dialog's cancel text in the app's button gradient. */
    public static void setupCancelButton(TextView cancel) {
        int start = cancel.getContext().getColor(R.color.gradient_btn_color0);
        int end = cancel.getContext().getColor(R.color.gradient_btn_color1);
        cancel.setText(GradientTextUtils.createGradient(cancel.getText(), new int[]{start, end}, null, 0));
    }
}
