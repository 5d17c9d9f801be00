/*
 * Drives the home activity, built for each test against the stub content server, reading its tab
 * layout, view pager and page adapter directly. applySuccess delivers the "action_apply_success"
 * intent to the running activity, and the tests check what follows: a toast and a rate dialog
 * counted in the "rate_prefs" store, a lock-screen dialog only once when the live lock setting is
 * on, no dialog when rated with the lock off, and a daily limit that holds the rate dialog back
 * until the last showing is old enough.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.rate.InfoDialog;
import app.rate.PrefStore;
import app.settings.AppSettings;
import app.stub.ContentServer;

import com.live.wallpaper.rington.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its two tabs, leaving by back, and what follows an applied wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        // The flag is static and outlives each activity, so a true value left by an earlier test
        // would change what applySuccess shows here.
        HomeActivity.permissionDialogShown = false;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /**
     * Reads the label from the tab's custom view, e.g. index 1 gives "Ringtone".
     */
    private String tabName(int i) {
        return ((TextView) home.tab.getTabAt(i).getCustomView().findViewById(R.id.name)).getText().toString();
    }

    private void applySuccess() {
        // The controller's newIntent hands the intent to the existing activity through onNewIntent
        // instead of starting a second one.
        controller.newIntent(new Intent(home, HomeActivity.class).setAction("action_apply_success"));
    }

    @Test
    public void showsWallpaperAndRingtoneTabsAndSwitches() {
        assertEquals(2, home.tab.getTabCount());
        assertEquals("Wallpaper", tabName(0));
        assertEquals("Ringtone", tabName(1));
        assertNotNull(home.tab.getTabAt(1).getCustomView().findViewById(R.id.icon).getBackground());
        home.tab.getTabAt(1).select();
        assertEquals(1, home.viewPaper.getCurrentItem());
        // After selecting tab 1 the pager's current page is the very object held in the activity's
        // musicFragment field.
        assertSame(home.musicFragment, home.pageAdapter.getItem(home.viewPaper.getCurrentItem()));
    }

    @Test
    public void backOnceShowsToastTwiceLeaves() {
        // The first back press only warns with a toast; a second press straight after finishes the
        // screen.
        home.onBackPressed();
        assertEquals("Press again to exit !", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void applySuccessShowsToastAndRateDialog() {
        applySuccess();
        // utilcode's ToastUtils shows its text in its own toast view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.setting_success), toast.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InfoDialog && dialog.isShowing());
        // The first showing sets both the total and today counters, stored as strings, to "1".
        assertEquals("1", PrefStore.getPref(home, "rate_prefs", "total_show"));
        assertEquals("1", PrefStore.getPref(home, "rate_prefs", "today_show"));
    }

    @Test
    public void afterRatingOverlayDialogOnceWhenLockIsOn() {
        // With the rating marked as never shown again, the latest dialog is the lock-screen one
        // rather than the rate dialog.
        PrefStore.putPref(home, "rate_prefs", "rate_dont_show_again", "1");
        AppSettings.SettingsHolder.INSTANCE.preferences.putBoolean("live_lock", true);
        applySuccess();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.lock_screen), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(HomeActivity.permissionDialogShown);
        dialog.dismiss();
        applySuccess();
        // A second apply shows no new dialog: the latest is still the dismissed one, since
        // permissionDialogShown is now true.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // The settings singleton outlives the test, so live_lock is switched back off for later
        // tests.
        AppSettings.SettingsHolder.INSTANCE.preferences.putBoolean("live_lock", false);
    }

    @Test
    public void noDialogWhenRatedAndLockOff() {
        PrefStore.putPref(home, "rate_prefs", "rate_dont_show_again", "1");
        AppSettings.SettingsHolder.INSTANCE.preferences.putBoolean("live_lock", false);
        applySuccess();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void dailyLimitHoldsRateDialogUntilNextDay() {
        AppSettings.SettingsHolder.INSTANCE.preferences.putBoolean("live_lock", false);
        // One showing allowed per day, one already counted today, and the last one at this moment:
        // the rate dialog must be held back.
        PrefStore.putPref(home, "rate_prefs", "rate_max_times_per_day", "1");
        PrefStore.putPref(home, "rate_prefs", "today_show", "1");
        PrefStore.putPref(home, "rate_prefs", "last_show_time", "" + System.currentTimeMillis());
        applySuccess();
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Holding the dialog back writes show_interval as "1".
        assertEquals("1", PrefStore.getPref(home, "rate_prefs", "show_interval"));

        // Moving the last showing two days back (2 × 86,400,000 ms) lets the dialog show again,
        // and today_show then reads "1", not "2".
        PrefStore.putPref(home, "rate_prefs", "last_show_time", "" + (System.currentTimeMillis() - 2 * 86400000L));
        applySuccess();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
        assertEquals("1", PrefStore.getPref(home, "rate_prefs", "today_show"));
    }
}
