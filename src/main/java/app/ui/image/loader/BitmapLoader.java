package app.ui.image.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.InputStream;

/**
 * Decodes a picked picture (content or file uri) off the main thread, sampled down to about the
 * screen size, and hands it to the callback on the main thread (null when it cannot be read).
 */
public class BitmapLoader {

    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static void load(Context context, Uri uri, Callback callback) {
        ContentResolver resolver = context.getContentResolver();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int target = Math.max(metrics.widthPixels, metrics.heightPixels);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = decode(resolver, uri, target);
            main.post(() -> callback.onBitmapLoaded(bitmap));
        }, "BitmapLoader").start();
    }

    /** Halves the sample size while the longer side stays at least {@code target} pixels. */
    static Bitmap decode(ContentResolver resolver, Uri uri, int target) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int longer = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (longer / (sample * 2) >= target) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
