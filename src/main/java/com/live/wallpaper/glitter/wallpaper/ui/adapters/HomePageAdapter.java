/*
 * Pages a caller-supplied list of fragments: page n shows fragments.get(n), and the page count is
 * the list's size. The titles, page ids and context are kept in public fields exactly as passed
 * in.
 */
package com.live.wallpaper.glitter.wallpaper.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePageAdapter extends FragmentPagerAdapter {
    public List<Integer> pageIds;
    public List<String> titles;
    public List<Fragment> fragments;
    public Context context;
    public HomePageAdapter(@NonNull FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles, List<Integer> pageIds) {
        super(fm);
        this.pageIds = pageIds;
        this.titles = titles;
        this.fragments = fragments;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
