/*
 * Starts playback once the MediaPlayer is prepared and posts progressRunnable to start progress
 * updates.
 */
package app.ui.click;

import android.media.MediaPlayer;

import com.live.wallpaper.glitter.wallpaper.ui.activity.MusicCheckActivity;

public class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicCheckActivity activity;

    public MusicPreparedListener(MusicCheckActivity musicCheckActivity) {
        this.activity = musicCheckActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer player = activity.mediaPlayer;
        // The activity's player may already be null by this point; the progress runnable is posted
        // even then.
        if (player != null) {
            player.start();
        }
        activity.handler.post(activity.progressRunnable);
    }
}
