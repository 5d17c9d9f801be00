/*
 * Picks one LiveData source for the material list from saved-state arguments and registers it on
 * materials. Its observer receives this view model. The favorite flag is checked before the
 * material type, so each instance adds exactly one source. The type, group index, flag, repository
 * and settings stay in public final fields.
 */
package com.live.wallpaper.glitter.wallpaper.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.download.ApiConfig;
import app.wallpaper.favorite.FavoriteRepository;
import app.gift.GiftManager;
import app.settings.AppSettings;
import app.wallpaper.viewmodel.observer.GroupMaterialObserver;
import app.wallpaper.viewmodel.observer.ListValueObserver;
import app.wallpaper.viewmodel.observer.SelectedGroupObserver;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.util.List;

public class WallPaperListViewModel extends AndroidViewModel {

    public final MediatorLiveData<List<WallPaperMaterial>> materials;
    public final int materialType;
    public final int groupIndex;
    public final boolean favorite;
    public final FavoriteRepository repository;
    public final AppSettings config;

    public WallPaperListViewModel(@NonNull Application application, @NonNull SavedStateHandle handle) {
        super(application);
        Integer materialValue = handle.get("material_type");
        Integer groupIndexValue = handle.get("material_group_index");
        Boolean favoriteValue = handle.get("is_favorite");

        materialType = materialValue == null ? 0 : materialValue;
        groupIndex = groupIndexValue == null ? 0 : groupIndexValue;
        favorite = favoriteValue == null ? false : favoriteValue;

        repository = FavoriteRepository.getInstance();
        config = AppSettings.SettingsHolder.INSTANCE;
        materials = new MediatorLiveData<>();
        // Favorites take priority over the type: with is_favorite true and material_type 5, the
        // list still follows repository.favorites. With no arguments the values are 0, 0 and
        // false, which reaches the final else branch and loads the type 0 groups.
        if(favorite){
            materials.addSource(repository.favorites, new ListValueObserver(this));
        }
        else if(materialType == -2){
            // gift materials
            materials.addSource(GiftManager.getInstance().giftList, new ListValueObserver(this));
        }
        else if(materialType == 5) {
            materials.addSource(ApiConfig.ApiConfigHolder.INSTANCE.colorWallpapersRequest.colors, new ListValueObserver(this));
        }
        else if(materialType == 1){
            // Type 1 and every type other than -2 and 5 both read groups from the type's loader,
            // but type 1 uses GroupMaterialObserver while the others use SelectedGroupObserver.
            materials.addSource(ApiConfig.ApiConfigHolder.INSTANCE.requestFor(materialType).groups, new GroupMaterialObserver(this));
        }
        else {
            materials.addSource(ApiConfig.ApiConfigHolder.INSTANCE.requestFor(materialType).groups, new SelectedGroupObserver(this));
        }
    }

}
