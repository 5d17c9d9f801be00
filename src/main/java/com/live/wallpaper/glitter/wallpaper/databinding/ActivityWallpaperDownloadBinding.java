/*
 * Binds the views of the wallpaper download screen so an activity can reach them without its own
 * lookups. inflate builds the layout and hands its root to bind. bind checks each required view in
 * a fixed order and builds the binding only if all of them are present. Otherwise it throws with
 * the name of the first view it could not find. The detail-bottom and top-bar areas are wrapped in
 * their own nested bindings.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;
import com.live.wallpaper.rington.maker.R;

public final class ActivityWallpaperDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WallpaperPreviewView previewView;

  /**
   * Nested binding for the included bottom layout; views inside it are reached through this
   * object, not through rootView.
   */
  @NonNull
  public final LayoutDetailBottomBinding detailBottom;

  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * cardView is a required argument that bind checks, but the constructor does not store it; only
   * the four fields are kept.
   */
  public ActivityWallpaperDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull WallpaperPreviewView previewView,
      @NonNull LayoutDetailBottomBinding detailBottom, @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.detailBottom = detailBottom;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view, so the root is always the layout itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing view;
    // when all views are found the block returns and the throw below is never reached.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.download_glSurface;
      WallpaperPreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.ly_detail_bottom;
      View detailBottom = rootView.findViewById(id);
      if (detailBottom == null) {
        break missingId;
      }
      // Only runs after the null check, so the nested bind always receives an existing view.
      LayoutDetailBottomBinding binding_lyDetailBottom = LayoutDetailBottomBinding.bind(detailBottom);

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityWallpaperDownloadBinding((ConstraintLayout) rootView, cardView,
          previewView, binding_lyDetailBottom, binding_topBar);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing top_bar yields
    // a message ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
