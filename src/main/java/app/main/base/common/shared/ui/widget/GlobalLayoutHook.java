/*
 * Registered on the root's view tree observer, this runs on the first global layout pass, once the
 * picker has real sizes, and lays out the hue and saturation-value thumbs, plus the alpha thumb
 * and gradient only when alpha is enabled.
 */
package app.main.base.common.shared.ui.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import com.live.wallpaper.glitter.wallpaper.views.colorview.ColorPickerView;

/**
 * Places the colour picker's thumbs once the first layout has measured it, then removes itself.
 */
public class GlobalLayoutHook implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView picker;
    public final View root;

    public GlobalLayoutHook(ColorPickerView picker, View root) {
        this.picker = picker;
        this.root = root;
    }

    @Override
    public void onGlobalLayout() {
        picker.layoutHueThumb();
        picker.layoutSatValThumb();
        if (picker.alphaEnabled) {
            picker.layoutAlphaThumb();
            picker.updateAlphaGradient();
        }
        // Without this removal the thumbs would be laid out again on every later layout pass of
        // the tree.
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
