/*
 * Wraps the fragment_wallpaper_group layout and exposes its empty-state views, status-bar
 * placeholder, refresh layout, tab bar and pager as public final fields. bind checks eight ids in
 * order and stops at the first missing one, throwing with its resource name; emptyImg is checked
 * first even though it gets no field. Callers inflate or bind once and then use the fields
 * directly.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.rington.maker.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWallpaperGroupBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so one visibility change shows or hides all of the views it
   * references together.
   */
  @NonNull
  public final Group emptyLayer;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  /**
   * Typed only as View; bind accepts any view class under the fake_status_bar id.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  public FragmentWallpaperGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImg, @NonNull Group emptyLayer, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull View fakeStatusBar,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.emptyLayer = emptyLayer;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.fakeStatusBar = fakeStatusBar;
    this.smartRefresh = smartRefresh;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params, and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_wallpaper_group, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperGroupBinding bind(@NonNull View rootView) {
    // After a break, id holds the lookup that failed, and the code below the block reports it.
    int id;
    missingId: {
      // The lookup order fixes which id is named when several are missing; with emptyImg and
      // viewpager both absent, emptyImg is reported.
      id = R.id.emptyImg;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyLayer;
      Group emptyLayer = rootView.findViewById(id);
      if (emptyLayer == null) {
        break missingId;
      }

      id = R.id.emptyText1;
      TextView emptyText1 = rootView.findViewById(id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.emptyText2;
      TextView emptyText2 = rootView.findViewById(id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all eight lookups succeeded.
      return new FragmentWallpaperGroupBinding((ConstraintLayout) rootView, emptyImg, emptyLayer,
          emptyText1, emptyText2, fakeStatusBar, smartRefresh, tablayout, viewpager);
    }
    // getResourceName returns the package:type/entry form, so the message ends in, for example,
    // id/tablayout when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
