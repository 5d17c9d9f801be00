/*
 * Shows the favorite wallpapers screen: initView makes the status bar transparent, pads a
 * placeholder to the status bar height, sets the back icon and title, and places a
 * WallpaperListFragment in frame_container. The fragment is found again by its tag after
 * recreation instead of being added twice, and the same fade animations are set on start and on
 * stop.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.click.FavoriteCloseListener;
import core.wallpaper.app.common.module.util.ActivityActions;

import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityFavoriteBinding;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;
import com.live.wallpaper.rington.maker.R;

/**
 * 收藏页面
 */
public class FavoriteActivity extends BaseActivity<ActivityFavoriteBinding> {
    public WallpaperListFragment listFragment;

    @Override
    public void initView() {
        ActivityActions.setupStatusBar(this, Color.TRANSPARENT);

        ActivityActions.applyStatusBarHeight(binding.fakeStatusBar);
        binding.leftIcon.setImageResource(R.drawable.icon_favorite_top_back);
        binding.leftIcon.setOnClickListener(new FavoriteCloseListener(this));
        binding.title.setText(R.string.my_favorites);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragment under this tag,
        // so reusing it keeps one list instead of stacking a second.
        Fragment existing = fm.findFragmentByTag("favorite_list_fragment");
        if (existing instanceof WallpaperListFragment) {
            listFragment = (WallpaperListFragment) existing;
        } else {
            listFragment = WallpaperListFragment.newInstance(0, 0, true);
            // commitAllowingStateLoss does not throw if the activity state was already saved; the
            // transaction can then be lost when that state is restored.
            fm.beginTransaction().replace(R.id.frame_container, listFragment, "favorite_list_fragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public @NonNull
    ActivityFavoriteBinding createViewBinding() {
        return ActivityFavoriteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        // The same fade pair is set here before super and again in onStop.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        super.onStart();
    }

    @Override
    public void onStop() {
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        super.onStop();
    }

    @Override
    public String getPageName() {
        return "AppOpen_favorite";
    }
}
