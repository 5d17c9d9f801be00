/*
 * Binds the MP3 clipping screen's views from a source layout into fields of ClippingActivity and
 * routes taps on eight of them to target.onViewClicked. Every lookup goes through Butter Knife's
 * Utils.findRequiredView and castView, so a missing id or a view of the wrong class stops the
 * constructor with an exception naming the field. The clickable views are kept in this object's
 * fields, while several others are looked up only into locals, which still checks that they exist
 * and have the expected type.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrofen.wavelibrary.view.WaveSurfaceView;
import com.torrofen.wavelibrary.view.WaveformView;
import com.live.wallpaper.glitter.wallpaper.views.ClippingsliderView;
import com.live.wallpaper.glitter.wallpaper.views.CropMusicViews;
import com.live.wallpaper.glitter.wallpaper.views.CustomRangeSeekBar;
import com.live.wallpaper.glitter.wallpaper.views.MySeekBar;
import com.live.wallpaper.rington.maker.R;

/**
 * 裁剪MP3页面的视图绑定类（通过注解的方式绑定View）
 */
public class ClippingActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the main thread; all binding happens here, so the target's fields are set as
     * soon as this object exists.
     */
    @UiThread
    public ClippingActivity_ViewBinding(final ClippingActivity target, View source) {
        // 声音波频图
        target.waveSfv = Utils.castView(
                Utils.findRequiredView(source, R.id.wavesfv, "field 'waveSfv'"), R.id.wavesfv, "field 'waveSfv'", WaveSurfaceView.class);

        // These lookups keep only locals, yet findRequiredView still throws when the id is absent
        // from source.
        Button switchBtn = Utils.castView(Utils.findRequiredView(source, R.id.switchbtn, "field 'switchBtn'"), R.id.switchbtn, "field 'switchBtn'", Button.class);
        TextView status = Utils.castView(Utils.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'", TextView.class);
        target.waveView = Utils.castView(Utils.findRequiredView(source, R.id.waveview, "field 'waveView'"), R.id.waveview, "field 'waveView'", WaveformView.class);
        Button playBtn = Utils.castView(Utils.findRequiredView(source, R.id.play, "field 'playBtn'"), R.id.play, "field 'playBtn'", Button.class);
        Button scoreBtn = Utils.castView(Utils.findRequiredView(source, R.id.socreaudio, "field 'scoreBtn'"), R.id.socreaudio, "field 'scoreBtn'", Button.class);

        // One View variable is reused for each clickable id: found once, cast into a field or
        // local, stored in this object and given its listener.
        View view;

        // The description names both the field and the method, so a missing id reports both in the
        // exception message.
        view = Utils.findRequiredView(source, R.id.over_activity, "field 'overActivity' and method 'onViewClicked'");
        ImageView overActivity = Utils.castView(view, R.id.over_activity, "field 'overActivity'", ImageView.class);
        overActivityView = view;
        // The debouncing listener lets one click through and ignores further clicks until its
        // reset, posted to the main thread, has run, so a quick double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so onViewClicked can tell the eight sources apart
                // by id.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mp3_name, "field 'mp3Name' and method 'onViewClicked'");
        target.mp3Name = Utils.castView(view, R.id.mp3_name, "field 'mp3Name'", TextView.class);
        mp3NameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        ImageView save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.edit_center, "field 'editCenter' and method 'onViewClicked'");
        target.editCenter = Utils.castView(view, R.id.edit_center, "field 'editCenter'", ImageView.class);
        editCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.edit_left_or_rate, "field 'editLeftOrRate' and method 'onViewClicked'");
        target.editLeftOrRate = Utils.castView(view, R.id.edit_left_or_rate, "field 'editLeftOrRate'", ImageView.class);
        editLeftOrRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.autio_left, "field 'autioLeft' and method 'onViewClicked'");
        ImageView autioLeft = Utils.castView(view, R.id.autio_left, "field 'autioLeft'", ImageView.class);
        audioLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.autio_paly, "field 'autioPaly' and method 'onViewClicked'");
        target.autioPaly = Utils.castView(view, R.id.autio_paly, "field 'autioPaly'", ImageView.class);
        audioPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.autio_rate, "field 'autioRate' and method 'onViewClicked'");
        ImageView autioRate = Utils.castView(view, R.id.autio_rate, "field 'autioRate'", ImageView.class);
        audioRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // time1, time2 and time4 land on the target; time3 is only checked for presence and type.
        target.time1 = Utils.castView(Utils.findRequiredView(source, R.id.time_1, "field 'time1'"), R.id.time_1, "field 'time1'", TextView.class);
        target.time2 = Utils.castView(Utils.findRequiredView(source, R.id.time_2, "field 'time2'"), R.id.time_2, "field 'time2'", TextView.class);
        TextView time3 = Utils.castView(Utils.findRequiredView(source, R.id.time_3, "field 'time3'"), R.id.time_3, "field 'time3'", TextView.class);
        target.time4 = Utils.castView(Utils.findRequiredView(source, R.id.time_4, "field 'time4'"), R.id.time_4, "field 'time4'", TextView.class);
        // mySeek is found and type-checked but kept only in this local.
        MySeekBar mySeek = Utils.castView(Utils.findRequiredView(source, R.id.my_seek, "field 'mySeek'"), R.id.my_seek, "field 'mySeek'", MySeekBar.class);
        // The range seek bar, tool strip, slider and crop view go straight into target fields.
        target.seekbarTime = Utils.castView(Utils.findRequiredView(source, R.id.seekbar_time, "field 'seekbarTime'"), R.id.seekbar_time, "field 'seekbarTime'", CustomRangeSeekBar.class);
        target.tollView = Utils.castView(Utils.findRequiredView(source, R.id.toll_view, "field 'tollView'"), R.id.toll_view, "field 'tollView'", LinearLayout.class);
        target.sliderView = Utils.castView(Utils.findRequiredView(source, R.id.sliderView, "field 'sliderView'"), R.id.sliderView, "field 'sliderView'", ClippingsliderView.class);
        target.cropMusicViews = Utils.castView(Utils.findRequiredView(source, R.id.cropMusicViews, "field 'cropMusicViews'"), R.id.cropMusicViews, "field 'cropMusicViews'", CropMusicViews.class);
    }

    @Override
    public void unbind() {

    }

    /**
     * Each holds one view that was given a click listener, one per clickable id.
     */
    public View overActivityView;
    public View mp3NameView;
    public View saveView;
    public View editCenterView;
    public View editLeftOrRateView;
    public View audioLeftView;
    public View audioPlayView;
    public View audioRateView;
}
