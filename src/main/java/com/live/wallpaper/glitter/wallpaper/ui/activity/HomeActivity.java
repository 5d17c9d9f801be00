/*
 * Sets up the home screen: a two-page pager (wallpaper and ringtone) with custom tab views and
 * hidden system bars, and it requires a second back press within two seconds to exit. Every touch
 * is forwarded to the music fragment before normal dispatch. When a new intent with action
 * "action_apply_success" arrives, it shows a success toast and then decides whether to show a
 * rating dialog. That decision runs through a fixed JSON config and a series of counters stored
 * under "rate_prefs". If no rating dialog was shown, it may show a draw-overlays permission dialog
 * once per process.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.util.DpUtils;
import common.text.FilePathUtils;
import app.settings.AppSettings;
import app.rate.PrefStore;
import app.rate.InfoDialog;
import app.rate.RateInfo;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicFragment;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.HomePageAdapter;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.DrawOverlaysPermissionDialog;
import com.live.wallpaper.rington.maker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.tab)
    public TabLayout tab;

    @BindView(R.id.viewPaper)
    public ViewPager viewPaper;
    /**
     * Kept as a field so dispatchTouchEvent can reach it, and given a back-reference to this
     * activity in onCreate.
     */
    public MusicFragment musicFragment;
    public HomePageAdapter pageAdapter;
    public WallpaperFragment wallpaperFragment;
    /**
     * Static, so it outlives recreation of this activity within the same process. It is set to
     * true just before the permission dialog is shown, which limits that dialog to one showing per
     * process.
     */
    public static boolean permissionDialogShown;
    /**
     * fragments, tabTitles and tabIcons are parallel lists: index 0 is the wallpaper page and
     * index 1 the ringtone page. All three are handed to the adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public List<Integer> tabIcons = new ArrayList<>();

    public List<String> tabTitles = new ArrayList<>();

    /**
     * Window in milliseconds within which a second back press exits.
     */
    public long exitInterval = 2000L;

    /**
     * Time of the last back press that was only warned about; 0 means no earlier press.
     */
    public long lastBackPressTime = 0L;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any child view sees the event, and the event is still dispatched normally
        // afterwards.
        if (musicFragment != null) {
            musicFragment.onChangeTouch();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a first press at t=10000 records 10000 and toasts. A second press at t=11500
        // differs by 1500, which is below 2000, so super exits. A second press at t=12500 would
        // only warn again.
        if (currentTimeMillis - this.lastBackPressTime >= this.exitInterval) {
            Toast.makeText(this, "Press again to exit !", (int) this.exitInterval).show();
            this.lastBackPressTime = currentTimeMillis;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The order of adds fixes the page order, wallpaper first and ringtone second, and it must
        // match the title and icon order below.
        this.wallpaperFragment = new WallpaperFragment();
        this.fragments.add(this.wallpaperFragment);
        this.musicFragment = new MusicFragment();
        this.musicFragment.setHomeActivity(this);
        this.fragments.add(this.musicFragment);
        this.tabTitles.add("Wallpaper");
        this.tabTitles.add("Ringtone");
        this.tabIcons.add(R.drawable.home_home_tab_bg);
        this.tabIcons.add(R.drawable.home_music_tab_bg);
        this.pageAdapter = new HomePageAdapter(getSupportFragmentManager(), this, this.fragments, this.tabTitles, this.tabIcons);
        this.viewPaper.setCurrentItem(3);
        this.viewPaper.setAdapter(this.pageAdapter);
        // Creates one tab per adapter page, which is why the loop below can replace each tab's
        // view.
        this.tab.setupWithViewPager(this.viewPaper);
        for (int i = 0; i < this.tab.getTabCount(); i++) {
            TabLayout.Tab tabAt = this.tab.getTabAt(i);
            // Builds a fresh icon-plus-name view for each tab from the adapter's context.
            View inflate = LayoutInflater.from(this.pageAdapter.context).inflate(R.layout.item_tab_home, null);
            ImageView imageView = inflate.findViewById(R.id.icon);
            TextView textView = inflate.findViewById(R.id.name);
            // The inner loop only acts when j equals i, so tab i gets icon pageIds.get(i) and
            // title titles.get(i). A tab index with no matching title keeps an empty view.
            for (int j = 0; j < this.pageAdapter.titles.size(); j++) {
                if (i == j) {
                    imageView.setBackgroundResource(this.pageAdapter.pageIds.get(i));
                    textView.setText(this.pageAdapter.titles.get(i));
                }
            }
            // Guards against a missing tab at this index by creating and appending one before the
            // custom view is set.
            if (tabAt == null) {
                tabAt = this.tab.newTab();
                this.tab.addTab(tabAt);
            }
            tabAt.setCustomView(inflate);
        }
        // Hides the system bars for this activity; the settings take effect only when init() is
        // called.
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.hideBar(BarHide.FLAG_HIDE_BAR);
        barHelper.init();
    }

    @Override
    public void onNewIntent(final Intent newIntent) {
        super.onNewIntent(newIntent);
        // Only this action triggers the toast, rating and permission logic; any other new intent
        // does nothing more than super.
        if ("action_apply_success".equals(newIntent.getAction())) {
            // Stays 0 unless the rate dialog is shown
            int rateDialogShown = 0;
            String successText;
            try {
                successText = DpUtils.getAppResources().getString(R.string.setting_success);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                // If the string resource can't be found, the toast falls back to showing the
                // resource id as a number.
                successText = String.valueOf(R.string.setting_success);
            }
            ToastUtils.showShort(successText);
            RateInfo rateInfo = new RateInfo();
            // Fixed rate configuration, under the keys read below. A key that is not present falls
            // back to its else branch. If max_times is absent there is no cap (Integer.MAX_VALUE).
            String rateConfigJson = " {\n" +
                    "\"rt_user\": \"1\",\n" +
                    "\"rt_rate\": \"100\",\n" +
                    "\"rt_positon\": \"7\",\n" +
                    "\"rt_again_times\": \"0\",\n" +
                    "\"rt_start_times\": \"1\",\n" +
                    "\"max_times\": \"99\",\n" +
                    "\"isshow_rt_tst\": \"100\",\n" +
                    "\"no_rt_os\": []\n" +
                    "            }";
            try {
                // Any exception in this try is swallowed by the empty catch. Fields assigned
                // before the failure keep their parsed values, and later fields keep whatever
                // RateInfo starts with.
                JSONObject rateConfigJsonObject = new JSONObject(rateConfigJson);
                if (rateConfigJsonObject.has("rt_again_times")) {
                    // With the config above this gives rateInternal 0, ratePosition 7, scoreRate
                    // 100, rateUser 1, maxStars 1 and lastRate 99.
                    rateInfo.rateInternal = rateConfigJsonObject.getInt("rt_again_times");
                } else {
                    rateInfo.rateInternal = 0L;
                }
                if (rateConfigJsonObject.has("rt_positon")) {
                    rateInfo.ratePosition = rateConfigJsonObject.getInt("rt_positon");
                } else {
                    rateInfo.ratePosition = 0L;
                }
                if (rateConfigJsonObject.has("rt_rate")) {
                    rateInfo.scoreRate = rateConfigJsonObject.getInt("rt_rate");
                } else {
                    rateInfo.scoreRate = 0L;
                }
                if (rateConfigJsonObject.has("rt_user")) {
                    rateInfo.rateUser = rateConfigJsonObject.getInt("rt_user");
                } else {
                    rateInfo.rateUser = 0L;
                }
                if (rateConfigJsonObject.has("rt_start_times")) {
                    rateInfo.maxStars = rateConfigJsonObject.getInt("rt_start_times");
                } else {
                    rateInfo.maxStars = 0L;
                }
                if (rateConfigJsonObject.has("isshow_rt_tst")) {
                    rateConfigJsonObject.getInt("isshow_rt_tst");
                }
                if (rateConfigJsonObject.has("max_times")) {
                    rateInfo.lastRate = rateConfigJsonObject.getInt("max_times");
                } else {
                    rateInfo.lastRate = Integer.MAX_VALUE;
                }
                if (rateConfigJsonObject.has("no_rt_os")) {
                    JSONArray osArray = rateConfigJsonObject.getJSONArray("no_rt_os");
                    // An empty array, as in the config above, leaves scoreArray unset, so no SDK
                    // level is excluded later.
                    if (osArray.length() > 0) {
                        final int[] array = new int[osArray.length()];
                        for (int i = 0; i < osArray.length(); i++) {
                            array[i] = osArray.getInt(i);
                        }
                        rateInfo.scoreArray = array;
                    }
                }
            } catch (Throwable th) {
            }
            boolean rateDontShowAgain = false;
            // The rating path continues only when this stored value is absent, unparseable or
            // zero. Any nonzero stored value blocks it.
            final String dontShowAgain = PrefStore.getPref(this, "rate_prefs", "rate_dont_show_again");
            if (!TextUtils.isEmpty(dontShowAgain)) {
                long lValue = 0;
                try {
                    lValue = Long.parseLong(dontShowAgain);
                } catch (final Exception ignored) {
                }
                if (lValue == 0) {
                    rateDontShowAgain = true;
                }
            }
            else {
                rateDontShowAgain = true;
            }
            boolean rateScore = false;
            if (rateDontShowAgain) {
                if (rateInfo.scoreRate > 0) {
                    // Draws a number from 1 to 100, so scoreRate works as a percentage: 100 always
                    // passes, and 30 passes for draws 1 through 30.
                    int rand = new Random().nextInt(100) + 1;
                    rateScore = rand <= rateInfo.scoreRate;
                } else {
                    rateScore = false;
                }
            }
            // The labeled block lets a matching excluded SDK level break out before rateScore is
            // set back to true.
            checkOs:
            if (rateScore) {
                try {
                    // Skip the dialog on excluded Android versions
                    final int[] array = rateInfo.scoreArray;
                    if (array != null) {
                        final int sdkInt = Build.VERSION.SDK_INT;
                        for (final int excludedSdk : array) {
                            if (excludedSdk == sdkInt) {
                                rateScore = false;
                                break checkOs;
                            }
                        }
                    }
                } catch (final Throwable th) {
                    th.printStackTrace();
                }
                // Reached when no excluded level matched or the check threw; in both cases the
                // rating path continues.
                rateScore = true;
            }
            if (rateScore) {
                int auto = 0;
                // Positions 1, 4, 5 and 7 enable the counted dialog flow below. Position 2 calls
                // DpUtils.onRatePositionTwo and leaves auto at 0, so no dialog is shown here. Any
                // other position does nothing.
                switch ((int) rateInfo.ratePosition) {
                    case 1:
                        auto = 1;
                        break;
                    case 2:
                        DpUtils.onRatePositionTwo(this);
                        break;
                    default:
                        switch ((int) rateInfo.ratePosition) {
                            case 4:
                            case 5:
                            case 7:
                                auto = 1;
                                break;
                        }
                }
                if (auto != 0) {
                    // Missing or unparseable counts are treated as 1.
                    String enterCountPref = PrefStore.getPref(this, "rate_prefs", "rate_enter_count");
                    int enterCount = 1;
                    if (!TextUtils.isEmpty(enterCountPref)) {
                        try {
                            enterCount = Integer.parseInt(enterCountPref);
                        } catch (Exception e) {
                            enterCount = 1;
                        }
                    } else {
                        enterCount = 1;
                    }
                    // Count entries until the configured start count is reached
                    if (enterCount < rateInfo.maxStars) {
                        try {
                            // Example with maxStars 3: the stored count goes 1→2 on the first
                            // entry, 2→3 on the second, and the third entry reaches the else
                            // branch. With maxStars 1 from the config, the first entry goes
                            // straight to the else branch.
                            enterCount++;
                            PrefStore.putPref(this, "rate_prefs", "rate_enter_count", "" + enterCount);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        long maxTimesPerDay;
                        // A missing or unparseable value becomes -1, which turns off the
                        // daily-limit block below.
                        String maxTimesPref = PrefStore.getPref(this, "rate_prefs", "rate_max_times_per_day");
                        if (!TextUtils.isEmpty(maxTimesPref)) {
                            try {
                                maxTimesPerDay = Long.parseLong(maxTimesPref);
                            } catch (final Exception ignored) {
                                maxTimesPerDay = -1;
                            }
                        } else {
                            maxTimesPerDay = -1;
                        }
                        // Daily limit check
                        if (maxTimesPerDay != -1) {
                            long showTime = 0;
                            // When no last show time is stored, the current time is written but
                            // showTime stays 0. The elapsed-day check below then resets the daily
                            // counter on this same call.
                            String lastShowPref = PrefStore.getPref(this, "rate_prefs", "last_show_time");
                            if (!TextUtils.isEmpty(lastShowPref)) {
                                try {
                                    showTime = Long.parseLong(lastShowPref);
                                } catch (Exception e2) {
                                    showTime = 0;
                                }
                            } else {
                                PrefStore.putPref(this, "rate_prefs", "last_show_time", FilePathUtils.newBuilder("").append(System.currentTimeMillis()).toString());
                            }
                            long todayShow;
                            String todayShowPref = PrefStore.getPref(this, "rate_prefs", "today_show");
                            if (!TextUtils.isEmpty(todayShowPref)) {
                                try {
                                    todayShow = Long.parseLong(todayShowPref);
                                } catch (Exception e3) {
                                    todayShow = 0;
                                }
                            } else {
                                PrefStore.putPref(this, "rate_prefs", "today_show", "0");
                                todayShow = 0;
                            }

                            // Reset the daily counter after a day has passed
                            if (System.currentTimeMillis() - showTime > 86400000L) {
                                // Example: if the last show was 90,000,000 ms ago, which exceeds
                                // 86,400,000 (24 hours), the stored time moves to now and today's
                                // count returns to 0.
                                PrefStore.putPref(this, "rate_prefs", "last_show_time", FilePathUtils.newBuilder("").append(System.currentTimeMillis()).toString());
                                PrefStore.putPref(this, "rate_prefs", "today_show", "0");
                                todayShow = 0;
                            }
                            // todayShow is compared as an int against the long limit; at or above
                            // the limit, the dialog is blocked for this call.
                            if ((int) todayShow < maxTimesPerDay) {
                                // within today's limit
                            } else {
                                // Stores rateInternal + 1 as the show interval, for example "1"
                                // when rateInternal is 0.
                                PrefStore.putPref(this, "rate_prefs", "show_interval", FilePathUtils.concat("", rateInfo.rateInternal + 1L));
                                rateScore = false;
                            }
                        }
                        // The interval gate applies only after at least one recorded show and with
                        // a positive rateInternal. With rt_again_times 0 from the config it is
                        // skipped.
                        if (rateScore && DpUtils.getTotalShowCount(this) > 0 && rateInfo.rateInternal > 0) {
                            if (DpUtils.getIntervalCount(this) >= rateInfo.rateInternal) {
                                DpUtils.setIntervalReached(this, true);
                            } else {
                                rateScore = false;
                                DpUtils.setIntervalReached(this, false);
                            }
                        }
                        if (rateScore) {
                            // Set to 1 because the rate dialog is shown, so the permission dialog
                            // below is skipped.
                            rateDialogShown = 1;
                            // Re-read from prefs so a reset written above is counted from 0.
                            String todayShowPref = PrefStore.getPref(this, "rate_prefs", "today_show");
                            long displayToday = 0;
                            if (!TextUtils.isEmpty(todayShowPref))
                                try {
                                    displayToday = Long.parseLong(todayShowPref);
                                } catch (final Exception e4) {
                                }
                            PrefStore.putPref(this, "rate_prefs", "today_show", FilePathUtils.concat("", displayToday + 1L));
                            // With lastRate 99, this marks the cap once the total count before
                            // this show's increment is at least 98.
                            if (rateInfo.lastRate > -1 && DpUtils.getTotalShowCount(this) >= (rateInfo.lastRate - 1)) {
                                DpUtils.markMaxTimesReached(this);
                            }
                            // The total is bumped before the dialog opens, so the next call sees
                            // this show counted.
                            PrefStore.putPref(this, "rate_prefs", "total_show", FilePathUtils.concat("", DpUtils.getTotalShowCount(this) + 1L));
                            new InfoDialog(this, rateInfo).show();
                        }
                    }
                }
            }

            // Only when no rate dialog is shown, the dialog has not yet appeared in this process,
            // lock screen is enabled, the API level is 23 or higher, and the draw-overlays
            // permission is not granted.
            if (rateDialogShown == 0 && !permissionDialogShown &&
                    AppSettings.SettingsHolder.INSTANCE.isLockScreenEnabled() &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !PermissionUtils.isGrantedDrawOverlays()) {

                // Set before showing, so a later success intent in the same process skips the
                // permission dialog.
                permissionDialogShown = true;
                new DrawOverlaysPermissionDialog.Builder(this).show();
            }
        }
    }
}
