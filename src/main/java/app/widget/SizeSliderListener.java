/*
 * Copies a SeekBar's progress into GlitterAdjustView's sizeValue while the bar moves. When a drag
 * ends, it marks the view changed and calls the view's listener.
 */
package app.widget;

import android.widget.SeekBar;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public class SizeSliderListener implements SeekBar.OnSeekBarChangeListener {

    public final GlitterAdjustView adjustView;

    public SizeSliderListener(GlitterAdjustView adjustView) {
        this.adjustView = adjustView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for programmatic setProgress calls, where fromUser is false, and stores the
        // value without setting changed.
        adjustView.sizeValue = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        adjustView.changed = true;
        GlitterAdjustView.GlitterAdjustListener listener = adjustView.listener;
        // The listener is told once per drag, when the touch ends.
        if (listener != null) {
            listener.onAdjustChanged();
        }
    }
}
