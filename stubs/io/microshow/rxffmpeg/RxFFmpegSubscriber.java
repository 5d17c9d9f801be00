package io.microshow.rxffmpeg;

/**
 * Stand-in for RxFFmpeg's subscriber (the library is not served by any registry): the four
 * callbacks a command reports to, always called on the main thread.
 */
public abstract class RxFFmpegSubscriber {

    public abstract void onFinish();

    /** progress in percent of the input's length (-1 when unknown), progressTime in ms. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
