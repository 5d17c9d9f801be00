/*
 * Toggles the detail screen's controls through the eye button in the color top bar. Selecting the
 * eye hides the bottom controls, the color bars, the size and rotate sliders and the group, and
 * deselects the color button. Deselecting it shows only the bottom controls and the group again.
 */
package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class OverlayToggleClickListener implements View.OnClickListener {
    private final WallpaperDetailActivity activity;

    public OverlayToggleClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean isSelected = activity.binding.colorTopBar.eye.isSelected();
        activity.binding.colorTopBar.eye.setSelected(!isSelected);
        // This branch reads the selection after the flip, so the first tap on an unselected eye
        // takes the hiding path.
        if (activity.binding.colorTopBar.eye.isSelected()) {
            activity.binding.detailBottom.getRoot().setVisibility(View.GONE);
            // colorBottomBar becomes INVISIBLE and keeps its layout space, while the other views
            // become GONE.
            activity.binding.colorBottomBar.getRoot().setVisibility(View.INVISIBLE);
            activity.binding.colorTopBar.group.setVisibility(View.GONE);
            activity.binding.colorTopBar.sizeBar.setVisibility(View.GONE);
            activity.binding.colorTopBar.rotateBar.setVisibility(View.GONE);
            activity.binding.detailBottom.colorButton.setSelected(false);
        } else {
            // colorBottomBar, sizeBar and rotateBar are not shown here; they stay hidden until
            // other code changes them.
            activity.binding.detailBottom.getRoot().setVisibility(View.VISIBLE);
            activity.binding.colorTopBar.group.setVisibility(View.VISIBLE);
        }
    }
}
