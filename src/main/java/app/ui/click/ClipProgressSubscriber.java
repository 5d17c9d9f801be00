/*
 * Receives the events of the first clip ffmpeg run. On finish it deletes the source file. It then
 * either starts a second ffmpeg run that rescales the audio volume, handing that run's events to
 * ClipExportSubscriber, or, at 100%, hides the loading state and opens ShareActivity on the clip
 * just written.
 */
package app.ui.click;

import android.content.Intent;
import android.util.Log;

import com.live.wallpaper.glitter.wallpaper.ui.activity.ClippingActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.ShareActivity;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

/**
 * Handles the end of the clip ffmpeg run. An error ends the save with an error toast; progress
 * and cancel events are ignored.
 */
public class ClipProgressSubscriber extends RxFFmpegSubscriber {
    public final ClippingActivity activity;
    /**
     * Input of the first run, deleted once that run finishes.
     */
    public final String sourcePath;
    /**
     * Where the first run wrote. It is the path sent to the share page at 100% volume, and
     * otherwise the second run's input.
     */
    public final String outputPath;
    public final int volumePercent;

    public ClipProgressSubscriber(ClippingActivity activity, String sourcePath, String outputPath, int volumePercent) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.volumePercent = volumePercent;
    }

    @Override
    public void onProgress(int progress, long progressTime) {
    }

    @Override
    public void onFinish() {
        File file = new File(sourcePath);
        if (file.exists()) file.delete();
        // 音量不是 100% 时再跑一遍 ffmpeg 调整音量
        if (activity.volumePercent != 100) {
            String inputOutputPath = outputPath;
            String path = activity.outputPath;
            // Dividing by 100.0 keeps the fraction. 50 gives 0.5 and 150 gives 1.5, so the filter
            // reads "volume=0.5" or "volume=1.5"; integer division would give 0 and 1.
            double volume = volumePercent / 100.0;
            RxFFmpegCommandList commandList = new RxFFmpegCommandList();
            commandList.append("-i");
            commandList.append(inputOutputPath);
            commandList.append("-filter_complex");
            commandList.append("volume=" +volume);
            // The second pass writes to activity.outputPath, and ClipExportSubscriber handles its
            // result.
            commandList.append(path);
            RxFFmpegInvoke.getInstance()
                          .runCommandRxJava(commandList.build())
                          .subscribe(new ClipExportSubscriber(activity, inputOutputPath, path));

        } else {
            Log.e("tab", "-------------3");
            ClippingActivity.dismissLoading(activity);
            Intent intent = new Intent(activity, ShareActivity.class);
            intent.putExtra("path", outputPath);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
        // The ffmpeg message is not passed on; saveFailed is always given "error".
        activity.saveFailed("error");
    }
}
