package app.widget;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class SizeTabClickListener implements View.OnClickListener {
    public final GlitterAdjustView adjustView;

    public SizeTabClickListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onClick(View view) {
        GlitterAdjustView glitterAdjustView = this.adjustView;
        // reset() runs before the select and add, so it cannot undo them. addView throws
        // IllegalStateException if the size panel still has a parent.
        glitterAdjustView.reset();
        glitterAdjustView.adjustBinding.size.setSelected(true);
        glitterAdjustView.adjustBinding.toolsContainer.addView(glitterAdjustView.sizeBinding.getRoot());
    }
}
