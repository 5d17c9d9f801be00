package app.widget;

import android.widget.CompoundButton;

import app.ui.click.GlitterAdjustListenerImpl;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class InvertCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GlitterAdjustView adjustView;

    public InvertCheckedListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GlitterAdjustView glitterAdjustView = this.adjustView;
        glitterAdjustView.changed = true;
        glitterAdjustView.invertEnabled = isChecked;
        // setChecked notifies listeners only when the state actually changes, so mirroring an
        // equal value cannot recurse.
        glitterAdjustView.toggleBinding.invert.setChecked(isChecked);
        GlitterAdjustView.GlitterAdjustListener glitterAdjustListener = glitterAdjustView.listener;
        // A listener of any type other than GlitterAdjustListenerImpl fails the cast. A null
        // listener skips the callback.
        if (glitterAdjustListener != null) {
            ((GlitterAdjustListenerImpl) glitterAdjustListener).onAdjustChanged();
        }
    }
}
