/*
 * Binds the activity_share layout, rooted at a LinearLayout. bind requires sixteen child ids to be
 * present and looks them up one after another, throwing with the resource name of the first
 * missing id. Once all sixteen are found, it constructs the holder from the root and those views.
 * The class holds a single field, the root LinearLayout, which getRoot returns.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  public ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmbell,
      @NonNull ImageView autioLeft, @NonNull ImageView autioPaly, @NonNull ImageView autioRate,
      @NonNull TextView contactperson, @NonNull TextView messagetone,
      @NonNull ImageView musicIcon, @NonNull LinearLayout musicItem,
      @NonNull TextView musicName, @NonNull TextView musicSizes,
      @NonNull TextView musicTimes, @NonNull ImageView overActivity, @NonNull ImageView play,
      @NonNull ImageView save, @NonNull TextView shareapp, @NonNull TextView telephone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attachToRoot false.
    // Attachment follows only if requested, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check can stop the whole bind. For example, if music_name is missing, the eight earlier
    // lookups have already run, id holds music_name, and the later seven ids are never searched.
    missingId: {
      id = R.id.alarmbell;
      TextView alarmbell = rootView.findViewById(id);
      if (alarmbell == null) {
        break missingId;
      }

      id = R.id.autio_left;
      ImageView autioLeft = rootView.findViewById(id);
      if (autioLeft == null) {
        break missingId;
      }

      id = R.id.autio_paly;
      ImageView autioPaly = rootView.findViewById(id);
      if (autioPaly == null) {
        break missingId;
      }

      id = R.id.autio_rate;
      ImageView autioRate = rootView.findViewById(id);
      if (autioRate == null) {
        break missingId;
      }

      id = R.id.contactperson;
      TextView contactperson = rootView.findViewById(id);
      if (contactperson == null) {
        break missingId;
      }

      id = R.id.messagetone;
      TextView messagetone = rootView.findViewById(id);
      if (messagetone == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = rootView.findViewById(id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_item;
      // This lookup is typed as LinearLayout, so a music_item element of another class fails with
      // ClassCastException at assignment, not with the missing-view message.
      LinearLayout musicItem = rootView.findViewById(id);
      if (musicItem == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_sizes;
      TextView musicSizes = rootView.findViewById(id);
      if (musicSizes == null) {
        break missingId;
      }

      id = R.id.music_times;
      TextView musicTimes = rootView.findViewById(id);
      if (musicTimes == null) {
        break missingId;
      }

      id = R.id.over_activity;
      ImageView overActivity = rootView.findViewById(id);
      if (overActivity == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shareapp;
      TextView shareapp = rootView.findViewById(id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, alarmbell, autioLeft, autioPaly,
          autioRate, contactperson, messagetone, musicIcon, musicItem, musicName, musicSizes,
          musicTimes, overActivity, play, save, shareapp, telephone);
    }
    // This is reached only through a break, so id is always the id of a lookup that returned null.
    // getResourceName yields its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
