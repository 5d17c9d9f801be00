/*
 * Binds the tab_main_item layout, a ConstraintLayout root holding one required ImageView found by
 * id. inflate builds the tree and hands its root to bind, which either returns the holder or
 * throws a NullPointerException naming tab_main_icon.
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

import com.live.wallpaper.rington.maker.R;

public final class TabMainItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabMainIcon;

  public TabMainItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabMainIcon) {
    this.rootView = rootView;
    this.tabMainIcon = tabMainIcon;
  }

  /**
   * The return type narrows View to ConstraintLayout, so callers get layout methods without a cast
   * while still meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; with true
    // it would be parent.
    View root = inflater.inflate(R.layout.tab_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the code after this block, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.tab_main_icon;
      ImageView tabMainIcon = rootView.findViewById(id);
      if (tabMainIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException even when
      // the icon was found.
      return new TabMainItemBinding((ConstraintLayout) rootView, tabMainIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
