/*
 * Inflates or wraps a layout holding a RecyclerView list and a second plain view, requires both,
 * and keeps the root ConstraintLayout and the plain view as fields. Both inflate overloads pass
 * through bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class FragmentBaseMvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View baseNone;

  public FragmentBaseMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView baseList, @NonNull View baseNone) {
    this.rootView = rootView;
    this.baseNone = baseNone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is a separate step and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMvBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.base_list;
      RecyclerView baseList = rootView.findViewById(id);
      if (baseList == null) {
        break missingId;
      }

      id = R.id.base_none;
      // The lookup is typed as a plain View, so any view type carrying the base_none id passes
      // this check.
      View baseNone = rootView.findViewById(id);
      if (baseNone == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type throws
      // ClassCastException here, not earlier.
      return new FragmentBaseMvBinding((ConstraintLayout) rootView, baseList, baseNone);
    }
    // id is base_list or base_none, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
