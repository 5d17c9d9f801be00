package com.torrofen.wavelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torrofen.wavelibrary.utils.SoundFile;

/**
 * Stand-in for the waveform library's WaveformView (not served by any registry). It draws the
 * frame gains of a SoundFile across its whole width, time labels, and the playback line.
 */
public class WaveformView extends View {

    /** The cached bar height of each pixel column; null to recompute. */
    public int[] barHeights;
    public Paint timeLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int sampleRate;
    public int samplesPerFrame;
    public SoundFile soundFile;
    /** The pixels per frame of each zoom level. */
    public double[] pixelsPerFrame = {1.0};
    public int zoomLevel;

    private final Paint wavePaint = new Paint();
    private final Paint playPaint = new Paint();
    private int playback;
    private int playFinish = 1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeLabelPaint.setColor(Color.WHITE);
        timeLabelPaint.setTextSize(24);
        wavePaint.setColor(Color.parseColor("#FF4FA3"));
        playPaint.setColor(Color.WHITE);
        playPaint.setStrokeWidth(3);
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        sampleRate = soundFile.sampleRate;
        samplesPerFrame = soundFile.samplesPerFrame;
        barHeights = null;
        computeZoom();
    }

    /** One zoom level that fits every frame into the view's width (or the screen's before layout). */
    private void computeZoom() {
        if (soundFile == null || soundFile.numFrames == 0) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        pixelsPerFrame = new double[]{width / (double) soundFile.numFrames};
        zoomLevel = 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeZoom();
        barHeights = null;
    }

    /** Playback position in pixels. */
    public void setPlayback(int pos) {
        playback = pos;
    }

    /** 1 hides the playback line, 0 shows it. */
    public void setPlayFinish(int finish) {
        playFinish = finish;
    }

    public double getClippingslider() {
        return playback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null || soundFile.numFrames == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int center = height / 2;
        if (barHeights == null || barHeights.length != width) {
            barHeights = new int[width];
            for (int x = 0; x < width; x++) {
                int frame = Math.min(soundFile.numFrames - 1, (int) (x / pixelsPerFrame[zoomLevel]));
                barHeights[x] = (int) ((long) soundFile.frameGains[frame] * (center - 2) / 32767);
            }
        }
        for (int x = 0; x < width; x++) {
            canvas.drawLine(x, center - barHeights[x], x, center + barHeights[x] + 1, wavePaint);
        }
        double pixelsPerSecond = pixelsPerFrame[zoomLevel] * sampleRate / samplesPerFrame;
        float labelWidth = timeLabelPaint.measureText("0000s");
        int step = Math.max(1, (int) Math.ceil(labelWidth / pixelsPerSecond));
        for (int s = 0; s * pixelsPerSecond < width; s += step) {
            canvas.drawText(s + "s", (float) (s * pixelsPerSecond) + 2, timeLabelPaint.getTextSize(), timeLabelPaint);
        }
        if (playFinish == 0) {
            canvas.drawLine(playback, 0, playback, height, playPaint);
        }
    }
}
