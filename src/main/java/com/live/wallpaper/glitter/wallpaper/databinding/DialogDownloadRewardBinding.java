/*
 * Binds the download reward dialog layout, which holds a button image, a close image and a content
 * container. inflate creates the layout, and bind requires all three children before returning a
 * binding. Only the root is stored as a field.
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

public final class DialogDownloadRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All three children are checked by bind, but only rootView is stored; the others are reached
   * through getRoot().
   */
  public DialogDownloadRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogBtn, @NonNull ImageView dialogClose,
      @NonNull ConstraintLayout dialogContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_download_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadRewardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order dialog_btn, dialog_close, dialog_content, and the first one missing
    // is the one reported.
    missingId: {
      id = R.id.dialog_btn;
      ImageView dialogBtn = rootView.findViewById(id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogDownloadRewardBinding((ConstraintLayout) rootView, dialogBtn, dialogClose,
          dialogContent);
    }
    // id still holds the value from the failed lookup, e.g. dialog_close, and getResourceName
    // turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
