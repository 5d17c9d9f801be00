package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base of a file store: a directory (created here) and the name of its config file. Tasks that
 * fill a store are keyed by {@link #key(String)} of their url.
 */
public abstract class Store {

    protected final Context context;
    protected final File dir;
    protected final String configFileName;

    public Store(Context context, File dir, String configFileName) {
        this.context = context;
        this.dir = dir;
        this.configFileName = configFileName;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public abstract void delete();

    public abstract void save();

    public abstract String getSPKey();

    /**
     * The task key of a url or path: the MD5 hex of the string, so one url always gives one key.
     */
    public static String key(String urlOrPath) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(urlOrPath.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(urlOrPath.hashCode());
        }
    }
}
