/*
 * Starts the splash against the stub content server and checks that it opens the home screen after
 * a delay, whether storage permission is granted or refused. launchAndWait idles the main looper
 * for 1.5 s, asserts nothing has started yet, then idles 100 ms more. With permissions granted,
 * home starts directly and the group and colour lists in ApiConfig fill from the server; otherwise
 * the next started activity asks for permissions, and the test builds it and answers with all
 * denials before checking that home opens.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.download.ApiConfig;
import app.stub.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The splash: list requests on the stub server, the storage request, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    private LaunchActivity launchAndWait() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // At 1500 ms the splash must not have started anything yet; after another 100 ms its next
        // activity is expected, so its delay ends between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return launch;
    }

    @Test
    public void loadsListsAndOpensHomeWhenStorageIsGranted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchActivity launch = launchAndWait();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());

        ApiConfig config = ApiConfig.ApiConfigHolder.INSTANCE;
        // Polls up to 100 times, 50 ms apart (about 5 s in all), idling the main looper each round
        // so pending main-thread work can set the two values.
        for (int i = 0; i < 100 && (config.groupWallpapersRequest.groups.getValue() == null || config.colorWallpapersRequest.colors.getValue() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(config.groupWallpapersRequest.groups.getValue().isEmpty());
        assertFalse(config.colorWallpapersRequest.colors.getValue().isEmpty());
    }

    @Test
    public void opensHomeWhenStorageIsDenied() throws Exception {
        LaunchActivity launch = launchAndWait();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // The asking activity's class is taken from the intent the splash started, and it is built
        // with that same intent.
        Activity permission = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // One denial per requested permission, sent back with the request's own code, e.g. two
        // entries for the two storage permissions.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
