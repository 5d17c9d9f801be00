/*
 * Binds the view_music layout: a LinearLayout root that must hold six views found by id, an inner
 * layout, three text views and two image views. inflate builds the tree and passes it to bind,
 * which checks the ids in a fixed order and throws a NullPointerException naming the first one
 * absent. Only the root is kept as a field.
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

public final class ViewMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewMusicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout musicItem,
      @NonNull TextView musicName, @NonNull TextView musicSizes, @NonNull TextView musicTimes,
      @NonNull ImageView overActivity, @NonNull ImageView save) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself for bind; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Any failed lookup leaves the block through its break, so the return runs only when all six
    // views were found.
    missingId: {
      id = R.id.music_item;
      // findViewById also matches the view it is called on, so a root carrying the music_item id
      // would be returned here as musicItem.
      LinearLayout musicItem = rootView.findViewById(id);
      if (musicItem == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_sizes;
      TextView musicSizes = rootView.findViewById(id);
      if (musicSizes == null) {
        break missingId;
      }

      id = R.id.music_times;
      TextView musicTimes = rootView.findViewById(id);
      if (musicTimes == null) {
        break missingId;
      }

      id = R.id.over_activity;
      ImageView overActivity = rootView.findViewById(id);
      if (overActivity == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException once every
      // lookup has passed.
      return new ViewMusicBinding((LinearLayout) rootView, musicItem, musicName, musicSizes,
          musicTimes, overActivity, save);
    }
    // The name comes from id as last set, so if music_sizes and save are both absent the message
    // names music_sizes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
