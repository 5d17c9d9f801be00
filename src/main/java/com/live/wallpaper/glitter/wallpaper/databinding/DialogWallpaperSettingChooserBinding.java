/*
 * Inflates or wraps the wallpaper-setting chooser layout and exposes its cancel text and three
 * target choices, home screen, lock screen and both, as final fields. bind checks the cancel view
 * first, then casts the root to LinearLayout, then checks the three choices. It throws on the
 * first missing id, so a binding exists only when all four views were found. Both inflate
 * overloads hand their result to bind.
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

public final class DialogWallpaperSettingChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final AppCompatTextView homeLockScreen;

  @NonNull
  public final AppCompatTextView homeScreen;

  @NonNull
  public final AppCompatTextView lockScreen;

  public DialogWallpaperSettingChooserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull LinearLayout main,
      @NonNull AppCompatTextView homeLockScreen, @NonNull AppCompatTextView homeScreen,
      @NonNull AppCompatTextView lockScreen) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.homeLockScreen = homeLockScreen;
    this.homeScreen = homeScreen;
    this.lockScreen = lockScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallpaperSettingChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperSettingChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_wallpaper_setting_chooser, parent, false);
    // Setting attachToParent to true with a null parent throws on addView; the one-argument
    // inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperSettingChooserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      // Placed after the dialog_cancel check, so a wrong root type is seen only when that view
      // exists, and it then surfaces as a ClassCastException rather than the missing-id message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.home_lock_screen;
      AppCompatTextView homeLockScreen = rootView.findViewById(id);
      if (homeLockScreen == null) {
        break missingId;
      }

      id = R.id.home_screen;
      AppCompatTextView homeScreen = rootView.findViewById(id);
      if (homeScreen == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      AppCompatTextView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      return new DialogWallpaperSettingChooserBinding((LinearLayout) rootView, dialogCancel, main,
          homeLockScreen, homeScreen, lockScreen);
    }
    // id is whichever of the four was assigned last; for example, a layout with no lock_screen
    // view yields the message with R.id.lock_screen's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
