/*
 * Connects the layout_wallpaper_preview resource to typed references: a WallPaperTextureView and
 * two ImageViews under a ConstraintLayout root. Inflation goes through bind, which resolves
 * bg_img, gl_surface and loading_view in that order. bind throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.views.WallPaperTextureView;
import com.live.wallpaper.rington.maker.R;

public final class LayoutWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from id bg_img. The field name and the id differ, which matters when searching the
   * layout for this view.
   */
  @NonNull
  public final ImageView bgImage;

  /**
   * Typed as WallPaperTextureView, so the gl_surface element in the layout must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final WallPaperTextureView glSurface;

  @NonNull
  public final ImageView loadingView;

  public LayoutWallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull WallPaperTextureView glSurface,
      @NonNull ImageView loadingView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.glSurface = glSurface;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.gl_surface;
      WallPaperTextureView glSurface = rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // bgImage and loadingView are both ImageView, so swapping them compiles but binds the wrong
      // image.
      return new LayoutWallpaperPreviewBinding((ConstraintLayout) rootView, bgImage, glSurface,
          loadingView);
    }
    // Reached only through a break from the block above. getResourceName turns the failing id into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
