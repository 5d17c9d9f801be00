/*
 * Robolectric tests that drive ShareActivity over a short generated sine WAV. Each test writes the
 * file, registers its duration with the shadow media player, and starts the activity with the file
 * path as the "path" extra. The click helper drains the main looper after each click, so work the
 * activity posts has run before the assertions. The tests cover the shown name, size and duration
 * text, play toggling across a stop and restart, a start with no path, setting the three system
 * tones once the write-settings op is allowed, and sharing through a chooser. The fields hold the
 * file and controller of the last open call for later steps in the same test.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.AudioFiles.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.live.wallpaper.rington.maker.R;
import com.ringtone.editor.app.core.utils.PathConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The result screen: file facts, preview, set as ringtone / notification / alarm, share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioFiles.ShadowRetriever.class)
public class ShareActivityTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards, so one test's WAV never
     * reaches another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by open; later assertions compare the activity's text and exposed streams against this
     * file's length and bytes.
     */
    private File file;
    /**
     * Kept so a test can drive the lifecycle (pause, stop, restart) after setup.
     */
    private ActivityController<ShareActivity> controller;

    /**
     * Writes into the temporary folder; the sharing test uses the overload instead because its
     * file must live under PathConfig.saveDir.
     */
    private ShareActivity open() throws Exception {
        return open(tmp.getRoot());
    }

    private ShareActivity open(File dir) throws Exception {
        file = AudioFiles.sine(dir, "tone.wav", 8);
        // MediaInfo(8000, 0) gives the shadow player this source's duration in milliseconds with
        // no preparation delay; the activity shows 8000 ms as "8s". Without registered info the
        // shadow player has nothing to play for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Intent intent = new Intent().putExtra("path", file.getPath());
        // setup() runs create, start, post-create, resume and visible, so the views are filled
        // before the test reads them.
        controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        return controller.get();
    }

    private static void click(ShareActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric queues posted runnables on the paused main looper; idling runs them so the
        // click's effects are visible.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsFileAndPlaysIt() throws Exception {
        ShareActivity activity = open();
        assertEquals("tone.wav", activity.musicName.getText().toString());
        // Size is whole kilobytes by integer division, e.g. a 1500-byte file reads "1kb".
        assertEquals(file.length() / 1024 + "kb", activity.musicSizes.getText().toString());
        assertEquals("8s  /  ", activity.musicTimes.getText().toString());
        // Each click toggles: the first starts playback and selects the button, the second pauses
        // and clears it.
        click(activity, R.id.play);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.play.isSelected());
        click(activity, R.id.play);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertFalse(activity.play.isSelected());
    }

    @Test
    public void playsAgainAfterLeavingAndReturning() throws Exception {
        ShareActivity activity = open();
        click(activity, R.id.play);
        // Stopping the screen while playing must clear the button's selected state, and after
        // restart a click must play again.
        controller.pause().stop();
        assertFalse(activity.play.isSelected());
        controller.restart().start().resume();
        click(activity, R.id.play);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void opensWithoutPath() {
        // With no "path" extra the activity still starts but creates no player.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, new Intent()).setup().get();
        assertNull(activity.mediaPlayer);
    }

    @Test
    public void setsTonesOnceSettingsMayBeWritten() throws Exception {
        ShareActivity activity = open();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
        // With the write-settings op denied, a tone click must send the user to the
        // manage-write-settings screen and write no ringtone.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(activity, R.id.telephone);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // FLAG_NO_CREATE only returns a PendingIntent the activity already made for this intent,
        // so this checks one exists and was built immutable.
        assertTrue(shadowOf(PendingIntent.getActivity(activity, 0, settings, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE)).isImmutable());
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Each row holds the button id, the Settings.System key it writes, and the toast that
        // confirms it.
        Object[][] cases = {
                {R.id.telephone, Settings.System.RINGTONE, "Successfully set the ringing tone !"},
                {R.id.messagetone, Settings.System.NOTIFICATION_SOUND, "Successfully set notification ring tone !"},
                {R.id.alarmbell, Settings.System.ALARM_ALERT, "Successfully set the alarm tone!"}};
        for (Object[] c : cases) {
            click(activity, (Integer) c[0]);
            // Setting a tone finishes asynchronously; waitFor polls, idling the looper, until the
            // toast with this row's text appears.
            waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
            // The stored value is a URI; reading it through the resolver must give back exactly
            // the WAV bytes.
            Uri tone = Uri.parse(Settings.System.getString(resolver, (String) c[1]));
            try (InputStream in = resolver.openInputStream(tone)) {
                assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void sharesFileThroughChooser() throws Exception {
        // The shared file is written under PathConfig.saveDir rather than the temporary folder;
        // the expected content URI below resolves back to it.
        File dir = new File(PathConfig.saveDir);
        dir.mkdirs();
        ShareActivity activity = open(dir);
        click(activity, R.id.shareapp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share to", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.live.wallpaper.rington.maker.fileprovider/ringtone/tone.wav", stream.toString());
        // The receiving app needs this grant to read the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the resolver proves the provider maps it to the same bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }
}
