/*
 * Builds the settings screen with the live lock setting off and taps its rows through the drawer
 * layout binding, reading each started intent in turn. Rows open favourites, a web page, a mail
 * draft and a share chooser, and the privacy row shows a toast when no activity can take its
 * intent. The lock row toggles the stored setting, its LiveData value and the application's flag,
 * and on switching on shows a dialog whose button reaches the system overlay settings through a
 * utilcode helper activity. The rate row opens a dialog whose stars become clickable after a
 * delay.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.rate.InfoDialog;
import app.rate.PrefStore;
import app.settings.AppSettings;

import com.blankj.utilcode.util.UtilsTransActivity4MainProcess;
import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;

import com.live.wallpaper.glitter.wallpaper.databinding.LayoutMainDrawerBinding;
import com.live.wallpaper.rington.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The settings screen and what each of its rows opens. */
@RunWith(RobolectricTestRunner.class)
public class SetingActivityTest {
    private SetingActivity activity;
    private LayoutMainDrawerBinding rows;

    @Before
    public void setUp() {
        // Both the stored preference and the LiveData are set false, so the lock row starts
        // unselected whatever an earlier test left.
        AppSettings.SettingsHolder.INSTANCE.preferences.putBoolean("live_lock", false);
        AppSettings.SettingsHolder.INSTANCE.liveLock.setValue(false);
        activity = Robolectric.buildActivity(SetingActivity.class).setup().get();
        rows = (LayoutMainDrawerBinding) activity.binding;
    }

    private Intent next() {
        // Each call takes the next entry from the shadow's queue of started activities, so checks
        // follow the order of the taps.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenFavoritesPrivacyFeedbackAndShare() {
        rows.menuFavorite.performClick();
        assertEquals(FavoriteActivity.class.getName(), next().getComponent().getClassName());

        rows.menuPrivacy.performClick();
        Intent privacy = next();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://docs.google.com/document/"));

        rows.menuFeedback.performClick();
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertNotNull(mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail draft uses the mailto scheme, has a subject, and its body carries the app
        // version.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version:1.0"));

        rows.menuShareapp.performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());

        rows.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyWithoutBrowserShowsToast() {
        // With checkActivities on, starting an intent that nothing resolves fails, so the privacy
        // row's view intent finds no handler and the screen shows "no browser".
        shadowOf(activity.getApplication()).checkActivities(true);
        rows.menuPrivacy.performClick();
        assertEquals("no browser", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockRowTogglesSettingAndAsksForOverlayPermission() {
        assertFalse(rows.menuLockScreen.isSelected());
        rows.menuLockScreen.performClick();
        assertTrue(rows.menuLockScreen.isSelected());
        assertTrue(AppSettings.SettingsHolder.INSTANCE.isLockScreenEnabled());
        assertEquals(Boolean.TRUE, AppSettings.SettingsHolder.INSTANCE.liveLock.getValue());
        assertTrue(HomeActivity.permissionDialogShown);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.lock_screen), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(((WallGlitterApplication) activity.getApplication()).lockEnabled);

        // the system's overlay setting page, as a device has it
        Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        // Registers a settings activity for the overlay intent of this package before the dialog
        // button is tapped.
        ResolveInfo settingsPage = new ResolveInfo();
        settingsPage.activityInfo = new ActivityInfo();
        settingsPage.activityInfo.packageName = "com.android.settings";
        settingsPage.activityInfo.name = "OverlaySettings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(overlay, settingsPage);
        dialog.findViewById(R.id.dialog_btn).performClick();
        assertFalse(dialog.isShowing());
        // The button starts utilcode's helper activity; building it with that intent makes it
        // start the overlay settings intent, read as the next started activity.
        Intent ask = next();
        Robolectric.buildActivity(UtilsTransActivity4MainProcess.class, ask).setup();
        Intent opened = next();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.getAction());
        assertEquals(overlay.getData(), opened.getData());

        // A second tap turns everything back off, the application's lockEnabled flag included.
        rows.menuLockScreen.performClick();
        assertFalse(AppSettings.SettingsHolder.INSTANCE.isLockScreenEnabled());
        assertEquals(Boolean.FALSE, AppSettings.SettingsHolder.INSTANCE.liveLock.getValue());
        assertFalse(((WallGlitterApplication) activity.getApplication()).lockEnabled);
    }

    private InfoDialog openRateDialog() {
        rows.menuRateus.performClick();
        InfoDialog dialog = (InfoDialog) ShadowDialog.getLatestDialog();
        // Right after opening, the stars do not take clicks; 400 ms of idling lets them become
        // clickable.
        assertFalse(dialog.star5.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return dialog;
    }

    @Test
    public void rateFiveStarsOpensStore() {
        InfoDialog dialog = openRateDialog();
        dialog.star5.performClick();
        // Tapping star 5 selects every star from 1 up to 5.
        assertTrue(dialog.star1.isSelected() && dialog.star5.isSelected());
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Five stars opens the store page for this package, closes the dialog and marks the rating
        // as never shown again.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals("1", PrefStore.getPref(activity, "rate_prefs", "rate_dont_show_again"));
    }

    @Test
    public void rateLowScoreAsksForReason() {
        InfoDialog dialog = openRateDialog();
        dialog.star2.performClick();
        assertTrue(dialog.star2.isSelected());
        assertFalse(dialog.star3.isSelected());
        // Two stars selects stars up to 2 only and shows the reason group instead of opening the
        // store.
        assertEquals(View.VISIBLE, dialog.feedbackGroup.getVisibility());
        dialog.findViewById(R.id.radioBtn2).performClick();
        // The second radio button sets the reason to "_manyads"; submitting then shows the thanks
        // toast and closes the dialog.
        assertEquals("_manyads", dialog.feedbackReason);
        dialog.findViewById(R.id.rate_submit).performClick();
        assertEquals(activity.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
