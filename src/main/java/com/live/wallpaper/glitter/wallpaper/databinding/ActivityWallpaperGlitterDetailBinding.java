/*
 * Binds the glitter detail screen, whose root is a MotionLayout. It inflates the layout, then bind
 * checks nine required views in a fixed order and stops at the first one absent. Two included
 * areas, the bottom bar and the top bar, are bound through their own nested bindings. Only the
 * root is kept as a field, so other views are reached from getRoot().
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;
import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;
import com.live.wallpaper.rington.maker.R;

public final class ActivityWallpaperGlitterDetailBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * Every view is a required argument and bind has already checked it, but only rootView is
   * stored; callers reach the other views through getRoot().
   */
  public ActivityWallpaperGlitterDetailBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView btnGlitterCancel,
      @NonNull ImageView btnGlitterOk, @NonNull CardView cardView,
      @NonNull WallpaperPreviewView glSurface, @NonNull GlitterAdjustView glitterAdjust,
      @NonNull ImageView iconGlitterBg, @NonNull LayoutDetailBottomBinding lyDetailBottom,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here. Attaching happens separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_glitter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order, and the first missing id ends the block. For example, if both
    // btn_glitter_ok and glSurface were absent, only btn_glitter_ok would be reported.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_glitter_cancel;
      ImageView btnGlitterCancel = rootView.findViewById(id);
      if (btnGlitterCancel == null) {
        break missingId;
      }

      id = R.id.btn_glitter_ok;
      ImageView btnGlitterOk = rootView.findViewById(id);
      if (btnGlitterOk == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.glSurface;
      WallpaperPreviewView glSurface = rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.glitter_adjust;
      GlitterAdjustView glitterAdjust = rootView.findViewById(id);
      if (glitterAdjust == null) {
        break missingId;
      }

      id = R.id.icon_glitter_bg;
      ImageView iconGlitterBg = rootView.findViewById(id);
      if (iconGlitterBg == null) {
        break missingId;
      }

      id = R.id.ly_detail_bottom;
      View lyDetailBottom = rootView.findViewById(id);
      if (lyDetailBottom == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the top bar is checked.
      LayoutDetailBottomBinding binding_lyDetailBottom = LayoutDetailBottomBinding.bind(lyDetailBottom);

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // Requires the layout root to be a MotionLayout; a different root type throws
      // ClassCastException after every lookup has passed.
      return new ActivityWallpaperGlitterDetailBinding((MotionLayout) rootView, bgImage,
          btnGlitterCancel, btnGlitterOk, cardView, glSurface, glitterAdjust, iconGlitterBg,
          binding_lyDetailBottom, binding_topBar);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
