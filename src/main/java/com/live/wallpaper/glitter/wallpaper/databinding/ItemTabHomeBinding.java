/*
 * Binds the item_tab_home layout, whose root must be a LinearLayout. bind requires both icon and
 * name and throws with the resource name of the one missing. Only the root becomes a field, so
 * callers reach icon and name through getRoot.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class ItemTabHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Receives icon and name only after bind has checked that both are non-null; neither is stored.
   */
  public ItemTabHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is checked first, so it is reported if both are missing.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when both ids were found.
      return new ItemTabHomeBinding((LinearLayout) rootView, icon, name);
    }
    // The message ends in the missing id's package:type/entry name, e.g. id/name when only name
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
