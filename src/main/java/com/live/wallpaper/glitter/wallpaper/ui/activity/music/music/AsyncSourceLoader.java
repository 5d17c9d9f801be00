/*
 * Fetches remote or bundled data in three ways. The first is an OkHttp GET whose body string is
 * handed to a NetCallback on the main executor. The second copies an app asset to a file and posts
 * progress and completion to the main executor. The third streams a URL to a file on the calling
 * thread, follows 301 responses and reports progress through the callback directly. The two file
 * methods log and rethrow any error and close their streams in finally.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncSourceLoader {

    /**
     * In the file-saving methods, down is reported once after the last byte is written, and
     * downloadProgress after each buffer.
     */
    public interface SourceCallback {
        void down();

        void downloadProgress(int currentLen, int totalLen);

        void imageLoaded(Bitmap bitmap);

        void imageLoadedError(Exception e);
    }

    /**
     * Every method is empty, so callers override only the events they need.
     */
    public static class SimpleCallback implements SourceCallback {
        public void down() {

        }

        public void downloadProgress(int currentLen, int totalLen) {}

        public void imageLoaded(Bitmap bitmap) {}

        public void imageLoadedError(Exception e) {}
    }

    private String cachePath;

    public AsyncSourceLoader() {

    }

    public interface NetCallback {
        void done(String response);

        void fail(Exception e);
    }

    public void asyncNetRequest(String url, NetCallback responseListener) {
        // A new client is built for each request.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.fail(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read on OkHttp's thread before switching to the main executor.
                // The status code is not checked, so error responses also reach done.
                final String responseString = response.body().string();
                AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.done(responseString);
                    }
                });
            }
        });
    }

    public void saveToDiskFromAsset(Context context, String assetFileName, final String filePath, final SimpleCallback callback) throws IOException {
        InputStream is = null;
        FileOutputStream os = null;
        try {
            if (context == null) {
                throw new RuntimeException("context can not be null");
            }
            is = context.getAssets().open(assetFileName);

            // available() is read once, before copying starts, and is passed as the total in every
            // progress report.
            final int totalLen = is.available();
            os = new FileOutputStream(filePath);

            byte[] buffer = new byte[4096];
            int len;
            int currentLen = 0;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                currentLen += len;
                // Copies the running total into a final local so the posted Runnable sees this
                // iteration's value.
                final int finalCurrentLen = currentLen;
                AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.downloadProgress(finalCurrentLen, totalLen);
                        }
                    }
                });
            }
            // Posted after the final progress post of the loop.
            AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.down();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The error is logged, then passed on to the caller. The finally block still closes
            // the streams.
            throw e;
        } finally {
            if (is != null) is.close();
            if (os != null) os.close();
        }
    }

    /**
     * Blocking network I/O on the calling thread. On Android the main thread would throw
     * NetworkOnMainThreadException, so this must run on a worker.
     */
    public void saveToDiskFromUrl(String url, final String filePath, final SimpleCallback callback) throws IOException {
        URL sourceUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) sourceUrl.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        // Asks the server not to compress the body, so the bytes counted in progress match the raw
        // length.
        conn.setRequestProperty("Accept-Encoding", "identity");
        conn.setDoInput(true);
        InputStream is = null;
        FileOutputStream os = null;
        try {
            // A 301 is followed by calling this method again with the Location URL and the same
            // file and callback. Any other status except 200 throws with the code as its message,
            // for example "404".
            if (conn.getResponseCode() == 301) {
                saveToDiskFromUrl(conn.getHeaderField("Location"), filePath, callback);
                return;
            } else if (conn.getResponseCode() != 200) {
                throw new RuntimeException(String.valueOf(conn.getResponseCode()));
            }
            // getContentLength returns -1 when the length is unknown, and progress then reports -1
            // as the total.
            int totalLen = conn.getContentLength();
            is = conn.getInputStream();
            os = new FileOutputStream(filePath);

            byte[] buffer = new byte[4096];
            int len;
            int currentLen = 0;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                currentLen += len;
                // Runs on the downloading thread, unlike the asset path, which posts to the main
                // executor.
                if (callback != null) {
                    callback.downloadProgress(currentLen, totalLen);
                }
            }
            if (callback != null) {
                callback.down();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (is != null) is.close();
            if (os != null) os.close();
            conn.disconnect();
        }
    }

    /**
     * A directory without a trailing "/" is ignored. Otherwise it is stored and created along with
     * any missing parents.
     */
    public void setCacheDir(String cacheDir) {
        if (!cacheDir.endsWith("/")) {
            return;
        }
        this.cachePath = cacheDir;
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
