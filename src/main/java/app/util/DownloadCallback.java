/*
 * The manager's HTTP call reports here on a worker thread. onResponse streams the body into the
 * temp file, posting each whole-percent change. complete then turns the temp file into the
 * material at finalPath. Every outcome, including network failure, ends in finish. finish removes
 * the url from the manager's downloading set and posts success or failure to every registered
 * listener.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Writes one material download into its ".temp" file: appended on a 206 answer to the range
 * request, rewritten on a 200. When the body is complete the file becomes the material (renamed,
 * or for a 4D material unpacked into the material folder). Progress, success and failure reach
 * the manager's listeners on the main thread.
 */
public class DownloadCallback implements Callback {

    /**
     * A single static main-looper handler shared by all callbacks carries progress and results to
     * the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final DownloadTaskManager manager;
    private final String url;
    private final File tempFile;
    private final boolean is4D;
    private final String finalPath;

    public DownloadCallback(DownloadTaskManager manager, String url, File tempFile, boolean is4D, String finalPath) {
        this.manager = manager;
        this.url = url;
        this.tempFile = tempFile;
        this.is4D = is4D;
        this.finalPath = finalPath;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure reports failed and frees the url. The temp file keeps whatever was
        // already written.
        finish(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean done = false;
        try {
            // A non-2xx answer skips writing, leaves done false and reports failure.
            if (response.isSuccessful()) {
                boolean append = response.code() == 206;
                // On 206, total includes the bytes already on disk. With 400 KB saved and a 600 KB
                // body, total is 1000 KB and the first post reads 40%. An unknown length of -1 on
                // a fresh 200 makes total -1, so progress stays 0.
                long written = append ? tempFile.length() : 0;
                long total = written + response.body().contentLength();
                int percent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(tempFile, append)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                        int now = total > 0 ? (int) (written * 100 / total) : 0;
                        // Only a changed whole percent is posted, so there is one post per percent
                        // step rather than one per 8 KB buffer.
                        if (now != percent) {
                            percent = now;
                            progress(now);
                        }
                    }
                }
                // This runs after try-with-resources has closed the output stream, so the rename
                // or unzip sees the whole file.
                done = complete();
            }
        } catch (IOException e) {
            done = false;
        } finally {
            // Closing the response releases the connection even when writing throws.
            response.close();
        }
        finish(done);
    }

    private boolean complete() throws IOException {
        File target = new File(finalPath);
        if (!is4D) {
            return tempFile.renameTo(target);
        }
        // A 4D zip unpacks into a sibling "<finalPath>.unzip" directory, which is then renamed to
        // finalPath. finalPath only appears once unpacking has ended.
        File dir = new File(finalPath + ".unzip");
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(tempFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = zip.read(buffer)) != -1) out.write(buffer, 0, n);
                }
            }
        }
        // Success needs both the rename and the temp-file delete. If the delete fails, failure is
        // reported even though the material is already in place.
        return dir.renameTo(target) && tempFile.delete();
    }

    private void progress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // listeners is copy-on-write, so this loop can run while listeners are added or
                // removed.
                for (DownloadTaskManager.DownloadListener listener : manager.listeners) {
                    listener.onDownloadProgress(url, percent);
                }
            }
        });
    }

    private void finish(final boolean success) {
        // The url leaves the downloading set on the worker thread before listeners are told, so it
        // can be requested again at once.
        manager.downloadingUrls.remove(url);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadTaskManager.DownloadListener listener : manager.listeners) {
                    if (success) {
                        listener.onDownloadSuccess(url);
                    } else {
                        listener.onDownloadFailed(url);
                    }
                }
            }
        });
    }
}
