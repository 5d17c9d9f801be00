/*
 * Binds the activity_favorite layout by finding six child views by ID under a ConstraintLayout
 * root, failing with a NullPointerException that names the first ID not found. inflate creates the
 * tree and delegates to bind. The binding then exposes the root, the fake status bar view, the
 * left icon and the title, while frame_container, right_icon and top_bar must exist but are not
 * kept.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  public ActivityFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull View fakeStatusBar,
      @NonNull FrameLayout frameContainer, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView title, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.leftIcon = leftIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; addView below does the attaching, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup, which lets the code after the block name that
    // view. For example, a layout lacking right_icon passes the first three checks and reports
    // right_icon.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFavoriteBinding((ConstraintLayout) rootView, fakeStatusBar, frameContainer,
          leftIcon, rightIcon, title, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
