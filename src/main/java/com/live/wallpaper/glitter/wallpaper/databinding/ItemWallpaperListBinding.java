/*
 * Gives typed access to the date and time texts, the image and the left flag inside an
 * item_wallpaper_list tree whose root is a ConstraintLayout. inflate creates the tree detached,
 * attaches it to the parent only on request, then hands it to bind. bind checks five ids in order
 * and throws a NullPointerException naming the first one that is absent. A layout without
 * item_vip_flag therefore fails, even though that view is not kept in a field.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class ItemWallpaperListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView leftFlag;

    @NonNull
    public final TextView time;

    public ItemWallpaperListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
                                     @NonNull ImageView image, @NonNull ImageView leftFlag, @NonNull TextView time,
                                     @NonNull ImageView vipFlag) {
        this.rootView = rootView;
        this.date = date;
        this.image = image;
        this.leftFlag = leftFlag;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallpaper_list, parent, false);
        // The root is added manually after a non-attaching inflate, so parent cannot be null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.item_date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.item_img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.item_left_flag;
            ImageView leftFlag = rootView.findViewById(id);
            if (leftFlag == null) {
                break missingId;
            }

            id = R.id.item_time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // Checked last: if item_date and item_vip_flag are both absent, the message names
            // item_date, because the block exits at the first failure.
            id = R.id.item_vip_flag;
            ImageView vipFlag = rootView.findViewById(id);
            if (vipFlag == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout with any other root type throws
            // ClassCastException here.
            return new ItemWallpaperListBinding((ConstraintLayout) rootView, date, image, leftFlag,
                    time, vipFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
