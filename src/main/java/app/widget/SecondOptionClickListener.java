package app.widget;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

public final class SecondOptionClickListener implements View.OnClickListener {
    public final GlitterAdjustView adjustView;

    public SecondOptionClickListener(GlitterAdjustView glitterAdjustView) {
        this.adjustView = glitterAdjustView;
    }

    @Override
    public final void onClick(View view) {
        GlitterAdjustView glitterAdjustView = this.adjustView;
        // reset() runs before the select and add, so it cannot undo them. addView throws
        // IllegalStateException if the size panel still has a parent.
        glitterAdjustView.reset();
        glitterAdjustView.adjustBinding.secondOptionButton.setSelected(true);
        glitterAdjustView.adjustBinding.optionsContainer.addView(glitterAdjustView.sizeBinding.root);
    }
}
