/*
 * Drives the app in Robolectric from its launcher activity through to HomeActivity and the
 * settings screen, capturing each screen on the way. run follows the intents the app starts, and
 * open builds each activity and answers its permission request as granted. settle advances the
 * main looper in 50 ms steps with real sleeps between them, so server replies can arrive. save
 * draws the decor view to a PNG and walks the view tree for visible texts. shots numbers the
 * output files so their names sort in visiting order. The stub server is stopped in finally, even
 * when Home never opens.
 */
package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.stub.ContentServer;

import com.live.wallpaper.glitter.wallpaper.ui.activity.HomeActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.LaunchActivity;
import com.live.wallpaper.rington.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start command's run (start.sh): boots the app's own Application and launcher activity on the
 * stub content server, follows every activity the app starts until HomeActivity is open (answering
 * the storage permission request with "allow"), visits the Ringtone tab and the settings screen,
 * and saves a PNG of each screen and a .txt of its visible texts into -Dapp.run.out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    /**
     * Output folder from the app.run.out property, or target/app-run when the property is unset.
     */
    private final File out = new File(System.getProperty("app.run.out", "target/app-run"));
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * File name prefix counter, raised before each save.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        ContentServer.start();
        try {
            Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            save(activity, "launch");
            // At most 100 rounds of 100 ms each. Every round takes the next intent the app
            // started, if there is one, and opens it, so a chain of intermediate activities is
            // followed without being saved.
            for (int i = 0; i < 100 && !(activity instanceof HomeActivity); i++) {
                settle(100);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    activity = open(next);
                }
            }
            // Fails the run rather than capture the wrong screen when the chain never reached
            // Home.
            if (!(activity instanceof HomeActivity)) {
                throw new AssertionError("HomeActivity did not open");
            }
            settle(3000);
            save(activity, "home_wallpaper");
            HomeActivity home = (HomeActivity) activity;
            // Tab 1 is the Ringtone tab, and the 2 s wait lets its content load before the shot.
            home.tab.getTabAt(1).select();
            settle(2000);
            save(home, "home_ringtone");
            // Returns to tab 0 before the drawer menu view is looked up.
            home.tab.getTabAt(0).select();
            settle(500);
            View settings = home.findViewById(R.id.drawer_menu);
            // performClick returns false when the view has no click listener, and then no settings
            // screen is opened or saved.
            if (settings != null && settings.performClick()) {
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    Activity seting = open(next);
                    settle(500);
                    save(seting, "settings");
                }
            }
        } finally {
            ContentServer.stop();
        }
    }

    /** Builds the activity an intent names, as the system would, and allows a permission it asks for. */
    private Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component. The class is loaded by that name, and
        // asSubclass throws if it is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Only the last permission request the activity made is answered.
        String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            // Grants the permissions in the shadow application so later checks see them. Then it
            // delivers an all-granted result with the request's own code.
            shadowOf(app).grantPermissions(asked);
            int[] results = new int[asked.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        }
        return activity;
    }

    /** Lets the main looper run for the given time while the stub server answers. */
    private void settle(long millis) throws InterruptedException {
        // Each step sleeps 50 ms of real time for the server thread, then moves the paused main
        // looper's clock by 50 ms. settle(500) therefore takes 10 steps.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Launch is 01 and the first Home shot is 02, so the Ringtone shot becomes
        // 03_home_ringtone.
        String file = String.format("%02d_%s", ++shots, name);
        // A decor view that has not been laid out has zero size, and a bitmap of zero size cannot
        // be created, so then only the text file is written.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, file + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        // The text file starts with the activity's class name on its own line.
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        collectTexts(decor, texts);
        Files.write(new File(out, file + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void collectTexts(View view, StringBuilder texts) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts and views with no part on screen are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
