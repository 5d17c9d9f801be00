/*
 * Handles a change of the invert switch: it marks GlitterAdjustView changed, stores the new state
 * in invertEnabled, sets the bound invert switch to the same state and then calls the view's
 * listener.
 */
package app.widget;

import android.widget.CompoundButton;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class InvertCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GlitterAdjustView adjustView;

    public InvertCheckedListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adjustView.changed = true;
        adjustView.invertEnabled = isChecked;
        // CompoundButton.setChecked with the state a button already holds changes nothing, so
        // echoing the value does not fire the callback again.
        adjustView.toggleBinding.invert.setChecked(isChecked);
        GlitterAdjustView.GlitterAdjustListener listener = adjustView.listener;
        // A null listener skips the callback.
        if (listener != null) {
            listener.onAdjustChanged();
        }
    }
}
