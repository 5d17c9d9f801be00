/*
 * Shows a grid thumbnail that is measured as a square.
 */
package com.live.wallpaper.glitter.wallpaper.gallery.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square thumbnail of a gallery grid tile: its height follows its width.
 */
public class PickerImageView extends AppCompatImageView {
    public PickerImageView(@NonNull Context context) {
        super(context);
    }

    public PickerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec measures the height under the same constraint
        // as the width, so a tile given exactly 120 px of width also gets 120 px of height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
