package com.live.wallpaper.glitter.wallpaper.ui.activity.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.live.wallpaper.rington.maker.R;

/**
 * Shows the picture fitted in the view with a crop frame of the screen's aspect ratio on top.
 * One finger moves the frame and two fingers scale it, always inside the picture; the frame's
 * part of the bitmap is the crop result.
 */
public class MCCropImageView extends AppCompatImageView {
    /** Smallest frame width, as a part of the largest frame that fits. */
    private static final float MIN_FRAME_PART = 0.2f;

    public final RectF imageRect = new RectF();
    public final RectF frame = new RectF();
    /** Screen pixels per bitmap pixel. */
    public float imageScale = 1f;
    private final float ratio;
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public MCCropImageView(@NonNull Context context) {
        this(context, null);
    }

    public MCCropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCCropImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ratio = metrics.widthPixels / (float) metrics.heightPixels;
        maskPaint.setColor(context.getColor(R.color.crop_mask));
        framePaint.setColor(context.getColor(R.color.crop_frame));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * metrics.density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleFrame(detector.getScaleFactor());
                return true;
            }
        });
    }

    @Nullable
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    /** Fits the picture in the view and centres the largest frame that fits in the picture. */
    private void resetFrame() {
        Bitmap bitmap = getBitmap();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        imageScale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        float iw = bitmap.getWidth() * imageScale;
        float ih = bitmap.getHeight() * imageScale;
        float left = getPaddingLeft() + (w - iw) / 2f;
        float top = getPaddingTop() + (h - ih) / 2f;
        imageRect.set(left, top, left + iw, top + ih);
        float fw = Math.min(iw, ih * ratio);
        float fh = fw / ratio;
        frame.set(imageRect.centerX() - fw / 2f, imageRect.centerY() - fh / 2f,
                imageRect.centerX() + fw / 2f, imageRect.centerY() + fh / 2f);
        invalidate();
    }

    /** Scales the frame about its centre, between a fifth of and the largest size that fits. */
    public void scaleFrame(float factor) {
        float maxW = Math.min(imageRect.width(), imageRect.height() * ratio);
        float fw = Math.max(maxW * MIN_FRAME_PART, Math.min(maxW, frame.width() * factor));
        float fh = fw / ratio;
        float cx = frame.centerX();
        float cy = frame.centerY();
        frame.set(cx - fw / 2f, cy - fh / 2f, cx + fw / 2f, cy + fh / 2f);
        moveFrame(0, 0);
    }

    /** Moves the frame by (dx, dy), kept inside the picture. */
    public void moveFrame(float dx, float dy) {
        float ox = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
        float oy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
        frame.offset(ox, oy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    moveFrame(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the view goes on moving from where it is
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    /** The part of the bitmap under the frame, or null without a picture or a laid-out frame. */
    @Nullable
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        int x = Math.max(0, Math.round((frame.left - imageRect.left) / imageScale));
        int y = Math.max(0, Math.round((frame.top - imageRect.top) / imageScale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(frame.width() / imageScale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(frame.height() / imageScale));
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }
}
