/*
 * A Glide bitmap transformation that shrinks the image, blurs it with RenderScript's
 * ScriptIntrinsicBlur, and scales the result back to the source size. Each instance fixes its
 * radius and down-sampling factor through the constructors. A null input, or one with zero width
 * or height, yields null. Blurring the smaller copy spreads a given radius over a wider part of
 * the original and processes fewer pixels.
 */
package app.gift.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    /** Blur radius passed to ScriptIntrinsicBlur. */
    private static int BLUR_RADIUS = 25;
    /** The default sampling size. */
    private static float DEFAULT_DOWN_SAMPLING = 0.5f;

    /**
     * Scale factor applied before blurring; with 0.5, each side is halved.
     */
    public float mDownSampling = DEFAULT_DOWN_SAMPLING;

    public int mRadius = BLUR_RADIUS;

    /**
     * Keeps the default down-sampling of 0.5.
     */
    public BlurTransformation(int blurRadius) {
        mRadius = blurRadius;
    }

    public BlurTransformation(int blurRadius, float downSampling) {
        mRadius = blurRadius;
        mDownSampling = downSampling;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int w, int h) {
        Bitmap bitmap;
        Bitmap source = (toTransform == null
                || toTransform.getWidth() == 0
                || toTransform.getHeight() == 0) ? null : toTransform;
        if (source != null) {
            // The original size is kept so the blurred result can be scaled back up at the end.
            int scaleWidth = source.getWidth();
            int scaleHeight = source.getHeight();

            Matrix matrix = new Matrix();
            matrix.setScale(mDownSampling, mDownSampling);
            // Creates the filtered, down-sampled copy; with 0.5, a 400x300 source becomes 200x150.
            Bitmap output = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

            final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas();
            paint.setColorFilter(
                    new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
            canvas.scale(mDownSampling, mDownSampling);
            canvas.drawBitmap(output, 0, 0, paint);
            // A mutable copy is needed because copyTo writes the blurred pixels back into this
            // bitmap.
            output = output.copy(output.getConfig(), true);
            RenderScript rs = null;
            try {
                rs = RenderScript.create(Utils.getApp());
                rs.setMessageHandler(new RenderScript.RSMessageHandler());
                // The input allocation wraps the down-sampled pixels, and the output allocation
                // has the same type, so the result copies back pixel for pixel.
                Allocation input = Allocation.createFromBitmap(
                        rs, output, Allocation.MipmapControl.MIPMAP_NONE,
                        Allocation.USAGE_SCRIPT);
                Allocation output_alloc = Allocation.createTyped(rs, input.getType());
                // U8_4 is four 8-bit channels per pixel, matching ARGB_8888 bitmaps.
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                blurScript.setInput(input);
                // ScriptIntrinsicBlur accepts radii above 0 up to 25; 25 is its strongest blur.
                blurScript.setRadius(mRadius);
                blurScript.forEach(output_alloc);
                output_alloc.copyTo(output);
            } finally {
                // The RenderScript context is destroyed even if blurring throws, which releases
                // its native resources.
                if (rs != null) {
                    rs.destroy();
                }
            }
            // For any factor other than 1, the small blurred bitmap is scaled back to the original
            // size (200x150 back to 400x300) and then recycled; with a factor of 1, the copy is
            // returned as it is.
            if (mDownSampling != 1.0f) {
                Bitmap blurred = output;
                output = Bitmap.createScaledBitmap(blurred, scaleWidth, scaleHeight, true);
                if (!blurred.isRecycled()) {
                    blurred.recycle();
                }
            }
            bitmap = output;
        } else {
            bitmap = source;
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // no-op
    }
}
