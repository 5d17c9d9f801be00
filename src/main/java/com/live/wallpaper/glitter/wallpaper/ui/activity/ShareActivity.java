/*
 * Shows one audio file passed in the "path" extra with its name, size in KB and length in seconds,
 * plays and pauses it, and lets the user make it the default ringtone, alarm or notification sound
 * or share it. From M on, each set button first checks the write-settings permission and, when it
 * is missing, opens the system settings screen instead of setting anything. With permission, Q and
 * later copy the file into Downloads on a worker thread and set the new MediaStore row as the
 * default; older versions register the original path in the audio MediaStore through
 * setAsRingtone. The MediaPlayer is created in onCreate, toggled by the play button, paused in
 * onStop and released in onDestroy.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ad.helper.AdHelper;
import app.ui.click.RingtoneSetToastRunnable;
import app.ui.click.NotificationToneToastRunnable;
import app.ui.click.AlarmToneToastRunnable;

import com.live.wallpaper.rington.maker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Its views are filled in by ShareActivity_ViewBinding when onCreate calls ButterKnife.bind. An
 * early return in onCreate leaves mediaPlayer null.
 */
public class ShareActivity extends AppCompatActivity {

    @BindView(R.id.music_name)
    public TextView musicName;
    @BindView(R.id.music_times)
    public TextView musicTimes;
    @BindView(R.id.music_sizes)
    public TextView musicSizes;
    @BindView(R.id.play)
    public ImageView play;

    /**
     * Read from the "path" extra in onCreate and used by the play setup and by every set and share
     * branch of onViewClicked.
     */
    public String songPath;
    /**
     * Null before onCreate creates it and after onDestroy releases it, so onStop, onDestroy and
     * the play branch of onViewClicked each check for null first.
     */
    public MediaPlayer mediaPlayer;


