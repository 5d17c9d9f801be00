package com.audio.edit.utils;

import com.ringtone.editor.app.core.utils.TaskListener;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

/**
 * Audio helpers of the cutter.
 */
public class AudioUtils {

    /**
     * Writes the part of inPath from startSec to endSec as a 16-bit PCM WAV at outPath, through
     * ffmpeg. The listener hears of the result on the main thread.
     */
    public static void cutAudio(String inPath, final String outPath, float startSec, float endSec, final TaskListener listener) {
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(new RxFFmpegCommandList()
                        .append("-i")
                        .append(inPath)
                        .append("-ss")
                        .append(String.valueOf(startSec))
                        .append("-to")
                        .append(String.valueOf(endSec))
                        .append("-acodec")
                        .append("pcm_s16le")
                        .append(outPath)
                        .build())
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        listener.onSuccess(outPath, new File(outPath).getName());
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(String message) {
                        listener.onError(message);
                    }
                });
    }
}
