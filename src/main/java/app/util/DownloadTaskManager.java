package app.util;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Holds the HTTP client of the material downloads, the URLs being downloaded and the listeners
 * that DownloadCallback tells of progress, success and failure (on the main thread).
 */
public class DownloadTaskManager {

    private static DownloadTaskManager instance;

    public final OkHttpClient client = new OkHttpClient();
    public final Set<String> downloadingUrls = ConcurrentHashMap.newKeySet();
    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    public interface DownloadListener {

        /** Percent of the file on disk, 0..100. */
        void onDownloadProgress(String url, int progress);

        void onDownloadSuccess(String url);

        void onDownloadFailed(String url);
    }
}
