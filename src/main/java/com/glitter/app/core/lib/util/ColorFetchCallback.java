package com.glitter.app.core.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the picture of a colour material and hands its average colour, as "#RRGGBB", to the
 * helper. A failed request or an unreadable picture hands nothing.
 */
public class ColorFetchCallback implements Callback {
    public final Request request;
    public final WallpaperDetailHelper helper;

    public ColorFetchCallback(Request request, WallpaperDetailHelper helper) {
        this.request = request;
        this.helper = helper;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (Response r = response) {
            if (!r.isSuccessful()) {
                return;
            }
            byte[] bytes = r.body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return;
            }
            // A 1x1 scaled copy averages the picture.
            Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
            int color = pixel.getPixel(0, 0);
            helper.onColorParsed(String.format("#%06X", color & 0xFFFFFF));
        }
    }
}
