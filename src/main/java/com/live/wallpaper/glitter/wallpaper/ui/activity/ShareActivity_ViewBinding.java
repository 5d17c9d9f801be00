/*
 * Wires ShareActivity's layout to it: each required view is looked up by id and checked against
 * its expected type, four are stored in the activity's fields, and seven get a click listener that
 * forwards to onViewClicked. unbind undoes this once, clearing those fields and listeners.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.wallpaper.rington.maker.R;

/**
 * ButterKnife.bind(this) in ShareActivity.onCreate builds this binding after setContentView, so
 * every id below must already be in the inflated layout.
 */
public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs; a null target marks the bindings as already cleared.
     */
    private ShareActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    public View overActivityView;
    public View playView;
    public View telephoneView;
    public View alarmbellView;
    public View messagetoneView;
    public View contactpersonView;
    public View shareappView;

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is not of the given class. The description string names the field in that
        // error.
        view = Utils.findRequiredView(source, R.id.over_activity, "field 'overActivity' and method 'onViewClicked'");
        Utils.castView(view, R.id.over_activity, "field 'overActivity'", ImageView.class);
        overActivityView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are looked up and type-checked but not stored, so a layout lacking any of
        // them still fails binding here.
        Utils.castView(Utils.findRequiredView(source, R.id.save, "field 'save'"), R.id.save, "field 'save'", ImageView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.music_icon, "field 'musicIcon'"), R.id.music_icon, "field 'musicIcon'", ImageView.class);
        target.musicName = Utils.castView(Utils.findRequiredView(source, R.id.music_name, "field 'musicName'"), R.id.music_name, "field 'musicName'", TextView.class);
        target.musicTimes = Utils.castView(Utils.findRequiredView(source, R.id.music_times, "field 'musicTimes'"), R.id.music_times, "field 'musicTimes'", TextView.class);
        target.musicSizes = Utils.castView(Utils.findRequiredView(source, R.id.music_sizes, "field 'musicSizes'"), R.id.music_sizes, "field 'musicSizes'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.music_item, "field 'musicItem'"), R.id.music_item, "field 'musicItem'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.autio_left, "field 'autioLeft'"), R.id.autio_left, "field 'autioLeft'", ImageView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.autio_paly, "field 'autioPaly'"), R.id.autio_paly, "field 'autioPaly'", ImageView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.autio_rate, "field 'autioRate'"), R.id.autio_rate, "field 'autioRate'", ImageView.class);
        // play is both stored on the activity and given a listener, because onViewClicked changes
        // its selected state.
        view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
        target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.telephone, "field 'telephone' and method 'onViewClicked'");
        Utils.castView(view, R.id.telephone, "field 'telephone'", TextView.class);
        telephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alarmbell, "field 'alarmbell' and method 'onViewClicked'");
        Utils.castView(view, R.id.alarmbell, "field 'alarmbell'", TextView.class);
        alarmbellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.messagetone, "field 'messagetone' and method 'onViewClicked'");
        Utils.castView(view, R.id.messagetone, "field 'messagetone'", TextView.class);
        messagetoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // contactperson gets a listener even though onViewClicked has no case for its id.
        view = Utils.findRequiredView(source, R.id.contactperson, "field 'contactperson' and method 'onViewClicked'");
        Utils.castView(view, R.id.contactperson, "field 'contactperson'", TextView.class);
        contactpersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareapp, "field 'shareapp' and method 'onViewClicked'");
        Utils.castView(view, R.id.shareapp, "field 'shareapp'", TextView.class);
        shareappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // A second call throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references to the views once the binding
        // is released.
        target.musicName = null;
        target.musicTimes = null;
        target.musicSizes = null;
        target.play = null;

        // Each listener is removed before its view reference is dropped, so no view keeps calling
        // into the activity.
        overActivityView.setOnClickListener(null);
        overActivityView = null;
        playView.setOnClickListener(null);
        playView = null;
        telephoneView.setOnClickListener(null);
        telephoneView = null;
        alarmbellView.setOnClickListener(null);
        alarmbellView = null;
        messagetoneView.setOnClickListener(null);
        messagetoneView = null;
        contactpersonView.setOnClickListener(null);
        contactpersonView = null;
        shareappView.setOnClickListener(null);
        shareappView = null;
    }
}
