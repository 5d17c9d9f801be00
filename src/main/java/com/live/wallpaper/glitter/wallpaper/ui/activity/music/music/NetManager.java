/*
 * Builds, once per process, the Retrofit instance for the content server, backed by an OkHttp
 * client with a 10 MiB disk cache. The same CacheInterceptor runs as both an application and a
 * network interceptor: when the device is offline it forces answers from the cache, and it
 * rewrites response cache headers so stored answers stay fresh for a week online and may be used
 * up to a week stale offline. The context from the first getInstance call is the one kept; later
 * arguments are ignored.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetManager {
    private static NetManager instance;
    private Context mContext;
    private Retrofit stickerRetrofit;
    private Retrofit gifRetrofit;

    /**
     * Only the application context is kept, so the singleton holds no Activity.
     */
    private NetManager(Context context) {
        if (context != null) {
            this.mContext = context.getApplicationContext();
        }
    }

    public static NetManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new client with its own Cache on the same directory; stickerRetrofit
     * calls it only while its field is null.
     */
    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 缓存
        File cacheFile = new File(mContext.getCacheDir(), "vlogmaker");
        // 1024 * 1024 * 10 is 10485760 bytes.
        builder.cache(new Cache(cacheFile, 1024 * 1024 * 10));
        builder.interceptors().add(new CacheInterceptor());
        // As a network interceptor its header rewrite reaches the response the Cache stores; as an
        // application interceptor it sets FORCE_CACHE before the cache is consulted.
        builder.networkInterceptors().add(new CacheInterceptor());
        return builder.build();
    }

    public class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            boolean isConnected = isNetworkAvailable(mContext);
            // Offline, FORCE_CACHE makes OkHttp answer only from the cache, giving a 504 response
            // when nothing is stored.
            if (!isConnected) {
                request = request
                        .newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response response = chain.proceed(request);

            if (isConnected) {
                response = response
                        .newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=604800")
                        .build();
            } else {
                response = response
                        .newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                        .build();
            }
            return response;
        }
    }

    /**
     * False when the system gives no ConnectivityManager or there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        Context mContext = context.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * Returns 1 to 5 inclusive, as nextInt(5) yields 0 to 4.
     */
    private int getHostIndex() {
        return new Random().nextInt(5) + 1;
    }


    /**
     * Built lazily on the first call; any exception while building is printed and null is
     * returned, and the next call tries again because the field stays null.
     */
    public Retrofit stickerRetrofit() {
        try {
            if (stickerRetrofit == null) {
                // The system property app.content.server points the app at another server (the
                // stub content server of the tests and the start command).
                String server = System.getProperty("app.content.server");
                // Retrofit rejects a base url without a trailing slash, so one is appended to the
                // property value.
                stickerRetrofit = new Retrofit.Builder()
                        .client(createClient())
                        .baseUrl(server != null ? server + "/" : "http://m1.content.example/")
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        // Callbacks on the main thread, as Retrofit does by itself on a device.
                        .callbackExecutor(AppExecutor.MainThreadExecutor.instance())
                        .build();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return stickerRetrofit;
    }

}
