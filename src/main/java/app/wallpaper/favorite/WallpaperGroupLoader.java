/*
 * Loads wallpaper groups from a URL and publishes them through the groups LiveData. loadGroups
 * puts the URL and a JSON body on the request, then starts it, optionally from cache. As the
 * parsed data arrives, every material in every group gets this loader's type and a favorite flag.
 * onResult then publishes the list, and errors publish an empty list.
 */
package app.wallpaper.favorite;

import androidx.lifecycle.MutableLiveData;

import app.wallpaper.network.RequestCallback;
import app.wallpaper.network.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;
import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperMaterial;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperGroupLoader implements RequestCallback {
    public final RequestConfig<List<RemoteWallpaperGroup>> request;
    public final MutableLiveData<List<RemoteWallpaperGroup>> groups;

    public final int type;
    public final String url;
    public final FavoriteRepository repository;

    public WallpaperGroupLoader(String url, int type) {
        this.request = new RequestConfig<>(this);
        this.groups = new MutableLiveData<>();
        this.url = url;
        this.type = type;
        this.request.type = new TypeToken<List<RemoteWallpaperGroup>>() {}.getType();
        repository = FavoriteRepository.getInstance();
    }

    public boolean loadGroups(boolean useCache) {
        request.url = url;
        JSONObject params = new JSONObject();
        try {
            // This builds a body like {"statue":2,"package":"<app package name>"}. A JSONException
            // is swallowed, and the request still goes out with whatever was put.
            params.put("statue", 2);
            params.put("package", WallGlitterApplication.instance.getPackageName());
        } catch (JSONException e) {
            // ignore
        }

        this.request.params = params;
        // Returns whatever load reports, with useCache passed straight through.
        return this.request.load(useCache);
    }

    @Override
    public boolean onResult(Object data) {
        List<RemoteWallpaperGroup> groups = (List<RemoteWallpaperGroup>) data;
        this.groups.setValue(groups);
        return true;
    }

    @Override
    public void onParsed(Object data, boolean fromCache) {
        for (RemoteWallpaperGroup group : (List<RemoteWallpaperGroup>) data) {
            for (RemoteWallpaperMaterial wallpaper : group.getMaterial()) {
                wallpaper.setType(type);
                // This makes one DAO lookup per material. For example, 10 groups of 20 materials
                // run 200 queries.
                wallpaper.setFavorite(repository.isFavorite(wallpaper));
            }
        }
    }

    @Override
    public void onError(String message) {
        this.groups.setValue(new ArrayList<>());
    }
}
