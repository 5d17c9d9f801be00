/*
 * Applies each colour from the colour picker to the detail screen: it paints the preview view and
 * stores the same int in backgroundColor.
 */
package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.views.colorview.ColorPickerView;

public final class ColorPickedListener implements ColorPickerView.ColorPickerListener {
    public final WallpaperDetailActivity activity;

    public final void onColorChanged(int color) {
        activity.binding.colorPreview.setBackgroundColor(color);
        // The stored colour is the one later code reads; the preview alone would not carry the
        // choice.
        activity.backgroundColor = color;
    }

    public ColorPickedListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
