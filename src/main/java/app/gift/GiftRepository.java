/*
 * Loads the daily gift list through a RequestConfig and republishes it as LiveData for
 * GiftManager's observer. The repository is the loader's callback. onParsed sets each parsed
 * item's favorite flag from FavoriteRepository, and onResult publishes the list. onError publishes
 * an empty list, so observers handle a failure like an empty result. loadGifts sets the address
 * and the body parameters before each load.
 */
package app.gift;

import androidx.lifecycle.MutableLiveData;

import app.wallpaper.favorite.FavoriteRepository;
import app.wallpaper.network.RequestCallback;
import app.wallpaper.network.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.WallpaperDailyGift;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责加载每日礼物资源，并结合本地收藏状态输出数据。
 */
public class GiftRepository implements RequestCallback {

    public final RequestConfig<List<WallPaperMaterial>> loader;
    public final FavoriteRepository favoriteSource;
    public final String url;
    public final MutableLiveData<List<WallPaperMaterial>> liveData = new MutableLiveData<>();

    /**
     * 为指定的地址创建仓库，并关联所需的收藏数据源。
     *
     * @param url 请求使用的地址。
     */
    public GiftRepository(String url) {
        loader = new RequestConfig<>(this);
        loader.cacheEnabled = false;
        this.url = url;
        // Target type for parsing the response; both callbacks then read the parsed data as a List
        // of WallPaperMaterial.
        loader.type = new TypeToken<List<WallpaperDailyGift>>() {
        }.getType();
        favoriteSource = FavoriteRepository.getInstance();
    }

    /**
     * 将加载到的礼物列表填充到 UI 观察的 LiveData。
     *
     * @param data 远程返回的礼物数据列表。
     * @return 始终返回 {@code true} 表示成功消费。
     */
    @Override
    public boolean onResult(Object data) {
        @SuppressWarnings("unchecked")
        List<WallPaperMaterial> list = (List<WallPaperMaterial>) data;
        // LiveData.setValue must be called on the main thread; this value is what GiftListObserver
        // receives.
        liveData.setValue(list);
        return true;
    }

    /**
     * 更新收藏状态为礼物打上收藏标记。
     *
     * @param data 解析出的礼物列表。
     */
    @Override
    public void onParsed(Object data, boolean cached) {
        @SuppressWarnings("unchecked")
        List<WallPaperMaterial> list = (List<WallPaperMaterial>) data;
        for (WallPaperMaterial wallpaper : list) {
            // The favorite flag is written onto the item objects themselves, so anything holding
            // this same list sees it.
            wallpaper.setFavorite(favoriteSource.isFavorite(wallpaper));
        }
    }

    /**
     * 设置请求参数并发起加载。
     *
     * @param force 传给 {@link RequestConfig#load(boolean)} 的参数。
     * @return {@link RequestConfig#load(boolean)} 的结果。
     */
    public boolean loadGifts(boolean force) {
        // The URL is reassigned before every request.
        loader.url = url;
        JSONObject content = new JSONObject();
        try {
            // The body carries a fixed "statue" value of 2 and the app's package name; put with a
            // non-null key and these values does not throw, so the caught exception is ignored.
            content.put("statue", 2);
            content.put("package", WallGlitterApplication.instance.getPackageName());
        } catch (JSONException ignore) {
        }
        loader.params = content;
        return loader.load(force);
    }

    /**
     * 请求失败时发布空列表。
     *
     * @param msg 失败原因描述，目前未使用。
     */
    @Override
    public void onError(String msg) {
        // Publishes an empty list rather than null; GiftListObserver handles it like an empty
        // response.
        liveData.setValue(new ArrayList<>());
    }
}
