/*
 * Last cut step of a rate-mode save. It adds the tail in tempPath2 after the head, then merges
 * both into outputPath through mergeFiles, which starts the fade chain. An IOException from the
 * merge goes to onError, which ends the save through saveFailed.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;


import com.ringtone.editor.app.core.utils.TaskListener;

import java.io.File;
import java.io.IOException;

public class MergeCallback implements TaskListener {
    public final ConcatCallback concatCallback;

    public MergeCallback(ConcatCallback concatCallback) {
        this.concatCallback = concatCallback;
    }


    @Override
    public void onSuccess(String path, String fileName) {
        concatCallback.list.add ( new File ( concatCallback.saveRunnable.activity.tempPath2 ) );
        try {
            concatCallback.saveRunnable.activity.mergeFiles ( concatCallback.list, new File ( concatCallback.saveRunnable.activity.outputPath ) );
        } catch (IOException e) {
            e.printStackTrace ();
            onError ( e.toString () );
        }
    }

    @Override
    public void onError(String errorMessage) {
        concatCallback.saveRunnable.activity.saveFailed(errorMessage);
    }

}
