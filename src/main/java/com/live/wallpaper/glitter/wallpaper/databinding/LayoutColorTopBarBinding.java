/*
 * Binds the layout_color_top_bar controls: a constraint Group, two SeekBars and six ImageView
 * buttons under top_color_left_ ids, all held in public final fields. bind looks up nine ids in a
 * fixed order, from group to top_color_left_rotate. It builds the binding only when all nine
 * resolve. No listeners or values are set here, so callers wire the SeekBars and buttons through
 * the fields after inflate or bind returns.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class LayoutColorTopBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final SeekBar rotateBar;

    @NonNull
    public final SeekBar sizeBar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView enlarge;

    @NonNull
    public final ImageView eye;

    @NonNull
    public final ImageView history;

    @NonNull
    public final ImageView horizontalLine;

    @NonNull
    public final ImageView rotate;

    public LayoutColorTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
                                     @NonNull SeekBar rotateBar, @NonNull SeekBar sizeBar, @NonNull ImageView back,
                                     @NonNull ImageView enlarge, @NonNull ImageView eye, @NonNull ImageView history,
                                     @NonNull ImageView horizontalLine, @NonNull ImageView rotate) {
        this.rootView = rootView;
        this.group = group;
        this.rotateBar = rotateBar;
        this.sizeBar = sizeBar;
        this.back = back;
        this.enlarge = enlarge;
        this.eye = eye;
        this.history = history;
        this.horizontalLine = horizontalLine;
        this.rotate = rotate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutColorTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutColorTopBarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_color_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutColorTopBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Group is a ConstraintLayout helper that applies visibility to the views it
            // references; bind only requires that it exists, and the lookups below do not depend
            // on it.
            id = R.id.group;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            // rotate_bar and size_bar must be SeekBar or a subclass: the generic findViewById
            // result is assigned to a SeekBar variable, and a mismatch throws ClassCastException
            // rather than the missing-view exception.
            id = R.id.rotate_bar;
            SeekBar rotateBar = rootView.findViewById(id);
            if (rotateBar == null) {
                break missingId;
            }

            id = R.id.size_bar;
            SeekBar sizeBar = rootView.findViewById(id);
            if (sizeBar == null) {
                break missingId;
            }

            id = R.id.top_color_left_back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.top_color_left_enlarge;
            ImageView enlarge = rootView.findViewById(id);
            if (enlarge == null) {
                break missingId;
            }

            id = R.id.top_color_left_eye;
            ImageView eye = rootView.findViewById(id);
            if (eye == null) {
                break missingId;
            }

            id = R.id.top_color_left_history;
            ImageView history = rootView.findViewById(id);
            if (history == null) {
                break missingId;
            }

            id = R.id.top_color_left_horizontal_line;
            ImageView horizontalLine = rootView.findViewById(id);
            if (horizontalLine == null) {
                break missingId;
            }

            // Last required id: if only this one is missing, all eight earlier lookups have
            // succeeded and the message names top_color_left_rotate.
            id = R.id.top_color_left_rotate;
            ImageView rotate = rootView.findViewById(id);
            if (rotate == null) {
                break missingId;
            }

            // Six arguments are ImageView, so swapping two of them here would still compile and
            // silently exchange the fields; the order must match the constructor's parameters.
            return new LayoutColorTopBarBinding((ConstraintLayout) rootView, group, rotateBar,
                    sizeBar, back, enlarge, eye, history, horizontalLine, rotate);
        }
        // id still holds the value from the failed lookup, which is what makes the message name
        // the right view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
