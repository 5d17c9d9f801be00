/*
 * Binds the view_volume layout, which needs the same four ids and widget types as the fade-in and
 * fade-out holders. inflate builds the tree and hands its root to bind; bind checks
 * imageView_close, imageView_ok, press_number and volume_seekbar in that order. The first absent
 * id ends in a NullPointerException naming it; otherwise the holder is built around the
 * LinearLayout root, its only field.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class ViewVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewVolumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewOk, @NonNull TextView pressNumber,
      @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVolumeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // A miss breaks out of this block to the throw; the return inside is reached only when all
    // four lookups succeed.
    missingId: {
      id = R.id.imageView_close;
      ImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageView_ok;
      ImageView imageViewOk = rootView.findViewById(id);
      if (imageViewOk == null) {
        break missingId;
      }

      id = R.id.press_number;
      TextView pressNumber = rootView.findViewById(id);
      if (pressNumber == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      // A view under volume_seekbar that is not a SeekBar throws ClassCastException here rather
      // than the missing-view exception.
      SeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewVolumeBinding((LinearLayout) rootView, imageViewClose, imageViewOk,
          pressNumber, volumeSeekBar);
    }
    // With both imageView_ok and volume_seekbar absent, id still holds imageView_ok, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
