/*
 * Inflates or wraps the gallery layout, checks that its image view and grid exist, and keeps only
 * the root RelativeLayout as a field. Both inflate overloads go through bind, which stops at the
 * first missing id with a NullPointerException naming it.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
      @NonNull GridView grid) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = rootView.findViewById(id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after checkImg and grid are found, so a root of another
      // type fails here with ClassCastException.
      return new FragmentGalleryBinding((RelativeLayout) rootView, checkImg, grid);
    }
    // id is the last one tried, so a layout without a grid view reports R.id.grid's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
