/*
 * Wraps an inflated item_wallpaper_detail view tree and gives typed access to its date text, time
 * text and WallpaperPreviewView. Both inflate overloads create the tree, attach it only when
 * asked, and then call bind. bind looks up five ids in a fixed order. It either builds the binding
 * or throws a NullPointerException that names the first id it could not find.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;
import com.live.wallpaper.rington.maker.R;

/**
 * Holds the item_wallpaper_detail views callers use. cardView and lyCard must exist for bind to
 * succeed, but only date, sensorImage and time are exposed.
 */
public final class ItemWallpaperDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final WallpaperPreviewView sensorImage;

    @NonNull
    public final TextView time;

    public ItemWallpaperDetailBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
                                       @NonNull TextView date, @NonNull WallpaperPreviewView sensorImage, @NonNull TextView time,
                                       @NonNull ConstraintLayout lyCard) {
        this.rootView = rootView;
        this.date = date;
        this.sensorImage = sensorImage;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes from the XML are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; attaching, when
        // requested, happens on the next lines before bind runs.
        View root = inflater.inflate(R.layout.item_wallpaper_detail, parent, false);
        // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.item_date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.item_glsurface;
            WallpaperPreviewView sensorImage = rootView.findViewById(id);
            if (sensorImage == null) {
                break missingId;
            }

            id = R.id.item_time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.ly_card;
            ConstraintLayout lyCard = rootView.findViewById(id);
            if (lyCard == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new ItemWallpaperDetailBinding((FrameLayout) rootView, cardView, date, sensorImage,
                    time, lyCard);
        }
        // getResourceName turns the numeric id into a package:type/name string, so a missing
        // preview view gives a message ending in id/item_glsurface.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
