/*
 * Binds HomeActivity's pager and tab fields to views found by id in the given root view, in the
 * ButterKnife style. unbind clears those fields and the target once; a second call throws
 * IllegalStateException.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.rington.maker.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        this.target = homeActivity;
        // findRequiredView throws if the id is absent from the view tree, and the quoted field
        // text goes into that error message.
        homeActivity.viewPaper = Utils.castView(Utils.findRequiredView(view, R.id.viewPaper, "field 'viewPaper'"), R.id.viewPaper, "field 'viewPaper'", ViewPager.class);
        homeActivity.tab = Utils.castView(Utils.findRequiredView(view, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity homeActivity = this.target;
        if (homeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind hit the exception above.
        this.target = null;
        homeActivity.viewPaper = null;
        homeActivity.tab = null;
    }
}
