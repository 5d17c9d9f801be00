/*
 * Switches between the default and default-bold typefaces from its selected flag each time its
 * drawable state changes.
 */
package com.live.wallpaper.glitter.wallpaper.gallery.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that is drawn bold while selected.
 */
public class SelBoldTextView extends AppCompatTextView {
    public SelBoldTextView(@NonNull Context context) {
        super(context);
    }

    public SelBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        // setSelected refreshes the drawable state, so this hook runs on every selection change;
        // pressed or focus changes also pass through and reapply the same typeface.
        if (isSelected())
            setTypeface(Typeface.DEFAULT_BOLD);
        else
            setTypeface(Typeface.DEFAULT);
        super.drawableStateChanged();
    }
}
