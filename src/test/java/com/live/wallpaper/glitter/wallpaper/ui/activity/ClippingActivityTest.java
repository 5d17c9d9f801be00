/*
 * Robolectric tests of ClippingActivity, the audio cutter, using real WAV sines made by ffmpeg.
 * AudioFiles.ShadowRetriever supplies durations read by ffprobe, so both tools must be on the
 * PATH. open starts the activity on a file and waits until the wave view has decoded it. select
 * drags the range handles, while click and setPanel press buttons and panel handlers. save and
 * saveFails press save and wait for either a ShareActivity start or an error toast. Output samples
 * are read back and their peaks compared with the source's full level to check the range, fades
 * and volume. tearDown destroys the controller so players and handlers stop between tests.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.AudioFiles.peak;
import static com.live.wallpaper.glitter.wallpaper.ui.activity.AudioFiles.samples;
import static com.live.wallpaper.glitter.wallpaper.ui.activity.AudioFiles.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.live.wallpaper.glitter.wallpaper.views.CropMusicViews;
import com.live.wallpaper.rington.maker.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The cutter: open a file, play the range, save it in keep and remove mode with fades and volume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioFiles.ShadowRetriever.class)
public class ClippingActivityTest {
    /**
     * The rule deletes the folder after each test, along with the generated files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<ClippingActivity> controller;

    private ClippingActivity open(File audio) throws Exception {
        Intent intent = new Intent().putExtra("path", audio.getPath());
        controller = Robolectric.buildActivity(ClippingActivity.class, intent).setup();
        ClippingActivity activity = controller.get();
        // Decoding happens off the main thread; waitFor idles the main looper so its result is
        // delivered.
        waitFor(() -> activity.waveView.soundFile != null);
        return activity;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Controller stays null when a test fails before opening, hence the check.
            controller.pause().stop().destroy();
        }
    }

    /** Drags a handle of the range view: the left one from its bottom band, the right one from its top band. */
    private static void drag(CropMusicViews view, boolean left, float x) {
        // The handle is grabbed 10 px from the bottom edge for the left one and 10 px from the top
        // edge for the right one.
        float y = left ? view.getHeight() - 10 : 10;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and position, so the handle lands exactly at x.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Selects [fromSec, toSec] of an 8 s file on the 320 px wide screen (40 px a second). */
    private static void select(ClippingActivity activity, int fromSec, int toSec) {
        // At 40 px a second, a 3 s start puts the left handle at x = 120.
        drag(activity.cropMusicViews, true, fromSec * 40);
        drag(activity.cropMusicViews, false, toSec * 40);
        // The handle sizes are read back in seconds, within 0.001.
        assertEquals(fromSec, activity.cropMusicViews.getLeftSize(), 0.001);
        assertEquals(toSec, activity.cropMusicViews.getRightSize(), 0.001);
    }

    /** Clicks a view; the looper then runs ButterKnife's re-enabling of clicks. */
    private static void click(ClippingActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, a second click shortly after would be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setPanel(ClippingActivity activity, String handler, int value) throws Exception {
        // Calls the panel handler by name with a null view, as its button would, which fills
        // tollView with a panel holding volume_seekbar; its progress is then set.
        ClippingActivity.class.getMethod(handler, View.class).invoke(activity, (View) null);
        ((SeekBar) activity.tollView.findViewById(R.id.volume_seekbar)).setProgress(value);
    }

    private static File save(ClippingActivity activity) throws Exception {
        click(activity, R.id.save);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Waiting on either outcome keeps a failed save from polling until the timeout; the
        // asserts that follow tell success from failure.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || !activity.saving);
        // No toast at all means no error was reported.
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.loadingDialog.isShowing());
        // The output file is found through the "path" extra passed to ShareActivity.
        return new File(next.getStringExtra("path"));
    }

    /** Saves and expects the save to end in an error toast, with the screen free again. */
    private static void saveFails(ClippingActivity activity) throws Exception {
        click(activity, R.id.save);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> !activity.saving);
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensFileAndPlaysSelectedRange() throws Exception {
        File audio = AudioFiles.sine(tmp.getRoot(), "tone.wav", 8);
        ClippingActivity activity = open(audio);
        assertEquals("tone.wav", ((TextView) activity.findViewById(R.id.mp3_name)).getText().toString());
        assertEquals("0s", activity.time1.getText().toString());
        assertEquals("4s", activity.time2.getText().toString());
        assertEquals("8s", activity.time4.getText().toString());
        assertEquals(View.VISIBLE, activity.waveView.getVisibility());
        assertFalse(activity.loadingDialog.isShowing());
        // 8 s at 8 kHz is 64000 samples; in frames of 1024 that is 62 full frames plus one
        // partial, so 63.
        assertEquals(8 * 8000 / 1024 + 1, activity.waveView.soundFile.numFrames);

        AtomicInteger bytes = new AtomicInteger();
        // Each AudioTrack write adds its byte count, giving the amount of audio played.
        ShadowAudioTrack.OnAudioDataWrittenListener counter = (track, data, format) -> bytes.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(counter);
        try {
            select(activity, 3, 4);
            click(activity, R.id.autio_paly);
            assertTrue(activity.autioPaly.isSelected());
            waitFor(() -> !activity.player.isPlaying());
            // 1 s of 8 kHz 16-bit mono is 16000 bytes, so exactly the 3 to 4 s range was played.
            assertEquals(8000 * 2, bytes.get());
            // Playback stops at 4000 ms, the range's end.
            assertEquals(4000, activity.player.getCurrentPosition());
            // the progress polling ends with the play
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Message 100 is the progress poll.
            assertFalse(activity.progressHandler.hasMessages(100));

            // remove mode plays all but the range: 1 s before it, 1 s after it
            click(activity, R.id.edit_left_or_rate);
            select(activity, 1, 7);
            click(activity, R.id.autio_paly);
            // 100 ms in, a second press stops playback and the progress poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            click(activity, R.id.autio_paly);
            assertFalse(activity.player.isPlaying());
            assertFalse(activity.autioPaly.isSelected());
            assertFalse(activity.progressHandler.hasMessages(100));
            // Pressing again restarts playback and reposts the poll.
            click(activity, R.id.autio_paly);
            assertTrue(activity.progressHandler.hasMessages(100));
            waitFor(() -> !activity.player.isPlaying());
            // Remove mode plays 0 to 1 s and then 7 to 8 s, so it stops at 8000 ms, the end of the
            // file.
            assertEquals(8000, activity.player.getCurrentPosition());
        } finally {
            ShadowAudioTrack.removeAudioDataListener(counter);
        }
    }

    @Test
    public void keepModeSavesRangeWithFadesAndVolume() throws Exception {
        File audio = AudioFiles.sine(tmp.getRoot(), "tone.wav", 8);
        ClippingActivity activity = open(audio);
        // Full is the source's peak, the reference level for every check below.
        int full = peak(samples(audio), 0, 8);
        select(activity, 1, 7);
        // Each handler opens its panel, and the seek bar sets a 2 s fade or 50 % volume.
        setPanel(activity, "onFadeIn", 2);
        setPanel(activity, "onFadeOut", 2);
        setPanel(activity, "onVolume", 50);
        assertEquals("50", ((TextView) activity.tollView.findViewById(R.id.press_number)).getText().toString());

        File out = save(activity);
        // With volume applied, keep mode writes its result to outputPath.
        assertEquals(activity.outputPath, out.getPath());
        short[] s = samples(out);
        // 6 s at 8 kHz is 48000 samples, within 80 samples (10 ms).
        assertEquals(6 * 8000, s.length, 80);
        // Between 2.5 and 3.5 s both fades are over, so only the 50 % volume applies: full / 2
        // within full / 20.
        assertEquals(full / 2, peak(s, 2.5, 3.5), full / 20);
        // 2 s linear fades at both ends: silent at the edges, half the level 1 s in
        assertTrue(peak(s, 0, 0.1) < full / 20);
        // 1 s into a 2 s fade is half of the already halved level, so full / 4.
        assertEquals(full / 4, peak(s, 0.95, 1.05), full / 20);
        assertTrue(peak(s, 5.9, 6) < full / 20);
        // Both temporary files are removed once the save is done.
        assertFalse(new File(activity.tempPath1).exists());
        assertFalse(new File(activity.tempPath2).exists());
    }

    @Test
    public void removeModeJoinsOuterParts() throws Exception {
        File audio = AudioFiles.sine(tmp.getRoot(), "tone.wav", 8);
        ClippingActivity activity = open(audio);
        int full = peak(samples(audio), 0, 8);
        // This switches the cutter to remove mode, in which the selected range is dropped.
        click(activity, R.id.edit_left_or_rate);
        assertTrue(activity.editLeftOrRate.isSelected());
        assertFalse(activity.editCenter.isSelected());
        // Removing 2 to 5 s from an 8 s file leaves 5 s.
        select(activity, 2, 5);

        File out = save(activity);
        // With no fades or volume, the remove-mode result is the file at tempPath2.
        assertEquals(activity.tempPath2, out.getPath());
        short[] s = samples(out);
        assertEquals(5 * 8000, s.length, 80);
        // Without fades the joined parts start and end at full level, within full / 50.
        assertEquals(full, peak(s, 0, 0.1), full / 50);
        assertEquals(full, peak(s, 4.9, 5), full / 50);
        // Remove mode without volume never writes outputPath.
        assertFalse(new File(activity.outputPath).exists());
    }

    @Test
    public void failedFadePassEndsSave() throws Exception {
        ClippingActivity activity = open(AudioFiles.sine(tmp.getRoot(), "tone.wav", 8));
        select(activity, 1, 7);
        // An existing directory cannot be opened as an output file, so the fade pass fails there
        // and the save must end in the error toast.
        activity.tempPath2 = tmp.newFolder("out").getPath();
        saveFails(activity);
    }

    @Test
    public void failedVolumePassEndsSave() throws Exception {
        ClippingActivity activity = open(AudioFiles.sine(tmp.getRoot(), "tone.wav", 8));
        select(activity, 1, 7);
        setPanel(activity, "onVolume", 50);
        // The volume pass writes to outputPath, now a directory, so that pass fails instead.
        activity.outputPath = tmp.newFolder("out").getPath();
        saveFails(activity);
    }

    @Test
    public void undecodableFileEndsLoading() throws Exception {
        File picture = new File(tmp.getRoot(), "picture.png");
        // A one-frame PNG made by ffmpeg gives a file that exists but holds no audio.
        AudioFiles.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=red:s=8x8", "-frames:v", "1", picture.getPath());
        controller = Robolectric.buildActivity(ClippingActivity.class, new Intent().putExtra("path", picture.getPath())).setup();
        ClippingActivity activity = controller.get();
        // The loading dialog must close even though decoding failed.
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortFileRefusesFades() throws Exception {
        // The 4 s file is too short for fades, as the refusal toast below shows.
        ClippingActivity activity = open(AudioFiles.sine(tmp.getRoot(), "short.wav", 4));
        // The fade panel is refused with a toast and tollView stays empty, yet the volume panel
        // still opens.
        activity.onFadeIn(null);
        assertEquals("The audio duration is too short to edit !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.tollView.getChildCount());
        activity.onVolume(null);
        assertEquals(1, activity.tollView.getChildCount());
        assertNotNull(activity.tollView.findViewById(R.id.volume_seekbar));
    }
}
