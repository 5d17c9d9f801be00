/*
 * Builds the remote wallpaper and gift loaders and starts their first fetch from the constructor.
 * Endpoints use fixed hosts unless the content-server system property is set, in which case url()
 * swaps each host for that base. Field initializers run top to bottom, so server must stay above
 * remoteUrl and above every loader that calls url(). ApiConfigHolder gives one shared instance,
 * created on its first access, and load() can be called again on it later.
 */
package app.download;

import app.gift.GiftRepository;
import app.wallpaper.favorite.FavoriteColorLoader;
import app.wallpaper.favorite.WallpaperGroupLoader;
import app.wallpaper.network.RequestConfig;

import common.util.DpUtils;

import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 持有远程壁纸请求，创建时刷新一次
 */
public class ApiConfig {

    /**
     * The one setting that points the app at the stub content server (tests, start command): its
     * base URL, e.g. http://127.0.0.1:PORT. Unset, the hosts named here are used.
     */
    public static final String CONTENT_SERVER = "app.content.server";

    /**
     * Read once per instance, so a property set after creation does not change these URLs.
     */
    public final String server = System.getProperty(CONTENT_SERVER);

    /**
     * The gift list's endpoint, kept hidden (DpUtils.decode does not reveal it) and passed to
     * giftRepository below. With the setting, the stub server's gift list is used.
     */
    public final String remoteUrl = server != null ? server + "/gifts" : new String(DpUtils.decode("aHR0cDovL20xLnBpY3NydW4uY29tL1YyL01CbGFja1dhbGxwYXBlci9nZXREYWlseVdhbGxwYXBlcnM="));

    /**
     * The second constructor arguments 1, 2 and 3 are the same codes that requestFor switches on.
     */
    public final WallpaperGroupLoader groupWallpapersRequest = new WallpaperGroupLoader(url("http://api.wallpapers.example/V2/MColorGirlyWallPaper/getGroupWallPapers"), 1);
    public final FavoriteColorLoader colorWallpapersRequest = new FavoriteColorLoader(url("http://api.wallpapers.example/V2/MColorGirlyWallPaper/getColorWallpapers"), 5);
    public final WallpaperGroupLoader group4DRequest = new WallpaperGroupLoader(url("http://api.wallpapers.example/V2/MColorGirlyWallPaper/getGroup4D"), 2);
    public final WallpaperGroupLoader groupLivesRequest = new WallpaperGroupLoader(url("http://api.wallpapers.example/V2/MColorGirlyWallPaper/getGroupLives"), 3);
    public final GiftRepository giftRepository = new GiftRepository(remoteUrl);

    private ApiConfig() {
        load();
    }

    private String url(String named) {
        return server == null ? named : named.replace("http://api.wallpapers.example", server);
    }

    /**
     * Type 2 gives the 4D loader and type 3 the live loader. Every other value, including 1, 0 or
     * a negative one, falls back to the plain group loader.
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

    public void load() {
        try {
            colorWallpapersRequest.request.url = colorWallpapersRequest.url;
            JSONObject object = new JSONObject();
            try {
                // A JSONException here only leaves params partly filled, and the fetches below
                // still run.
                object.put("statue", 2);
                object.put("package", WallGlitterApplication.instance.getPackageName());
            } catch (JSONException ignore) {}
            RequestConfig config = colorWallpapersRequest.request;
            config.params = object;
            config.load(true);
            groupWallpapersRequest.loadGroups(false);
            group4DRequest.loadGroups(false);
            groupLivesRequest.loadGroups(false);
            // The outer catch swallows any exception, so a failure in an earlier step skips every
            // fetch after it.
            giftRepository.loadGifts(false);
        } catch (Exception ignored) {}
    }

    public static class ApiConfigHolder {
        public static final ApiConfig INSTANCE = new ApiConfig();
    }

}
