/*
 * Inflates or wraps the daily-gift dialog layout and checks that each of its seven required child
 * views exists before building the binding. Both inflate overloads end in bind, so a layout that
 * lacks any of those ids fails the same way: a NullPointerException naming the first id not found.
 * The finished object holds the root, the dialog button, the cube image and the light image as
 * public final fields, which callers read directly and which never change after construction.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.live.wallpaper.rington.maker.R;

public final class DialogGiftDailyReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtn;

  @NonNull
  public final ImageView giftCube;

  @NonNull
  public final ImageView giftLight;

  public DialogGiftDailyReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtn, @NonNull ImageView dialogCancel,
      @NonNull ConstraintLayout rootLayout, @NonNull Barrier giftContent,
      @NonNull ImageView giftCube, @NonNull ImageView giftImg,
      @NonNull MaterialCardView giftImgCard, @NonNull ImageView giftLight) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.giftCube = giftCube;
    this.giftLight = giftLight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftDailyReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDailyReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so bind receives the layout's own root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_gift_daily_receive, parent, false);
    // A true flag needs a non-null parent, because addView is called on it; the one-argument
    // inflate passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDailyReceiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.dialog_btn;
      TextView dialogBtn = rootView.findViewById(id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      // The cast runs before the later lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException once dialog_btn and dialog_cancel have been found, before gift_content
      // is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.gift_content;
      Barrier giftContent = rootView.findViewById(id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_cube;
      ImageView giftCube = rootView.findViewById(id);
      if (giftCube == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_img_card;
      MaterialCardView giftImgCard = rootView.findViewById(id);
      if (giftImgCard == null) {
        break missingId;
      }

      id = R.id.gift_light;
      ImageView giftLight = rootView.findViewById(id);
      if (giftLight == null) {
        break missingId;
      }

      return new DialogGiftDailyReceiveBinding((ConstraintLayout) rootView, dialogBtn,
          dialogCancel, rootLayout, giftContent, giftCube, giftImg, giftImgCard, giftLight);
    }
    // id still holds the last value assigned before the break, so the message names the lookup
    // that failed; for example, a missing gift_img view puts the full resource name of
    // R.id.gift_img into the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
