/*
 * Binds the glitter detail screen variant whose root is a ConstraintLayout instead of a
 * MotionLayout. inflate creates the layout, and bind looks up ten required views in a fixed order
 * before calling the constructor. The constructor stores every view in a public final field. Some
 * field names differ from their resource ids, so the id a field comes from is shown in bind.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;
import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;
import com.live.wallpaper.rington.maker.R;

public final class ActivityWallpaperGlitterDetailNoanimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Looked up from btn_glitter_cancel; okButton below comes from btn_glitter_ok.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconGlitterBg;

  @NonNull
  public final LayoutDetailBottomBinding detailBottom;

  /**
   * Looked up from noanim_glitter_adjust, not glitter_adjust.
   */
  @NonNull
  public final GlitterAdjustView glitterAdjust;

  /**
   * Looked up from noanmi_glSurface; the id is used as it stands in the resources.
   */
  @NonNull
  public final WallpaperPreviewView glSurface;

  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * Unlike the animated variant, every argument is kept, so callers can use these fields directly
   * instead of searching getRoot().
   */
  public ActivityWallpaperGlitterDetailNoanimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView cancelButton,
      @NonNull ImageView okButton, @NonNull CardView cardView, @NonNull ImageView iconGlitterBg,
      @NonNull LayoutDetailBottomBinding detailBottom,
      @NonNull GlitterAdjustView glitterAdjust, @NonNull WallpaperPreviewView glSurface,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.cardView = cardView;
    this.iconGlitterBg = iconGlitterBg;
    this.detailBottom = detailBottom;
    this.glitterAdjust = glitterAdjust;
    this.glSurface = glSurface;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailNoanimBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailNoanimBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_glitter_detail_noanim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperGlitterDetailNoanimBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves the first missing view's id
    // for the message after the block.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_glitter_cancel;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_glitter_ok;
      ImageView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_glitter_bg;
      ImageView iconGlitterBg = rootView.findViewById(id);
      if (iconGlitterBg == null) {
        break missingId;
      }

      id = R.id.ly_detail_bottom;
      View detailBottom = rootView.findViewById(id);
      if (detailBottom == null) {
        break missingId;
      }
      // The bottom area is bound as soon as it is found. The lookups that follow still run
      // afterward and can each fail.
      LayoutDetailBottomBinding binding_lyDetailBottom = LayoutDetailBottomBinding.bind(detailBottom);

      id = R.id.noanim_glitter_adjust;
      GlitterAdjustView glitterAdjust = rootView.findViewById(id);
      if (glitterAdjust == null) {
        break missingId;
      }

      id = R.id.noanmi_glSurface;
      WallpaperPreviewView glSurface = rootView.findViewById(id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The root must be a ConstraintLayout; the argument order must match the constructor's
      // parameter order, e.g. iconGlitterBg before the nested bottom binding.
      return new ActivityWallpaperGlitterDetailNoanimBinding((ConstraintLayout) rootView, bgImage,
          cancelButton, okButton, cardView, iconGlitterBg, binding_lyDetailBottom,
          glitterAdjust, glSurface, binding_topBar);
    }
    // Converts the int id to its full resource name so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
