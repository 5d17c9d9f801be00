package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.util.Log;

import com.ringtone.editor.app.core.utils.TaskListener;

/**
 * Completes a center-mode save. It records the cut file's duration so the fade-out start can be
 * computed, then starts the fade chain. onError clears saving so save can be tapped again, and
 * dismisses the loading dialog.
 */
public class ExportCallback implements TaskListener {

    public final SaveRunnable saveRunnable;

    public ExportCallback(SaveRunnable saveRunnable) {
        this.saveRunnable = saveRunnable;
    }

    @Override
    public void onSuccess(String path, String fileName) {
        ClippingActivity.mergedPath = path;
        Log.e("tab", "-------------1");
        saveRunnable.activity.clipDurationSec = saveRunnable.activity.readDurationSec(path);
        saveRunnable.activity.applyFadeFilters(path, saveRunnable.activity.tempPath1, saveRunnable.activity.fadeInSec, saveRunnable.activity.clipDurationSec, saveRunnable.activity.fadeOutSec, saveRunnable.activity.volumePercent);
    }

    @Override
    public void onError(String errorMessage) {
        saveRunnable.activity.saveFailed(errorMessage);
    }
}
