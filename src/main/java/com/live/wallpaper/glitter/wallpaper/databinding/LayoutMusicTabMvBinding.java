/*
 * Inflates layout_music_tab_mv or wraps an existing root, and checks that the tree holds an
 * ImageView with id music_g_icon and a TextView with id music_g_name before returning a binding.
 * The binding exposes only the ConstraintLayout root, through rootView and getRoot. bind throws
 * NullPointerException naming the first of those ids that is not found.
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
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class LayoutMusicTabMvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMusicTabMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView musicGIcon, @NonNull TextView musicGName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicTabMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicTabMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView that follows requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_music_tab_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicTabMvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.music_g_icon;
      ImageView musicGIcon = rootView.findViewById(id);
      if (musicGIcon == null) {
        break missingId;
      }

      id = R.id.music_g_name;
      TextView musicGName = rootView.findViewById(id);
      if (musicGName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast needs the root to be a ConstraintLayout.
      return new LayoutMusicTabMvBinding((ConstraintLayout) rootView, musicGIcon, musicGName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
