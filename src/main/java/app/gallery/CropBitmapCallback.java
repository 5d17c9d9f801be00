/*
 * Takes a loaded bitmap and cuts an odd width or height down to an even size. It then places the
 * bitmap in a new crop view inside the activity's crop container, and routes the crop view's
 * result to a CropResultListener for the same activity. Null or already recycled bitmaps are
 * ignored, so nothing is shown for them.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Toast;

import app.ui.image.loader.BitmapLoader;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.MCCropView;

public class CropBitmapCallback implements BitmapLoader.Callback {
    public final GalleryActivity activity;

    public CropBitmapCallback(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // app.ui.image.loader.BitmapLoader.Callback
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The remainder is 0 or 1. For a 1081x1920 bitmap, oddWidth is 1 and evenWidth is
            // 1080, while oddHeight is 0 and evenHeight stays 1920.
            int oddWidth = width % 2;
            int oddHeight = height % 2;
            int evenWidth = width - oddWidth;
            int evenHeight = height - oddHeight;
            // Trims the bitmap to even dimensions
            if (oddWidth > 0 || oddHeight > 0) {
                Bitmap evenBitmap = Bitmap.createBitmap(evenWidth, evenHeight, Bitmap.Config.ARGB_8888);
                // Because oddWidth / 2 and oddHeight / 2 are always 0 here, the source rectangle
                // starts at the origin, so the rightmost column or bottom row is what gets cut.
                new Canvas(evenBitmap).drawBitmap(bitmap, new Rect(oddWidth / 2, oddHeight / 2, evenWidth, evenHeight),
                        new Rect(0, 0, evenWidth, evenHeight), null);
                // The original is recycled once it has been copied, because only the even-sized
                // copy is used from here on.
                bitmap.recycle();
                bitmap = evenBitmap;
            }
            if (bitmap != null) {
                MCCropView view = activity.cropView = new MCCropView(activity, bitmap);
                activity.cropContainer.addView(view);
            } else {
                Toast.makeText(activity, "Path invalid, please re select", Toast.LENGTH_LONG).show();
                activity.finish();
            }
            // This must come after the crop view is assigned, because it reads activity.cropView.
            activity.cropView.setOnResultBmpListener(new CropResultListener(activity));
        }
    }
}
