/*
 * Second step of a rate-mode save. Once the head cut (0 to the left edge) is in tempPath1, it adds
 * that file to the shared list and cuts from the right edge to the input's end into tempPath2,
 * handing on to MergeCallback. Errors end the save through saveFailed.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;


import com.audio.edit.utils.AudioUtils;
import com.ringtone.editor.app.core.utils.TaskListener;

import java.io.File;
import java.util.List;

public class ConcatCallback implements TaskListener {

    public final SaveRunnable saveRunnable;
    public final List<File> list;

    public ConcatCallback(SaveRunnable saveRunnable, List<File> list) {
        this.saveRunnable = saveRunnable;
        this.list = list;
    }

    @Override
    public void onSuccess(String path, String fileName) {
        // tempPath1 goes into the list first, so the merge keeps the head before the tail.
        list.add ( new File ( saveRunnable.activity.tempPath1 ) );
        String inPath = saveRunnable.activity.inputFile.getPath ();
        AudioUtils.cutAudio ( inPath, saveRunnable.activity.tempPath2, saveRunnable.activity.cropMusicViews.getRightSize (),
                saveRunnable.activity.readDurationSec ( saveRunnable.activity.inputFile.getPath () ), new MergeCallback ( this ) );
    }

    @Override
    public void onError(String errorMessage) {
        saveRunnable.activity.saveFailed(errorMessage);
    }

}
