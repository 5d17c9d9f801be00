/*
 * Shows a three-column wallpaper grid with a daily gift panel above it, both fed by the shared
 * GiftManager that GiftViewModel supplies. initData registers lifecycle-bound observers for the
 * loading flag, gift image and gift list, and it needs initView to have created giftViewModel
 * first. refreshGiftViews reads getRemainingMillis and picks one of four panel states: -2, -1, 0
 * or a positive wait. receiveGift writes a claim into the manager and its store, then opens the
 * detail screen. Only this fragment owns the countdown timer: onPause cancels it, and onResume
 * rebuilds it through refreshGiftViews.
 */
package com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ServerClock;
import app.gift.GiftManager;
import app.gift.ui.GiftClickListener;
import app.gift.ui.GiftImageObserver;
import app.gift.ui.GiftItemClickListener;
import app.gift.ui.GiftListUpdateObserver;
import app.gift.ui.GiftLoadingObserver;

import com.live.wallpaper.glitter.wallpaper.base.BaseFragment;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.FragmentMainGiftBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;
import com.live.wallpaper.rington.maker.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼物主界面
 */
public class GiftHomeFragment extends BaseFragment<FragmentMainGiftBinding> {

    /**
     * Starting value of currentPosition, which openGiftWallpaper passes to the detail screen.
     */
    public static final int DEFAULT_INDEX = 0;
    public GiftViewModel giftViewModel;
    public int currentPosition = DEFAULT_INDEX;
    /**
     * Built in initView; applied to the gift image and background while locked or waiting, and
     * cleared when the gift can be claimed.
     */
    public ColorMatrixColorFilter grayColorFilter;
    public WallPaperListAdapter adapter;
    /**
     * Non-null only while a countdown runs; startCountdown replaces it, and onPause and onFinish
     * set it back to null.
     */
    public @Nullable CountDownTimer countDownTimer;
    /**
     * Takes pendingGift's value on a successful claim; openGiftWallpaper reads its name.
     */
    public WallPaperMaterial currentGift;
    public WallPaperMaterial pendingGift;

    @Override
    public @NonNull FragmentMainGiftBinding createViewBinding() {
        return FragmentMainGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Observing with this fragment as owner means callbacks arrive only while it is started
        // and stop when it is destroyed.
        giftViewModel.config.phonePreview.observe(this, new GiftLoadingObserver(this));
        giftViewModel.giftManager.dailyGift.observe(this, new GiftImageObserver(this));
        giftViewModel.giftManager.giftList.observe(this, new GiftListUpdateObserver(this));
    }

