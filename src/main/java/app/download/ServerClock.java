package app.download;

import android.os.SystemClock;

/**
 * 基于开机时长加偏移量的时钟
 */
public class ServerClock {

    public long timeOffset;

    private ServerClock() {}

    /**
     * Built on time since boot, so device clock changes never move it. timeOffset must be measured
     * against boot time.
     */
    public long currentTime() {
        return SystemClock.elapsedRealtime() + timeOffset;
    }

    public static class ServerClockHolder {
        public static final ServerClock instance = new ServerClock();
    }

}
