/*
 * Binds the activity_live_lock layout to typed references for its preview view and its slider
 * view. Either inflate overload builds the tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and fails fast with the resource name of the first one
 * that is absent. Otherwise it returns a holder whose three final fields keep pointing at views in
 * that one tree.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.views.LockerSliderView;
import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;
import com.live.wallpaper.rington.maker.R;

public final class ActivityLiveLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WallpaperPreviewView previewView;

  @NonNull
  public final LockerSliderView sliderView;

  public ActivityLiveLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull WallpaperPreviewView previewView, @NonNull LockerSliderView sliderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.sliderView = sliderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it
    // without attaching. Attaching is done below only on request, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_live_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was not
      // found.
      id = R.id.live_lock_glSurface;
      WallpaperPreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.sliderView;
      LockerSliderView sliderView = rootView.findViewById(id);
      if (sliderView == null) {
        break missingId;
      }

      return new ActivityLiveLockBinding((ConstraintLayout) rootView, previewView, sliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
