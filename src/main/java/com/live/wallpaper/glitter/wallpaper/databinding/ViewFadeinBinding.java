/*
 * Binds the view_fadein layout: a LinearLayout root that must contain two image buttons, a text
 * view and a SeekBar, all found by id. inflate builds the tree and hands its root to bind, which
 * returns a holder only when every id resolves and otherwise throws a NullPointerException naming
 * the first absent view. Only the root is kept as a field.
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

public final class ViewFadeinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewFadeinBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewClose,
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
  public static ViewFadeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFadeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attaching with a
    // null parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.view_fadein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFadeinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block, skipping the return so the throw below runs with id
    // still naming that view.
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

      // The volume_seekbar id must sit on a SeekBar or one of its subclasses; any other widget
      // type throws ClassCastException here.
      id = R.id.volume_seekbar;
      SeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ViewFadeinBinding((LinearLayout) rootView, imageViewClose, imageViewOk,
          pressNumber, volumeSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
