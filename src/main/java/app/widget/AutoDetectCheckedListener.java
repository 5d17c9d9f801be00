package app.widget;

import android.widget.CompoundButton;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class AutoDetectCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GlitterAdjustView adjustView;

    public AutoDetectCheckedListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adjustView.changed = true;
        adjustView.autoDetectEnabled = isChecked;
        adjustView.toggleBinding.autoDetect.setChecked(isChecked);
        // The texture and invert switches are usable only while auto-detect is checked. Their
        // checked values are left as they are.
        adjustView.toggleBinding.texture.setEnabled(adjustView.autoDetectEnabled);
        adjustView.toggleBinding.invert.setEnabled(adjustView.autoDetectEnabled);
        GlitterAdjustView.GlitterAdjustListener listener = adjustView.listener;
        // A null listener skips the callback.
        if (listener != null) {
            listener.onAdjustChanged();
        }
    }
}
