/*
 * A HandlerThread named glStateThread that builds its Handler on its own thread once the looper
 * exists; until then handler is null.
 */
package app.widget;

import android.os.Handler;
import android.os.HandlerThread;

public class GlThread extends HandlerThread {
    public Handler handler;

    public GlThread() {
        super("glStateThread");
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // A Handler made with no argument binds to the calling thread's looper, which here is this
        // thread's own.
        handler = new Handler();
    }
}