    /**
     * Registers path in the audio MediaStore as a fresh row and makes it the default for the
     * type. If the insert returns null, nothing is set and no toast is shown; if the query,
     * delete or insert throws, nothing is set and an error toast is shown.
     */
    @SuppressLint("Range")
    public static void setAsRingtone(Context context, int type, String path, String newName) {
        Uri uri = null;
        // All three current defaults are read before the MediaStore row for this file is deleted
        // and re-inserted below, because that replacement gives the file a new row id.
        Uri oldRingtoneUrl = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        Uri oldNotificationUrl = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        Uri oldAlarmUrl = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);

        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, newName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        // Picks the audio collection for the storage volume that holds this path, so the query,
        // delete and insert below all work on the same table.
        Uri collectionUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        String oldRowId = "";
        try {
            // Looks up an existing row for this file so that its id is known before the row is
            // deleted.
            Cursor cursor = context.getContentResolver().query(collectionUri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
            if (cursor.moveToFirst()) {
                oldRowId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            }
            cursor.close();
            // The old row is deleted and a fresh one inserted with the values above, so the file
            // ends up with exactly one row and uri holds its new id.
            context.getContentResolver().delete(collectionUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            uri = context.getContentResolver().insert(collectionUri, values);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context.getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
        }

        if (uri != null) {
            String oldRingtoneId = oldRingtoneUrl != null ? oldRingtoneUrl.getLastPathSegment() : "";
            String oldNotificationId = oldNotificationUrl != null ? oldNotificationUrl.getLastPathSegment() : "";
            String oldAlarmId = oldAlarmUrl != null ? oldAlarmUrl.getLastPathSegment() : "";
            Uri setRingtoneUrl = oldRingtoneUrl;
            Uri setNotificationUrl = oldNotificationUrl;
            Uri setAlarmUrl = oldAlarmUrl;
            if (type == RingtoneManager.TYPE_RINGTONE || oldRingtoneId.equals(oldRowId)) {
                setRingtoneUrl = uri;
            }
            if (type == RingtoneManager.TYPE_NOTIFICATION || oldNotificationId.equals(oldRowId)) {
                setNotificationUrl = uri;
            }
            if (type == RingtoneManager.TYPE_ALARM || oldAlarmId.equals(oldRowId)) {
                setAlarmUrl = uri;
            }

            // Only the type asked for is written to system settings. Any other value of type sets
            // nothing and shows no toast.
            switch (type) {
                case RingtoneManager.TYPE_RINGTONE:
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, setRingtoneUrl);
                    Toast.makeText(context.getApplicationContext(), "Successfully set !", Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_NOTIFICATION:
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, setNotificationUrl);
                    Toast.makeText(context.getApplicationContext(), "Successfully set  !", Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_ALARM:
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, setAlarmUrl);
                    Toast.makeText(context.getApplicationContext(), "Successfully set !", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Copies path into the public Downloads folder on a worker thread, then sets the copy as the
     * default tone for type. A missing source is reported on the calling thread and nothing is
     * started.
     */
    public void copyToDownloadsAndSetRingtone(final Activity activity, String path,
                                              final Context context, final int type, final String newName) {

        final File sourceFile = new File(path);
        if (!sourceFile.exists()) {
            Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
            return;
        }

        // The copy is file I/O, so it runs off the main thread; every toast from inside is posted
        // back with runOnUiThread, because toasts must be shown from the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri outputFileUri;
                // Before Q the target is a plain file URI inside the public Downloads folder. From
                // Q on, a Downloads row named newName is inserted through the MediaStore, and that
                // insert may return null.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                    File externalDownloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    File destinationFile = new File(externalDownloadsPath + File.separator + path);
                    outputFileUri = Uri.fromFile(destinationFile);
                } else {
                    ContentResolver resolver = activity.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Downloads.DISPLAY_NAME, newName);
                    values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    outputFileUri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                }

                // The copy goes through the content resolver, so the same call handles both the
                // file URI and the MediaStore URI chosen above.
                boolean outSuccess = copySandFileToExternalUri(activity, sourceFile.getAbsolutePath(), outputFileUri);
                if (outSuccess) {

                    String actualPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    final Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
                    final Uri notificationsUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
                    final Uri alarmUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);


                    File file = new File(actualPath);
                    String title = file.getName();

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, title);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    values.put(MediaStore.Audio.Media.IS_ALARM, false);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                    // The new default is the URI of the Downloads copy, not the source path. If
                    // the Q insert gave no URI, nothing is set and no toast is shown.
                    if (outputFileUri != null) {
                        switch (type) {
                            case RingtoneManager.TYPE_RINGTONE:
                                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, outputFileUri);
                                // Each toast runnable is posted to the activity's UI thread,
                                // because this code runs on the worker thread.
                                activity.runOnUiThread(new RingtoneSetToastRunnable(context));
                                break;
                            case RingtoneManager.TYPE_NOTIFICATION:
                                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, outputFileUri);
                                activity.runOnUiThread(new NotificationToneToastRunnable(context));
                                break;
                            case RingtoneManager.TYPE_ALARM:
                                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, outputFileUri);
                                activity.runOnUiThread(new AlarmToneToastRunnable(context));
                                break;
                        }
                    }
                } else {
                    // A failed copy leaves every default as it was and only shows an error toast
                    // on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Streams the file at sandPath into externalUri and returns true unless an exception was
     * thrown. The output stream is opened before the source file is checked.
     */
    private boolean copySandFileToExternalUri(Context context, String sandPath, Uri externalUri) {

        ContentResolver resolver = context.getContentResolver();

        InputStream is = null;
        OutputStream os = null;
        FileInputStream fis = null;
        boolean copied = false;
        try {
            os = resolver.openOutputStream(externalUri);

            File sandFile = new File(sandPath);

            // a missing source file still counts as a successful copy
            if (sandFile.exists()) {
                fis = new FileInputStream(sandFile);
                is = fis;

                // The file is copied in 1 KB chunks, and each pass writes only the len bytes
                // actually read, so the last chunk is never padded; a 2500-byte file goes out as
                // 1024, 1024 and 452 bytes.
                byte[] buf = new byte[1024];
                int len;


                while ((len = fis.read(buf)) != -1) {
                    os.write(buf, 0, len);
                    os.flush();
                }
            }

            // This is reached only when opening the stream and every read and write succeeded; any
            // exception skips it, logs the error and leaves copied false.
            copied = true;

        } catch (Exception e) {
            Log.e("11", "copy SandFile To ExternalUri. e = " + e.toString());
        } finally {
            // The finally block releases both streams on success and on failure. A failure while
            // closing is only logged and does not change the returned result.
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    // is and fis refer to the same stream, so checking is and closing fis closes
                    // it once.
                    fis.close();
                }
                Log.d("22", " input stream and output stream close successful.");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("33", " input stream and output stream close fail. e = " + e.toString());
            }
        }
        return copied;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        songPath = getIntent().getStringExtra("path");
        // A missing extra or a missing file returns here, leaving the layout's default texts and
        // no player, so the play button then does nothing.
        if (songPath == null) return;
        Log.e("dada", songPath);

        File file = new File(songPath);

        if (!file.exists()) return;


        musicName.setText(file.getName());
        // Integer division truncates; a 5000-byte file shows "4kb".
        musicSizes.setText((file.length() / 1024) + "kb");


        // The cast binds before the division, so the milliseconds become whole seconds; 83500 ms
        // shows "83s  /  ".
        musicTimes.setText(new StringBuilder()
                .append((int) getMusicLength(file.getPath()) / 1000).append("s  /  ").toString());


        // The player is created only here. onStop pauses it and onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        // When playback ends, the button is deselected so its state matches the stopped player and
        // the next tap starts it again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play.setSelected(false);

            }
        });
        // prepare runs synchronously on the main thread. On IOException the error is only printed
        // and the player stays unprepared.
        try {
            mediaPlayer.setDataSource(songPath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }


        AdHelper.with(this).load();


    }

    // Duration of the audio file in milliseconds, 0 when it cannot be read.
    private static long getMusicLength(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0L;
        try {
            // A null path skips setDataSource, and any failure while extracting is caught by the
            // block below.
            if (path != null) {
                retriever.setDataSource(path);
            }
            // extractMetadata can return null, and parseLong then throws, so a file without a
            // duration tag also yields 0.
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            // unreadable metadata leaves the duration at 0
        } finally {
            try {
                // Release runs on every path, but unlike an extraction error, a failure here is
                // rethrown as an unchecked exception.
                retriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return duration;
    }

    @Override
    public void onStop() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // The button is deselected as well, so it shows play when the activity comes back.
                play.setSelected(false);
            }
        } catch (Exception e) {
            // the player may be in a state where pausing fails; ignore it
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes the null checks in onStop and onViewClicked skip the
            // released player.
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.over_activity, R.id.play, R.id.telephone, R.id.alarmbell, R.id.messagetone, R.id.contactperson, R.id.shareapp})
    public void onViewClicked(View view) {
        // contactperson is bound to this handler but has no case, so a click on it goes through
        // the switch with no effect.
        switch (view.getId()) {
            case R.id.over_activity:
                finish();
                break;
            // Play and pause toggle on the player's current state, and the button's selected state
            // mirrors whether it is playing.
            case R.id.play:
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        play.setSelected(false);
                    } else {
                        mediaPlayer.start();
                        play.setSelected(true);
                    }
                }
                break;
            case R.id.telephone:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without the write-settings permission nothing is set; the user is sent to
                    // this app's settings page and has to tap the button again after granting it.
                    if (!Settings.System.canWrite(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PendingIntent pendingIntent;
                        // From S on, a PendingIntent must state its mutability. The intent is
                        // implicit, so it is immutable on every version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }
                        if (pendingIntent != null) {
                            try {
                                // send starts the settings screen; a cancelled PendingIntent is
                                // only printed.
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException exception) {
                                exception.printStackTrace();
                            }
                        }
                    } else {
                        // From Q on, the file is copied into Downloads under its own name. Below Q
                        // the title is the app name followed by the current time in milliseconds,
                        // so each set gets a distinct title.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File file = new File(songPath);
                            copyToDownloadsAndSetRingtone(ShareActivity.this,
                                    songPath,
                                    this, RingtoneManager.TYPE_RINGTONE, file.getName());
                        } else {
                            setAsRingtone(this, RingtoneManager.TYPE_RINGTONE, songPath, getResources().getString(R.string.app_name) + System.currentTimeMillis());
                        }
                    }


                } else {
                    // Below M there is no runtime settings check, so setAsRingtone runs directly
                    // and any exception becomes an error toast.
                    try {
                        setAsRingtone(this, RingtoneManager.TYPE_RINGTONE, songPath, getResources().getString(R.string.app_name) + System.currentTimeMillis());
                    } catch (Exception e) {
                        Toast.makeText(ShareActivity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }


                break;
            // This follows the same permission, version and fallback steps as the ringtone case,
            // with TYPE_ALARM.
            case R.id.alarmbell:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {

                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        PendingIntent pendingIntent;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }

                        if (pendingIntent != null) {
                            try {
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                e.printStackTrace();
                            }
                        }


                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File file = new File(songPath);
                            copyToDownloadsAndSetRingtone(ShareActivity.this,
                                    songPath,
                                    this, RingtoneManager.TYPE_ALARM, file.getName());
                        } else {
                            setAsRingtone(this, RingtoneManager.TYPE_ALARM, songPath, getResources().getString(R.string.app_name) + System.currentTimeMillis());
                        }
                    }


                } else {
                    try {
                        setAsRingtone(this, RingtoneManager.TYPE_ALARM, songPath, getResources().getString(R.string.app_name) + System.currentTimeMillis());
                    } catch (Exception e) {
                        Toast.makeText(ShareActivity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // This follows the same steps again with TYPE_NOTIFICATION.
            case R.id.messagetone:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {

                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        PendingIntent pendingIntent;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }

                        if (pendingIntent != null) {
                            try {
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                e.printStackTrace();
                            }
                        }


                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File file = new File(songPath);
                            copyToDownloadsAndSetRingtone(ShareActivity.this,
                                    songPath,
                                    this, RingtoneManager.TYPE_NOTIFICATION, file.getName());
                        } else {
                            setAsRingtone(this, RingtoneManager.TYPE_NOTIFICATION, songPath, getResources().getString(R.string.app_name) + System.currentTimeMillis());
                        }
                    }


                } else {
                    try {
                        setAsRingtone(this, RingtoneManager.TYPE_NOTIFICATION, songPath, getResources().getString(R.string.app_name) + System.currentTimeMillis());
                    } catch (Exception e) {
                        Toast.makeText(ShareActivity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.shareapp:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                // The file is shared through the FileProvider authority packageName +
                // ".fileprovider". The read grant added below lets the receiving app open that
                // content URI.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(songPath)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser lets the user pick the target app for the ACTION_SEND intent each
                // time.
                startActivity(Intent.createChooser(intent, "Share to"));


                break;

        }
    }
}
