/*
 * Binds the app exit dialog layout: a cancel icon, a content container, a description, No and Yes
 * text views, and a title image. inflate creates the layout, and bind checks the six children in
 * order before building the binding. Only the root is stored as a field.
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

public final class DialogAppExitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six child views are required arguments, but only rootView is kept, so click listeners and
   * text must be set through views found from getRoot().
   */
  public DialogAppExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogCancel,
      @NonNull ConstraintLayout dialogContent, @NonNull TextView dialogDesc,
      @NonNull TextView dialogNo, @NonNull TextView dialogYes, @NonNull ImageView titleImg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, as inflate(inflater) uses, the view is left unattached for a
    // dialog to take as its content.
    View root = inflater.inflate(R.layout.dialog_app_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppExitBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return and falls through to the throw, with id naming
    // the first missing child.
    missingId: {
      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      // dialogContent must be a ConstraintLayout inside the root. It is found by id, so it is a
      // separate view from the root.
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

      id = R.id.dialog_no;
      TextView dialogNo = rootView.findViewById(id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      TextView dialogYes = rootView.findViewById(id);
      if (dialogYes == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      // The dialog's root must itself be a ConstraintLayout, or the cast throws after all six
      // lookups succeed.
      return new DialogAppExitBinding((ConstraintLayout) rootView, dialogCancel, dialogContent,
          dialogDesc, dialogNo, dialogYes, titleImg);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
