/*
 * Binds a layout_gallery_tab view: a RelativeLayout root with an indicator view and a
 * SelBoldTextView name. bind requires tab_indicator and then tab_name, throwing a
 * NullPointerException for the first one absent. Only the root and the indicator are stored, so
 * callers must find the name text again from getRoot.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.gallery.view.SelBoldTextView;
import com.live.wallpaper.rington.maker.R;

public final class LayoutGalleryTabBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View tabIndicator;

    public LayoutGalleryTabBinding(@NonNull RelativeLayout rootView, @NonNull View tabIndicator,
                                    @NonNull SelBoldTextView tabName) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGalleryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGalleryTabBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_gallery_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGalleryTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tab_indicator;
            View tabIndicator = rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }

            // tab_name must be a SelBoldTextView or a subclass; otherwise the assignment throws
            // ClassCastException rather than the missing-view exception.
            id = R.id.tab_name;
            SelBoldTextView tabName = rootView.findViewById(id);
            if (tabName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a tab layout with another root type fails
            // here.
            return new LayoutGalleryTabBinding((RelativeLayout) rootView, tabIndicator, tabName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
