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
 * Exposes the download text, favorites switch, glitter color and setting buttons, and the vip flag
 * of layout_detail_bottom. All five are required.
 */
public final class LayoutDetailBottomBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView download;

    @NonNull
    public final ImageView favoritesSwitch;

    @NonNull
    public final ImageView glitterColor;

    @NonNull
    public final ImageView glitterSetting;

    @NonNull
    public final ImageView vipFlag;

    public LayoutDetailBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView download,
                                      @NonNull ImageView favoritesSwitch, @NonNull ImageView glitterColor,
                                      @NonNull ImageView glitterSetting, @NonNull ImageView vipFlag) {
        this.rootView = rootView;
        this.download = download;
        this.favoritesSwitch = favoritesSwitch;
        this.glitterColor = glitterColor;
        this.glitterSetting = glitterSetting;
        this.vipFlag = vipFlag;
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
            // download is looked up as a TextView, so the view under btn_download must be a
            // TextView or a subclass of one.
            id = R.id.btn_download;
            TextView download = rootView.findViewById(id);
            if (download == null) {
                break missingId;
            }

            id = R.id.btn_favorites_switch;
            ImageView favoritesSwitch = rootView.findViewById(id);
            if (favoritesSwitch == null) {
                break missingId;
            }

            id = R.id.btn_glitter_color;
            ImageView glitterColor = rootView.findViewById(id);
            if (glitterColor == null) {
                break missingId;
            }

            id = R.id.btn_glitter_setting;
            ImageView glitterSetting = rootView.findViewById(id);
            if (glitterSetting == null) {
                break missingId;
            }

            // vipFlag is checked last, so it is reported only when all four buttons before it are
            // present.
            id = R.id.vip_flag;
            ImageView vipFlag = rootView.findViewById(id);
            if (vipFlag == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            return new LayoutDetailBottomBinding((RelativeLayout) rootView, download, favoritesSwitch,
                    glitterColor, glitterSetting, vipFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
