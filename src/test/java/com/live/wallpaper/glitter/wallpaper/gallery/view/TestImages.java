/*
 * Creates a MediaStore row for a PNG picture, queries the "_data" file path the provider assigned
 * to it, then draws a two-colour bitmap and writes it to that path. The gallery tests then find
 * both the row and a decodable file behind it.
 */
package com.live.wallpaper.glitter.wallpaper.gallery.view;


import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Puts PNG pictures into Robolectric's MediaStore. */
public final class TestImages {
    private TestImages() {
    }

    /** A w x h PNG, left half red and right half blue, stored as relPath/name; returns its uri. */
    public static Uri insert(String relPath, String name, int w, int h) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relPath);
        // The returned uri identifies the new row; its "_data" column holds the file path that the
        // bitmap must be written to.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = resolver.query(uri, new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // Splitting at w / 2f keeps the halves exact for odd widths: for a width of 41 the colour
        // changes at 20.5.
        canvas.drawRect(0, 0, w / 2f, h, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(w / 2f, 0, w, h, paint);
        // The folders named by the relative path may not exist yet, so they are created before the
        // write.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }
}
