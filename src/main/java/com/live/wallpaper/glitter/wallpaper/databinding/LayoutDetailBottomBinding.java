package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

/**
 * Exposes the downloadButton text, favorites switch, glitter color and setting buttons, and the vip flag
 * of layout_detail_bottom. All five are required.
 */
public final class LayoutDetailBottomBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView downloadButton;

    @NonNull
    public final ImageView favoriteButton;

    @NonNull
    public final ImageView colorButton;

    @NonNull
    public final ImageView glitterButton;

    @NonNull
    public final ImageView tipView;

    public LayoutDetailBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView downloadButton,
                                      @NonNull ImageView favoriteButton, @NonNull ImageView colorButton,
                                      @NonNull ImageView glitterButton, @NonNull ImageView tipView) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.favoriteButton = favoriteButton;
        this.colorButton = colorButton;
        this.glitterButton = glitterButton;
        this.tipView = tipView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root has no container layout params until it is attached
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout root as the returned view for bind. The
        // parent argument only provides layout params, and addView attaches it on request.
        View root = inflater.inflate(R.layout.layout_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // downloadButton is looked up as a TextView, so the view under btn_download must be a
            // TextView or a subclass of one.
            id = R.id.btn_download;
            TextView downloadButton = rootView.findViewById(id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.btn_favorites_switch;
            ImageView favoriteButton = rootView.findViewById(id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.btn_glitter_color;
            ImageView colorButton = rootView.findViewById(id);
            if (colorButton == null) {
                break missingId;
            }

            id = R.id.btn_glitter_setting;
            ImageView glitterButton = rootView.findViewById(id);
            if (glitterButton == null) {
                break missingId;
            }

            // tipView is checked last, so it is reported only when all four buttons before it are
            // present.
            id = R.id.vip_flag;
            ImageView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            return new LayoutDetailBottomBinding((RelativeLayout) rootView, downloadButton, favoriteButton,
                    colorButton, glitterButton, tipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
