/*
 * Settings screen built from the drawer layout binding. initView marks the lock-screen row as
 * selected when that setting is on, and it wires the back button to finish this activity. Each
 * other menu row gets its own click listener constructed with this activity.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import app.settings.AppSettings;
import app.ui.click.LiveLockToggleListener;
import app.ui.click.OpenFavoritesListener;
import app.ui.click.OpenDocumentListener;
import app.ui.click.FeedbackEmailListener;
import app.ui.click.ShowInfoDialogListener;
import app.ui.click.SettingsActionListener;

import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.LayoutMainDrawerBinding;

public class SetingActivity extends BaseActivity<LayoutMainDrawerBinding> {
    @NonNull
    @Override
    public LayoutMainDrawerBinding createViewBinding() {
        return LayoutMainDrawerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {


            // The selected state is read from settings once, when the view is built, and nothing
            // in this class updates it afterwards.
            binding.menuLockScreen.setSelected(AppSettings.SettingsHolder.INSTANCE.isLockScreenEnabled());
            // The toggle listener receives this activity, so any change to the row's state happens
            // there.
            binding.menuLockScreen.setOnClickListener(new LiveLockToggleListener(this));

            // Favorites
            binding.menuFavorite.setOnClickListener(new OpenFavoritesListener(this));

            // Back
            binding.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetingActivity.this.finish();
                }
            });

            // Privacy, feedback, rate-us and share rows each get a separate listener object, all
            // bound to this activity.
            binding.menuPrivacy.setOnClickListener(new OpenDocumentListener(this));
            binding.menuFeedback.setOnClickListener(new FeedbackEmailListener(this));
            binding.menuRateus.setOnClickListener(new ShowInfoDialogListener(this));
            binding.menuShareapp.setOnClickListener(new SettingsActionListener(this));
        }
}
