package app.widget;

import android.view.View;

import app.ui.click.GlitterAdjustListenerImpl;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class ToggleSelectionClickListener implements View.OnClickListener {
    public final GlitterAdjustView adjustView;

    public ToggleSelectionClickListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onClick(View view) {
        GlitterAdjustView glitterAdjustView = this.adjustView;
        glitterAdjustView.changed = true;
        // The new state is read from the view rather than from use3dEnabled, so the view's
        // selection is what gets flipped.
        boolean selected = !glitterAdjustView.toggleBinding.btnUse3d.isSelected();
        glitterAdjustView.use3dEnabled = selected;
        glitterAdjustView.toggleBinding.btnUse3d.setSelected(selected);
        GlitterAdjustView.GlitterAdjustListener glitterAdjustListener = glitterAdjustView.listener;
        // A listener of any type other than GlitterAdjustListenerImpl fails the cast. A null
        // listener skips the callback.
        if (glitterAdjustListener != null) {
            ((GlitterAdjustListenerImpl) glitterAdjustListener).onAdjustChanged();
        }
    }
}
