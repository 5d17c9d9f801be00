/*
 * Binds the activity_musiccheck layout, rooted at a RelativeLayout, to ten child views: several
 * images, a download container, a text label, a circular progress view and a ViewPager. inflate
 * creates the tree and calls bind. bind resolves each child through findViewById in the
 * alphabetical order of their ids and stops at the first miss. Success yields one holder whose
 * final fields all reference views inside the same tree. Failure throws a NullPointerException
 * carrying that id's resource name, so a layout edit that drops or renames one of these ids shows
 * up on the first bind.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MVCircularProgressView;
import com.live.wallpaper.rington.maker.R;

public final class ActivityMusiccheckBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RelativeLayout downloadButton;

  @NonNull
  public final ImageView cutImage;

  @NonNull
  public final MVCircularProgressView progressView;

  @NonNull
  public final ImageView itemIndicator;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final ImageView overImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView vipFlag;

  public ActivityMusiccheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull RelativeLayout downloadButton, @NonNull ImageView cutImage,
      @NonNull MVCircularProgressView progressView, @NonNull ImageView itemIndicator,
      @NonNull TextView applyText, @NonNull ImageView overImage, @NonNull ImageView shareImage,
      @NonNull ViewPager viewPager, @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.downloadButton = downloadButton;
    this.cutImage = cutImage;
    this.progressView = progressView;
    this.itemIndicator = itemIndicator;
    this.applyText = applyText;
    this.overImage = overImage;
    this.shareImage = shareImage;
    this.viewPager = viewPager;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusiccheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusiccheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. When attachToParent is true
    // the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_musiccheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusiccheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the layout lacks ma_txt_apply, the first five lookups succeed, id is left
    // holding that sixth id at the break, and the message below names it. None of the later views
    // are searched.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_download;
      RelativeLayout downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.cut;
      ImageView cutImage = rootView.findViewById(id);
      if (cutImage == null) {
        break missingId;
      }

      id = R.id.ma_item_progress;
      // findViewById is generic, so each result is cast to the declared local type. An id attached
      // to a different widget class fails with ClassCastException instead of the missing-view
      // error.
      MVCircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ma_item_s_i;
      ImageView itemIndicator = rootView.findViewById(id);
      if (itemIndicator == null) {
        break missingId;
      }

      id = R.id.ma_txt_apply;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.over;
      ImageView overImage = rootView.findViewById(id);
      if (overImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_flag;
      ImageView vipFlag = rootView.findViewById(id);
      if (vipFlag == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a RelativeLayout fails here
      // even when every child exists.
      return new ActivityMusiccheckBinding((RelativeLayout) rootView, bgImage, downloadButton,
          cutImage, progressView, itemIndicator, applyText, overImage, shareImage, viewPager,
          vipFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
