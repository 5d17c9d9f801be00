/*
 * Binds the view_fadeout layout, which needs the same four ids and widget types as
 * ViewFadeinBinding and ViewVolumeBinding. inflate builds the tree from the layout resource, then
 * bind checks imageView_close, imageView_ok, press_number and volume_seekbar in that order. The
 * first absent id stops the search and becomes a NullPointerException naming it; otherwise the
 * holder is built around the LinearLayout root, which is its only field.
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

public final class ViewFadeoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewFadeoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewClose,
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
  public static ViewFadeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFadeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root rather than parent, which bind needs; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.view_fadeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFadeoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // A break here jumps past the return straight to the exception code after the block.
    missingId: {
      // Each assignment assumes the id sits on the matching widget type; a mismatch throws
      // ClassCastException rather than the missing-view exception.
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
      SeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewFadeoutBinding((LinearLayout) rootView, imageViewClose, imageViewOk,
          pressNumber, volumeSeekBar);
    }
    // With only press_number absent, for example, id still holds that value and the message ends
    // in id/press_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
