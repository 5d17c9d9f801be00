package com.glitter.app.core.lib.util;

/**
 * Receives the colour that ColorFetchCallback found in a colour material's picture.
 */
public interface WallpaperDetailHelper {
    void onColorParsed(String colorHex);
}
