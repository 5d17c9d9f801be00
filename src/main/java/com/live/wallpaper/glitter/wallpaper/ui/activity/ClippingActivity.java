/*
 * Lets the user trim an audio file passed as the "path" extra, add fade-in, fade-out and volume,
 * and save the result as WAV. onCreate reads the duration, and loadAudio decodes the file on a
 * background thread into soundFile and player, then shows the waveform. Play taps go through
 * playSegment, and progressHandler ticks every 10 ms into updateProgress to move the playhead. A
 * save tap posts SaveRunnable, whose cut callbacks lead, directly or through mergeFiles, to
 * applyFadeFilters. The saving flag, the temp paths and the fade and volume fields are shared
 * along that chain, and saveFailed ends it on error.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.media.audio.player.AudioPlayer;
import com.ads.helper.AdHelper;
import app.ui.click.ClipProgressSubscriber;
import com.ringtone.editor.app.core.utils.WavUtils;
import com.ringtone.editor.app.core.utils.PathConfig;
import com.ringtone.editor.app.core.utils.WavHeaderInfo;
import app.widget.ThemedDialog;

import com.torrofen.wavelibrary.utils.SoundFile;
import com.torrofen.wavelibrary.view.WaveSurfaceView;
import com.torrofen.wavelibrary.view.WaveformView;
import com.live.wallpaper.glitter.wallpaper.views.ClippingsliderView;
import com.live.wallpaper.glitter.wallpaper.views.CropMusicViews;
import com.live.wallpaper.glitter.wallpaper.views.CustomRangeSeekBar;
import com.live.wallpaper.rington.maker.R;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.List;

public class ClippingActivity extends AppCompatActivity implements ClippingsliderView.ClippingListener {
    @BindView(R.id.edit_center)
    public ImageView editCenter;
    @BindView(R.id.edit_left_or_rate)
    public ImageView editLeftOrRate;
    @BindView(R.id.autio_paly)
    public ImageView autioPaly;
    /**
     * Compared against editMode: setEditMode("c") selects this value, and any other mode string
     * selects modeRate.
     */
    public int modeCenter = 1;
    /**
     * Set by playSegment to the length of the whole decoded file in ms; updateProgress stops
     * playback once the position reaches it.
     */
    public int playLimitMs;
    public int modeRate = 2;
    /**
     * Starts at 0, which matches neither mode, until onCreate sets it to modeCenter before
     * loading.
     */
    public int editMode = 0;
    public SoundFile soundFile;
    @BindView(R.id.mp3_name)
    public TextView mp3Name;
    public String outputPath;
    public File inputFile;
    public String inputPath;
    /**
     * Static, so it outlives the activity; ExportCallback and mergeFiles set it to the file handed
     * to applyFadeFilters.
     */
    public static String mergedPath;
    /**
     * In rate mode these first receive the head and tail cuts; the fade chain then reuses
     * tempPath1 for the fade-in output and tempPath2 for the fade-out output.
     */
    public String tempPath1, tempPath2;
    /**
     * Whole seconds chosen on the fade panels; 0 turns that ffmpeg pass into an anull passthrough.
     */
    public int fadeInSec = 0;
    public int fadeOutSec = 0;
    /**
     * Set by the volume panel, applied live to the track as progress / 100, and handed to the last
     * fade subscriber.
     */
    public int volumePercent = 100;
    /**
     * When true, the next play tap starts playSegment from the selection's left edge; setEditMode
     * sets it and playSegment clears it.
     */
    public boolean needsReselect = true;
    /**
     * Whole seconds of the file fed to the fade chain; the fade-out starts at this value minus
     * fadeOutSec.
     */
    public int clipDurationSec = 0;
    public ThemedDialog loadingDialog;
    @BindView(R.id.wavesfv)
    public WaveSurfaceView waveSfv;
    @BindView(R.id.toll_view)
    public LinearLayout tollView;
    @BindView(R.id.seekbar_time)
    public CustomRangeSeekBar seekbarTime;
    @BindView(R.id.sliderView)
    public ClippingsliderView sliderView;
    @BindView(R.id.waveview)
    public WaveformView waveView;
    @BindView(R.id.time_1)
    public TextView time1;
    @BindView(R.id.time_2)
    public TextView time2;
    @BindView(R.id.time_4)
    public TextView time4;
    @BindView(R.id.cropMusicViews)
    public CropMusicViews cropMusicViews;
    public Thread loadThread;
    /**
     * Created on loadThread once decoding succeeds, so it stays null until then; playSegment
     * returns early while it is null.
     */
    public AudioPlayer player;
    /**
     * Written on pause and again before a rate-mode resume, where the player seeks back to it
     * after setRange.
     */
    public int resumePosition = 0;
    /**
     * Player position in ms when the slider was last dragged.
     */
    public int startPosition;
    /**
     * Set by SaveRunnable.run and cleared by saveFailed and onResume; a save tap while it is set
     * only shows a toast.
     */
    public boolean saving = false;
    /**
     * Set before the load thread starts; the thread updates the views only while it is true.
     */
    public boolean loadWanted;
    /**
     * Main-looper handler used only to post SaveRunnable 300 ms after a save tap.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipping);
        ButterKnife.bind(this);
        // Shown first so the dialog covers the screen until the load thread dismisses it.
        showLoading();

        // Both branches create PathConfig.saveDir when it is absent, since every cut, merge and
        // temp file below is written there.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File destDir = new File(PathConfig.saveDir);

            if (!destDir.exists()) {
                destDir.mkdirs();
            }
        } else {
            File destDir = new File(PathConfig.saveDir);

            if (!destDir.exists()) {
                destDir.mkdirs();
            }
        }
        inputPath = getIntent().getStringExtra("path");
        // Without a readable input nothing below can run, so the activity closes; the return stops
        // inputFile from being used while null.
        if (inputPath == null || !new File(inputPath).exists()) {
            finish();
            return;
        }
        inputFile = new File(inputPath);
        mp3Name.setText(inputFile.getName());

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Raw pixel width of the default display.
        screenWidth = display.getWidth();
        // Whole seconds from loadDurationSec, which also sets the seek bar range and the time
        // labels.
        totalDurationSec = loadDurationSec(inputPath);
        // Float division: 1080 px over 200 s gives 5.4 px per second, and a zero duration gives
        // Infinity rather than an exception.
        sliderView.setPixelsPerSecond(screenWidth / (int) totalDurationSec);

        sliderView.setListener(this);
        // The inverse ratio, so 200 s over 1080 px is about 0.185 s per pixel; it is passed to
        // cropMusicViews along with the total duration.
        secondsPerPixel = totalDurationSec / screenWidth;

        cropMusicViews.setScreenSecondRatio(secondsPerPixel);
        cropMusicViews.setTotalMusicDuration(totalDurationSec);
        // Names come from the clock; the 111 and 222 suffixes keep the two temp names apart even
        // if all three calls read the same millisecond.
        outputPath = PathConfig.saveDir + System.currentTimeMillis() + ".wav";
        tempPath1 = PathConfig.saveDir + System.currentTimeMillis() + "111.wav";
        tempPath2 = PathConfig.saveDir + System.currentTimeMillis() + "222.wav";

        // Center mode is the start state, so the check below selects the center button.
        editMode = modeCenter;
        if (waveSfv != null) {
            waveSfv.setLine_off(42);
            // Puts the wave surface above the window with a translucent pixel format, so what lies
            // behind shows through its transparent pixels.
            waveSfv.setZOrderOnTop(true);
            waveSfv.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        // Blocks the main thread for 300 ms, then starts decoding in the background.
        loadAudio();
        if (modeCenter == editMode) {
            editCenter.setSelected(true);
            editLeftOrRate.setSelected(false);
        } else {
            editLeftOrRate.setSelected(true);
            editCenter.setSelected(false);
        }
        AdHelper.with(this).init();
    }

    /**
     * Static helper that takes the activity, so the load thread's posted runnables can call it; it
     * does nothing when the dialog was never built or is already hidden, so several paths can call
     * it.
     */
    public static void dismissLoading(ClippingActivity activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * Ends a save that failed: save can be tapped again, the loading dialog goes and the message
     * is shown.
     */
    public void saveFailed(String message) {
        saving = false;
        dismissLoading(this);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the dialog once and reuses it; back presses and outside taps cannot cancel it, so
     * only dismissLoading closes it.
     */
    public final void showLoading() {
        if (loadingDialog == null) {
            View createView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            ThemedDialog themedDialog = new ThemedDialog(this, R.style.cn_hs_RdInfqtlXydqj);
            ((TextView) createView.findViewById(R.id.tipTextView)).setText("Loading...");
            themedDialog.setContentView(createView);
            themedDialog.setCancelable(false);
            themedDialog.setCanceledOnTouchOutside(false);
            loadingDialog = themedDialog;
        }
        loadingDialog.show();
    }

    /**
     * Any string other than "c" selects rate mode. The two seek-button bitmaps swap between modes
     * so the seek bar's look follows the mode, and needsReselect makes the next play tap restart
     * from the new selection.
     */
    public final void setEditMode(String mode) {
        needsReselect = true;
        cropMusicViews.setMode(mode);
        if (mode.equals("c")) {
            editMode = modeCenter;
            seekbarTime.mSeekButton = BitmapFactory.decodeResource(seekbarTime.getResources(), R.drawable.seekbar_bg);
            seekbarTime.invalidate();
            seekbarTime.mSeekButtonSeled = BitmapFactory.decodeResource(seekbarTime.getResources(), R.drawable.seekbar_sel_bg);
            seekbarTime.invalidate();
            editCenter.setSelected(true);
            editLeftOrRate.setSelected(false);
        } else {
            editMode = modeRate;
            seekbarTime.mSeekButton = BitmapFactory.decodeResource(seekbarTime.getResources(), R.drawable.seekbar_sel_bg);
            seekbarTime.invalidate();
            seekbarTime.mSeekButtonSeled = BitmapFactory.decodeResource(seekbarTime.getResources(), R.drawable.seekbar_bg);
            seekbarTime.invalidate();
            editLeftOrRate.setSelected(true);
            editCenter.setSelected(false);
        }
    }

    /**
     * Reads METADATA_KEY_DURATION in ms and returns whole seconds. It also sets the seek bar's
     * maximum and the start, middle and end labels: 185000 ms gives 0s, 92s and 185s.
     */
    public int loadDurationSec(String path) {
        long duration = 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int durationSec;
        try {
            if (path != null) {
                retriever.setDataSource(path);
            }
            String metadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(metadata);
            seekbarTime.setAbsoluteMaxValue(duration / 1000);
            seekbarTime.setStartValue(0);
            time1.setText(duration - duration + "s");
            time2.setText(duration / 2 / 1000 + "s");
            time4.setText(duration / 1000 + "s");
            durationSec = (int) duration / 1000;
        } catch (Exception e) {
            // A missing or unparsable duration lands here; the return uses whatever was parsed, 0
            // if parsing failed, and also stores it in clipDurationSec.
            return clipDurationSec = (int) duration / 1000;
        } finally {
            // Runs on every path, including the early return from the catch.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return durationSec;
    }

    /**
     * Same reading as loadDurationSec but without touching any view, so callbacks and the fade
     * panels can call it; any failure returns 0 unless the duration had already been parsed.
     */
    public int readDurationSec(String path) {
        long duration = 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int durationSec;
        try {
            if (path != null) {
                retriever.setDataSource(path);
            }
            String metadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(metadata);
            durationSec = (int) duration / 1000;
        } catch (Exception e) {
            return (int) duration / 1000;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return durationSec;
    }

    /**
     * Blocks the caller for 300 ms, refreshes the labels, then decodes on a new thread. If
     * decoding yields null or throws, the loading dialog is dismissed and an error toast shown.
     */
    public final void loadAudio() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Refreshes the seek bar and labels from the file before decoding.
        loadDurationSec(inputFile.getPath());
        loadWanted = true;
        loadThread = new Thread() {
            public void run() {
                // Posted to the UI thread because the dialog and the toast must be touched there.
                Runnable loadFailed = new Runnable() {
                    public void run() {
                        ClippingActivity.dismissLoading(ClippingActivity.this);
                        Toast.makeText(ClippingActivity.this, "error", Toast.LENGTH_LONG).show();
                    }
                };
                try {
                    // Tries the absolute path first, then the path as passed in; null from both
                    // ends the load with the error toast.
                    soundFile = SoundFile.create(inputFile.getAbsolutePath(), null);
                    if (soundFile == null) {
                        soundFile = SoundFile.create(inputPath, null);
                        if (soundFile == null) {
                            runOnUiThread(loadFailed);
                            return;
                        }
                    }

                    // Reached only after a successful decode; an exception above skips it, and
                    // player is not replaced.
                    player = new AudioPlayer(soundFile);
                } catch (final Exception e) {
                    e.printStackTrace();
                    runOnUiThread(loadFailed);
                    return;
                }
                if (loadWanted) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            waveView.setSoundFile(soundFile);
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            // Label text size is 12 times the density, so 36 px at density 3.0.
                            screenDensity = metrics.density;
                            waveView.barHeights = null;
                            waveView.timeLabelPaint.setTextSize((int) (screenDensity * 12.0F));
                            waveView.invalidate();
                            // Swaps the surface view out for the decoded waveform, then closes the
                            // loading dialog.
                            waveSfv.setVisibility(View.INVISIBLE);
                            waveView.setVisibility(View.VISIBLE);
                            ClippingActivity.dismissLoading(ClippingActivity.this);
                        }
                    });
                }
            }
        };
        loadThread.start();
    }

    /**
     * Re-runs the whole load, including its 300 ms block on the calling thread.
     */
    public void loadfile(View v) {
        loadAudio();
    }

    /**
     * Concatenates WAV files into newFilePath. The first file is copied with its header, later
     * files add only their data, and then the header sizes are patched. Only the first header
     * survives, so each source must share its format. Afterwards it records the path and duration
     * and starts the fade chain.
     */
    public void mergeFiles(List<File> sourceFiles, File newFilePath) throws IOException {
        if (sourceFiles.size() >= 1) {
            InputStream is = new FileInputStream(sourceFiles.get(0));
            OutputStream os = new FileOutputStream(newFilePath);
            byte[] buffer = new byte[2048];
            int length;
            int dataSize = 0;
            while ((length = is.read(buffer)) > -1) {
                os.write(buffer, 0, length);
                dataSize += length;
            }
            is.close();
            // From the second file on, readWavHeader's dataStream is read, which skips that file's
            // header.
            for (int i = 1; i < sourceFiles.size(); i++) {
                is = WavUtils.readWavHeader(sourceFiles.get(i)).dataStream;
                while ((length = is.read(buffer)) > -1) {
                    os.write(buffer, 0, length);
                    dataSize += length;
                }
                is.close();
            }
            os.flush();
            os.close();
            WavHeaderInfo headerInfo = WavUtils.readWavHeader(newFilePath);
            headerInfo.dataStream.close();
            // dataSize counted the first file's header too, which is the merged file's header.
            dataSize -= headerInfo.headerSize;
            final RandomAccessFile fileWr = new RandomAccessFile(newFilePath, "rw");
            // patch the RIFF chunk size and the data chunk size of the merged file
            fileWr.seek(4);
            // The RIFF size counts all bytes after its own 8-byte tag and size field, so a 44-byte
            // header with 1800 data bytes gives 1836.
            fileWr.write(WavUtils.intToBytes((int) (dataSize + headerInfo.headerSize - 8)), 0, 4);
            fileWr.seek(headerInfo.dataSizeOffset);
            // The data chunk size is the summed data: 1000 bytes from the first file and 800 from
            // the second give 1800.
            fileWr.write(WavUtils.intToBytes(dataSize), 0, 4);
            fileWr.close();
            Log.d("ddebug", "merge 文件合并完毕" + newFilePath.getPath());
        }
        // An empty list writes nothing, so the error toast is shown unless the file already
        // existed.
        if (newFilePath.exists()) {
            mergedPath = newFilePath.getPath();
            clipDurationSec = readDurationSec(mergedPath);
            // The fade-in output goes to tempPath1, one of the merged sources, whose data is now
            // in newFilePath.
            applyFadeFilters(mergedPath, tempPath1, fadeInSec, clipDurationSec, fadeOutSec, volumePercent);
        } else {
            Toast.makeText(ClippingActivity.this, "error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The id of the progress messages that removeMessages targets.
     */
    private final static int UPDATE_PROGRESS = 100;
    /**
     * Set on the UI thread when the waveform is first shown.
     */
    public float screenDensity;
    public double secondsPerPixel;
    public float screenWidth = 0;
    /**
     * Whole seconds stored as a float, taken from loadDurationSec.
     */
    public float totalDurationSec = 0f;
    /**
     * Bound to the main looper, since it is created while the activity is constructed. Each
     * message updates the waveform and then, while the player plays, posts another 10 ms later.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateProgress(ClippingActivity.this);
            if (player.isPlaying()) {
                progressHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 10);
            }
        }
    };

    /**
     * Synchronized. It first stops any playback and its pending ticks, so an old tick chain does
     * not keep running beside the new one.
     */
    public final synchronized void playSegment(float startSec, float endSec, boolean useNotifyMarker) {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
            progressHandler.removeMessages(UPDATE_PROGRESS);
        }
        needsReselect = false;
        // Length of the decoded file in ms, rounded: 1024 samples per frame times 4307 frames at
        // 44100 Hz gives 100008.
        this.playLimitMs = (int) (waveView.samplesPerFrame * 1000.0 * (waveView.soundFile.numFrames * 1.0f) / (waveView.sampleRate * 1) + 0.5);
        player.setOnCompletionListener(new AudioPlayer.OnCompletionListener() {
        });
        // With the marker, setRange(true, ...) takes the range in ms and the AudioTrack marker
        // goes at the start frame, so 44100 Hz and a 2.5 s start give 110250. Without it, the
        // player seeks, starts and gets the end position. Either way the first tick is sent at
        // once.
        if (useNotifyMarker) {
            player.setRange(true, startSec * 1000, endSec * 1000);
            player.start();
            player.audioTrack.setNotificationMarkerPosition((int) (player.sampleRate / 1000.0 * (startSec * 1000)));
            Message msg = new Message();
            msg.what = UPDATE_PROGRESS;
            progressHandler.sendMessage(msg);
        } else {
            player.seekTo(startSec * 1000);
            player.start();
            player.setEndPosition(endSec * 1000);
            Message msg = new Message();
            msg.what = UPDATE_PROGRESS;
            progressHandler.sendMessage(msg);
        }
    }

    /**
     * Maps the player's ms position to a waveform pixel as pos × sampleRate ×
     * pixelsPerFrame[zoomLevel] / (samplesPerFrame × 1000), rounded. For example, 2000 ms at 44100
     * Hz, 1 pixel per frame and 1024 samples per frame gives 86.
     */
    public static void updateProgress(ClippingActivity activity) {
        int pos = activity.player.getCurrentPosition();
        int i = (int) ((pos * 1.0 * activity.waveView.sampleRate * activity.waveView.pixelsPerFrame[activity.waveView.zoomLevel]) / (activity.waveView.samplesPerFrame * 1000.0d) + 0.5d);
        activity.waveView.setPlayback(i);
        // Once past playLimitMs, the waveform is marked finished, the play button is deselected,
        // and playback and its ticks stop.
        if (pos >= activity.playLimitMs) {
            activity.waveView.setPlayFinish(1);
            activity.autioPaly.setSelected(false);
            if (activity.player != null && activity.player.isPlaying()) {
                activity.player.pause();
                activity.progressHandler.removeMessages(UPDATE_PROGRESS);
            }
        } else {
            activity.waveView.setPlayFinish(0);
        }
        activity.waveView.invalidate();
        // The slider follows the waveform's position only while the player is playing.
        if (activity.player.isPlaying()) {
            activity.sliderView.setOffset(activity.waveView.getClippingslider());
        }
    }

    @OnClick({R.id.save, R.id.edit_center, R.id.edit_left_or_rate, R.id.autio_left, R.id.over_activity, R.id.autio_paly})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.save:
                // A second save tap while a save runs only shows a toast.
                if (saving) {
                    Toast.makeText(ClippingActivity.this, "Saving, please wait !", Toast.LENGTH_LONG).show();
                    return;
                }
                showLoading();
                // SaveRunnable then runs on the main thread, 300 ms after the dialog is shown.
                mainHandler.postDelayed(new SaveRunnable(this), 300);
                break;
            case R.id.edit_center:
                setEditMode("c");
                break;
            case R.id.edit_left_or_rate:
                setEditMode("b");
                break;
            case R.id.autio_left:
                // Stops playback and its ticks and marks the waveform finished.
                waveView.setPlayFinish(1);
                autioPaly.setSelected(false);
                if (player != null && player.isPlaying()) {
                    player.pause();
                    progressHandler.removeMessages(UPDATE_PROGRESS);
                    return;
                }
                break;
            case R.id.over_activity:
                finish();
                break;
            case R.id.autio_paly:
                // Pause branch: remembers the position and removes the pending ticks.
                if (player != null && player.isPlaying()) {
                    autioPaly.setSelected(false);
                    resumePosition = player.getCurrentPosition();
                    player.pause();
                    progressHandler.removeMessages(UPDATE_PROGRESS);
                } else if (needsReselect || player == null) {
                    autioPaly.setSelected(true);
                    if (editMode == modeCenter) {
                        playSegment(cropMusicViews.getLeftSize(), cropMusicViews.getRightSize(), false);
                    } else {
                        playSegment(cropMusicViews.getLeftSize(), cropMusicViews.getRightSize(), true);
                    }
                } else {
                    // Resume branch: center mode continues from the current position with the
                    // right edge as the end. Rate mode re-applies the range, seeks back to where
                    // it stood and resets the marker at the left edge.
                    autioPaly.setSelected(true);
                    if (editMode == modeCenter) {
                        player.seekTo(player.getCurrentPosition());
                        player.start();
                        player.setEndPosition(cropMusicViews.getRightSize() * 1000);
                    } else {
                        resumePosition = player.getCurrentPosition();
                        player.setRange(true, cropMusicViews.getLeftSize() * 1000, cropMusicViews.getRightSize() * 1000);
                        player.seekTo(resumePosition);
                        player.start();
                        player.audioTrack.setNotificationMarkerPosition((int) (player.sampleRate / 1000.0 * (cropMusicViews.getLeftSize() * 1000)));
                    }
                    // Restarts the tick chain that the pause removed.
                    progressHandler.sendEmptyMessage(UPDATE_PROGRESS);
                }
        }
    }

    /**
     * Runs two ffmpeg passes in order. Pass one writes originalFile with a fade-in of fadeInSec to
     * tempFile (3 gives afade=t=in:ss=0:d=3). When it finishes, originalFile is deleted and pass
     * two writes tempFile to tempPath2 with a fade-out starting at duration - fadeOutSec (30 and 5
     * give afade=t=out:st=25:d=5). ClipProgressSubscriber takes pass two with both paths and
     * volumePercent.
     */
    public final void applyFadeFilters(String originalFile, String tempFile, int fadeInSec, int duration, int fadeOutSec, int volumePercent) {


        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(new RxFFmpegCommandList()
                        .append("-i")
                        .append(originalFile)
                        .append("-filter_complex")
                        .append(fadeInSec > 0 ? "afade=t=in:ss=0:d=" + fadeInSec : "anull")
                        .append(tempFile)
                        .build())
                .subscribe(new RxFFmpegSubscriber() {

                    @Override
                    public void onFinish() {
                        File originalfile = new File(originalFile);
                        if (originalfile.exists()) {
                            originalfile.delete();
                        }
                        Log.e("tab", "-------------2");
                        RxFFmpegInvoke.getInstance()
                                .runCommandRxJava(new RxFFmpegCommandList()
                                        .append("-i")
                                        .append(tempFile)
                                        .append("-filter_complex")
                                        .append(fadeOutSec > 0 ? "afade=t=out:st=" + (duration - fadeOutSec) + ":d=" + fadeOutSec : "anull")
                                        .append(tempPath2)
                                        .build())
                                .subscribe(new ClipProgressSubscriber(ClippingActivity.this, tempFile, tempPath2, volumePercent));
                    }

                    @Override
                    public void onProgress(int i, long l) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String s) {
                        // A failed first pass ends the save through saveFailed.
                        saveFailed("error");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ticks are removed before release so progressHandler does not query a released player.
        progressHandler.removeMessages(UPDATE_PROGRESS);
        if (player != null) {
            player.pause();
            player.release();
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // Returning to the activity clears saving, so save can be tapped again.
        saving = false;
    }

    /**
     * Shows the volume panel in tollView, replacing any open panel. Moving the bar applies
     * progress / 100 to the track at once (75 gives 0.75) and keeps the value in volumePercent for
     * saving. Ok and close both just remove the panel and leave the value as set.
     */
    public void onVolume(View v) {
        View createView = LayoutInflater.from(this).inflate(R.layout.view_volume, null);
        ImageView okbutton = createView.findViewById(R.id.imageView_ok);
        ImageView closebutton = createView.findViewById(R.id.imageView_close);
        TextView pressnumber = createView.findViewById(R.id.press_number);
        pressnumber.setText(volumePercent + "");
        SeekBar seekBarVolume = createView.findViewById(R.id.volume_seekbar);
        seekBarVolume.setProgress(volumePercent);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tollView != null) tollView.removeAllViews();
            }
        });
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tollView != null) tollView.removeAllViews();
            }
        });
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volumePercent = progress;
                pressnumber.setText(progress + "");
                if (player != null) {
                    player.audioTrack.setVolume(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (tollView != null) {
            tollView.removeAllViews();
        }
        tollView.addView(createView);
    }

    /**
     * Shows the fade-in panel and refuses files under 5 s. The bar's maximum is half the whole
     * input's seconds minus 1 (30 s gives 14), and the value kept in fadeInSec is used when
     * saving.
     */
    public void onFadeIn(View v) {
        int durationTime = readDurationSec(inputPath);
        if (durationTime < 5) {
            Toast.makeText(ClippingActivity.this, "The audio duration is too short to edit !", Toast.LENGTH_LONG).show();
            return;
        }
        View createView = LayoutInflater.from(this).inflate(R.layout.view_fadein, null);
        ImageView okbutton = createView.findViewById(R.id.imageView_ok);
        ImageView closebutton = createView.findViewById(R.id.imageView_close);
        TextView pressnumber = createView.findViewById(R.id.press_number);
        pressnumber.setText(fadeInSec + "s");
        SeekBar seekBarFadeIn = createView.findViewById(R.id.volume_seekbar);
        seekBarFadeIn.setMax(readDurationSec(inputPath) / 2 - 1);
        seekBarFadeIn.setProgress(fadeInSec);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tollView != null) tollView.removeAllViews();
            }
        });
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tollView != null) tollView.removeAllViews();
            }
        });

        seekBarFadeIn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fadeInSec = progress;
                pressnumber.setText(progress + "s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (tollView != null) {
            tollView.removeAllViews();
        }
        tollView.addView(createView);
    }

    /**
     * Same as onFadeIn but for fadeOutSec, which pass two subtracts from the clip duration to
     * place the fade start.
     */
    public void onFadeOut(View v) {
        int durationTime = readDurationSec(inputPath);
        if (durationTime < 5) {
            Toast.makeText(ClippingActivity.this, "The audio duration is too short to edit !", Toast.LENGTH_LONG).show();
            return;
        }
        View createView = LayoutInflater.from(this).inflate(R.layout.view_fadeout, null);
        ImageView okbutton = createView.findViewById(R.id.imageView_ok);
        ImageView closebutton = createView.findViewById(R.id.imageView_close);
        TextView pressnumber = createView.findViewById(R.id.press_number);
        pressnumber.setText(fadeOutSec + "s");
        SeekBar seekBarFadeOut = createView.findViewById(R.id.volume_seekbar);
        seekBarFadeOut.setMax(readDurationSec(inputPath) / 2 - 1);
        seekBarFadeOut.setProgress(fadeOutSec);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tollView != null) tollView.removeAllViews();
            }
        });
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tollView != null) tollView.removeAllViews();
            }
        });

        seekBarFadeOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fadeOutSec = progress;
                pressnumber.setText(progress + "s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (tollView != null) {
            tollView.removeAllViews();
        }
        tollView.addView(createView);
    }
}