    @Override
    public void initView() {
        giftViewModel = new ViewModelProvider(this).get(GiftViewModel.class);

        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all colour, which gives the grayscale look of the locked gift.
        cm.setSaturation(0);
        grayColorFilter = new ColorMatrixColorFilter(cm);

        vb.giftBtn.setOnClickListener(new GiftClickListener(this));

        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        // Items of view type 1 fill all 3 spans as a full row; every other item takes one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                if (type == 1) {
                    return 3;
                }
                return 1;
            }
        });
        vb.recyclerView.setLayoutManager(layoutManager);
        adapter = new WallPaperListAdapter(requireContext(), -1, false);
        // The list's left padding is reused as the spacing unit for every item offset.
        int padding = vb.recyclerView.getPaddingLeft();
        vb.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                // The first three positions get no top offset, so the top row sits directly under
                // the list's own padding.
                if (position < 3) {
                    outRect.set(padding, 0, padding, padding);
                } else {
                    if (adapter.getItemViewType(position) == 1) {  //整行显示的item
                        outRect.set(padding, 0, padding, 0);
                    } else {
                        outRect.set(padding, padding, padding, padding);
                    }
                }
            }
        });
        // With no item animator, list updates redraw in place without change or move animations.
        vb.recyclerView.setItemAnimator(null);
        vb.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GiftItemClickListener(this));

        SmartRefreshLayout smartRefresh = vb.smartRefresh;
        // Both pull gestures are off here, so the refresh listener below runs only if refresh is
        // later enabled or triggered.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the gifts and shows the loading text until new data arrives.
                giftViewModel.giftManager.repository.loadGifts(false);
                vb.emptyText1.setText(R.string.empty_state_loading);
                vb.emptyText2.setText("");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with postDelayedRefresh(false) in onPause; refreshGiftViews then restarts any
        // countdown that onPause cancelled.
        if (adapter != null) {
            adapter.postDelayedRefresh(true);
        }
        refreshGiftViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.postDelayedRefresh(false);
        }
        // Stops ticks from writing to the views while paused; startCountdown also refuses to start
        // unless the fragment is resumed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Drops the adapter's reference to the listener, which was built with this fragment,
            // once the view is gone.
            adapter.itemClickListener = null;
        }
    }

    /**
     * A claim goes through only when getRemainingMillis is 0 or positive; -1 and -2 leave
     * everything unchanged.
     */
    public final void receiveGift() {
        GiftManager giftManager = giftViewModel.giftManager;
        long diff = giftManager.getRemainingMillis();
        boolean canClaim = false;
        if (diff >= 0) {
            canClaim = true;
            // 记录领取：位置前进一格，保存刷新时间和当日领取次数，并重新发布列表
            giftManager.lastRefreshTime = ServerClock.Holder.INSTANCE.currentTimeMillis();
            giftManager.claimCount = giftManager.claimCount + 1;
            // The pre-increment stores the advanced position; with lastDayMillis 1000 and
            // claimCount 2 the date info becomes "1000_2".
            giftManager.store.putInt("gift_current_pos", ++giftManager.currentPosition)
                    .putLong("gift_last_refresh_time", giftManager.lastRefreshTime)
                    .putString("gift_date_info", giftManager.lastDayMillis + "_" + giftManager.claimCount);
            MutableLiveData<List<WallPaperMaterial>> materialList = giftManager.repository.liveData;
            // Setting the same list again makes LiveData dispatch it anew, so observers pick up
            // the advanced position.
            materialList.setValue(materialList.getValue());
        }
        if (canClaim) {
            currentGift = pendingGift;
            // The panel is redrawn before the detail screen opens, so it already shows the
            // post-claim state on return.
            refreshGiftViews();
            openGiftWallpaper();
        }
    }

    public final void startCountdown(long futureTimeMillis) {
        // Any running timer is cancelled first, so this fragment has at most one countdown at a
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // When not resumed, no timer starts; onResume calls refreshGiftViews, which can start it
        // again.
        if (!isResumed()) return;
        // Adds 30 ms so the timer ends just after the target; a target 90,000 ms ahead gives
        // 90,030 ms with ticks every second.
        long diff = futureTimeMillis - ServerClock.Holder.INSTANCE.currentTimeMillis() + 30;
        // A target already passed shows 00:00:00 and re-evaluates the panel at once instead of
        // starting a timer.
        if (diff <= 0) {
            updateCountdownText(0);
            countDownTimer = null;
            refreshGiftViews();
            return;
        }
        countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateCountdownText(0);
                countDownTimer = null;
                // Re-reading the state after the wait lets the panel switch away from the
                // countdown state.
                refreshGiftViews();


            }
        };
        countDownTimer.start();
    }

    public final void refreshGiftViews() {
        // The panel stays hidden until the manager is initialized and a daily gift image has
        // arrived.
        if (!giftViewModel.giftManager.initialized) {
            vb.groupGift.setVisibility(View.GONE);
            vb.giftCountDown.setVisibility(View.GONE);
            return;
        }
        long diff = giftViewModel.giftManager.getRemainingMillis();
        if (giftViewModel.giftManager.dailyGift.getValue() == null) {    //没有获取到礼物图
            vb.groupGift.setVisibility(View.GONE);
            vb.giftCountDown.setVisibility(View.GONE);
            return;
        }
        // -2 shows the panel without a countdown and leaves the button, ad badge and filters as
        // they were.
        if (diff == -2) {
            vb.groupGift.setVisibility(View.VISIBLE);
            vb.giftCountDown.setVisibility(View.GONE);
        } else if (diff == -1) { //显示灰色礼物图，锁定，开启倒计时
            vb.groupGift.setVisibility(View.VISIBLE);
            vb.giftCountDown.setVisibility(View.VISIBLE);
            vb.giftBtnAd.setVisibility(View.GONE);
            vb.giftBtnText.setText(R.string.gift_tomorrow);
            vb.giftBtn.setSelected(false);
            vb.giftBtn.setEnabled(false);
            vb.giftImg.setColorFilter(grayColorFilter);
            vb.giftBg.setColorFilter(grayColorFilter);
            // Counts down to one day (86,400,000 ms) after lastDayMillis.
            startCountdown(giftViewModel.giftManager.lastDayMillis + 86400000L);
        } else if (diff == 0) {//点亮礼物图，激活可点击
            vb.groupGift.setVisibility(View.VISIBLE);
            vb.giftCountDown.setVisibility(View.GONE);
            vb.giftBtnAd.setVisibility(View.GONE);
            vb.giftBtnText.setText(R.string.gift_receive);
            vb.giftBtn.setSelected(true);
            vb.giftBtn.setEnabled(true);
            vb.giftImg.setColorFilter(null);
            vb.giftBg.setColorFilter(null);
        } else if (diff > 0) {  //灰色礼物图，按钮可点击，开启倒计时
            vb.groupGift.setVisibility(View.VISIBLE);
            vb.giftCountDown.setVisibility(View.VISIBLE);
            vb.giftBtnAd.setVisibility(View.VISIBLE);
            vb.giftBtnText.setText(R.string.gift_ad_get_it);
            vb.giftBtn.setSelected(false);
            vb.giftBtn.setEnabled(true);
            vb.giftImg.setColorFilter(grayColorFilter);
            vb.giftBg.setColorFilter(grayColorFilter);
            startCountdown(diff);
        }
    }

    public final void openGiftWallpaper() {
        // Opens the detail screen with the same -2 material type that WallpaperDailyGift reports.
        WallpaperDetailActivity.startDetailActivity(getContext(), -2, 0, currentPosition, false);
        Map<String, String> params = new HashMap<>();
        params.put("name", currentGift.getName());
    }

    @SuppressLint("DefaultLocale")
    public final void updateCountdownText(long millisUntilFinished) {
        // Negative input is shown as 00:00:00.
        if (millisUntilFinished < 0) {
            millisUntilFinished = 0;
        }
        // Adding 500 rounds to the nearest second: 3,661,400 ms gives 3661 s, shown as 01:01:01;
        // hours are not capped at 24.
        long totalSeconds = (millisUntilFinished + 500) / 1000;
        long s = totalSeconds % 60;
        long m = totalSeconds / 60 % 60;
        long h = totalSeconds / 3600;
        vb.giftCountDownH.setText(String.format("%02d", h));
        vb.giftCountDownM.setText(String.format("%02d", m));
        vb.giftCountDownS.setText(String.format("%02d", s));

    }
}
