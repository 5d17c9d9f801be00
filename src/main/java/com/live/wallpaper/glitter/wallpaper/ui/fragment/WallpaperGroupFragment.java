/*
 * Shows a tab strip bound to a view pager whose pages come from WallPaperGroupAdapter, with one
 * tab per wallpaper group of the material type passed in the arguments. initView must run before
 * initData, because initView creates the view model that initData observes through a
 * GroupListObserver. Tab selection and pause both sort the time since startTime into a labelled
 * range, and every report restarts the clock. The measured stay is therefore the span since the
 * last resume, tab switch or report. A pull-to-refresh listener asks the view model's loader to
 * reload the groups and shows a loading message.
 */
package com.live.wallpaper.glitter.wallpaper.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.base.BaseFragment;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.FragmentWallpaperGroupBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.TabCategoryItemBinding;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperGroupAdapter;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperGroupViewModel;
import com.live.wallpaper.rington.maker.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.wallpaper.fragment.observer.GroupListObserver;

import java.util.HashMap;
import java.util.Map;

public class WallpaperGroupFragment extends BaseFragment<FragmentWallpaperGroupBinding> {

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Name of the tab whose stay is being timed; it starts as "FirstPage" and is replaced by the
     * selected tab's String tag.
     */
    public String currentTabName;

    /**
     * Wall-clock milliseconds when the current stay began; reset in initView, onResume and at the
     * end of every reportStayDuration.
     */
    public long startTime;

    public int materialType;
    public WallPaperGroupViewModel viewModel;
    public WallPaperGroupAdapter adapter;

    /**
     * The type goes into the arguments Bundle, not a field, so initView can read it again after
     * the fragment is recreated.
     */
    public static WallpaperGroupFragment newInstance(int type) {
        Bundle args = new Bundle();
        WallpaperGroupFragment fragment = new WallpaperGroupFragment();
        args.putInt("material_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts elapsed milliseconds to whole seconds by integer division, so 4999 ms gives 4 and
     * "0to5s", and 61000 ms gives 61 and "1to2min". Each range includes its lower bound and
     * excludes its upper one. A negative duration, from the clock moving backwards, fails every
     * test and lands in "60mintomore".
     */
    public final void reportStayDuration(boolean isExit) {
        long endTime = System.currentTimeMillis();
        long duration = (endTime - startTime) / 1000;
        String timeRange;

        if (0 <= duration && duration < 5) {
            timeRange = "0to5s";
        } else if (5 <= duration && duration < 10) {
            timeRange = "5to10s";
        } else if (10 <= duration && duration < 15) {
            timeRange = "10to15s";
        } else if (15 <= duration && duration < 20) {
            timeRange = "15to20s";
        } else if (20 <= duration && duration < 25) {
            timeRange = "20to25s";
        } else if (25 <= duration && duration < 30) {
            timeRange = "25to30s";
        } else if (30 <= duration && duration < 45) {
            timeRange = "30to45s";
        } else if (45 <= duration && duration < 60) {
            timeRange = "45to60s";
        } else if (60 <= duration && duration < 120) {
            timeRange = "1to2min";
        } else if (120 <= duration && duration < 300) {
            timeRange = "2to5min";
        } else if (300 <= duration && duration < 600) {
            timeRange = "5to10min";
        } else if (600 <= duration && duration < 900) {
            timeRange = "10to15min";
        } else if (900 <= duration && duration < 1800) {
            timeRange = "15to30min";
        } else if (1800 <= duration && duration < 2700) {
            timeRange = "30to45min";
        } else if (2700 <= duration && duration < 3600) {
            timeRange = "45to60min";
        } else {
            timeRange = "60mintomore";
        }
        // Restart the clock so the next report covers only the time after this one.
        startTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("time", timeRange);
    }

    @Override
    @NonNull
    public FragmentWallpaperGroupBinding createViewBinding() {
        return FragmentWallpaperGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Needs viewModel, which initView assigns.
        viewModel.materials.observe(this, new GroupListObserver(this));
    }

    @Override
    public void initView() {
        // Without arguments, materialType stays 0.
        Bundle args = getArguments();
        if (args != null) {
            materialType = args.getInt("material_type");
        }
        viewModel = new ViewModelProvider(this).get(WallPaperGroupViewModel.class);
        // Pages are nested fragments, so they use the child fragment manager.
        adapter = new WallPaperGroupAdapter(requireActivity(), getChildFragmentManager(), materialType);
        // setupWithViewPager builds one tab per adapter page, so the loop below sees as many tabs
        // as the adapter has pages.
        vb.tablayout.setupWithViewPager(vb.viewpager);
        vb.tablayout.setTabMode(TabLayout.MODE_AUTO);
        for (int i = 0; i < vb.tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = vb.tablayout.getTabAt(i);
            // custom tab view showing the group name, tagged with it for the selection listener
            TabCategoryItemBinding tabBinding = TabCategoryItemBinding.inflate(LayoutInflater.from(adapter.context),
                    vb.tablayout, false);
            // Indexed by tab position, so groups must hold an entry for every tab the pager
            // created.
            WallPaperGroup<? extends WallPaperMaterial> group = adapter.groups.get(i);
            tabBinding.textView.setText(group.getGroupName());
            tabBinding.rootView.setTag(group.getGroupName());
            // A null slot gets a newly appended tab, so every group still receives its custom
            // view.
            if (tab == null) {
                tab = vb.tablayout.newTab();
                vb.tablayout.addTab(tab);
            }
            tab.setCustomView(tabBinding.rootView);
        }
        currentTabName = "FirstPage";
        startTime = System.currentTimeMillis();
        vb.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    Object tag = tab.getCustomView().getTag();
                    if (tag instanceof String) {
                        Map<String, String> map = new HashMap<>();
                        String tabName = (String) tag;
                        map.put("select", tabName);
                        // Report before switching currentTabName so the elapsed time is charged to
                        // the tab being left.
                        reportStayDuration(false);
                        currentTabName = tabName;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        SmartRefreshLayout smartRefresh = vb.smartRefresh;
        // With both gestures off, the refresh listener runs only once refresh is enabled or
        // triggered from code.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passes true only when materialType is 5.
                viewModel.loader.loadGroups(materialType == 5);
                vb.emptyText1.setText(R.string.empty_state_loading);
                vb.emptyText2.setText("");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends the current stay and reports it.
        reportStayDuration(true);
    }

    @Override
    public void onResume() {
        // Restarting the clock here leaves time spent in the background out of the next report.
        startTime = System.currentTimeMillis();
        super.onResume();
    }
}
