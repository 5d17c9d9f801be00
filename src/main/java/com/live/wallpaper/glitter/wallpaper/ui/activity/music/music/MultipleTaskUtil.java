/*
 * Keeps one registry of download tasks, keyed by Store.key of a url, and runs each download as a
 * DownloadTask on the AppExecutor. Starting a task tags the caller's TaskCallback with the key and
 * wraps it in a MultiTaskCallback stored on the task; configCallback later swaps that wrapper so a
 * newly bound view receives the remaining events. isTaskDownloading reads the state a task
 * records, and the wrapper removes the task from the map when it finishes or fails.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.content.Context;
import android.text.TextUtils;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.Store;

import java.util.HashMap;
import java.util.Map;

public class MultipleTaskUtil {
    private static MultipleTaskUtil instance;
    /**
     * One entry per key; starting the same url again replaces the earlier entry.
     */
    private Map<String, MultiTask> tasks = new HashMap<>();

    public static MultipleTaskUtil getInstance() {
        if (instance == null) {
            synchronized (MultipleTaskUtil.class) {
                if (instance == null) {
                    instance = new MultipleTaskUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 配置一次性委托到任务中
     */
    public void configCallback(TaskCallback callback, String path) {
        // A null callback or empty path is ignored; when no task is registered for the key, the
        // callback is still tagged but gets no events.
        if (callback == null || TextUtils.isEmpty(path)) {
            return;
        }
        callback.setTag(Store.key(path));
        MultiTask task = tasks.get(Store.key(path));
        if (task != null) {
            // The new wrapper replaces the old one, so the previous callback stops getting events
            // even if its tag still matches.
            task.setCallback(new MultiTaskCallback(callback));
        }
    }

    public Map<String, MultiTask> getTasks() {
        return tasks;
    }

    /**
     * True only when a task exists for the url's key and its state equals STATE_DOWNLOADING; a
     * task just created starts as STATE_NOT_DOWNLOAD.
     */
    public boolean isTaskDownloading(String url) {
        return url != null
                && tasks.get(Store.key(url)) != null
                && tasks.get(Store.key(url)).getCurrentState() == MultiTask.STATE_DOWNLOADING;
    }

    /**
     * An empty url returns at once without calling the callback; a null callback is still wrapped,
     * and the wrapper then forwards nothing.
     */
    public void startTask(boolean fromNet, Context context, String url, String tempPath, String path, TaskCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String key = Store.key(url);
        if (callback != null) {
            callback.setTag(key);
        }
        MultiTask task = new MultiTask(key);
        task.setCallback(new MultiTaskCallback(callback));
        if (fromNet) {
            task.setSource(MultiTask.SOURCE_NET);
        } else {
            task.setSource(MultiTask.SOURCE_ASSET);
        }
        // Registered before the download is queued, so the entry exists before any event can
        // remove it.
        tasks.put(key, task);
        // The application context is passed, so the queued work holds no Activity.
        AppExecutor.getExecutor().execute(new DownloadTask(
                context.getApplicationContext(),
                task,
                url, tempPath, path));
    }

    /**
     * Same steps as startTask, with true and unzipPath also passed to DownloadTask.
     */
    public void startZipTask(boolean fromNet, Context context, String url, String tempPath, String path, String unzipPath, TaskCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String key = Store.key(url);
        if (callback != null) {
            callback.setTag(key);
        }
        MultiTask task = new MultiTask(key);
        task.setCallback(new MultiTaskCallback(callback));
        if (fromNet) {
            task.setSource(MultiTask.SOURCE_NET);
        } else {
            task.setSource(MultiTask.SOURCE_ASSET);
        }
        tasks.put(key, task);
        AppExecutor.getExecutor().execute(new DownloadTask(
                context.getApplicationContext(),
                task,
                url, tempPath, path, true, unzipPath));
    }

    /**
     * State and source are plain int codes; a new task starts as STATE_NOT_DOWNLOAD with
     * SOURCE_NET until setSource runs.
     */
    public static class MultiTask {
        public static final int STATE_NOT_DOWNLOAD = 0x11;
        public static final int STATE_DOWNLOADED = 0x12;
        public static final int STATE_DOWNLOADING = 0x13;

        public static final int SOURCE_NET = 0x14;
        public static final int SOURCE_ASSET = 0x15;

        private int currentState = STATE_NOT_DOWNLOAD;
        private String taskKey;
        private MultiTaskCallback callback;
        private int source = SOURCE_NET;

        public MultiTask(String taskKey) {
            this.taskKey = taskKey;
        }

        public MultiTaskCallback getCallback() {
            return callback;
        }

        public int getCurrentState() {
            return currentState;
        }

        public int getSource() {
            return source;
        }

        public String getTaskKey() {
            return taskKey;
        }

        public void setCallback(MultiTaskCallback callback) {
            this.callback = callback;
        }

        public void setCurrentState(int currentState) {
            this.currentState = currentState;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
