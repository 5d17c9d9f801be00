/*
 * Binds one music list item layout for an adapter. inflate creates the item view, which is usually
 * attached to the list parent later, and bind requires seven child views. Only the root and
 * maItemSI are stored as fields. A missing view ends binding with an exception naming it.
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

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MVCircularProgressView;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVCornerImageView;
import com.live.wallpaper.rington.maker.R;

public final class AdapterLibMusicItemMvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View because bind only needs the ma_item_s_i view to exist, not any
   * particular subclass.
   */
  @NonNull
  public final View maItemSI;

  /**
   * All seven child views are required and checked, but the constructor keeps only rootView and
   * maItemSI; the rest are found again through getRoot() if needed.
   */
  public AdapterLibMusicItemMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MVCornerImageView mItemPan, @NonNull MVCircularProgressView maItemProgress,
      @NonNull View maItemSI, @NonNull ImageView maMusicPlay, @NonNull TextView maTxtApply,
      @NonNull TextView mtvInfo, @NonNull TextView mtvTitle) {
    this.rootView = rootView;
    this.maItemSI = maItemSI;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLibMusicItemMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLibMusicItemMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the common case for list items, parent only shapes the layout
    // params and the view is left for the list to attach.
    View root = inflater.inflate(R.layout.adapter_lib_music_item_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLibMusicItemMvBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, so the first absent id is the one reported, e.g. a missing
    // ma_txt_apply is reported even if mtv_title is also missing.
    missingId: {
      id = R.id.m_item_pan;
      MVCornerImageView mItemPan = rootView.findViewById(id);
      if (mItemPan == null) {
        break missingId;
      }

      id = R.id.ma_item_progress;
      MVCircularProgressView maItemProgress = rootView.findViewById(id);
      if (maItemProgress == null) {
        break missingId;
      }

      // Uses a plain View lookup, so any view type with this id passes the check.
      id = R.id.ma_item_s_i;
      View maItemSI = rootView.findViewById(id);
      if (maItemSI == null) {
        break missingId;
      }

      id = R.id.ma_music_play;
      ImageView maMusicPlay = rootView.findViewById(id);
      if (maMusicPlay == null) {
        break missingId;
      }

      id = R.id.ma_txt_apply;
      TextView maTxtApply = rootView.findViewById(id);
      if (maTxtApply == null) {
        break missingId;
      }

      id = R.id.mtv_info;
      TextView mtvInfo = rootView.findViewById(id);
      if (mtvInfo == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      TextView mtvTitle = rootView.findViewById(id);
      if (mtvTitle == null) {
        break missingId;
      }

      // The item layout's root must be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new AdapterLibMusicItemMvBinding((ConstraintLayout) rootView, mItemPan, maItemProgress,
          maItemSI, maMusicPlay, maTxtApply, mtvInfo, mtvTitle);
    }
    // id holds the failed lookup's value, which getResourceName turns into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
