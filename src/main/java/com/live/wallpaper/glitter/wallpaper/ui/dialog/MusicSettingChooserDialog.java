/*
 * Shows a chooser with ringtone, notification, alarm and cancel rows and, for a tone row, sets the
 * track held by a MusicToneCallbackImpl as that kind of system sound. setListener must run before
 * a tone row is tapped, since onClick casts the stored listener to that type and setTone reads its
 * activity and label. Every click ends by dismissing the dialog.
 */
package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.util.ActivityActions;
import app.ui.click.MusicToneCallbackImpl;
import app.wallpaper.dialog.permission.PermissionMarker;

import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.glitter.wallpaper.databinding.DialogMusicSettingChooserBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MusicCheckActivity;
import com.live.wallpaper.rington.maker.R;

import java.io.File;

/**
 * The "set as" chooser of the track screen; built and shown through {@link Builder}.
 */
public final class MusicSettingChooserDialog {

    /**
     * Lets the chosen track become ringtone, notification or alarm, passing the RingtoneManager type to setTone.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {
        public final DialogMusicSettingChooserBinding binding;
        /**
         * Stored as PermissionMarker but used only as a MusicToneCallbackImpl; see onClick.
         */
        public PermissionMarker listener;

        public Builder(FragmentActivity activity) {
            super(activity);
            binding = DialogMusicSettingChooserBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
            setContentView(binding.getRoot());
            ActivityActions.setupCancelButton(binding.dialogCancel);
            binding.ringtone.setOnClickListener(this);
            binding.notification.setOnClickListener(this);
            binding.alarm.setOnClickListener(this);
            binding.dialogCancel.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Each tone row maps to its RingtoneManager type; cancel and any other id go straight
            // to dismiss.
            if (v.getId() == R.id.ringtone) {
                setTone((MusicToneCallbackImpl) listener, RingtoneManager.TYPE_RINGTONE);
            } else if (v.getId() == R.id.notification) {
                setTone((MusicToneCallbackImpl) listener, RingtoneManager.TYPE_NOTIFICATION);
            } else if (v.getId() == R.id.alarm) {
                setTone((MusicToneCallbackImpl) listener, RingtoneManager.TYPE_ALARM);
            }
            dismiss();
        }

        private void setTone(MusicToneCallbackImpl callback, int type) {
            MusicCheckActivity activity = callback.activity;
            // The callback's label is taken as the track's file path.
            String path = callback.label;
            int sdkInt = Build.VERSION.SDK_INT;
            // The write-settings permission exists only from API 23, so older versions go straight
            // to the legacy setter.
            if (sdkInt >= Build.VERSION_CODES.M) {
                // Without the permission the tone is not set on this tap: the system settings page
                // for this package opens, and the user has to pick a row again after granting it.
                if (!Settings.System.canWrite(activity)) {
                    // Ask for the permission to modify system settings first
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent;
                    // From API 31 a PendingIntent must state its mutability explicitly, or creation
                    // fails. The intent is implicit, so it is immutable on every version and no other
                    // app can fill it in.
                    if (sdkInt >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        // Below API 31 the intent is also one-shot, so it can be sent only once.
                        pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    if (pendingIntent != null) {
                        try {
                            // A cancelled intent is only logged; the dialog still closes.
                            pendingIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (sdkInt >= Build.VERSION_CODES.Q) {
                    // From API 29 the scoped setter gets the file name as title, e.g.
                    // "/x/song.mp3" gives "song.mp3".
                    activity.setRingtoneScoped(activity, path, activity, type, new File(path).getName());
                } else {
                    // The legacy title is the app name followed by the current time in
                    // milliseconds, so repeated calls give different titles.
                    MusicCheckActivity.setRingtoneLegacy(activity, type, path,
                            activity.getResources().getString(R.string.app_name) + System.currentTimeMillis());
                }
            } else {
                // A failure here ends in a short "error" toast.
                try {
                    MusicCheckActivity.setRingtoneLegacy(activity, type, path,
                            activity.getResources().getString(R.string.app_name) + System.currentTimeMillis());
                } catch (Exception e) {
                    Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public void setListener(PermissionMarker listener) {
            this.listener = listener;
        }


    }
}
