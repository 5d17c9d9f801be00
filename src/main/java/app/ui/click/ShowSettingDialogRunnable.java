package app.ui.click;

import android.widget.Toast;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public class ShowSettingDialogRunnable implements Runnable {
    public final WallpaperDetailActivity activity;

    public ShowSettingDialogRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Before showing the dialog, the host activity is checked. If it is missing, finishing or
        // destroyed, a long toast is shown instead.
        if (activity.getActivity() == null || activity.getActivity().isFinishing() || activity.getActivity().isDestroyed()) {
            Toast.makeText(activity, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
            return;
        }
        WallpaperDetailActivity.showSettingDialog(activity);
    }
}
