/*
 * Tracks wallpaper material downloads on top of DownloadTaskManager. The static helpers answer
 * from that manager's shared downloadingUrls set and from files under AppFlags.materialDir.
 * startDownload enqueues a ranged request on its client and hands a DownloadCallback the URL, the
 * temp file, the 4D flag and the final path. The singleton registers DownloadDispatcher with
 * DownloadTaskManager, which then passes each progress, success or failure event to this class's
 * listeners. That registration happens on the first access to Holder.INSTANCE, not when the static
 * methods are used.
 */
package app.download;

import android.text.TextUtils;

import app.config.AppFlags;
import app.util.DownloadCallback;
import app.util.DownloadTaskManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;

public class DownloadManager {

    /**
     * Copy-on-write, so listeners can be added or removed while the dispatcher is looping; each
     * loop walks a snapshot.
     */
    public List<DownloadTaskManager.DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public final DownloadDispatcher dispatcher = new DownloadDispatcher();

    private DownloadManager() {
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        if (!manager.listeners.contains(dispatcher)) {
            manager.listeners.add(dispatcher);
        }
    }

    /**
     * State is keyed by URL alone, so two materials that share a URL report the same status.
     */
    public static boolean isDownloading(WallPaperMaterial material) {
        if (material == null) return false;
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        String url = material.getMaterialUrl();
        return manager.downloadingUrls.contains(url);
    }

    public static boolean isDownloaded(WallPaperMaterial material) {
        if (material == null) return false;
        // The check is on the final path, which has no extension, so a partial ".temp" file does
        // not count. A material named "Add_Wallpaper" counts as downloaded with no file at all.
        return FileUtils.isFileExists(materialKey(material)) || "Add_Wallpaper".equals(material.getName());
    }

    public static String materialKey(WallPaperMaterial m) {
        // Plain concatenation with no separator added: a uniqid of "abc" is placed directly after
        // materialDir.
        return AppFlags.materialDir + m.getUniqid();
    }

    /**
     * Returns true once the download is enqueued or already running. Returns false only for a null
     * material, or for an empty URL on a material not named "Add_Wallpaper".
     */
    public static boolean startDownload(WallPaperMaterial material) {
        if (material == null) return false;
        String url = material.getMaterialUrl();
        String key = materialKey(material);
        if (!material.getName().equals("Add_Wallpaper") &&
            (TextUtils.isEmpty(url) || TextUtils.isEmpty(url))) {
            ToastUtils.showShort("Data Error, Url is empty");
            return false;
        }
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        boolean is4D = material.getType() == 2;
        if (!manager.downloadingUrls.contains(url)) {
            // The URL is marked before the call is enqueued, so a second call while it is pending
            // starts no second request.
            manager.downloadingUrls.add(url);
            // The length of this file is the resume offset, so a missing or empty file asks for
            // "bytes=0-", the whole body.
            File file = new File(key + ".temp");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // 断点续传：从已下载的临时文件长度处继续
            Request request = new Request.Builder().url(url)
                    .addHeader("range", "bytes=" + file.length() + "-").build();
            manager.client.newCall(request).enqueue(new DownloadCallback(manager, url, file, is4D, key));
        }
        return true;
    }

    public static class Holder {
        public static final DownloadManager INSTANCE = new DownloadManager();
    }


    public class DownloadDispatcher implements DownloadTaskManager.DownloadListener {

        @Override
        public void onDownloadProgress(String materialUrl, int progress) {
            for (DownloadTaskManager.DownloadListener listener : listeners)
                listener.onDownloadProgress(materialUrl, progress);
        }

        @Override
        public void onDownloadSuccess(String materialUrl) {
            for (DownloadTaskManager.DownloadListener listener : listeners)
                listener.onDownloadSuccess(materialUrl);
        }

        @Override
        public void onDownloadFailed(String materialUrl) {
            for (DownloadTaskManager.DownloadListener listener : listeners)
                listener.onDownloadFailed(materialUrl);
        }
    }

}
