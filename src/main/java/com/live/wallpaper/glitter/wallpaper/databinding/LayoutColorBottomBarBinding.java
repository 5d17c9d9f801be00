/*
 * Binds layout_color_bottom_bar, a RelativeLayout root holding a single ColorPickerView that bind
 * requires under color_picker. The inflate overloads build the tree, optionally attach it to a
 * non-null parent, and call bind. bind throws a NullPointerException naming color_picker if that
 * view is missing.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.views.colorview.ColorPickerView;
import com.live.wallpaper.rington.maker.R;

public final class LayoutColorBottomBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ColorPickerView colorPicker;

    public LayoutColorBottomBarBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ColorPickerView colorPicker) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutColorBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutColorBottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_color_bottom_bar, parent, false);
        // Attachment is done here rather than by the inflater, so bind always receives the
        // layout's own root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutColorBottomBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.color_picker;
            ColorPickerView colorPicker = rootView.findViewById(id);
            if (colorPicker == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the cast throws ClassCastException otherwise.
            return new LayoutColorBottomBarBinding((RelativeLayout) rootView, colorPicker);
        }
        // Only color_picker can reach this point, since it is the sole id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
