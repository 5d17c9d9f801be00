/*
 * Binds the view_music_lib_play_control layout, a ConstraintLayout root that must contain eight
 * views found by id: time labels, a clip view, a SeekBar, a time container and a title bar with
 * cancel, confirm and title. inflate builds the tree from the layout resource and passes the root
 * to bind. bind checks the ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Only the root is kept as a field.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MVMusicClipView;
import com.live.wallpaper.rington.maker.R;

public final class ViewMusicLibPlayControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewMusicLibPlayControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView musicEndTimeView, @NonNull MVMusicClipView musicLibClipView,
      @NonNull SeekBar musicLibProgress, @NonNull TextView musicStartTimeView,
      @NonNull RelativeLayout musicTimeCcontainerView, @NonNull ImageView opBarCancel,
      @NonNull TextView opBarConfirm, @NonNull TextView opBarTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicLibPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicLibPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, which bind needs; attaching
    // is done after and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_music_lib_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicLibPlayControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Every failed lookup leaves this block through its break, so the constructor call below runs
    // only when all eight views are present.
    missingId: {
      // The ids are checked in this order; when several are absent, the earliest one here is named
      // in the error.
      id = R.id.music_end_time_view;
      TextView musicEndTimeView = rootView.findViewById(id);
      if (musicEndTimeView == null) {
        break missingId;
      }

      id = R.id.music_lib_clip_view;
      // The assignment checks the type, so a plain view under music_lib_clip_view throws
      // ClassCastException instead of the missing-view exception.
      MVMusicClipView musicLibClipView = rootView.findViewById(id);
      if (musicLibClipView == null) {
        break missingId;
      }

      id = R.id.music_lib_progress;
      // music_lib_progress must be a SeekBar or one of its subclasses; another widget type throws
      // ClassCastException.
      SeekBar musicLibProgress = rootView.findViewById(id);
      if (musicLibProgress == null) {
        break missingId;
      }

      id = R.id.music_start_time_view;
      TextView musicStartTimeView = rootView.findViewById(id);
      if (musicStartTimeView == null) {
        break missingId;
      }

      id = R.id.music_time_ccontainer_view;
      // This container must be a RelativeLayout, though the root is a ConstraintLayout; a
      // different layout type under this id throws ClassCastException.
      RelativeLayout musicTimeCcontainerView = rootView.findViewById(id);
      if (musicTimeCcontainerView == null) {
        break missingId;
      }

      id = R.id.op_bar_cancel;
      ImageView opBarCancel = rootView.findViewById(id);
      if (opBarCancel == null) {
        break missingId;
      }

      id = R.id.op_bar_confirm;
      // op_bar_confirm is bound as a TextView while op_bar_cancel is an ImageView, so the two
      // title-bar actions must keep those widget types in the layout.
      TextView opBarConfirm = rootView.findViewById(id);
      if (opBarConfirm == null) {
        break missingId;
      }

      id = R.id.op_bar_title;
      TextView opBarTitle = rootView.findViewById(id);
      if (opBarTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even after all eight
      // lookups succeed.
      return new ViewMusicLibPlayControlBinding((ConstraintLayout) rootView, musicEndTimeView,
          musicLibClipView, musicLibProgress, musicStartTimeView, musicTimeCcontainerView,
          opBarCancel, opBarConfirm, opBarTitle);
    }
    // If only op_bar_title is absent, for example, id still holds it and the message ends in
    // id/op_bar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
