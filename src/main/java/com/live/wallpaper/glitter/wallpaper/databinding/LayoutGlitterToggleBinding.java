/*
 * Resolves the four child views of layout_glitter_toggle by id under a root view and keeps them in
 * final fields for the caller: three AppCompatCheckBox views and one TextView. Each inflate
 * overload ends in bind. bind searches the ids in a fixed order and builds the binding only when
 * all four are found; otherwise it reports the first missing one by resource name.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class LayoutGlitterToggleBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind requires the view passed to it to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox autoDetect;

  @NonNull
  public final TextView btnUse3d;

  @NonNull
  public final AppCompatCheckBox invert;

  @NonNull
  public final AppCompatCheckBox texture;

  public LayoutGlitterToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox autoDetect, @NonNull TextView btnUse3d,
      @NonNull AppCompatCheckBox invert, @NonNull AppCompatCheckBox texture) {
    this.rootView = rootView;
    this.autoDetect = autoDetect;
    this.btnUse3d = btnUse3d;
    this.invert = invert;
    this.texture = texture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlitterToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlitterToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params. Attaching happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_glitter_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlitterToggleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Search order is auto_detect, btn_use3d, invert, texture, so if both invert and texture are
      // absent the exception names invert.
      id = R.id.auto_detect;
      AppCompatCheckBox autoDetect = rootView.findViewById(id);
      if (autoDetect == null) {
        break missingId;
      }

      id = R.id.btn_use3d;
      TextView btnUse3d = rootView.findViewById(id);
      if (btnUse3d == null) {
        break missingId;
      }

      id = R.id.invert;
      AppCompatCheckBox invert = rootView.findViewById(id);
      if (invert == null) {
        break missingId;
      }

      id = R.id.texture;
      AppCompatCheckBox texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      return new LayoutGlitterToggleBinding((ConstraintLayout) rootView, autoDetect, btnUse3d,
          invert, texture);
    }
    // getResourceName turns the numeric id into its package:type/name form, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
