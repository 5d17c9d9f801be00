/*
 * A two-thumb range slider over evenly spaced points. onSizeChanged lays the points across the
 * width at mid-height and moves each thumb onto its stored point. During a drag, onTouchEvent
 * moves the pressed thumb freely between the first point or the other thumb and the last point. On
 * release, nearestPointIndex picks a point and animateThumb slides the thumb there. The animation
 * callbacks redraw each frame and block touches while dragging is true. At the end they fix the
 * thumb on points[selectedIndex] and report both thumbs to the RangeListener, which also hears
 * each size change.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.live.wallpaper.rington.maker.R;

/**
 * 自定义节点SeekBar
 *
 */
public class MySeekBar extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    //高度相对宽度的比例
    public float widthRatio = .1f;
    //两边内边距
    public int padding = 5;
    //每一个节点的初始位置
    public int startOffset;
    //每一个节点的步长，即相邻节点的距离
    public int step;
    //所有的点
    public Point[] points;
    //点的个数
    public int pointCount;
    //画笔
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //线的颜色
    public int lineColor;
    //线的选中颜色
    public int activeColor;
    //滑块的颜色
    public int thumbColor;
    //默认高度
    public float strokeWidth = 2;
    //自定义两个Thumb
    public Thumb lowThumb;
    public Thumb highThumb;
    /**
     * Set to 20 in onSizeChanged and copied to both thumbs; it stays 0 before the first layout.
     */
    public int thumbRadius;
    //当前选中的点的index
    public int selectedIndex;
    //范围变化监听
    public RangeListener listener;
    public boolean touched = false;
    public RectF rect;
    /**
     * True from the start to the end of a snap animation; onTouchEvent drops every event
     * meanwhile.
     */
    public boolean dragging;


    public interface RangeListener {

        void onRangeChanged(Thumb low, Thumb high);

    }

    public void setListener(RangeListener listener) {
        this.listener = listener;
    }

    /**
     * Ties go to the later point because of the <= test. Example with points at x 25, 165 and 305
     * and the high thumb at 165: a low thumb released at 150 is nearest to 165, which is not left
     * of the high thumb, so the index drops to 0. The high thumb gets the mirror nudge to the
     * right.
     */
    public final int nearestPointIndex(Thumb thumb) {
        int index = 0;
        int min = Integer.MAX_VALUE;

        int pos = thumb.position;

        for (int i = 0; i < points.length; i++) {
            int diff = Math.abs(pos - points[i].x);
            if (diff <= min) {
                index = i;
                min = diff;
            }
        }
        if (thumb.equals(lowThumb)) {
            if (points[index].x >= highThumb.position) {
                index--;
            }
        } else if (thumb.equals(highThumb)) {
            if (points[index].x <= lowThumb.position) {
                index++;
            }
        }
        return index;
    }

    public final void animateThumb(Thumb thumb, int index) {
        // The "curX" property resolves to Thumb.setCurX, which moves only position; point is
        // updated in onAnimationEnd.
        ObjectAnimator animator = ObjectAnimator.ofInt(thumb, "curX", thumb.position, points[index].x);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        dragging = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // selectedIndex holds the target chosen on the last release. moveTo replaces the
        // interpolated position with that exact point and records it, so a later onSizeChanged
        // keeps the thumb on the same index.
        Thumb thumb = (Thumb) ((ObjectAnimator) animation).getTarget();
        thumb.moveTo(points[selectedIndex]);
        dragging = false;
        if (listener != null) {
            listener.onRangeChanged(lowThumb, highThumb);
        }
    }


    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    //一个节点点的实体类
    public class Point {
        public int x;
        public int y;

        /**
         * The argument is not stored: x and y stay 0 until onSizeChanged sets them.
         */
        public Point(int position) {
        }
    }

    //滑块的实体类
    public class Thumb {
        //坐标位置
        public int position;
        //半径
        public int radius;
        //对应的Point
        public Point point;
        //是否按下
        public boolean pressed;
        //命中矩形
        public Rect hitRect = new Rect();

        //获取命中矩形
        public Rect getHitRect() {
            // The hit area spans the full view height and radius pixels on each side of position,
            // so a touch anywhere above or below the thumb picks it.
            hitRect.set(position - radius, 0, position + radius, getHeight());
            return hitRect;
        }

        public void moveTo(Point curPoint) {
            this.point = curPoint;
            this.position = curPoint.x;
            //调用invalidate()方法，重绘
            invalidate();
        }

        /**
         * The "curX" property animateThumb drives: the thumb is drawn at x while it snaps.
         */
        public void setCurX(int x) {
            this.position = x;
        }
    }

    public MySeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        //设置 padding为 0
        setPadding(0, 0, 0, 0);
        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.MySeekBar);
        // pointCount has to be at least 2, since points[points.length - 1] is read below and
        // onSizeChanged divides by pointCount - 1.
        step = ta.getInt(R.styleable.MySeekBar_step, 0);
        startOffset = ta.getInt(R.styleable.MySeekBar_startOffset, 0);
        pointCount = ta.getInt(R.styleable.MySeekBar_pointCount, 0);
        lineColor = ta.getColor(R.styleable.MySeekBar_lineColor, Color.LTGRAY);
        activeColor = ta.getInt(R.styleable.MySeekBar_activeColor, Color.GREEN);
        thumbColor = ta.getInt(R.styleable.MySeekBar_thumbColor, Color.GRAY);
        ta.recycle();

        points = new Point[pointCount];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(startOffset + step * i);
        }

        lowThumb = new Thumb();
        // The thumbs start at the two ends of the range, at x 0 until layout.
        lowThumb.moveTo(points[0]);
        highThumb = new Thumb();
        highThumb.moveTo(points[points.length - 1]);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(strokeWidth);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setShadowLayer(5, 2, 2,
                Color.LTGRAY);

        rect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two points there is no track to draw.
        if (points.length < 2) {
            return;
        }

        //画底色线
        linePaint.setColor(lineColor);

        // The base track runs from the first to the last point at mid-height in lineColor.
        canvas.drawLine(points[0].x, points[0].y,
                points[points.length - 1].x,
                points[points.length - 1].y,
                linePaint
        );

        linePaint.setColor(activeColor);
        // Each thumb is drawn as a full-height bar 2 * thumbRadius wide, centred on its position.
        rect.set(lowThumb.position - thumbRadius, 0, lowThumb.position + thumbRadius, getHeight());
        canvas.drawRoundRect(rect, 0, 0, thumbPaint);
        rect.set(0, 0, lowThumb.position - thumbRadius - 300, getHeight());
        canvas.drawRoundRect(rect, 0, 0, linePaint);
        rect.set(highThumb.position - thumbRadius, 0, highThumb.position + thumbRadius, getHeight());
        canvas.drawRoundRect(rect, 0, 0, thumbPaint);
        canvas.drawRoundRect(rect, 0, 0, linePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //高度由宽度按比例决定
        int width = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (widthRatio * width),
                MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        thumbRadius = 20;
        lowThumb.radius = thumbRadius;
        highThumb.radius = thumbRadius;

        int y = h / 2;

        //计算相邻点的间距
        int pointSpacing = (w - 2 * padding - 40) / (points.length - 1);
        // The 40 leaves room for one thumb radius at each end. Example: w 610, padding 5 and 5
        // points give spacing (610 - 10 - 40) / 4 = 140 and x values 25, 165, 305, 445 and 585, so
        // the last point sits padding + radius from the right edge.
        for (int i = 0; i < points.length; i++) {
            points[i].x = pointSpacing * i + (padding + thumbRadius);
            points[i].y = y;
        }

        // Re-seating the thumbs on their stored points carries them to the new x values.
        lowThumb.moveTo(lowThumb.point);
        highThumb.moveTo(highThumb.point);

        if (listener != null) {
            listener.onRangeChanged(lowThumb, highThumb);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragging) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The low thumb is tested first, so where the two hit areas overlap, the low thumb
                // wins.
                boolean lowHit = lowThumb.getHitRect().contains((int) x, (int) y);
                if (lowHit) {
                    lowThumb.pressed = true;
                    touched = true;
                } else {
                    touched = highThumb.getHitRect().contains((int) x, (int) y);
                    if (touched) {
                        highThumb.pressed = true;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (lowThumb.pressed) {
                    // Positions outside the allowed span are ignored rather than clamped, so a
                    // fast move can leave the thumb short of the limit.
                    if (x >= points[0].x && x < highThumb.position) {
                        lowThumb.position = (int) x;
                        Log.e("tag", "" + lowThumb.position);
                    }
                } else if (highThumb.pressed) {
                    if (x <= points[points.length - 1].x && x > lowThumb.position) {
                        highThumb.position = (int) x;
                        Log.e("tag", "" + highThumb.position);
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // touched is cleared before the snap, so no redraw happens here; the animation's
                // update callback redraws instead.
                touched = false;
                if (lowThumb.pressed) {
                    selectedIndex = nearestPointIndex(lowThumb);
                    animateThumb(lowThumb, selectedIndex);
                }
                if (highThumb.pressed) {
                    selectedIndex = nearestPointIndex(highThumb);
                    animateThumb(highThumb, selectedIndex);
                }
                lowThumb.pressed = false;
                highThumb.pressed = false;
            }
            break;
        }
        if (touched) {
            invalidate();
        }

        // Always true, so the whole gesture keeps arriving here whether or not a thumb was hit.
        return true;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        linePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
