/*
 * Runs one POST of params as JSON to url, or reads the copy saved earlier, on a shared worker
 * pool, then parses the text with Gson into type and reports through callback: onParsed on the
 * worker, then onResult or onError posted to the main thread. The loading flag allows one run per
 * config at a time. url, params and type must be set before load, since params is read at once and
 * type on the worker.
 */
package app.wallpaper.network;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One remote list: posts params as JSON to url and reads the answer with Gson into type. Each
 * answer is kept in the cache directory when cacheEnabled; load(true) serves that copy instead of
 * asking the server, when there is one.
 */
public class RequestConfig<T> {

    /**
     * One client, one pool and one main-thread handler are shared by every config.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService worker = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final RequestCallback callback;
    public Type type;
    public JSONObject params;
    public String url;
    public boolean cacheEnabled = true;
    /**
     * Written on the worker and read on the calling thread, hence volatile.
     */
    private volatile boolean loading;

    public RequestConfig(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the request. Returns false while an earlier one of this config is still running,
     * that is until its answer is parsed or has failed.
     */
    public boolean load(boolean useCache) {
        if (loading) return false;
        loading = true;
        final String body = params.toString();
        // The same url and body always give the same file; for example a key whose hashCode is -1
        // is stored as ffffffff.json under cache/request.
        final File cache = new File(new File(Utils.getApp().getCacheDir(), "request"),
                Integer.toHexString((url + body).hashCode()) + ".json");
        // Decided here on the calling thread, so a file written after this call is not used by
        // this run.
        final boolean fromCache = useCache && cacheEnabled && cache.exists();
        // The url and body are copied now, so changing the fields after load does not change this
        // request.
        final String target = url;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String answer;
                    if (fromCache) {
                        answer = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
                    } else {
                        Request request = new Request.Builder().url(target).post(RequestBody.create(JSON, body)).build();
                        try (Response response = client.newCall(request).execute()) {
                            // A non-2xx status becomes an exception, so it reaches onError and
                            // nothing is cached.
                            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                            answer = response.body().string();
                        }
                    }
                    final T data = new Gson().fromJson(answer, type);
                    // onParsed runs before the cache is written and before onResult is posted; an
                    // exception thrown from it goes to onError.
                    callback.onParsed(data, fromCache);
                    // An answer read from the cache is not written back.
                    if (!fromCache && cacheEnabled) {
                        cache.getParentFile().mkdirs();
                        Files.write(cache.toPath(), answer.getBytes(StandardCharsets.UTF_8));
                    }
                    // Cleared before onResult is posted, so onResult may start the next load.
                    loading = false;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(data);
                        }
                    });
                } catch (final Exception e) {
                    loading = false;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null".
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        });
        return true;
    }
}
