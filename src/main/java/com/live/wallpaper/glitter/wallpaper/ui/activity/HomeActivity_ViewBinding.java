package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import binding.util.ViewBinder;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.rington.maker.R;

public class HomeActivity_ViewBinding implements Unbinder {
    @UiThread
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        homeActivity.viewPaper = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.viewPaper, "field 'viewPaper'"), R.id.viewPaper, "field 'viewPaper'", ViewPager.class);
        homeActivity.tab = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'", TabLayout.class);
    }
}
