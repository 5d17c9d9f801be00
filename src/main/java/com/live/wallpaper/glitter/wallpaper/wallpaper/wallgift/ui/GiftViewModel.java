/*
 * Gives the gift screen the app-wide AppSettings and GiftManager singletons, so gift state is
 * shared with other code using them and outlives this view model.
 */
package com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.settings.AppSettings;
import app.gift.GiftManager;

public class GiftViewModel extends AndroidViewModel {

    public final GiftManager giftManager;
    public final AppSettings config;

    public GiftViewModel(@NonNull Application application) {
        super(application);
        config = AppSettings.SettingsHolder.INSTANCE;
        giftManager = GiftManager.getInstance();
    }
}
