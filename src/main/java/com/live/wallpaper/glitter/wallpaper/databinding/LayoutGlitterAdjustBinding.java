/*
 * Binds layout_glitter_adjust: four ImageView buttons for glitter density, size, speed and toggle,
 * plus a FrameLayout container, under a ConstraintLayout root. inflate builds the tree without
 * attaching, adds it to the parent when asked, and passes it to bind. bind checks the five ids in
 * order and stores every view it finds. Callers reach the controls through the public fields;
 * nothing here sets listeners or content.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class LayoutGlitterAdjustBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView density;

    @NonNull
    public final ImageView size;

    @NonNull
    public final ImageView speed;

    @NonNull
    public final ImageView toggle;

    @NonNull
    public final FrameLayout toolsContainer;

    public LayoutGlitterAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView density,
                                       @NonNull ImageView size, @NonNull ImageView speed, @NonNull ImageView toggle,
                                       @NonNull FrameLayout toolsContainer) {
        this.rootView = rootView;
        this.density = density;
        this.size = size;
        this.speed = speed;
        this.toggle = toggle;
        this.toolsContainer = toolsContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGlitterAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGlitterAdjustBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_glitter_adjust, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGlitterAdjustBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_glitter_density;
            ImageView density = rootView.findViewById(id);
            if (density == null) {
                break missingId;
            }

            id = R.id.btn_glitter_size;
            ImageView size = rootView.findViewById(id);
            if (size == null) {
                break missingId;
            }

            id = R.id.btn_glitter_speed;
            ImageView speed = rootView.findViewById(id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.btn_glitter_toggle;
            ImageView toggle = rootView.findViewById(id);
            if (toggle == null) {
                break missingId;
            }

            // toolsContainer is assigned to a FrameLayout, so the view under
            // ly_glitter_tools_container must be one or a subclass; it is checked only after all
            // four buttons are found.
            id = R.id.ly_glitter_tools_container;
            FrameLayout toolsContainer = rootView.findViewById(id);
            if (toolsContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException here.
            return new LayoutGlitterAdjustBinding((ConstraintLayout) rootView, density, size, speed,
                    toggle, toolsContainer);
        }
        // Example: a layout lacking btn_glitter_speed leaves id set to that resource, so the
        // message ends in id/btn_glitter_speed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
