/*
 * Binds the view_crop layout, whose RelativeLayout root must contain six views found by id before
 * a holder is built. inflate creates the tree and passes the root to bind; bind checks the ids in
 * a fixed order and throws a NullPointerException for the first absent one. Only the root is kept
 * as a field; the other views are checked and handed to the constructor.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.MCCropImageView;
import com.live.wallpaper.rington.maker.R;

public final class ViewCropBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewCropBinding(@NonNull RelativeLayout rootView, @NonNull MCCropImageView imgDisplay,
      @NonNull ImageView imgDisplayBg, @NonNull RelativeLayout lyImgaeArea,
      @NonNull FrameLayout lyTop, @NonNull ImageView overlayAccept,
      @NonNull ImageView overlayBack) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the RelativeLayout root itself; with attachToParent true a
    // non-null parent is required.
    View root = inflater.inflate(R.layout.view_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and the first miss ends the search, so if both img_display and
    // ly_top are absent the message names img_display.
    missingId: {
      id = R.id.img_display;
      // findViewById is generic, so this assignment casts to MCCropImageView; a plain ImageView
      // under img_display throws ClassCastException, not the missing-view exception.
      MCCropImageView imgDisplay = rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.img_display_bg;
      ImageView imgDisplayBg = rootView.findViewById(id);
      if (imgDisplayBg == null) {
        break missingId;
      }

      id = R.id.ly_imgae_area;
      RelativeLayout lyImgaeArea = rootView.findViewById(id);
      if (lyImgaeArea == null) {
        break missingId;
      }

      id = R.id.ly_top;
      FrameLayout lyTop = rootView.findViewById(id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.overlayAccept;
      ImageView overlayAccept = rootView.findViewById(id);
      if (overlayAccept == null) {
        break missingId;
      }

      id = R.id.overlayBack;
      ImageView overlayBack = rootView.findViewById(id);
      if (overlayBack == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all six lookups succeed.
      return new ViewCropBinding((RelativeLayout) rootView, imgDisplay, imgDisplayBg, lyImgaeArea,
          lyTop, overlayAccept, overlayBack);
    }
    // The message carries the full resource name, for example ending in id/overlayBack when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
