/*
 * Binds the activity_clipping layout. inflate creates the view tree from the layout resource,
 * optionally adds it to a parent, and passes it to bind. bind looks up twenty-three child views by
 * ID in a fixed order and builds the binding only if all of them exist; otherwise it throws a
 * NullPointerException that names the first missing ID. The root must be a RelativeLayout, since
 * bind casts it, and only the root is exposed through a field and getRoot.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrofen.wavelibrary.view.WaveSurfaceView;
import com.torrofen.wavelibrary.view.WaveformView;
import com.live.wallpaper.glitter.wallpaper.views.ClippingsliderView;
import com.live.wallpaper.glitter.wallpaper.views.CropMusicViews;
import com.live.wallpaper.glitter.wallpaper.views.CustomRangeSeekBar;
import com.live.wallpaper.glitter.wallpaper.views.MySeekBar;
import com.live.wallpaper.rington.maker.R;

/**
 * The constructor takes every child view that bind found and stores only rootView.
 */
public final class ActivityClippingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityClippingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView autioLeft,
      @NonNull ImageView autioPaly, @NonNull ImageView autioRate,
      @NonNull CropMusicViews cropMusicViews, @NonNull ImageView editCenter,
      @NonNull ImageView editLeftOrRate, @NonNull TextView mp3Name, @NonNull MySeekBar mySeek,
      @NonNull ImageView overActivity, @NonNull Button play, @NonNull ImageView save,
      @NonNull CustomRangeSeekBar seekbarTime, @NonNull ClippingsliderView sliderView,
      @NonNull Button socreaudio, @NonNull TextView status, @NonNull Button switchbtn,
      @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView time3,
      @NonNull TextView time4, @NonNull LinearLayout tollView, @NonNull WaveSurfaceView wavesfv,
      @NonNull WaveformView waveview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent nothing is attached, and the root gets no parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout parameters, and addView below does the
    // attaching. This way bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_clipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClippingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each lookup that returns null breaks out of this block, so reaching the return at its end
    // means every view was found. Lookups run in the listed order, so only the first missing ID is
    // reported. For example, if autio_left is found but autio_paly is not, id equals
    // R.id.autio_paly at the break and later IDs are never checked.
    missingId: {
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

      id = R.id.cropMusicViews;
      CropMusicViews cropMusicViews = rootView.findViewById(id);
      if (cropMusicViews == null) {
        break missingId;
      }

      id = R.id.edit_center;
      ImageView editCenter = rootView.findViewById(id);
      if (editCenter == null) {
        break missingId;
      }

      id = R.id.edit_left_or_rate;
      ImageView editLeftOrRate = rootView.findViewById(id);
      if (editLeftOrRate == null) {
        break missingId;
      }

      id = R.id.mp3_name;
      TextView mp3Name = rootView.findViewById(id);
      if (mp3Name == null) {
        break missingId;
      }

      id = R.id.my_seek;
      MySeekBar mySeek = rootView.findViewById(id);
      if (mySeek == null) {
        break missingId;
      }

      id = R.id.over_activity;
      ImageView overActivity = rootView.findViewById(id);
      if (overActivity == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seekbar_time;
      // The lookup is typed as CustomRangeSeekBar. A view of another class under this ID fails
      // here with a ClassCastException, not with the missing-ID error.
      CustomRangeSeekBar seekbarTime = rootView.findViewById(id);
      if (seekbarTime == null) {
        break missingId;
      }

      id = R.id.sliderView;
      ClippingsliderView sliderView = rootView.findViewById(id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.socreaudio;
      Button socreaudio = rootView.findViewById(id);
      if (socreaudio == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.switchbtn;
      Button switchbtn = rootView.findViewById(id);
      if (switchbtn == null) {
        break missingId;
      }

      id = R.id.time_1;
      TextView time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time_2;
      TextView time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time_3;
      TextView time3 = rootView.findViewById(id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time_4;
      TextView time4 = rootView.findViewById(id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.toll_view;
      LinearLayout tollView = rootView.findViewById(id);
      if (tollView == null) {
        break missingId;
      }

      id = R.id.wavesfv;
      // wavesfv and waveview are separate IDs with different classes, WaveSurfaceView and
      // WaveformView, and both must be present.
      WaveSurfaceView wavesfv = rootView.findViewById(id);
      if (wavesfv == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveformView waveview = rootView.findViewById(id);
      if (waveview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityClippingBinding((RelativeLayout) rootView, autioLeft, autioPaly, autioRate,
          cropMusicViews, editCenter, editLeftOrRate, mp3Name, mySeek, overActivity, play, save,
          seekbarTime, sliderView, socreaudio, status, switchbtn, time1, time2, time3, time4,
          tollView, wavesfv, waveview);
    }
    // Converts the numeric ID into its package:type/name string for the message; this runs only
    // after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
