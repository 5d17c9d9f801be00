package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Toggles a preview mode that hides the detail and colour controls.
 */
public final class OverlayToggleClickListener implements View.OnClickListener {
    private final WallpaperDetailActivity activity;

    public OverlayToggleClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean isSelected = activity.binding.colorTopBar.previewButton.isSelected();
        activity.binding.colorTopBar.previewButton.setSelected(!isSelected);
        // The state is read back after toggling, so the branch follows the new state.
        if (activity.binding.colorTopBar.previewButton.isSelected()) {
            activity.binding.detailBottom.container.setVisibility(View.GONE);
            // This bar is made INVISIBLE, keeping its layout space, while the others are GONE.
            activity.binding.colorBottomBar.container.setVisibility(View.INVISIBLE);
            activity.binding.colorTopBar.toolbarGroup.setVisibility(View.GONE);
            activity.binding.colorTopBar.colorActions.setVisibility(View.GONE);
            activity.binding.colorTopBar.colorOptions.setVisibility(View.GONE);
            activity.binding.detailBottom.colorButton.setSelected(false);
        } else {
            // Leaving preview restores only these two views. The colour bars and options are not
            // shown again here.
            activity.binding.detailBottom.container.setVisibility(View.VISIBLE);
            activity.binding.colorTopBar.toolbarGroup.setVisibility(View.VISIBLE);
        }
    }
}
