/*
 * Builds the main home screen: a tabbed pager with custom tab views, a drawer-menu button and a
 * phone-preview toggle backed by a stored preference. initView wires the views and the pager.
 * initData then observes the shared settings state so that SelectedStateObserver can react while
 * the fragment is alive.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.settings.AppSettings;
import app.ui.click.PhonePreviewToggleListener;
import app.ui.click.SelectedStateObserver;
import app.ui.click.OpenSettingsListener;
import com.live.wallpaper.glitter.core.util.ActivityActions;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.base.BaseFragment;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.LayoutMainContentBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.TabMainItemBinding;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.HomePagerAdapter;
import com.live.wallpaper.rington.maker.R;

public class WallpaperFragment extends BaseFragment<ActivityMainBinding> {

    public HomePagerAdapter pagerAdapter;

    // ---------------------------
    // Override Methods
    // ---------------------------

    @Override
    public void initView() {
        ActivityActions.setStatusBarColor(getActivity(), Color.TRANSPARENT);
        ActivityActions.applyTopInset(vb.content.topBar);
        ActivityActions.applyBottomInset(vb.content.mainTab);

        //左侧菜单
        DrawerLayout drawerLayout = vb.rootView;
        vb.content.drawerMenu.setOnClickListener(new OpenSettingsListener(this));

        pagerAdapter = new HomePagerAdapter(getContext(), getChildFragmentManager());
        // An offscreen limit of 5 keeps up to five pages on each side of the current one alive, so
        // switching tabs does not rebuild those pages.
        vb.content.mainViewpager.setOffscreenPageLimit(5);
        vb.content.mainViewpager.setAdapter(pagerAdapter);
        LayoutMainContentBinding content = vb.content;
        // setupWithViewPager creates one tab per adapter page, and the loop below then decorates
        // each of them.
        content.mainTab.setupWithViewPager(content.mainViewpager);

        for (int i = 0; i < vb.content.mainTab.getTabCount(); i++) {
            TabLayout.Tab tab = vb.content.mainTab.getTabAt(i);
            // Each tab gets its own view inflated from the adapter's context, and the index picks
            // its icon and tag. For example, index 2 gets the live icon and the tag "live", while
            // index 0 and any index above 4 fall to the last branch and get "4k".
            TabMainItemBinding binding = TabMainItemBinding.inflate(LayoutInflater.from(pagerAdapter.context), vb.content.mainTab, false);
            if (i == 4) {
                binding.tabMainIcon.setImageResource(R.drawable.sel_tab_main_item_gift);
                binding.getRoot().setTag("gift");
            } else if (i == 3) {
                binding.tabMainIcon.setImageResource(R.drawable.sel_tab_main_item_color);
                binding.getRoot().setTag("color");
            } else if (i == 2) {
                binding.tabMainIcon.setImageResource(R.drawable.sel_tab_main_item_live);
                binding.getRoot().setTag("live");
            } else if (i == 1) {
                binding.tabMainIcon.setImageResource(R.drawable.sel_tab_main_item_4d);
                binding.getRoot().setTag("4d");
            } else {
                binding.tabMainIcon.setImageResource(R.drawable.sel_tab_main_item_4k);
                binding.getRoot().setTag("4k");
            }
            // The binding is stored in the adapter under its tab index, so each tab's view can be
            // looked up by position through the adapter.
            pagerAdapter.bindings.put(i, binding);
            ConstraintLayout customTab = binding.getRoot();
            // If the strip has no tab at this index, one is created and appended before the custom
            // view is attached.
            if (tab == null) {
                tab = vb.content.mainTab.newTab();
                vb.content.mainTab.addTab(tab);
            }
            tab.setCustomView(customTab);
        }

        //手机预览
        vb.content.phonePreview.setSelected(AppSettings.SettingsHolder.INSTANCE.preferences.getBoolean("phone_preview", false));
        // The toggle starts from the stored "phone_preview" flag, false when unset;
        // PhonePreviewToggleListener handles taps after that.
        vb.content.phonePreview.setOnClickListener(new PhonePreviewToggleListener(this));
    }

    @Override
    public void initData() {
        // With the fragment as lifecycle owner, updates arrive only while the fragment is active,
        // and the observer is removed when the fragment is destroyed.
        AppSettings.SettingsHolder.INSTANCE.stateLiveData.observe(this, new SelectedStateObserver(this));
    }

    @NonNull
    @Override
    public ActivityMainBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }
}
