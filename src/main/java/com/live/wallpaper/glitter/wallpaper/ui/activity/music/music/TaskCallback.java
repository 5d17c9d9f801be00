package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

/**
 * Callbacks of one download task. The tag holds the task key the callback listens to
 * (see MultiTaskCallback), so a row's callback follows only its own task.
 */
public abstract class TaskCallback {
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void start();

    public abstract void progress(int current, int total);

    public abstract void down();

    public abstract void failed();
}
