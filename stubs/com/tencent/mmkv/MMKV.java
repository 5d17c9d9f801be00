/*
 * Stand-in for Tencent's MMKV (com.tencent:mmkv): its native Android library does not load on the
 * JVM. Each MMKV instance keeps its values in the Android SharedPreferences file of the same id,
 * with the members the app calls. Like MMKV, it is its own editor and writes at once.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /**
     * getAll returns the whole map here, unlike MMKV, which throws UnsupportedOperationException.
     */
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    @Override public Editor putString(String key, String value) { prefs.edit().putString(key, value).apply(); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).apply(); return this; }
    @Override public Editor putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); return this; }
    @Override public Editor putLong(String key, long value) { prefs.edit().putLong(key, value).apply(); return this; }
    @Override public Editor putFloat(String key, float value) { prefs.edit().putFloat(key, value).apply(); return this; }
    @Override public Editor putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return this; }
    @Override public Editor remove(String key) { prefs.edit().remove(key).apply(); return this; }
    @Override public Editor clear() { prefs.edit().clear().apply(); return this; }
    /**
     * Returns true without syncing to disk, since each put already went through
     * SharedPreferences.apply; MMKV's commit syncs first.
     */
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
    /**
     * Listeners reach SharedPreferences here, whereas MMKV throws UnsupportedOperationException on
     * register and unregister.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }
}
