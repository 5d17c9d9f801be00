/*
 * Turns the material_downloaded_mv layout into a typed holder: inflate builds the view tree from
 * the layout resource, then bind looks up three required children by id and only then constructs
 * the holder. If any child is absent, bind throws a NullPointerException naming that resource
 * instead of returning a partly filled holder. Of the views passed to the constructor, only the
 * root and the delete view are kept as fields.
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

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVCornerImageView;
import com.live.wallpaper.rington.maker.R;

public final class MaterialDownloadedMvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View downloadedIDelete;

  public MaterialDownloadedMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull View downloadedIDelete, @NonNull MVCornerImageView downloadedIIcon,
      @NonNull TextView downloadedIName) {
    this.rootView = rootView;
    this.downloadedIDelete = downloadedIDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDownloadedMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDownloadedMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but returns the
    // inflated root itself; with true, LayoutInflater would return parent and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.material_downloaded_mv, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialDownloadedMvBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block past the return, so control reaches the throw
    // only with id set to the view that was absent.
    missingId: {
      id = R.id.downloaded_i_delete;
      View downloadedIDelete = rootView.findViewById(id);
      if (downloadedIDelete == null) {
        break missingId;
      }

      id = R.id.downloaded_i_icon;
      MVCornerImageView downloadedIIcon = rootView.findViewById(id);
      if (downloadedIIcon == null) {
        break missingId;
      }

      id = R.id.downloaded_i_name;
      TextView downloadedIName = rootView.findViewById(id);
      if (downloadedIName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MaterialDownloadedMvBinding((ConstraintLayout) rootView, downloadedIDelete,
          downloadedIIcon, downloadedIName);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing name view
    // gives a message ending in id/downloaded_i_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
