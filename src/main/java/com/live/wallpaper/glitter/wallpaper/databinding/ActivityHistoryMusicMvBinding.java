/*
 * Binds the activity_history_music_mv layout, a ConstraintLayout root that must contain one view,
 * music_history_back. inflate creates the tree, and bind verifies that child before wrapping the
 * root.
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

public final class ActivityHistoryMusicMvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityHistoryMusicMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView musicHistoryBack) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryMusicMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryMusicMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters; attaching waits for addView so that bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_history_music_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryMusicMvBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns the binding or breaks with id set to
    // R.id.music_history_back, which the exception then names.
    missingId: {
      id = R.id.music_history_back;
      ImageView musicHistoryBack = rootView.findViewById(id);
      if (musicHistoryBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHistoryMusicMvBinding((ConstraintLayout) rootView, musicHistoryBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
