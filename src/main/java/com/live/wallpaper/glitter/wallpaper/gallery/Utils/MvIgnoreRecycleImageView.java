package com.live.wallpaper.glitter.wallpaper.gallery.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that skips a frame instead of crashing when its bitmap was recycled under it
 * ("trying to use a recycled bitmap").
 */
public class MvIgnoreRecycleImageView extends AppCompatImageView {
    public MvIgnoreRecycleImageView(@NonNull Context context) {
        super(context);
    }

    public MvIgnoreRecycleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MvIgnoreRecycleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
