/*
 * Runs on the UI thread after DetailActionClickListener posts it, and shows the settings chooser
 * dialog with SaveWallpaperListener handling the result. Before showing, it checks again that the
 * host activity is still live and that a material is selected.
 */
package app.ui.click;

import android.widget.Toast;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.WallpaperSettingChooserDialog;

public class ShowChooserRunnable implements Runnable {
    private final WallpaperDetailActivity activity;

    public ShowChooserRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check is repeated because the host may finish between posting and running; in that
        // case the runnable returns without a toast.
        if (activity.getActivity() != null && !activity.getActivity().isFinishing() && !activity.getActivity().isDestroyed()) {
            // With no material set, the adapter's item for the current pager page is stored on the
            // activity; if that is also null, the user gets the reopen toast.
            if ((activity.material != null || (activity.material = activity.adapter.getItem(activity.binding.viewPager.getCurrentItem())) != null)) {
                if (activity.material != null) {
                    // The builder is created once and cached on the activity; the listener is set
                    // on each show, as the other pages use another.
                    if (activity.settingDialogBuilder == null) {
                        activity.settingDialogBuilder = new WallpaperSettingChooserDialog.Builder(activity);
                    }
                    activity.settingDialogBuilder.setListener(new SaveWallpaperListener(activity));
                    activity.settingDialogBuilder.show();
                }
            } else {
                Toast.makeText(activity, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
            }
        }
    }
}
