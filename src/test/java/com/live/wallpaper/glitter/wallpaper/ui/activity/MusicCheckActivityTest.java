/*
 * Opens the track screen by tapping a row of the Ringtone tab that MusicTesting.openTab builds
 * against the stub server, then building the screen from the intent that tap started. Tests play
 * and pause a track, download one and see the page switch to "Set as" and the cutter open with the
 * saved file, check that a failed download leaves no file or row, and set a downloaded tone as
 * ringtone or alarm through a fake media store. When write-settings is refused, the settings
 * screen opens instead, through an immutable PendingIntent. Teardown disposes the music database
 * instance and then destroys the tab.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicTesting.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicStore;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicTesting;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVDBInstance;
import com.live.wallpaper.rington.maker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The track screen, opened from a row of the Ringtone tab's "Classic" group on the stub server
 * (Moonlight, Morning Bell, and Lost Tune, whose file the server lacks).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicCheckActivityTest {

    /**
     * Handed to openTab at the start of each test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<AppCompatActivity> tab;
    private MusicCheckActivity screen;

    @Before
    public void openTab() throws Exception {
        tab = MusicTesting.openTab(players);
    }

    @After
    public void close() {
        MVDBInstance.getInstance(tab.get()).dispose();
        tab.pause().stop().destroy();
    }

    /** Taps the row of the Classic tab and starts the screen the tap asks for. */
    private MusicCheckActivity open(int row) {
        // Finds the list page holding the Moonlight row, the Classic group; row 0 is Moonlight, 1
        // Morning Bell and 2 Lost Tune.
        MusicTesting.page(tab.get(), "Moonlight").findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(tab.get()).getNextStartedActivity();
        // Also kept in the field, so tests that go through chooseTone can read the activities this
        // screen starts.
        screen = Robolectric.buildActivity(MusicCheckActivity.class, intent).setup().get();
        return screen;
    }

    /**
     * The pager keeps neighbouring pages as children; the current one is the child whose left edge
     * equals the pager's scroll x.
     */
    private View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no current page");
    }

    @Test
    public void rowOpensTrackThatPlaysDownloadsAndOpensTheCutter() throws Exception {
        MusicCheckActivity screen = open(1);
        assertEquals("Classic", MusicCheckActivity.musicGroupBean.getName());
        // Opening row 1 sets the static group and type, and the pager starts on item 1, the tapped
        // row.
        assertEquals(2, MusicCheckActivity.musicType);
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        // Pages to item 0, Moonlight, without animation, then idles so the page is laid out before
        // the test looks into it.
        screen.binding.viewPager.setCurrentItem(0, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View play = currentPage(screen.binding.viewPager).findViewById(R.id.play);
        // Play toggles: the first click starts the player and selects the button, the second stops
        // it and deselects the button.
        play.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertTrue(play.isSelected());
        play.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertFalse(play.isSelected());

        assertEquals(View.VISIBLE, screen.binding.itemIndicator.getVisibility());
        screen.binding.downloadButton.performClick();
        File mp3 = new File(MusicStore.DIR + "/music/Moonlight.mp3");
        // Waits until "Set as" shows and the store holds a row; that first row's uid is "c01".
        waitFor(() -> screen.binding.applyText.getVisibility() == View.VISIBLE && !MusicTesting.entities(screen).isEmpty());
        assertTrue(mp3.exists());
        assertEquals("c01", MusicTesting.entities(screen).get(0).uid);
        // Without paging away, the page shows "Set as" and not the ring.
        assertEquals(View.GONE, screen.binding.itemIndicator.getVisibility());
        assertEquals(View.GONE, screen.binding.progressView.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.applyText.getVisibility());

        screen.binding.cutImage.performClick();
        Intent cut = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClippingActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(mp3.getAbsolutePath(), cut.getStringExtra("path"));
    }

    @Test
    public void failedDownloadReportsFailure() throws Exception {
        // Row 2 is Lost Tune, whose file the server lacks, so the download ends with the "error"
        // toast, the ring stays shown, and neither the mp3 nor the .tmp file nor a row remains.
        MusicCheckActivity screen = open(2);
        screen.binding.downloadButton.performClick();
        waitFor(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.binding.itemIndicator.getVisibility());
        assertFalse(new File(MusicStore.DIR + "/music/Lost Tune.mp3").exists());
        assertFalse(new File(MusicStore.DIR + "/music/Lost Tune.tmp").exists());
        assertTrue(MusicTesting.entities(screen).isEmpty());
    }

    /** Puts Moonlight in the store as downloaded, opens its screen and taps the chooser's row. */
    private File chooseTone(int row) throws Exception {
        File mp3 = new File(MusicStore.DIR + "/music/Moonlight.mp3");
        // Four bytes are enough for the screen to treat Moonlight as downloaded, so it opens with
        // "Set as" shown and no download is needed.
        Files.write(mp3.toPath(), new byte[]{1, 2, 3, 4});
        MusicCheckActivity screen = open(0);
        assertEquals(View.VISIBLE, screen.binding.applyText.getVisibility());
        screen.binding.applyText.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // row is a view id inside the chooser dialog, R.id.ringtone or R.id.alarm; the click also
        // closes the chooser.
        chooser.findViewById(row).performClick();
        assertFalse(chooser.isShowing());
        return mp3;
    }

    @Test
    public void setAsRingtoneCopiesIntoMediaStoreAndMakesItTheDefault() throws Exception {
        // The fake store records each inserted ContentValues and maps a row's uri to a file.
        MusicTesting.FakeMediaStore media = MusicTesting.FakeMediaStore.install(tab.get());
        File mp3 = chooseTone(R.id.ringtone);
        Context app = tab.get().getApplicationContext();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Uri row = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        // The default ringtone becomes the fake store's first row, media/1.
        assertEquals(Uri.parse("content://media/external/audio/media/1"), row);
        ContentValues values = media.inserted.get(0);
        assertEquals("Moonlight.mp3", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Ringtones", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        // The copy in the store holds the same bytes as the local file.
        assertArrayEquals(Files.readAllBytes(mp3.toPath()), Files.readAllBytes(media.file(row).toPath()));
        assertEquals("Successfully set the ringing tone !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWriteSettingsPermissionOpensTheSettingsScreen() throws Exception {
        MusicTesting.FakeMediaStore media = MusicTesting.FakeMediaStore.install(tab.get());
        Context app = tab.get().getApplicationContext();
        // With the write-settings op set to errored, the app may not change a default tone.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        chooseTone(R.id.alarm);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // Instead the manage-write-settings screen opens for this package, nothing is inserted,
        // and no default alarm is set.
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
        assertTrue(media.inserted.isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void settingsScreenIsOpenedThroughAnImmutablePendingIntent() throws Exception {
        Context app = tab.get().getApplicationContext();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        chooseTone(R.id.ringtone);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // FLAG_NO_CREATE makes getActivity return an existing PendingIntent for an equal intent
        // with request code 0 instead of making one, so a non-null result means the screen created
        // it, and the shadow then confirms it is immutable.
        PendingIntent sent = PendingIntent.getActivity(screen, 0, settings, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(sent);
        assertTrue(shadowOf(sent).isImmutable());
    }
}
