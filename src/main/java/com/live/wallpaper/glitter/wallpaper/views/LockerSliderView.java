/*
 * A lock-screen layer that fades under a swipe in any direction, closes the lock activity when the
 * swipe is long enough, and shows a date and time that refresh on a timer. onTouchEvent records
 * the down point. On each move past the slop it recomputes the distance from that point to dim and
 * shrink the content and raise a mask. On release it either finishes the activity held by the
 * listener or animates the content back. The clock runnable is posted from init and again on each
 * attach, and it reschedules itself only while the attached flag is true.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.animation.FloatEvaluator;
import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewConfigurationCompat;

import com.base.util.common.DpUtils;

import com.live.wallpaper.glitter.wallpaper.databinding.LayoutLockerSliderBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.LiveLockActivity;
import com.live.wallpaper.rington.maker.R;

import java.util.Calendar;
import java.util.Objects;

public class LockerSliderView extends FrameLayout implements View.OnClickListener {
    public boolean attached;

    public LayoutLockerSliderBinding binding;

    public LockerSliderListener listener;

    /**
     * Hover slop from the system ViewConfiguration, in pixels; finger moves smaller than this from
     * the last accepted point are ignored.
     */
    public int touchSlop;

    /**
     * The last position accepted by the slop check; downX and downY keep where the gesture began.
     */
    public float currentX;

    public float currentY;

    public float downX;

    public float downY;

    /**
     * Release threshold of 120 dp converted to pixels; the fade only completes at twice this
     * distance.
     */
    public final float maxDistance = DpUtils.toPx(120f);

    public FloatEvaluator evaluator;

    public LockerSliderView(@NonNull Context context) {
        super(context);
        init(context);
    }


    public void reset() {
    }

    // Refreshes the date and time labels every 15 seconds while attached
    public Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            // Once detached, the runnable returns without posting itself again, which ends the
            // 15-second loop.
            if (!attached) {
                return;
            }
            Calendar now = Calendar.getInstance();
            binding.date.setText(DateUtils.formatDateTime(null, now.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
            binding.time.setText(DateUtils.formatDateTime(null, now.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR));
            postDelayed(timeUpdater, 15000);
        }
    };

    public LockerSliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LockerSliderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        touchSlop = ViewConfigurationCompat.getScaledHoverSlop(ViewConfiguration.get(context));
        evaluator = new FloatEvaluator();
        context.getResources().getColor(R.color.window_bg_trans_50);
        binding = LayoutLockerSliderBinding.inflate(LayoutInflater.from(context), this, true);
        post(timeUpdater);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
        // Restarts the clock, also when the view is attached again after a detach.
        removeCallbacks(timeUpdater);
        post(timeUpdater);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
        // The clock stops here and starts again on the next attach.
        if (timeUpdater != null) {
            removeCallbacks(timeUpdater);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener has to be a LiveLockActivity.LockScreenListener: it is cast here and again
        // on release to reach the activity to finish.
        if (listener != null) {
            Objects.requireNonNull((LiveLockActivity.LockScreenListener) listener);
        }
        // Any exception in the gesture handling is swallowed, and the result then comes from
        // super.onTouchEvent, as it does for moves and releases.
        try {
            switch (event.getAction()) {
                // Returning true claims the gesture, so the later move and up events arrive here.
                case MotionEvent.ACTION_DOWN:
                    currentX = event.getX();
                    currentY = event.getY();
                    downX = currentX;
                    downY = currentY;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getX() - currentX) > touchSlop || Math.abs(event.getY() - currentY) > touchSlop) {
                        currentX = event.getX();
                        currentY = event.getY();
                        float distance = (float) Math.hypot(currentX - downX, currentY - downY);
                        // The distance is halved against maxDistance. With maxDistance at 120 dp,
                        // a 120 dp drag gives factor 0.5, content alpha 0.5, mask alpha 0.5 and
                        // scale 0.875; at 240 dp or more, content alpha reaches 0 and scale
                        // reaches 0.75.
                        float factor = Math.min(1f, distance / maxDistance / 2f);
                        // Evaluating between 0 and 1 returns the factor unchanged.
                        float value = evaluator.evaluate(factor, 0f, 1f).floatValue();
                        binding.content.setAlpha(1f - value);
                        binding.mask.setAlpha(value);
                        float scale = 1f - value / 4f;
                        binding.content.setScaleX(scale);
                        binding.content.setScaleY(scale);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    currentX = event.getX();
                    currentY = event.getY();
                    // Measured straight from the down point to the release point, whether or not
                    // the last moves passed the slop.
                    float distance = (float) Math.sqrt(Math.pow(downX - currentX, 2) + Math.pow(downY - currentY, 2));
                    // A release at exactly maxDistance already finishes, even though the content
                    // is then only half faded.
                    if (distance >= maxDistance) {
                        if (listener != null) {
                            Activity activity = ((LiveLockActivity.LockScreenListener) listener).activity;
                            activity.finish();
                        }
                    } else {
                        // Shorter swipes restore full alpha and scale and hide the mask over 100
                        // ms.
                        binding.content.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        binding.mask.animate().alpha(0.0f).setDuration(100).start();
                    }
                    break;
            }
        } catch (Exception ignored) {

        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {

    }


    public void setListener(LockerSliderListener listener) {
        this.listener = listener;
    }

    public interface LockerSliderListener {

    }
}
