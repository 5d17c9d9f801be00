/*
 * Streams every entry of a zip archive into a file at the same relative path under a destination
 * directory, creating folders on the way. It is a single static method with no shared state, and
 * it stops at the first I/O error.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a directory.
 */
public class DMTZipUtil {

    public static void unZip(String zipFile, String destDir) throws Exception {
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[4096];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry can come before its folder's entry, or with no folder entry at all,
                // so the parent folders are made here as well.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int len;
                    // Here read returns -1 at the end of the current entry, not of the archive, so
                    // the 4096-byte buffer is reused for every entry.
                    while ((len = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
