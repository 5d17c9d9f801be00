/*
 * Wraps one TaskCallback for one download task and forwards the task's events only when the
 * callback's tag is a String equal to the task's key. down and failed are passed on at most once,
 * since each clears the callback afterwards, and both drop the task from the shared map of
 * MultipleTaskUtil whether or not anything was forwarded. Every instance locks the same class
 * object, so events of different tasks never run at the same time.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.text.TextUtils;

public class MultiTaskCallback {
    private TaskCallback callback;

    public MultiTaskCallback(TaskCallback callback) {
        this.callback = callback;
    }

    public void down(MultipleTaskUtil.MultiTask multiTask) {
        synchronized (MultiTaskCallback.class) {
            if (callback != null && callback.getTag() instanceof String) {
                if (TextUtils.equals(multiTask.getTaskKey(), (String) callback.getTag())) {
                    callback.down();
                    // After clearing, this wrapper forwards nothing more; a repeated down or
                    // failed call only repeats the map removal.
                    callback = null;
                }
            }
            // Removed after the callback has run, so during down() or failed() the task is still
            // in the map.
            try {
                MultipleTaskUtil.getInstance().getTasks().remove(multiTask.getTaskKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void failed(MultipleTaskUtil.MultiTask multiTask) {
        synchronized (MultiTaskCallback.class) {
            if (callback != null && callback.getTag() instanceof String) {
                if (TextUtils.equals(multiTask.getTaskKey(), (String) callback.getTag())) {
                    callback.failed();
                    callback = null;
                }
            }
            try {
                MultipleTaskUtil.getInstance().getTasks().remove(multiTask.getTaskKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike down and failed, progress and start keep the callback, since more events follow.
     */
    public void progress(MultipleTaskUtil.MultiTask multiTask, int current, int total) {
        synchronized (MultiTaskCallback.class) {
            if (callback != null && callback.getTag() instanceof String) {
                if (TextUtils.equals(multiTask.getTaskKey(), (String) callback.getTag())) {
                    callback.progress(current, total);
                }
            }
        }
    }

    public void start(MultipleTaskUtil.MultiTask multiTask) {
        synchronized (MultiTaskCallback.class) {
            if (callback != null && callback.getTag() instanceof String) {
                if (TextUtils.equals(multiTask.getTaskKey(), (String) callback.getTag())) {
                    callback.start();
                }
            }
        }
    }
}
