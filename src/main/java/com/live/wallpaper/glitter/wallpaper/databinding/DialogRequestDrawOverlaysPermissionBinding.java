/*
 * Inflates or wraps the overlay-permission dialog layout and requires its button, content
 * container, description and title to exist. The binding keeps the root, the button and the title
 * as fields for callers. bind looks the views up in a fixed order, and the first null result ends
 * the checks with a NullPointerException naming that id. A root that is not a ConstraintLayout
 * fails only at the final cast.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class DialogRequestDrawOverlaysPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtn;

  @NonNull
  public final TextView dialogTitle;

  public DialogRequestDrawOverlaysPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtn, @NonNull ConstraintLayout dialogContent,
      @NonNull TextView dialogDesc, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestDrawOverlaysPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestDrawOverlaysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here, so bind always works on the inflated root rather
    // than on the parent.
    View root = inflater.inflate(R.layout.dialog_request_draw_overlays_permission, parent, false);
    // Attaching is done by hand and needs a non-null parent; the one-argument overload never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestDrawOverlaysPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.dialog_btn;
      TextView dialogBtn = rootView.findViewById(id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = rootView.findViewById(id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root cast is reached only after all four lookups succeed, so a missing view is
      // reported before any ClassCastException can occur.
      return new DialogRequestDrawOverlaysPermissionBinding((ConstraintLayout) rootView, dialogBtn,
          dialogContent, dialogDesc, dialogTitle);
    }
    // Names the last id tried; if only dialog_title is absent, the message carries the resource
    // name of R.id.dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
