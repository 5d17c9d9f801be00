/*
 * Turns each list the repository publishes into the manager's daily gift and the list of earlier
 * gifts. On the first non-empty list it loads the saved position, last refresh time and day record
 * from the manager's store, then marks the manager initialized so later lists reuse the in-memory
 * values. The entry at the saved position becomes the daily gift, and the entries before it are
 * published newest first; at or past the end, no daily gift is set and the whole list is published
 * reversed.
 */
package app.gift;

import androidx.lifecycle.Observer;

import app.download.ServerClock;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * GiftManager 内部使用的 LiveData 观察者。
 */
public final class GiftListObserver implements Observer<List<WallPaperMaterial>> {
    public final GiftManager viewModel;

    /**
     * 初始化观察者并关联到对应的 GiftManager。
     *
     * @param viewModel 需要通知更新的 GiftManager。
     */
    public GiftListObserver(GiftManager viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 列表更新时根据本地状态决定当天礼物与剩余礼物。
     *
     * @param list 数据源返回的资源列表。
     */
    @Override
    public void onChanged(List<WallPaperMaterial> list) {
        // A null or empty list clears the daily gift and publishes an empty list; the stored state
        // is not loaded, so the manager stays uninitialized if it was.
        if (list == null || list.size() == 0) {
            viewModel.dailyGift.setValue(null);
            viewModel.giftList.setValue(new ArrayList<>());
            return;
        }
        if (!viewModel.initialized) {
            // 当天零点（以服务器时间为准）
            Calendar today = Calendar.getInstance();
            // Midnight of the server's current time, taken in the device's default time zone.
            today.setTimeInMillis(ServerClock.Holder.INSTANCE.currentTimeMillis());
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // Defaults to 0, so with nothing stored the first entry is the daily gift and no
            // earlier gifts are listed.
            viewModel.currentPosition = viewModel.store.getInt(GiftManager.KEY_POSITION, 0);
            // The default puts the last refresh one gap (four hours) before today's midnight, so
            // from just after midnight getRemainingMillis finds a claim open.
            viewModel.lastRefreshTime = viewModel.store.getLong(GiftManager.KEY_LAST_TIME,
                    today.getTimeInMillis() - GiftManager.DOUBLE_TIME_GAP);
            // Stored as "<day start millis>_<claim count>"; for example, a value ending in "_2"
            // restores two claims for that day, and the default is today's midnight with 0.
            String[] dateInfo = viewModel.store.getString(GiftManager.KEY_DATE_INFO, today.getTimeInMillis() + "_0").split("_");
            viewModel.lastDayMillis = Long.parseLong(dateInfo[0]);
            viewModel.claimCount = Integer.parseInt(dateInfo[1]);
            viewModel.initialized = true;
        }
        if (viewModel.currentPosition < list.size()) {
            // For position 3 and a five-item list, entries 0 to 2 are published as [2, 1, 0] and
            // entry 3 is the daily gift.
            ArrayList<WallPaperMaterial> latestList = new ArrayList<>(list.subList(0, viewModel.currentPosition));
            Collections.reverse(latestList);
            WallPaperMaterial first = list.get(viewModel.currentPosition);
            viewModel.dailyGift.setValue(first);
            viewModel.giftList.setValue(latestList);
        } else {
            ArrayList<WallPaperMaterial> latestList = new ArrayList<>(list);
            Collections.reverse(latestList);
            viewModel.dailyGift.setValue(null);
            viewModel.giftList.setValue(latestList);
        }
    }
}
