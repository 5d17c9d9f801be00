/*
 * Draws a bar of vertical gradient stripes with two draggable handles that mark a selected span,
 * reported as fractions from 0 to 1. setHandlePosition stores start fractions and an optional
 * maximum span, then posts viewMeasured, which waits for a width, converts the fractions to pixels
 * and reports them to the Listener. A touch-down picks one handle, each move clamps and moves it
 * and reports the range, and release reports it again with touchUp true. handleOneX and
 * handleTwoX, the handles' left edges in pixels, are shared by drawing, touch handling and the
 * runnable.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.wallpaper.rington.maker.R;

public class MVMusicClipView extends View {
    private int startColor, endColor;
    /**
     * Height fractions of the view, cycled one per stripe to build the pattern; shared by all
     * instances.
     */
    private static float[] lineHeights = {0.3f,0.45f,0.15f,0.3f,0.6f,0.15f,0.3f,0.45f,0.6f};
    private int lineSpace;
    private Paint linePaint = new Paint(), framePaint = new Paint();
    private float handleWidth;
    /**
     * -1 means not yet placed, which onDraw turns into the two ends of the view.
     */
    private float handleOneX = -1, handleTwoX = -1;
    private int handleCorner;
    /**
     * Path.addRoundRect reads these as x,y radius pairs for top-left, top-right, bottom-right and
     * bottom-left, so the left handle rounds its outer left corners and the right handle its right
     * ones.
     */
    private float[] handleOneCornerArray, handleTwoCornerArray;
    private Path handlePath = new Path();
    private RectF handleRect = new RectF();
    private Paint handlePaint = new Paint();
    private int strokeWidth;
    /**
     * Extra slack in pixels on each side of a handle within which a press still grabs it.
     */
    private int clickRange;
    private boolean left = false, right= false;
    private Listener listener;
    /**
     * Largest gap between the handles as a fraction of the track width, which is the view width
     * minus both handles. With the default 2 the limit is twice the track, which the gap cannot
     * reach while both handles stay inside the view.
     */
    public float maxRange = 2f;
    public float maxRangeW;
    public float defaultL;
    public float defaultR;

    private Runnable viewMeasured = new Runnable() {
        @Override
        public void run() {
            // retry until the view has been laid out
            if (getWidth() <= 0) {
                postDelayed(this, 50);
            } else {
                // The right edge is shifted by one handle width, so r = 1 puts that handle flush
                // with the view's right edge. Example: width 1000 and handle width 40 give a 920
                // track, and l 0.25 and r 0.75 give edges 230 and 730.
                handleOneX = (getWidth() - handleWidth * 2) * defaultL;
                handleTwoX = (getWidth() - handleWidth * 2) * defaultR + handleWidth;

                maxRangeW = (getWidth() - handleWidth * 2) * maxRange;

                // An over-wide span pulls the right handle in. With maxRange 0.3 the limit is 276
                // and the gap 730 - 270 = 460 exceeds it, so handleTwoX becomes 230 + 276 + 40 =
                // 546 and the listener gets 0.25 and 0.55.
                if (handleTwoX - (handleOneX + handleWidth) >= maxRangeW){
                    handleTwoX = handleOneX + maxRangeW + handleWidth;
                }

                invalidate();

                float trackWidth = getWidth() - handleWidth * 2;
                if (listener != null) {
                    listener.range(handleOneX / trackWidth, (handleTwoX - handleWidth) / trackWidth, false);
                }
            }
        }
    };

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public MVMusicClipView(Context context) {
        super(context);
        init(context);
    }

    public MVMusicClipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MVMusicClipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // A clickable view's default onTouchEvent returns true, which keeps move and up events
        // coming to this view after a down.
        setClickable(true);

        startColor = context.getResources().getColor(R.color.gradient_color_one);
        endColor = context.getResources().getColor(R.color.gradient_color_two);

        lineSpace = (int) context.getResources().getDimension(R.dimen.line_space);

        handleWidth = context.getResources().getDimension(R.dimen.handle_width);

        handleCorner = (int) context.getResources().getDimension(R.dimen.handle_corner);

        strokeWidth = (int) context.getResources().getDimension(R.dimen.line_width);

        clickRange = dip2px(getContext(), 10);

        handleOneCornerArray = new float[]{handleCorner,handleCorner, 0,0,0,0, handleCorner,handleCorner};
        handleTwoCornerArray = new float[]{0,0, handleCorner,handleCorner, handleCorner,handleCorner, 0,0};

        linePaint.setStrokeWidth(strokeWidth);
        framePaint.setStrokeWidth(strokeWidth);
        linePaint.setDither(true);
        framePaint.setDither(true);
        handlePaint.setDither(true);
        linePaint.setAntiAlias(true);
        framePaint.setAntiAlias(true);
        handlePaint.setAntiAlias(true);

        linePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        linePaint.setShader(new LinearGradient(0,0,0,getHeight(),startColor,endColor, Shader.TileMode.CLAMP));
        int startX = 0, totalHeight = getHeight(),index = 0;
        while (startX <= getWidth()){
            // Each stripe is centered vertically: at height 100 a fraction of 0.3 draws from 35 to
            // 65.
            int drawHeight = (int) (totalHeight * lineHeights[index]);
            int offset = (totalHeight - drawHeight) / 2;
            canvas.drawLine(startX,offset,startX,offset+drawHeight,linePaint);
            startX += lineSpace;
            index++;
            if (index >= lineHeights.length){
                index = 0;
            }
        }

        if (handleOneX == -1){
            handleOneX = 0;
        }
        if (handleTwoX == -1){
            handleTwoX = getWidth() - handleWidth;
        }
        framePaint.setColor(startColor);
        // Frame lines span only the gap between the handles and sit half a stroke inside the top
        // and bottom edges so they are drawn in full.
        canvas.drawLine(handleOneX + handleWidth,strokeWidth/2f,handleTwoX,strokeWidth/2f, framePaint);
        framePaint.setColor(endColor);
        canvas.drawLine(handleOneX + handleWidth,getHeight() - strokeWidth/2f,handleTwoX,getHeight() - strokeWidth/2f, framePaint);

        handlePaint.setShader(new LinearGradient(0,0,0,getHeight(),startColor,endColor, Shader.TileMode.CLAMP));
        handlePath.reset();
        handleRect.set(handleOneX,0,handleOneX + handleWidth,getHeight());
        handlePath.addRoundRect(handleRect,handleOneCornerArray, Path.Direction.CW);
        canvas.drawPath(handlePath,handlePaint);

        handlePath.reset();
        handleRect.set(handleTwoX,0,handleTwoX + handleWidth,getHeight());
        handlePath.addRoundRect(handleRect,handleTwoCornerArray, Path.Direction.CW);
        canvas.drawPath(handlePath,handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                float eventX = event.getX();
                // If a press is within reach of both handles, the second test wins and the right
                // handle is chosen.
                if (eventX >= handleOneX - clickRange && eventX <= handleOneX + handleWidth + clickRange){
                    left = true;
                    right = false;
                }
                if (eventX >= handleTwoX - clickRange && eventX <= handleTwoX + handleWidth + clickRange){
                    right = true;
                    left = false;
                }
                // When the handles nearly touch, this overrides the choice toward the handle with
                // room to move. With both handles at the right end, a press drags the left one;
                // with both at the left end, it drags the right one.
                boolean handlesClose = (int)(handleTwoX - handleOneX) <= handleWidth + clickRange;
                if (handleOneX >= getWidth()/2 && handlesClose && right){
                    left = true;
                    right = false;
                }
                if (handleOneX < getWidth()/2 && handlesClose && left){
                    right = true;
                    left = false;
                }
            }break;
            case MotionEvent.ACTION_MOVE:{
                float eventX = event.getX();
                // Taken from maxRange here too, as a view whose handles were never set has no width
                // from viewMeasured.
                maxRangeW = (getWidth() - handleWidth * 2) * maxRange;
                if (left){
                    // The touch x becomes the handle's left edge, kept at or right of the view's
                    // start and stopped where it would overlap the right handle.
                    if (eventX <= 0){
                        eventX = 0;
                    }
                    if (eventX + handleWidth >= handleTwoX){
                        eventX = handleTwoX - handleWidth;
                    }
                    handleOneX = eventX;

                    // Dragging the left handle so the span exceeds the limit pulls the right
                    // handle along behind it.
                    if (handleTwoX - (handleOneX + handleWidth) >= maxRangeW){
                        handleTwoX = handleOneX + maxRangeW + handleWidth;
                    }

                    invalidate();
                }
                if (right){
                    // Keeps the right handle inside the view and never overlapping the left one.
                    if (eventX >= getWidth() - handleWidth){
                        eventX = getWidth() - handleWidth;
                    }
                    if (eventX - handleWidth <= handleOneX){
                        eventX = handleOneX + handleWidth;
                    }
                    handleTwoX = eventX;

                    // Past the span limit, the left handle is dragged along behind the right one.
                    if (handleTwoX - (handleOneX + handleWidth) >= maxRangeW){
                        handleOneX = handleTwoX - maxRangeW - handleWidth;
                    }

                    invalidate();
                }
                if (left || right){
                    float trackWidth = getWidth() - handleWidth * 2;
                    if (listener != null){
                        // Subtracting one handle width from the right edge puts both values on the
                        // same 0 to 1 track.
                        listener.range(handleOneX / trackWidth,(handleTwoX - handleWidth)/ trackWidth,false);
                    }
                }
            }break;
            // A cancelled gesture drops the selection without telling the listener.
            case MotionEvent.ACTION_CANCEL:{
                left = false;
                right = false;
            }break;
            case MotionEvent.ACTION_UP:{
                if (left || right){
                    float trackWidth = getWidth() - handleWidth * 2;
                    if (listener != null){
                        // Sends the final range once per drag; presses that grabbed no handle
                        // report nothing.
                        listener.range(handleOneX / trackWidth,(handleTwoX - handleWidth)/ trackWidth,true);
                    }
                }
                left = false;
                right = false;
            }break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * @param l (0~1)
     * @param r (0~1)
     */
    public void setHandlePosition(float l,float r){
        // -2 leaves maxRange unchanged, because only positive ranges are applied.
        setHandlePosition(l,r,-2);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setHandlePosition(float l,float r,float range){
        this.defaultL = l;
        this.defaultR = r;
        // Positive ranges are capped at 1, the full track; zero or negative values keep the
        // current maxRange.
        if (range > 0){
            if (range > 1){
                range = 1;
            }
            this.maxRange = range;
        }
        // Posting defers the pixel conversion to the view's message queue, where viewMeasured
        // keeps retrying until a width exists.
        post(viewMeasured);
    }

    @FunctionalInterface
    public interface Listener{
        /**
         * @param left (0~1)
         * @param right (0~1)
         */
        void range(float left, float right, boolean touchUp);
    }
}
