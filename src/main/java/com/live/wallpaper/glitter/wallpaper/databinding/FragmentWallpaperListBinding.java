/*
 * Wraps the fragment_wallpaper_list layout. bind requires six ids, found in order, and throws on
 * the first one missing with its resource name in the message. Only the root, emptyLayer,
 * fakeStatusBar and recyclerView are kept as fields, but emptyImg, emptyText1 and emptyText2 must
 * still exist for binding to succeed.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class FragmentWallpaperListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so one visibility call toggles every view it references together.
   */
  @NonNull
  public final Group emptyLayer;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind calls this only after checking each view for null; the three views that get no field here
   * are still passed in.
   */
  public FragmentWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImg, @NonNull Group emptyLayer, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull View fakeStatusBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayer = emptyLayer;
    this.fakeStatusBar = fakeStatusBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; whether the root is added is decided by the
    // check below.
    View root = inflater.inflate(R.layout.fragment_wallpaper_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order, so with emptyText2 and recycler_view both absent, the exception
      // names emptyText2.
      id = R.id.emptyImg;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyLayer;
      Group emptyLayer = rootView.findViewById(id);
      if (emptyLayer == null) {
        break missingId;
      }

      id = R.id.emptyText1;
      TextView emptyText1 = rootView.findViewById(id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.emptyText2;
      TextView emptyText2 = rootView.findViewById(id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new FragmentWallpaperListBinding((ConstraintLayout) rootView, emptyImg, emptyLayer,
          emptyText1, emptyText2, fakeStatusBar, recyclerView);
    }
    // id still holds the failed lookup, so the message ends in that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
