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
 * frame gains of a SoundFile across its whole width, time labels, and the playback line. The
 * public one-letter fields are the names the callers use: q the cached bar heights (null to
 * recompute), j the time label paint, t the sample rate, u the samples per frame, m the sound
 * file, p the pixels per frame of each zoom level and r the zoom level.
 */
public class WaveformView extends View {

    public int[] q;
    public Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int t;
    public int u;
    public SoundFile m;
    public double[] p = {1.0};
    public int r;

    private final Paint wavePaint = new Paint();
    private final Paint playPaint = new Paint();
    private int playback;
    private int playFinish = 1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        j.setColor(Color.WHITE);
        j.setTextSize(24);
        wavePaint.setColor(Color.parseColor("#FF4FA3"));
        playPaint.setColor(Color.WHITE);
        playPaint.setStrokeWidth(3);
    }

    public void setSoundFile(SoundFile soundFile) {
        m = soundFile;
        t = soundFile.sampleRate;
        u = soundFile.samplesPerFrame;
        q = null;
        computeZoom();
    }

    /** One zoom level that fits every frame into the view's width (or the screen's before layout). */
    private void computeZoom() {
        if (m == null || m.n == 0) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        p = new double[]{width / (double) m.n};
        r = 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeZoom();
        q = null;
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
        if (m == null || m.n == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int center = height / 2;
        if (q == null || q.length != width) {
            q = new int[width];
            for (int x = 0; x < width; x++) {
                int frame = Math.min(m.n - 1, (int) (x / p[r]));
                q[x] = (int) ((long) m.frameGains[frame] * (center - 2) / 32767);
            }
        }
        for (int x = 0; x < width; x++) {
            canvas.drawLine(x, center - q[x], x, center + q[x] + 1, wavePaint);
        }
        double pixelsPerSecond = p[r] * t / u;
        float labelWidth = j.measureText("0000s");
        int step = Math.max(1, (int) Math.ceil(labelWidth / pixelsPerSecond));
        for (int s = 0; s * pixelsPerSecond < width; s += step) {
            canvas.drawText(s + "s", (float) (s * pixelsPerSecond) + 2, j.getTextSize(), j);
        }
        if (playFinish == 0) {
            canvas.drawLine(playback, 0, playback, height, playPaint);
        }
    }
}
