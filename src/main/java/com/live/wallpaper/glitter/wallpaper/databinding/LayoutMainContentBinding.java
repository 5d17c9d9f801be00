/*
 * Binds the layout_main_content tree, whose root is a RelativeLayout, to typed references. A
 * TabLayout, a ViewPager, two ImageViews, two plain Views and a ConstraintLayout are kept as
 * public final fields. bind looks up eleven ids in a fixed order and stops at the first miss, so
 * the layout must contain every one of them, including banner_container, banner_layout, labeled
 * and title, before any binding is created. The two inflate overloads differ only in whether the
 * result is added to a parent, and both end in bind.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.rington.maker.R;

public final class LayoutMainContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bannerOverlay;

  @NonNull
  public final ImageView drawerMenu;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final ImageView phonePreview;

  @NonNull
  public final ConstraintLayout topBar;

  public LayoutMainContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout bannerLayout,
      @NonNull View bannerOverlay, @NonNull ImageView drawerMenu, @NonNull View fakeStatusBar,
      @NonNull RelativeLayout labeled, @NonNull TabLayout mainTab,
      @NonNull ViewPager mainViewpager, @NonNull ImageView phonePreview, @NonNull TextView title,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.bannerOverlay = bannerOverlay;
    this.drawerMenu = drawerMenu;
    this.fakeStatusBar = fakeStatusBar;
    this.mainTab = mainTab;
    this.mainViewpager = mainViewpager;
    this.phonePreview = phonePreview;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from the parent's type.
    // Attaching is left to the next lines, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run from banner_container to top_bar in this order. When several ids are absent,
      // the message names the earliest one; for example, if both main_tab and phone_preview are
      // missing, it names main_tab.
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_overlay;
      View bannerOverlay = rootView.findViewById(id);
      if (bannerOverlay == null) {
        break missingId;
      }

      id = R.id.drawer_menu;
      ImageView drawerMenu = rootView.findViewById(id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.labeled;
      RelativeLayout labeled = rootView.findViewById(id);
      if (labeled == null) {
        break missingId;
      }

      id = R.id.main_tab;
      // findViewById returns the type of the variable it is assigned to. If main_tab names a view
      // that is not a TabLayout, this line throws ClassCastException rather than reaching the
      // missing-view exception.
      TabLayout mainTab = rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.phone_preview;
      ImageView phonePreview = rootView.findViewById(id);
      if (phonePreview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new LayoutMainContentBinding((RelativeLayout) rootView, bannerContainer, bannerLayout,
          bannerOverlay, drawerMenu, fakeStatusBar, labeled, mainTab, mainViewpager, phonePreview,
          title, topBar);
    }
    // getResourceName turns the failing id into package:type/name text so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
