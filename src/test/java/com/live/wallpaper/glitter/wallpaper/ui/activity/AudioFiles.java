package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.ringtone.editor.app.core.utils.WavUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test audio: sine files made by ffmpeg, their durations read by ffprobe, their samples read back. */
public class AudioFiles {

    /** A mono 8 kHz 16-bit sine of the given length (1/8 full scale, ffmpeg's default). */
    public static File sine(File dir, String name, int seconds) throws Exception {
        File file = new File(dir, name);
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-ar", "8000", "-ac", "1", "-acodec", "pcm_s16le", file.getPath());
        return file;
    }

    static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** The samples of a 16-bit mono WAV, read through the cutter's own header reader. */
    public static short[] samples(File wav) throws Exception {
        try (InputStream data = WavUtils.readWavHeader(wav).dataStream) {
            byte[] bytes = data.readAllBytes();
            short[] s = new short[bytes.length / 2];
            for (int i = 0; i < s.length; i++) {
                s[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
            }
            return s;
        }
    }

    /** Peak level of samples [fromSec, toSec) at 8 kHz. */
    public static int peak(short[] s, double fromSec, double toSec) {
        int peak = 0;
        for (int i = (int) (fromSec * 8000); i < Math.min(s.length, (int) (toSec * 8000)); i++) {
            peak = Math.max(peak, Math.abs(s[i]));
        }
        return peak;
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 60_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out; files: " + java.util.Arrays.toString(new File(com.ringtone.editor.app.core.utils.PathConfig.saveDir).list()));
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Reads the duration as a device would, here with ffprobe. */
    @Implements(MediaMetadataRetriever.class)
    public static class ShadowRetriever {
        private String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        protected String extractMetadata(int key) throws Exception {
            if (key != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null || !new File(path).exists()) {
                return null;
            }
            String sec = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path);
            return String.valueOf(Math.round(Double.parseDouble(sec) * 1000));
        }
    }
}
