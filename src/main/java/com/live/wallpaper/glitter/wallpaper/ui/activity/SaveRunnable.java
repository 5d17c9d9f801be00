/*
 * Starts a save on the main thread: it pauses playback, sets saving, then cuts with AudioUtils.
 * Center mode keeps the selection, cutting from the left edge to the right edge into a fresh file
 * for ExportCallback. Rate mode cuts from 0 to the left edge into tempPath1 and lets
 * ConcatCallback cut the tail, so the selection is dropped from the result.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import com.audio.edit.utils.AudioUtils;
import com.ringtone.editor.app.core.utils.PathConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SaveRunnable implements Runnable {
    public final ClippingActivity activity;

    public SaveRunnable(ClippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.player != null) {
            activity.player.pause();
        }

        activity.saving = true;
        if (activity.editMode == activity.modeCenter) {
            String cutPath = PathConfig.saveDir + System.currentTimeMillis() + ".wav";
            AudioUtils.cutAudio(activity.inputFile.getPath(), cutPath, activity.cropMusicViews.getLeftSize(), activity.cropMusicViews.getRightSize(), new ExportCallback(this));
        } else {
            final List<File> list = new ArrayList<>();
            final String inPath = activity.inputFile.getPath();
            AudioUtils.cutAudio(inPath, activity.tempPath1, 0.0f, activity.cropMusicViews.getLeftSize(), new ConcatCallback(this, list));
        }
    }

}
