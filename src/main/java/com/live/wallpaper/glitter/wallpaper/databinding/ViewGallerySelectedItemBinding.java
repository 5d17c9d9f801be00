/*
 * Binds the view_gallery_selected_item layout, whose FrameLayout root needs an image view and a
 * delete ImageView found by id. The item layout view passed to the constructor is the root itself,
 * so only two ids can be reported missing. inflate builds the tree and hands it to bind; only the
 * root is kept as a field.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.gallery.Utils.MvIgnoreRecycleImageView;
import com.live.wallpaper.rington.maker.R;

public final class ViewGallerySelectedItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewGallerySelectedItemBinding(@NonNull FrameLayout rootView,
      @NonNull MvIgnoreRecycleImageView bgIconImage, @NonNull ImageView itemDelete,
      @NonNull FrameLayout itemLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGallerySelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGallerySelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root, which bind needs;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gallery_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGallerySelectedItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bg_icon_image;
      // The assignment casts to MvIgnoreRecycleImageView, so an ordinary ImageView under
      // bg_icon_image throws ClassCastException instead of the missing-view exception.
      MvIgnoreRecycleImageView bgIconImage = rootView.findViewById(id);
      if (bgIconImage == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      // No lookup is made for this view: it is the root, cast to FrameLayout, so a root of another
      // type throws ClassCastException here.
      FrameLayout itemLayout = (FrameLayout) rootView;

      return new ViewGallerySelectedItemBinding((FrameLayout) rootView, bgIconImage, itemDelete,
          itemLayout);
    }
    // Reached only by a break above, with id set to bg_icon_image or item_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
