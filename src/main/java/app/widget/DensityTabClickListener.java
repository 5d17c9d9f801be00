/*
 * Switches the adjust panel to the density tab. It resets the view, marks the density tab selected
 * and adds the density panel to the tools container, in that order.
 */
package app.widget;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class DensityTabClickListener implements View.OnClickListener {
    public final GlitterAdjustView adjustView;

    public DensityTabClickListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onClick(View view) {
        adjustView.reset();
        adjustView.adjustBinding.density.setSelected(true);
        adjustView.adjustBinding.toolsContainer.addView(adjustView.densityBinding.getRoot());
    }
}
