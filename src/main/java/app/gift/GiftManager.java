/*
 * Holds the daily gift state shared with GiftListObserver: two LiveData outputs, an MMKV store
 * named "app_config", and the in-memory position, last refresh time, day start and claim count
 * that the observer loads from that store. The single instance is created lazily and observes the
 * repository's list forever, so these fields stay unset until the first non-empty list arrives.
 * getRemainingMillis reads them to decide whether a gift can be claimed now, at a later time, or
 * not again today.
 */
package app.gift;

import androidx.lifecycle.MutableLiveData;

import app.download.ApiConfig;
import app.download.ServerClock;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.List;

/**
 * 管理每日礼物展示、领取频率以及状态同步。
 */
public class GiftManager {
    /**
     * Minimum spacing between claims: four hours in milliseconds.
     */
    static final long DOUBLE_TIME_GAP = 4 * 60 * 60 * 1000L;
    static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final String SHARED_PREF_NAME = "app_config";
    static final String KEY_POSITION = "gift_current_pos";
    static final String KEY_DATE_INFO = "gift_date_info";
    static final String KEY_LAST_TIME = "gift_last_refresh_time";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager.
     */
    public static volatile GiftManager instance;

    public final GiftRepository repository;
    public final MutableLiveData<WallPaperMaterial> dailyGift = new MutableLiveData<>();
    public final MutableLiveData<List<WallPaperMaterial>> giftList = new MutableLiveData<>();
    public final MMKV store = MMKV.mmkvWithID(SHARED_PREF_NAME);
    /**
     * Set by GiftListObserver once it has loaded the stored values; until then getRemainingMillis
     * returns -2.
     */
    public volatile boolean initialized;

    public int currentPosition;
    public long lastRefreshTime;
    public long lastDayMillis;
    public Integer claimCount;

    /**
     * 初始化并监听仓库数据变化。
     */
    public GiftManager() {
        this.repository = ApiConfig.ApiConfigHolder.INSTANCE.giftRepository;
        repository.liveData.observeForever(new GiftListObserver(this));
    }

    /**
     * 获取 GiftManager 的单例实例。
     *
     * @return 全局唯一的 GiftManager。
     */
    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * 计算下一次可领取礼物的时间。
     *
     * @return -2 表示状态未初始化，-1 表示已达当日上限，0 表示可立即领取，其余为下一次可领取的时间戳。
     */
    public long getRemainingMillis() {
        if (initialized) {
            long currentTimeMillis = ServerClock.Holder.INSTANCE.currentTimeMillis();
            // Once a full day has passed since the stored day start, the start moves to the
            // current server midnight and the count restarts at 0; both changes are made only in
            // memory here.
            if (currentTimeMillis >= lastDayMillis + DAY_MILLIS) {
                Calendar today = Calendar.getInstance();
                today.setTimeInMillis(currentTimeMillis);
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                lastDayMillis = today.getTimeInMillis();
                claimCount = 0;
            }
            // At most three claims a day. Within that limit, a claim opens once more than four
            // hours have passed since the last refresh: with a last refresh at 10:00, a call at
            // 13:00 returns the absolute time 14:00 rather than a duration, and a call after 14:00
            // returns 0.
            if (claimCount < 3) {
                if (currentTimeMillis - lastRefreshTime > DOUBLE_TIME_GAP) {
                    return 0;
                } else {
                    return lastRefreshTime + DOUBLE_TIME_GAP;
                }
            }
            return -1;
        }
        return -2;
    }
}
