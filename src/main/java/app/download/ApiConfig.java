package app.download;

import app.gift.GiftRepository;
import app.wallpaper.favorite.FavoriteColorLoader;
import app.wallpaper.favorite.WallpaperGroupLoader;
import app.wallpaper.request.RequestConfig;

import common.util.DpUtils;

import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 持有远程壁纸请求，创建时刷新一次
 */
public class ApiConfig {

    /**
     * Encoded endpoint, decoded by DpUtils once per instance and passed to configRequest below.
     */
    public final String remoteUrl = new String(DpUtils.decode("aHR0cDovL20xLnBpY3NydW4uY29tL1YyL01CbGFja1dhbGxwYXBlci9nZXREYWlseVdhbGxwYXBlcnM="));

    public final WallpaperGroupLoader groupWallpapersRequest = new WallpaperGroupLoader("http://api.wallpapers.example/V2/MColorGirlyWallPaper/getGroupWallPapers", 1);
    public final FavoriteColorLoader colorWallpapersRequest = new FavoriteColorLoader("http://api.wallpapers.example/V2/MColorGirlyWallPaper/getColorWallpapers", 5);
    public final WallpaperGroupLoader group4DRequest = new WallpaperGroupLoader("http://api.wallpapers.example/V2/MColorGirlyWallPaper/getGroup4D", 2);
    public final WallpaperGroupLoader groupLivesRequest = new WallpaperGroupLoader("http://api.wallpapers.example/V2/MColorGirlyWallPaper/getGroupLives", 3);
    public final GiftRepository configRequest = new GiftRepository(remoteUrl);

    private ApiConfig() {
        refreshRequests();
    }

    /**
     * Types 2 and 3 get their own loaders. Every other type, including 1 and 5, falls back to the
     * group wallpapers request, so the color loader is never returned here.
     */
    public WallpaperGroupLoader requestFor(int type) {
        switch (type) {
            case 2:
                return group4DRequest;
            case 3:
                return groupLivesRequest;
            default:
                return groupWallpapersRequest;
        }
    }

    /**
     * One outer catch covers every step. If the color load throws, the group, 4D, lives and gift
     * loads are all skipped.
     */
    public void refreshRequests() {
        try {
            colorWallpapersRequest.requestConfig.url = colorWallpapersRequest.url;
            JSONObject object = new JSONObject();
            try {
                // If put throws, the error is swallowed and the request is sent with whatever keys
                // were set.
                object.put("statue", 2);
                object.put("package", WallGlitterApplication.instance.getPackageName());
            } catch (JSONException ignore) {}
            RequestConfig config = colorWallpapersRequest.requestConfig;
            config.params = object;
            config.load(true);
            groupWallpapersRequest.loadGroups(false);
            group4DRequest.loadGroups(false);
            groupLivesRequest.loadGroups(false);
            configRequest.loadGifts(false);
        } catch (Exception ignored) {}
    }

    public static class ApiConfigHolder {
        public static final ApiConfig instance = new ApiConfig();
    }

}
