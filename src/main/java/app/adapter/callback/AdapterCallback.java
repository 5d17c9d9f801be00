package app.adapter.callback;

/**
 * Told by the renderer when it has drawn a frame of the wallpaper it was handed.
 */
public interface AdapterCallback {
    void onFrameUpdate();
}
