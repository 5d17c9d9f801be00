package app.ui.click;

import android.content.Intent;

import com.live.wallpaper.glitter.wallpaper.ui.activity.ClippingActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.ShareActivity;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

/**
 * Runs after an RxFFmpeg command that writes sourcePath into targetPath. Completion opens
 * ShareActivity and an error ends the save with an error toast; progress and cancel are ignored.
 */
public class ClipExportSubscriber extends RxFFmpegSubscriber {

    public final ClippingActivity activity;

    public final String sourcePath;
    public final String targetPath;

    public ClipExportSubscriber(ClippingActivity clippingActivity, String sourcePath, String targetPath) {
        this.activity = clippingActivity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public void onFinish() {
        // The source file is deleted once the command finishes, so nothing may need it afterwards.
        File file = new File(this.sourcePath);
        if (file.exists()) {
            file.delete();
        }
        ClippingActivity.dismissLoading(activity);
        // ShareActivity reads the output path from the "path" extra.
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("path", this.targetPath);
        activity.startActivity(intent);
    }

    @Override
    public void onProgress(int progress, long progressTime) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String message) {
        activity.saveFailed("error");
    }
}
