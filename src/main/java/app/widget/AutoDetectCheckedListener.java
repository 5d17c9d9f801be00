package app.widget;

import android.widget.CompoundButton;

import app.ui.click.GlitterAdjustListenerImpl;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class AutoDetectCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GlitterAdjustView adjustView;

    public AutoDetectCheckedListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GlitterAdjustView glitterAdjustView = this.adjustView;
        glitterAdjustView.changed = true;
        glitterAdjustView.autoDetectEnabled = isChecked;
        glitterAdjustView.toggleBinding.autoDetect.setChecked(isChecked);
        // The texture and invert switches are usable only while auto-detect is checked. Their
        // checked values are left as they are.
        glitterAdjustView.toggleBinding.texture.setEnabled(glitterAdjustView.autoDetectEnabled);
        glitterAdjustView.toggleBinding.invert.setEnabled(glitterAdjustView.autoDetectEnabled);
        GlitterAdjustView.GlitterAdjustListener glitterAdjustListener = glitterAdjustView.listener;
        // A listener of any type other than GlitterAdjustListenerImpl fails the cast. A null
        // listener skips the callback.
        if (glitterAdjustListener != null) {
            ((GlitterAdjustListenerImpl) glitterAdjustListener).onAdjustChanged();
        }
    }
}
