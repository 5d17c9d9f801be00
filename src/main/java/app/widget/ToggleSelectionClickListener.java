package app.widget;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class ToggleSelectionClickListener implements View.OnClickListener {
    public final GlitterAdjustView adjustView;

    public ToggleSelectionClickListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onClick(View view) {
        adjustView.changed = true;
        // The new state is read from the view rather than from use3dEnabled, so the view's
        // selection is what gets flipped.
        boolean selected = !adjustView.toggleBinding.btnUse3d.isSelected();
        adjustView.use3dEnabled = selected;
        adjustView.toggleBinding.btnUse3d.setSelected(selected);
        GlitterAdjustView.GlitterAdjustListener listener = adjustView.listener;
        // A null listener skips the callback.
        if (listener != null) {
            listener.onAdjustChanged();
        }
    }
}
