/*
 * Binds the activity_wallpaper_detail layout, rooted at a ConstraintLayout, mixing direct widget
 * references with four nested bindings for subsections of the screen. inflate builds the tree and
 * calls bind, which walks the ids in order. For each subsection, bind first finds the section's
 * root view and immediately passes it to that section's own bind before continuing. The first id
 * not found stops the walk and becomes the exception message, so a half-built holder is never
 * returned.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.live.wallpaper.glitter.wallpaper.views.colorview.CustomImageview;
import com.live.wallpaper.rington.maker.R;

public final class ActivityWallpaperDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomImageview bgImage;

  @NonNull
  public final LayoutColorTopBarBinding colorTopBar;

  @NonNull
  public final TextView heng;

  @NonNull
  public final LayoutColorBottomBarBinding colorBottomBar;

  @NonNull
  public final LayoutDetailBottomBinding detailBottom;

  @NonNull
  public final TextView shu;

  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * This is held as a plain View, so any widget class under the view id is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View colorPreview;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityWallpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageview bgImage, @NonNull LayoutColorTopBarBinding colorTopBar,
      @NonNull TextView heng, @NonNull LayoutColorBottomBarBinding colorBottomBar,
      @NonNull LayoutDetailBottomBinding detailBottom, @NonNull TextView shu,
      @NonNull LayoutTopBarBinding topBar, @NonNull View colorPreview, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.colorTopBar = colorTopBar;
    this.heng = heng;
    this.colorBottomBar = colorBottomBar;
    this.detailBottom = detailBottom;
    this.shu = shu;
    this.topBar = topBar;
    this.colorPreview = colorPreview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without attaching. An explicit
    // addView follows on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for diagnosis: if both top_bar and viewPager were missing, the message names
    // top_bar, because the walk breaks at the first null.
    missingId: {
      id = R.id.bgImage;
      CustomImageview bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.color_top_bar;
      View colorTopBar = rootView.findViewById(id);
      if (colorTopBar == null) {
        break missingId;
      }
      // The nested binding is created right after its section is found, so it exists before heng
      // is looked up. An exception thrown inside it ends this bind as well.
      LayoutColorTopBarBinding binding_colorTopBar = LayoutColorTopBarBinding.bind(colorTopBar);

      id = R.id.heng;
      TextView heng = rootView.findViewById(id);
      if (heng == null) {
        break missingId;
      }

      id = R.id.layout_color_bottom_bar;
      View colorBottomBar = rootView.findViewById(id);
      if (colorBottomBar == null) {
        break missingId;
      }
      LayoutColorBottomBarBinding binding_layoutColorBottomBar = LayoutColorBottomBarBinding.bind(colorBottomBar);

      id = R.id.ly_detail_bottom;
      View detailBottom = rootView.findViewById(id);
      if (detailBottom == null) {
        break missingId;
      }
      LayoutDetailBottomBinding binding_lyDetailBottom = LayoutDetailBottomBinding.bind(detailBottom);

      id = R.id.shu;
      TextView shu = rootView.findViewById(id);
      if (shu == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.view;
      // Unlike the sections above, this view is stored as it is rather than wrapped in a binding.
      View colorPreview = rootView.findViewById(id);
      if (colorPreview == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The fields receive the nested bindings, not the raw section views, so callers reach a
      // section's children through those binding objects.
      return new ActivityWallpaperDetailBinding((ConstraintLayout) rootView, bgImage,
          binding_colorTopBar, heng, binding_layoutColorBottomBar,
          binding_lyDetailBottom, shu, binding_topBar, colorPreview, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
