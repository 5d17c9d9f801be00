/*
 * Inflates or adopts the layout_main_drawer tree, which is rooted at a ScrollView, and resolves an
 * ImageView plus six TextViews by id into public final fields. bind checks eight ids, including
 * drawer_app_name, in a fixed order and throws on the first missing one, so a returned binding has
 * no null field. Both inflate overloads create the views and then pass the root to bind.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class LayoutMainDrawerBinding implements ViewBinding {
  /**
   * Kept for getRoot. bind casts its argument to ScrollView, so a root of any other type fails
   * with ClassCastException after all lookups succeed.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView menuFavorite;

  @NonNull
  public final TextView menuFeedback;

  @NonNull
  public final TextView menuLockScreen;

  @NonNull
  public final TextView menuPrivacy;

  @NonNull
  public final TextView menuRateus;

  @NonNull
  public final TextView menuShareapp;

  public LayoutMainDrawerBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull ImageView drawerAppName, @NonNull TextView menuFavorite,
      @NonNull TextView menuFeedback, @NonNull TextView menuLockScreen,
      @NonNull TextView menuPrivacy, @NonNull TextView menuRateus,
      @NonNull TextView menuShareapp) {
    this.rootView = rootView;
    this.back = back;
    this.menuFavorite = menuFavorite;
    this.menuFeedback = menuFeedback;
    this.menuLockScreen = menuLockScreen;
    this.menuPrivacy = menuPrivacy;
    this.menuRateus = menuRateus;
    this.menuShareapp = menuShareapp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it is done below, so
    // attachToParent true with no parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Typed as ImageView, so if drawer_app_name names a view of another class, the assignment
      // throws ClassCastException instead of reaching the missing-view message.
      id = R.id.drawer_app_name;
      ImageView drawerAppName = rootView.findViewById(id);
      if (drawerAppName == null) {
        break missingId;
      }

      id = R.id.menu_favorite;
      TextView menuFavorite = rootView.findViewById(id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      TextView menuFeedback = rootView.findViewById(id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_lock_screen;
      TextView menuLockScreen = rootView.findViewById(id);
      if (menuLockScreen == null) {
        break missingId;
      }

      id = R.id.menu_privacy;
      TextView menuPrivacy = rootView.findViewById(id);
      if (menuPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_rateus;
      TextView menuRateus = rootView.findViewById(id);
      if (menuRateus == null) {
        break missingId;
      }

      id = R.id.menu_shareapp;
      TextView menuShareapp = rootView.findViewById(id);
      if (menuShareapp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Six neighbouring arguments
      // share the TextView type, so a reordering here would still compile while binding menu items
      // to the wrong fields.
      return new LayoutMainDrawerBinding((ScrollView) rootView, back, drawerAppName, menuFavorite,
          menuFeedback, menuLockScreen, menuPrivacy, menuRateus, menuShareapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
