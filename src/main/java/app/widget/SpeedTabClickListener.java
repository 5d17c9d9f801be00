/*
 * Switches the adjust panel to the speed tab. It resets the view, marks the speed tab selected and
 * adds the speed panel to the tools container, in that order.
 */
package app.widget;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class SpeedTabClickListener implements View.OnClickListener {
    public final GlitterAdjustView adjustView;

    public SpeedTabClickListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onClick(View view) {
        adjustView.reset();
        adjustView.adjustBinding.speed.setSelected(true);
        adjustView.adjustBinding.toolsContainer.addView(adjustView.speedBinding.getRoot());
    }
}
