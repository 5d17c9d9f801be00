/*
 * Inflates or wraps the music-setting chooser layout and exposes its alarm, notification and
 * ringtone choice texts, plus the cancel text, as final fields. bind checks four ids in a fixed
 * order and casts the root to LinearLayout, throwing on the first view it cannot find. Both
 * inflate overloads return through bind, so the same checks apply whether the layout is freshly
 * inflated or already on screen.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class DialogMusicSettingChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alarm;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final AppCompatTextView notification;

  @NonNull
  public final AppCompatTextView ringtone;

  public DialogMusicSettingChooserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alarm, @NonNull TextView dialogCancel, @NonNull LinearLayout main,
      @NonNull AppCompatTextView notification, @NonNull AppCompatTextView ringtone) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.dialogCancel = dialogCancel;
    this.notification = notification;
    this.ringtone = ringtone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicSettingChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicSettingChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so bind sees the layout root itself; a given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_music_setting_chooser, parent, false);
    // A true flag with a null parent fails on addView; the single-argument inflate avoids this by
    // passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicSettingChooserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.alarm;
      AppCompatTextView alarm = rootView.findViewById(id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      // The cast happens only after alarm and dialog_cancel are found, so a root of the wrong type
      // shows up as a ClassCastException only once those two lookups have passed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.notification;
      AppCompatTextView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.ringtone;
      AppCompatTextView ringtone = rootView.findViewById(id);
      if (ringtone == null) {
        break missingId;
      }

      return new DialogMusicSettingChooserBinding((LinearLayout) rootView, alarm, dialogCancel,
          main, notification, ringtone);
    }
    // Reports the id that failed; for example, if notification is absent, id was last set to
    // R.id.notification and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
