/*
 * Checks the crop screen the gallery starts with a picture uri. The open helper builds
 * Crop_Activity with the same extras the gallery sends, then waits until its crop view exists or
 * it has finished. The touch helper feeds multi-pointer events to the crop image so a test can
 * pinch and drag the frame. Accepting should write the framed part of the picture as a PNG, record
 * its path in AppSettings and open the detail screen; an unreadable uri or the back button should
 * finish without saving anything.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.cropview;

import static com.live.wallpaper.glitter.wallpaper.gallery.view.TestImages.insert;
import static com.live.wallpaper.glitter.wallpaper.ui.activity.AudioFiles.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import app.settings.AppSettings;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.rington.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Crop_ActivityTest {

    /** What the gallery starts: the tile's crop intent with the picked uri. */
    private Crop_Activity open(Uri uri) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Crop_Activity.class);
        intent.putExtra("type", "uri");
        intent.putExtra("materialType", 1);
        intent.putExtra("uri", uri);
        Crop_Activity activity = Robolectric.buildActivity(Crop_Activity.class, intent).setup().get();
        // The picture loads in the background, so the test waits for either outcome: the crop view
        // appearing or the activity finishing.
        waitFor(() -> activity.cropView != null || activity.isFinishing());
        return activity;
    }

    /**
     * Each pair of floats in xy is the x and y of pointer 0, 1 and so on; each pointer gets its
     * index as id so the view can follow it across events.
     */
    private static void touch(MCCropImageView view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Pointer count and coordinates come from the arrays; meta and button state, device, edge
        // flags, source and flags are 0, and both precisions are 1.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void scaledAndMovedFrameIsSavedAsCustomWallpaper() throws Exception {
        Crop_Activity activity = open(insert("Pictures/Trips/", "a.png", 300, 300));
        MCCropImageView image = activity.cropView.cropImage;
        float fullWidth = image.frame.width();
        // pinch the frame smaller, then drag it to the right edge
        int pointer2Down = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointer2Up = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The fingers start 320 px apart and end 175 px apart (72 to 247), a pinch to about 0.55
        // of the starting distance, which the assert below expects to leave the frame under 0.7 of
        // its width.
        touch(image, MotionEvent.ACTION_DOWN, 0, 200);
        touch(image, pointer2Down, 0, 200, 320, 200);
        touch(image, MotionEvent.ACTION_MOVE, 20, 200, 300, 200);
        touch(image, MotionEvent.ACTION_MOVE, 72, 200, 247, 200);
        touch(image, pointer2Up, 72, 200, 247, 200);
        touch(image, MotionEvent.ACTION_UP, 72, 200);
        assertTrue(image.frame.width() < fullWidth * 0.7f);
        // A 300 px drag to the right overshoots the image, so the frame must stop with its right
        // edge on the image's right edge.
        touch(image, MotionEvent.ACTION_DOWN, 100, 200);
        touch(image, MotionEvent.ACTION_MOVE, 400, 200);
        touch(image, MotionEvent.ACTION_UP, 400, 200);
        assertEquals(image.imageRect.right, image.frame.right, 0.01f);

        activity.cropView.findViewById(R.id.overlayAccept).performClick();

        // Accepting must store the fixed crop file path and set the change flag.
        String path = AppSettings.SettingsHolder.INSTANCE.getWallpaperPath();
        assertEquals(new File(app.config.AppFlags.imageDir, "wallpqper_crop.png").getAbsolutePath(), path);
        assertTrue(AppSettings.SettingsHolder.INSTANCE.prefs.getBoolean("wallpaper_crop_path__change_key", false));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // the right part of the picture (all blue), in the screen's shape
        assertTrue(saved.getWidth() < 150);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The saved image keeps the screen's width-to-height ratio within 0.02.
        assertEquals(metrics.widthPixels / (float) metrics.heightPixels, saved.getWidth() / (float) saved.getHeight(), 0.02f);
        assertEquals(Color.BLUE, saved.getPixel(0, 0));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() - 1, saved.getHeight() - 1));

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("material_type", 0));
        // The detail screen is opened with material type 1 and index -100 for the cropped picture.
        assertEquals(-100, detail.getIntExtra("material_index", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadablePictureOrBackLeavesWithoutSaving() throws Exception {
        // Clears the stored path first, so the null check at the end shows that neither case saved
        // one.
        AppSettings.SettingsHolder.INSTANCE.setWallpaperPath(null);
        // A media uri with no matching row cannot be read, so the screen shows a toast and
        // finishes.
        Crop_Activity missing = open(Uri.parse("content://media/external/images/media/99"));
        assertTrue(missing.isFinishing());
        assertEquals("Path invalid, please re select", ShadowToast.getTextOfLatestToast());

        Crop_Activity activity = open(insert("DCIM/Camera/", "a.png", 30, 50));
        activity.cropView.findViewById(R.id.overlayBack).performClick();
        assertTrue(activity.isFinishing());
        assertNull(AppSettings.SettingsHolder.INSTANCE.getWallpaperPath());
        // Back must not open the detail screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
