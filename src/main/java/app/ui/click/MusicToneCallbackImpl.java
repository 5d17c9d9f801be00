/*
 * Pairs a MusicCheckActivity with a label string as a PermissionMarker; it adds no behaviour
 * beyond holding these two values.
 */
package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.ui.activity.MusicCheckActivity;
import app.wallpaper.dialog.permission.PermissionMarker;

public class MusicToneCallbackImpl implements PermissionMarker {
    public final MusicCheckActivity activity;
    public final String label;

    public MusicToneCallbackImpl(MusicCheckActivity musicCheckActivity, String label) {
        this.activity = musicCheckActivity;
        this.label = label;
    }
}
