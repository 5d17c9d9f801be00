/*
 * Binds the item_musicpager layout. Either inflate overload leads to bind, which checks for icon
 * and then play and builds the object only when both are found. The root must be a CardView for
 * the cast in bind to succeed.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

/**
 * Holds item_musicpager: the CardView root, icon and play.
 */
public final class ItemMusicpagerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView play;

  public ItemMusicpagerBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.icon = icon;
    this.play = play;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; whether the root is added is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.item_musicpager, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Whichever is first missing is named in the error.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemMusicpagerBinding((CardView) rootView, icon, play);
    }
    // getResourceName returns the package:type/entry form, so a missing play view gives a message
    // ending in id/play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
