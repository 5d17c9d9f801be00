/*
 * Wraps the item_gallery_media layout, whose root must be a RelativeLayout. bind casts the root
 * first, then requires layout_selected, num_selected and thumbnail in that order, and throws with
 * the name of the first one missing. Only the root is kept as a field; callers reach the other
 * views through getRoot.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.gallery.view.PickerImageView;
import com.live.wallpaper.rington.maker.R;

public final class ItemGalleryMediaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * rootLayout is the same object as rootView, because bind passes the cast root for both.
   */
  public ItemGalleryMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout layoutSelected,
      @NonNull TextView numSelected, @NonNull PickerImageView thumbnail) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_media, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = R.id.layout_selected;
      FrameLayout layoutSelected = rootView.findViewById(id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.num_selected;
      TextView numSelected = rootView.findViewById(id);
      if (numSelected == null) {
        break missingId;
      }

      // thumbnail must be a PickerImageView; it is checked last, so it is reported only if the
      // other two ids were found.
      id = R.id.thumbnail;
      PickerImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemGalleryMediaBinding((RelativeLayout) rootView, rootLayout, layoutSelected,
          numSelected, thumbnail);
    }
    // The message uses the package:type/entry name of the id that broke out, e.g. one ending in
    // id/num_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
