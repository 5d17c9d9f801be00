/*
 * Fetches one file for a MultiTask, from the network or from assets, into the temporary
 * downloadPath. When the loader reports completion, it renames that file to filePath and unzips it
 * if asked. Start, progress, done and failure go to the task's callback on the main executor. The
 * task state moves from STATE_DOWNLOADING to STATE_DOWNLOADED after success, or to
 * STATE_NOT_DOWNLOAD after an error. The loader is called synchronously, so run() occupies its
 * thread until the copy ends.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.content.Context;
import android.text.TextUtils;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MultipleTaskUtil.MultiTask;

import java.io.File;

public class DownloadTask implements Runnable {

    /**
     * The task shared with its callback. Its state is written from both the worker thread and the
     * main executor.
     */
    private MultipleTaskUtil.MultiTask task;
    private String filePath;
    private String fileUrl;
    /**
     * A temporary file written during the copy. filePath is where the finished file ends up.
     */
    private String downloadPath;

    private String unzipPath;

    private Context context;

    private boolean isZip = false;

    /**
     * Adapts the loader's events to the task's callback, posting each one to the main executor.
     */
    private AsyncSourceLoader.SimpleCallback callback = new AsyncSourceLoader.SimpleCallback() {
        @Override
        public void down() {
            // Rename and unzip run on the main executor after the loader finishes. An exception
            // from unzip reports failure and sets STATE_NOT_DOWNLOAD.
            super.down();
            AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = new File(downloadPath);
                        // The rename happens before the unzip, so the unzip reads the file at
                        // filePath.
                        file.renameTo(new File(filePath));
                        // Unzipping needs both isZip and a non-empty unzipPath.
                        if (isZip) {
                            if (!TextUtils.isEmpty(unzipPath)) {
                                DMTZipUtil.unZip(filePath, unzipPath);
                            }
                        }
                        // The state changes after the callback, so a callback that reads it still
                        // sees STATE_DOWNLOADING.
                        if (task.getCallback() != null) {
                            task.getCallback().down(task);
                        }
                        task.setCurrentState(MultiTask.STATE_DOWNLOADED);
                    } catch (Exception e) {
                        if (task.getCallback() != null) {
                            task.getCallback().failed(task);
                        }
                        task.setCurrentState(MultiTask.STATE_NOT_DOWNLOAD);
                    }
                }
            });
        }

        @Override
        public void downloadProgress(final int currentLen, final int totalLen) {
            super.downloadProgress(currentLen, totalLen);
            // The URL loader calls this on the worker thread, so it is re-posted here. Asset
            // progress is already posted once by the loader and passes through a second post.
            AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getCallback() != null) {
                        task.getCallback().progress(task, currentLen, totalLen);
                    }
                }
            });
        }
    };

    /**
     * Leaves isZip false, so completion only renames the file.
     */
    public DownloadTask(Context context, MultipleTaskUtil.MultiTask task, String fileUrl, String downloadPath, String filePath) {
        this.task = task;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.downloadPath = downloadPath;
        this.context = context;
    }

    public DownloadTask(Context context, MultipleTaskUtil.MultiTask task, String fileUrl, String downloadPath, String filePath, boolean isZip, String unzipPath) {
        this.task = task;
        this.downloadPath = downloadPath;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.context = context;
        this.isZip = isZip;
        this.unzipPath = unzipPath;
    }

    @Override
    public void run() {
        // With any path or URL empty, failed is posted and nothing is downloaded. The task state
        // is not changed.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(downloadPath)) {
            if (task != null) {
                if (task.getCallback() != null) {
                    AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                        @Override
                        public void run() {
                            task.getCallback().failed(task);
                        }
                    });
                }
            }
            return;
        }
        try {
            // Set on the worker thread before start is posted, so start already sees
            // STATE_DOWNLOADING.
            task.setCurrentState(MultiTask.STATE_DOWNLOADING);
            AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getCallback() != null) {
                        task.getCallback().start(task);
                    }
                }
            });
            AsyncSourceLoader asyncSourceLoader = new AsyncSourceLoader();
            // The task's source decides which loader method fills downloadPath. Any other value
            // posts failed.
            if (task.getSource() == MultiTask.SOURCE_NET) {
                asyncSourceLoader.saveToDiskFromUrl(fileUrl, downloadPath, callback);
            } else if (task.getSource() == MultiTask.SOURCE_ASSET) {
                asyncSourceLoader.saveToDiskFromAsset(context, fileUrl, downloadPath, callback);
            } else {
                AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (task.getCallback() != null) {
                            task.getCallback().failed(task);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getCallback() != null) {
                        task.getCallback().failed(task);
                    }
                }
            });
            // Set on this thread right after failed is posted, so the callback may already read
            // STATE_NOT_DOWNLOAD.
            task.setCurrentState(MultiTask.STATE_NOT_DOWNLOAD);
        }
    }
}
