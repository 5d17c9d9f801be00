/*
 * Tests GiftHomeFragment against the local ContentServer, whose GiftCatalogue serves five gifts.
 * Each test pins the server clock to 10:00 on a fixed day, asks for the gift list afresh, attaches
 * the fragment, and checks the claim button, countdown, history list and the MMKV "app_config"
 * keys. Time moves through ShadowSystemClock, so countdowns and day changes can be stepped. Setup
 * drops the GiftManager left by an earlier test. The @After step waits for ApiConfig's four
 * wallpaper lists so their answers arrive inside the test that started them.
 */
package com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.download.ApiConfig;
import app.download.ServerClock;
import app.gift.GiftManager;
import app.stub.ContentServer;
import app.stub.GiftCatalogue;

import com.live.wallpaper.glitter.wallpaper.databinding.FragmentMainGiftBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.rington.maker.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;

/** The daily-gift tab on the stub server's gift list, with the clock moved by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class GiftHomeFragmentTest {
    /**
     * One hour in milliseconds: 3600 s × 1000.
     */
    private static final long HOUR = 3600_000L;
    private AppCompatActivity activity;
    private GiftHomeFragment fragment;
    private FragmentMainGiftBinding vb;
    /**
     * Start of the fixed day in local millis; stored times and expected values are offsets from
     * it.
     */
    private long midnight;

    @BeforeClass
    public static void server() throws Exception {
        // Starts the server once per JVM and points the app's content setting at its base URL.
        ContentServer.start();
    }

    @Before
    public void setUp() {
        // The failure test sets this static flag, so each test resets it.
        GiftCatalogue.failing = false;
        GiftManager.instance = null;
        // The server clock reads 10:00 on a fixed day.
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 10, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        midnight = day.getTimeInMillis();
        // Adding elapsedRealtime back to this offset gives midnight + 36,000,000 ms, which is
        // 10:00.
        ServerClock.Holder.INSTANCE.timeOffset = midnight + 10 * HOUR - SystemClock.elapsedRealtime();
    }

    @After
    public void settle() {
        // The wallpaper lists that ApiConfig started come in before the test ends.
        ApiConfig api = ApiConfig.ApiConfigHolder.INSTANCE;
        waitFor(() -> api.groupWallpapersRequest.groups.getValue() != null && api.group4DRequest.groups.getValue() != null
                && api.groupLivesRequest.groups.getValue() != null && api.colorWallpapersRequest.colors.getValue() != null);
    }

    private void start() {
        // Each test waits for its own answer of the gift list.
        GiftManager.getInstance().repository.liveData.setValue(null);
        GiftManager.getInstance().repository.loadGifts(false);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        fragment = new GiftHomeFragment();
        // commitNow attaches the fragment at once, so its binding exists when the next line reads
        // it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        vb = fragment.vb;
    }

    private void showsGift() {
        waitFor(() -> vb.groupGift.getVisibility() == View.VISIBLE);
    }

    private void advance(Duration d) {
        // Moves SystemClock and with it the server time, then runs every main-looper task due by
        // then, such as countdown ticks.
        ShadowSystemClock.advanceBy(d);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent detailIntent() {
        // Each call takes one started intent off the queue, so every claim's intent must be taken
        // before the null check after the limit.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(-2, intent.getIntExtra("material_type", 0));
        return intent;
    }

    private String countdown() {
        // Joins the three countdown fields, e.g. "04:00:00".
        return vb.giftCountDownH.getText() + ":" + vb.giftCountDownM.getText() + ":" + vb.giftCountDownS.getText();
    }

    @Test
    public void claimStoresStateMovesGiftToHistoryOpensDetailAndCountsDown() {
        start();
        showsGift();
        assertTrue(vb.giftBtn.isSelected() && vb.giftBtn.isEnabled());
        assertEquals(activity.getString(R.string.gift_receive), vb.giftBtnText.getText().toString());
        assertEquals(View.GONE, vb.giftCountDown.getVisibility());
        assertEquals("Pink Glow", fragment.pendingGift.getName());

        vb.giftBtn.performClick();
        MMKV store = MMKV.mmkvWithID("app_config");
        // One claim moves the position to 1, stamps 10:00 within a second, and records
        // "<midnight>_1" as the day and claim count.
        assertEquals(1, store.getInt("gift_current_pos", 0));
        assertEquals(midnight + 10 * HOUR, store.getLong("gift_last_refresh_time", 0), 1000);
        assertEquals(midnight + "_1", store.getString("gift_date_info", null));
        assertEquals(0, detailIntent().getIntExtra("material_index", -1));
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        assertEquals("Pink Glow", fragment.adapter.listDiffer.getCurrentList().get(0).getName());
        assertEquals("Star Dust", fragment.pendingGift.getName());

        // Next claim in four hours: grey, the ad-free "get it" label and a ticking countdown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vb.giftBtn.isSelected());
        assertEquals(activity.getString(R.string.gift_ad_get_it), vb.giftBtnText.getText().toString());
        assertEquals(View.VISIBLE, vb.giftCountDown.getVisibility());
        // The claim at 10:00 sets a four-hour wait: 4 × HOUR still to go.
        assertEquals("04:00:00", countdown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("03:59:59", countdown());
        // One second past the four hours re-selects the button and hides the countdown.
        advance(Duration.ofHours(4).plusSeconds(1));
        assertTrue(vb.giftBtn.isSelected());
        assertEquals(View.GONE, vb.giftCountDown.getVisibility());
    }

    @Test
    public void threeClaimsADayThenTomorrowAndHistoryOpensDetail() {
        start();
        showsGift();
        // Each click claims again, even inside the four-hour wait, as the count reaching "_3"
        // shows.
        for (int i = 0; i < 3; i++) {
            vb.giftBtn.performClick();
            detailIntent();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(midnight + "_3", MMKV.mmkvWithID("app_config").getString("gift_date_info", null));
        assertFalse(vb.giftBtn.isEnabled());
        assertEquals(activity.getString(R.string.gift_tomorrow), vb.giftBtnText.getText().toString());
        // After the third claim the wait runs to the next midnight: 24 h − 10 h = 14:00:00.
        assertEquals("14:00:00", countdown());
        vb.giftBtn.performClick();
        // With three claims used, clicking starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        waitFor(() -> vb.recyclerView.findViewHolderForAdapterPosition(2) != null);
        vb.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The third history row opens the detail screen at material index 2.
        assertEquals(2, detailIntent().getIntExtra("material_index", -1));

        // Fourteen hours and a second later the day has turned, and the button is enabled and
        // selected again.
        advance(Duration.ofHours(14).plusSeconds(1));
        assertTrue(vb.giftBtn.isEnabled() && vb.giftBtn.isSelected());
    }

    @Test
    public void failedLoadShowsNetworkTextAndPullReloads() {
        GiftCatalogue.failing = true;
        start();
        // The failed load also sets a value, so this wait ends on the failure.
        waitFor(() -> GiftManager.getInstance().repository.liveData.getValue() != null);
        assertEquals(View.VISIBLE, vb.emptyLayer.getVisibility());
        assertEquals(activity.getString(R.string.empty_state_network_failed), vb.emptyText1.getText().toString());
        assertEquals(activity.getString(R.string.swipe_to_refresh), vb.emptyText2.getText().toString());
        assertEquals(View.GONE, vb.groupGift.getVisibility());

        GiftCatalogue.failing = false;
        // Pulling reloads against the now-working server; once gifts show, the empty text switches
        // to the empty-list wording.
        assertTrue(vb.smartRefresh.autoRefresh());
        showsGift();
        assertEquals(activity.getString(R.string.data_state_list_empty), vb.emptyText1.getText().toString());
    }

    @Test
    public void storedStateIsReadBackAndAnExhaustedListShowsOnlyHistory() {
        // Position 5 equals the catalogue's five gifts; with one claim at 09:00, no gift is left
        // to offer.
        MMKV.mmkvWithID("app_config").putInt("gift_current_pos", 5)
                .putLong("gift_last_refresh_time", midnight + 9 * HOUR)
                .putString("gift_date_info", midnight + "_1");
        start();
        waitFor(() -> fragment.adapter.getItemCount() == 5);
        // Candy Rain, the fifth gift, comes first in the history list.
        assertEquals("Candy Rain", fragment.adapter.listDiffer.getCurrentList().get(0).getName());
        assertEquals(View.GONE, vb.groupGift.getVisibility());
        // Last claim at midnight + 9 h plus the four-hour wait gives midnight + 13 h.
        assertEquals(midnight + 13 * HOUR, GiftManager.getInstance().getRemainingMillis());
    }
}
