package app.download;

import android.os.SystemClock;

/**
 * 基于开机时长加偏移量的时钟
 */
public class ServerClock {

    /**
     * Starts as the wall clock's distance from boot time, so currentTimeMillis gives epoch millis.
     */
    public long timeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    private ServerClock() {}

    /**
     * Built on time since boot, so device clock changes never move it. timeOffset must be measured
     * against boot time.
     */
    public long currentTimeMillis() {
        return SystemClock.elapsedRealtime() + timeOffset;
    }

    public static class Holder {
        public static final ServerClock INSTANCE = new ServerClock();
    }

}
