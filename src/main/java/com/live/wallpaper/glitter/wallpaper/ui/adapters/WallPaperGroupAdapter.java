/*
 * Pager adapter that reports a single page and builds it as a WallpaperListFragment from the fixed
 * groupType, the page index and false. The groups list starts empty, and the page count stays 1
 * regardless of what groups holds.
 */
package com.live.wallpaper.glitter.wallpaper.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

import java.util.ArrayList;
import java.util.List;

public class WallPaperGroupAdapter extends FragmentStatePagerAdapter {
    public final int groupType;

    public List<WallPaperGroup<? extends WallPaperMaterial>> groups;
    public final Context context;

    public WallPaperGroupAdapter(Context context, FragmentManager fragmentManager, int groupType) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        groups = new ArrayList<>();

        this.context = context;

        this.groupType = groupType;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // The pager asks only for index 0 here because getCount returns 1.
        WallpaperListFragment fragment = WallpaperListFragment.newInstance(groupType, i, false);
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
