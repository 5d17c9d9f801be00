/*
 * Builds a view model from three saved-state arguments: the material type, the group index and the
 * favorite flag. A missing key falls back to 0, 0 or false. It also looks up the favorite
 * repository and app settings singletons, and holds all of these only in constructor locals.
 */
package com.live.wallpaper.glitter.wallpaper.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import app.wallpaper.favorite.FavoriteRepository;
import app.settings.AppSettings;

public class WallPaperGlitterViewModel extends AndroidViewModel {

    public WallPaperGlitterViewModel(@NonNull final Application application, @NonNull SavedStateHandle handle) {
        super(application);

        Integer materialValue = handle.get("material_type");
        Integer groupIndexValue = handle.get("material_group_index");
        Boolean favoriteValue = handle.get("is_favorite");

        int materialType = materialValue == null ? 0 : materialValue;
        int groupIndex = groupIndexValue == null ? 0 : groupIndexValue;
        boolean favorite = favoriteValue == null ? false : favoriteValue;

        FavoriteRepository repository = FavoriteRepository.getInstance();
        AppSettings config = AppSettings.SettingsHolder.INSTANCE;
    }
}
