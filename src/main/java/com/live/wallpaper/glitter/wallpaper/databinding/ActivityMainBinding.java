/*
 * Binds the activity_main layout, rooted at a DrawerLayout, by wrapping its content subview and
 * its left-drawer subview in their own binding classes. inflate produces the tree and delegates to
 * bind. bind finds each subview and binds it at once before moving to the next, so the content
 * binding is created before the drawer is even looked up. A missing id ends in a
 * NullPointerException naming that resource.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LayoutMainContentBinding content;

  @NonNull
  public final LayoutMainDrawerBinding leftDrawer;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LayoutMainContentBinding content,
      @NonNull LayoutMainDrawerBinding leftDrawer) {
    this.rootView = rootView;
    this.content = content;
    this.leftDrawer = leftDrawer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // Only the located subview is handed on, so any lookups the nested binding makes start from
      // that subtree rather than from the whole activity root.
      LayoutMainContentBinding binding_content = LayoutMainContentBinding.bind(content);

      id = R.id.left_drawer;
      View leftDrawer = rootView.findViewById(id);
      if (leftDrawer == null) {
        break missingId;
      }
      LayoutMainDrawerBinding binding_leftDrawer = LayoutMainDrawerBinding.bind(leftDrawer);

      // The cast assumes the layout root is a DrawerLayout. Any other root type raises
      // ClassCastException here rather than the missing-view exception below.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_content, binding_leftDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
