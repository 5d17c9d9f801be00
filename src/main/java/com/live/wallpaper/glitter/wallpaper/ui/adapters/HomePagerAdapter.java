/*
 * Supplies a fixed five-page pager: positions 0 to 3 each get a new WallpaperGroupFragment built
 * with a different integer argument, and position 4 gets a GiftHomeFragment. Because it extends
 * FragmentStatePagerAdapter with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is
 * resumed, and pages away from view can be destroyed and later rebuilt through getItem with their
 * saved state. setPrimaryItem records the current page object for callers.
 */
package com.live.wallpaper.glitter.wallpaper.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.wallpaper.glitter.wallpaper.databinding.TabMainItemBinding;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperGroupFragment;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    public Object primaryItem;
    public final SparseArray<TabMainItemBinding> bindings;
    public Context context;

    public HomePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;

        bindings = new SparseArray<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Mapping: 0→1, 1→2, 2→3, 3→5, 4→gift page; any other index falls to the else branch and
        // gets argument 1.
        if (i == 4) {
            Bundle bundle = new Bundle();
            Fragment fragment = new GiftHomeFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else if (i == 3) {
            return WallpaperGroupFragment.newInstance(5);
        } else if (i == 2) {
            return WallpaperGroupFragment.newInstance(3);
        } else if (i == 1) {
            return WallpaperGroupFragment.newInstance(2);
        } else {
            return WallpaperGroupFragment.newInstance(1);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        // Set after the superclass call, so primaryItem holds the object the pager has just made
        // current.
        primaryItem = object;
    }

    @Override
    public int getCount() {
        // Must match the index cases handled in getItem.
        return 5;
    }
}
