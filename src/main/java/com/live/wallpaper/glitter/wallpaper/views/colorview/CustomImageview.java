/*
 * Image view that shows its drawable through a Matrix and lets the user pinch to zoom, drag to pan
 * and double-tap back to the fitted size. On the first global layout that has a drawable it
 * centres the image and scales it to fit, recording that scale as fitScale; fitImageToView repeats
 * this from a reset matrix. Touches go to a ScaleGestureDetector, a GestureDetector for double
 * taps, and a drag handler that translates the matrix by the change since the previous event. mode
 * turns panning off during a pinch, and pivotX and pivotY follow the dragged image and serve as
 * the zoom pivot.
 */
package com.live.wallpaper.glitter.wallpaper.views.colorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class CustomImageview extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {
    public float pivotX;
    public float pivotY;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public Matrix matrix = new Matrix();
    public boolean zoomed;
    public PointF lastTouch = new PointF();
    /**
     * Holds modeNone or modeDrag; only modeDrag lets ACTION_MOVE pan the image.
     */
    public int mode;
    public int modeNone = 1;
    public int modeDrag = 2;
    public boolean firstLayout = true;
    /**
     * Pinch limits on the matrix's x scale: a step is skipped once the scale is already at or past
     * a limit, so a single step can overshoot it.
     */
    public float maxZoom = 10;
    public float minZoom = 0.6f;
    /**
     * Scale chosen by the most recent fit; a double tap compares the current scale against it.
     */
    public float fitScale;
    public float[] matrixValues = new float[9];
    /**
     * Scale and rotation that the detail screen's seek bars have put on the matrix.
     */
    public float currentScale = 1f;
    public float currentRotation;
    public float baseOffset = 0.0f;
    public float extraScale = 5.f;
    /**
     * A sixth of the view width, set on first layout; a touch starting within this distance of
     * either side lets the parent intercept.
     */
    public float edgeWidth;

    public CustomImageview(Context context) {
        this(context, null);
    }

    public CustomImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                float x = e.getX();
                float y = e.getY();
                float scaleFactor = scaleDetector.getScaleFactor();

                // Any scale other than fitScale refits; only at exactly fitScale does the else
                // branch run, which refits if already zoomed and otherwise zooms in.
                if (getScale() > fitScale) {
                    fitImageToView();

                } else if (fitScale > getScale()) {
                    fitImageToView();

                } else {
                    if (zoomed) {
                        fitImageToView();
                    } else {
                        mode = modeDrag;
                        pivotX = getWidth() / 2;
                        pivotY = getHeight() / 2;
                        // Scaling about the tap point keeps that point fixed on screen while the
                        // image grows by twice the detector's last factor.
                        matrix.postScale(2 * scaleFactor, 2 * scaleFactor, x, y);
                        setImageMatrix(matrix);
                        zoomed = true;
                    }
                }

                return super.onDoubleTap(e);
            }
        });
    }

    /**
     * Reads the matrix's x scale entry; the uniform postScale calls here keep the x and y scales
     * equal.
     */
    public float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added on attach and removed on detach, so the observer holds it only
        // while the view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (firstLayout) {
            // Integer division: a 1080 px wide view gives 180.
            edgeWidth = getWidth() / 6;
            Drawable d = getDrawable();

            // firstLayout stays true while there is no drawable, so the fit runs on the first
            // layout that has one.
            if (d == null)
                return;

            int viewWidth = getWidth();
            int viewHeight = getHeight();
            int imageWidth = d.getMinimumWidth();
            int imageHeight = d.getMinimumHeight();
            float scale = 1.0f;

            pivotX = getWidth() / 2;
            pivotY = getHeight() / 2;

            // Wider-only images fit the width, taller-only fit the height, images larger both ways
            // take the smaller ratio and images smaller both ways stretch to the width; other
            // cases keep 1. Example: 2000 × 500 in a 1000 × 800 view gives 0.5.
            if (imageWidth > viewWidth && imageHeight < viewHeight)
                scale = (float) viewWidth / (float) imageWidth;

            if (imageHeight > viewHeight && imageWidth < viewWidth)
                scale = (float) viewHeight / (float) imageHeight;

            if (imageHeight > viewHeight && imageWidth > viewWidth) {
                scale = Math.min((float) viewHeight / (float) imageHeight, (float) viewWidth / (float) imageWidth);
            }

            if (imageWidth < viewWidth && imageHeight < viewHeight) {
                scale = (float) viewWidth / (float) imageWidth;
            }

            fitScale = scale;

            // Translating first centres the image, then scaling about the view centre keeps it
            // centred; example: 2000 × 500 in 1000 × 800 shifts by (−500, 150), then halving about
            // (500, 400) maps x −500..1500 to 0..1000 and y 150..650 to 275..525.
            matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
            matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
            setImageMatrix(matrix);

            // Cleared only after a fit, so later layouts leave a zoomed or panned image alone.
            firstLayout = false;
        }
    }

    /**
     * Back to the fitted picture, with no scale or rotation from the seek bars.
     */
    public void reset() {
        currentScale = 1f;
        currentRotation = 0f;
        fitImageToView();
    }

    public void fitImageToView() {
        zoomed = false;
        // The identity is applied before the drawable check, so with no drawable the image is left
        // unscaled and unshifted.
        matrix.reset();
        setImageMatrix(matrix);

        Drawable d = getDrawable();

        if (d == null)
            return;

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int imageWidth = d.getMinimumWidth();
        int imageHeight = d.getMinimumHeight();
        float scale = 1.0f;

        if (imageWidth > viewWidth && imageHeight < viewHeight)
            scale = (float) viewWidth / (float) imageWidth;

        if (imageHeight > viewHeight && imageWidth < viewWidth)
            scale = (float) viewHeight / (float) imageHeight;

        if (imageHeight > viewHeight && imageWidth > viewWidth) {
            scale = Math.min((float) viewHeight / (float) imageHeight, (float) viewWidth / (float) imageWidth);
        }

        if (imageWidth < viewWidth && imageHeight < viewHeight) {
            scale = (float) viewWidth / (float) imageWidth;
        }

        fitScale = scale;

        matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
        matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        // The factor is the change since the previous scale event, so successive steps compound on
        // the matrix.
        float scaleFactor = scaleDetector.getScaleFactor();

        if ((scaleFactor > 1.0f) && (getScale() >= maxZoom)) {
            return true;
        }

        if ((scaleFactor < 1.0f) && (getScale() <= minZoom)) {
            return true;
        }

        // Zooms about the tracked image centre; when either pivot coordinate is exactly 0 it uses
        // the view centre instead.
        if (pivotX != 0 && pivotY != 0) {
            matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
            Log.e("scaleFactor", "" + scaleFactor);
        } else {
            matrix.postScale(scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);
        }
        setImageMatrix(matrix);

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Panning stays off through the pinch; both branches of onScaleEnd turn it back on 200 ms
        // after the pinch ends.
        mode = modeNone;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (getScale() < fitScale) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mode = modeDrag;
                }
            }, 200);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mode = modeDrag;
                }
            }, 200);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the drag handling, and returning true keeps the
        // whole gesture coming to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mode = modeDrag;
                // A touch starting within edgeWidth of either side leaves the parent free to
                // intercept; anywhere else the parent is asked not to, so the drag stays with this
                // view.
                if (event.getX() > getWidth() - edgeWidth || event.getX() <= edgeWidth) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastTouch.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:

                if (mode == modeDrag) {
                    float dx = event.getX() - lastTouch.x;
                    float dy = event.getY() - lastTouch.y;
                    // The pivot moves with the image, so a later pinch zooms about the same image
                    // point.
                    pivotX = pivotX + dx;
                    pivotY = pivotY + dy;
                    matrix.postTranslate(dx, dy);
                    setImageMatrix(matrix);
                }
                // Updated on each move, also during a pinch, so dx and dy are deltas since the
                // previous event.
                lastTouch.set(event.getX(), event.getY());
        }
        return true;
    }
}
