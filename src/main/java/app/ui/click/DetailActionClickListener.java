/*
 * Handles taps on the detail screen's action button, choosing a dialog or starting a fetch based
 * on the selected material's type and download state. A null material ends the tap at once. Type 5
 * materials skip the pager check and show WallpaperSettingChooserDialog through
 * ShowChooserRunnable. All other types act only while the pager is idle and show
 * ShowSettingDialogRunnable instead. In every branch a dialog is posted with runOnUiThread only
 * while the host activity is live; otherwise a long toast asks the user to reopen the screen.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import app.download.DownloadManager;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import java.util.HashMap;

public final class DetailActionClickListener implements View.OnClickListener {
    private final WallpaperDetailActivity activity;

    public DetailActionClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WallPaperMaterial material=activity.material;
        // Nothing happens when no material is selected; later steps read activity.material again
        // rather than this local.
        if (material==null)
        {
        }
        else
        {
            // Type 5 has its own branch: it ignores the pager's scroll state and ends in the
            // chooser dialog rather than the setting dialog.
            if (activity.material.getType() == 5) {
                if (activity.material != null || (activity.material = activity.adapter.getItem(activity.binding.viewPager.getCurrentItem())) != null) {
                    WallPaperMaterial wallpaperMaterial = activity.material;
                    // Download state gives three cases: downloaded shows the chooser, downloading
                    // does nothing, and anything else calls openMaterial.
                    if (DownloadManager.isDownloaded(wallpaperMaterial)) {
                        // The host must be non-null, not finishing and not destroyed before the
                        // runnable is posted; ShowChooserRunnable checks this again when it runs.
                        if (activity.getActivity() != null && !activity.getActivity().isFinishing() && !activity.getActivity().isDestroyed()) {
                            activity.getActivity().runOnUiThread(new ShowChooserRunnable(activity));
                        } else {
                            Toast.makeText(activity, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
                        }
                    }
                    else
                    if (!DownloadManager.isDownloading(activity.material)) {
                        // A tap while DownloadManager reports a download in progress skips this
                        // call, so repeated taps during a download do not start openMaterial
                        // again.
                        activity.openMaterial();
                        HashMap<String, Object> arg = new HashMap<>();
                        // The map records the name under "name". It is taken from
                        // wallpaperMaterial, the reference read before openMaterial ran.
                        arg.put("name", wallpaperMaterial.getName());
                        WallPaperMaterial item = activity.material;
                        switch (item.getType()) {
                            case 1:
                                item.isFavorite();
                                break;
                            case 2:
                                item.isFavorite();
                                break;
                            case 3:
                                item.isFavorite();
                                break;
                        }
                        Bundle bundle =new Bundle();
                        bundle.putSerializable("map", arg);

                    }
                }
            }
            else {
                // only react while the pager is idle
                if (activity.binding.viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
                } else {
                    // If activity.material were null, this would fetch the current page's item
                    // from the adapter and store it on the activity, so the steps below read that
                    // same object.
                    if (activity.material != null || (activity.material = activity.adapter.getItem(activity.binding.viewPager.getCurrentItem())) != null) {

                        // The "Add_Wallpaper" entry is matched by its exact name. It runs
                        // ShowSettingDialogRunnable without checking download state.
                        if (activity.material.getName().equals("Add_Wallpaper")) {
                            WallPaperMaterial wallpaperMaterial = activity.material;
                            HashMap<String, Object> arg = new HashMap<>();
                            arg.put("name", wallpaperMaterial.getName());
                            Bundle bundle =new Bundle();
                            bundle.putSerializable("map", arg);
                            // This uses the same liveness guard as the type 5 path, but it posts
                            // the setting dialog runnable instead of the chooser.
                            if (activity.getActivity() != null && !activity.getActivity().isFinishing() && !activity.getActivity().isDestroyed()) {
                                activity.getActivity().runOnUiThread(new ShowSettingDialogRunnable(activity));
                            } else {
                                Toast.makeText(activity, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            WallPaperMaterial wallpaperMaterial = activity.material;
                            // This is the same three-way split as type 5. Downloaded runs
                            // ShowSettingDialogRunnable, downloading does nothing, and anything
                            // else calls openMaterial.
                            if (DownloadManager.isDownloaded(wallpaperMaterial)) {
                                HashMap<String, Object> arg = new HashMap<>();
                                arg.put("name", wallpaperMaterial.getName());
                                Bundle bundle =new Bundle();
                                bundle.putSerializable("map", arg);
                                if (activity.getActivity() != null && !activity.getActivity().isFinishing() && !activity.getActivity().isDestroyed()) {
                                    activity.getActivity().runOnUiThread(new ShowSettingDialogRunnable(activity));
                                } else {
                                    Toast.makeText(activity, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
                                }
                            } else if (!DownloadManager.isDownloading(activity.material)) {
                                // This branch is reached only when the material is neither
                                // downloaded nor downloading, like the type 5 case.
                                activity.openMaterial();
                                HashMap<String, Object> arg = new HashMap<>();
                                arg.put("name", wallpaperMaterial.getName());
                                Bundle bundle =new Bundle();
                                bundle.putSerializable("map", arg);
                            }
                        }

                    }
                }

            }
        }

    }
}
