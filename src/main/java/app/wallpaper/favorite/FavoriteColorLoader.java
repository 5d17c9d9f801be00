/*
 * Request callback that loads wallpaper colors and publishes them through the colors LiveData. The
 * RequestConfig built with this object calls back into it. onParsed stamps each color with this
 * loader's type and its favorite status, and onResult publishes the list. An error publishes an
 * empty list instead of leaving the old value.
 */
package app.wallpaper.favorite;

import androidx.lifecycle.MutableLiveData;

import app.wallpaper.network.RequestCallback;
import app.wallpaper.network.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.live.wallpaper.glitter.wallpaper.data.model.WallpaperColor;

import java.util.ArrayList;
import java.util.List;

public class FavoriteColorLoader implements RequestCallback {
    public final RequestConfig<List<WallpaperColor>> request;
    public final int type;
    public final FavoriteRepository repository;
    public final String url;
    public final MutableLiveData<List<WallpaperColor>> colors;

    public FavoriteColorLoader(String url, int type) {
        this.request = new RequestConfig<>(this);
        this.colors = new MutableLiveData<>();
        this.url = url;
        this.type = type;
        // The Gson TypeToken tells the request to parse the response as a List of WallpaperColor.
        this.request.type = new TypeToken<List<WallpaperColor>>() {}.getType();
        repository = FavoriteRepository.getInstance();
    }

    @Override
    public boolean onResult(Object data) {
        List<WallpaperColor> palettes = (List<WallpaperColor>) data;
        this.colors.setValue(palettes);
        return true;
    }

    @Override
    public void onParsed(Object data, boolean fromCache) {
        for (WallpaperColor color : (List<WallpaperColor>) data) {
            color.setType(type);
            // This makes one DAO lookup per color.
            color.setFavorite(repository.isFavorite(color));
        }
    }

    @Override
    public void onError(String message) {
        this.colors.setValue(new ArrayList<>());
    }


}
