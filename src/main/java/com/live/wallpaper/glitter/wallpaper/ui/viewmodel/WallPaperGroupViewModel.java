/*
 * Supplies the wallpaper groups for one material type. The constructor reads the type from saved
 * state and asks the API config holder for that type's loader. It then registers the loader's
 * groups LiveData as a source of materials, giving the observer this view model so it can act on
 * each change.
 */
package com.live.wallpaper.glitter.wallpaper.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.download.ApiConfig;
import app.wallpaper.favorite.WallpaperGroupLoader;
import app.wallpaper.viewmodel.observer.GroupPostObserver;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.util.List;

public class WallPaperGroupViewModel extends AndroidViewModel {

    public final MediatorLiveData<List<WallPaperGroup<? extends WallPaperMaterial>>> materials;

    public final WallpaperGroupLoader loader;

    public WallPaperGroupViewModel(@NonNull Application application, SavedStateHandle handle) {
        super(application);
        materials = new MediatorLiveData<>();
        Integer materialType = handle.get("material_type");
        int type = materialType == null ? 0 : materialType;
        // A missing material_type key becomes type 0, so the loader for type 0 is used.
        loader = ApiConfig.ApiConfigHolder.INSTANCE.requestFor(type);

        materials.addSource(loader.groups, new GroupPostObserver(this));
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
