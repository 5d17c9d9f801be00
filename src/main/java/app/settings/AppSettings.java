package app.settings;

import androidx.lifecycle.MutableLiveData;

import com.glitter.live.wallpaper.core.data.model.GroupResult;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's one settings store, kept in MMKV ("app_settings"). Reach it through
 * {@link SettingsHolder#INSTANCE} after MMKV.initialize (the Application does that first).
 * The lock switch is one LiveData read under three names, the phone preview one LiveData under
 * two; the home and lock wallpaper configs are written to MMKV whenever they are set, so they
 * survive a restart; the custom (cropped) wallpaper path is one value read by several getters.
 */
public class AppSettings {
    public static final String KEY_LIVE_LOCK = "live_lock";
    public static final String KEY_PHONE_PREVIEW = "phone_preview";
    public static final String KEY_CROP_PATH = "wallpaper_crop_path";
    public static final String KEY_CROP_PATH_CHANGED = "wallpaper_crop_path__change_key";
    public static final String KEY_HOME_WALLPAPER = "live_wallpaper_config";
    public static final String KEY_LOCK_WALLPAPER = "lock_wallpaper_config";

    private static final Gson GSON = new Gson();

    public final MMKV preferences;
    public final MMKV prefs;

    /** The lock-screen switch ("live_lock"); lockSwitch and stateLiveData are the same object. */
    public final MutableLiveData<Boolean> liveLock;
    public final MutableLiveData<Boolean> lockSwitch;
    public final MutableLiveData<Boolean> stateLiveData;

    /** The phone-frame preview switch ("phone_preview"); stateLive is the same object. */
    public final MutableLiveData<Boolean> phonePreview;
    public final MutableLiveData<Boolean> stateLive;

    /** The applied home wallpaper; refreshLive is the same object. */
    public final MutableLiveData<GroupResult> liveWallpaperConfig;
    public final MutableLiveData<GroupResult> refreshLive;
    public final MutableLiveData<GroupResult> lockWallpaperConfig;

    AppSettings() {
        preferences = MMKV.mmkvWithID("app_settings");
        prefs = preferences;
        liveLock = new MutableLiveData<>(preferences.getBoolean(KEY_LIVE_LOCK, false));
        lockSwitch = liveLock;
        stateLiveData = liveLock;
        phonePreview = new MutableLiveData<>(preferences.getBoolean(KEY_PHONE_PREVIEW, false));
        stateLive = phonePreview;
        liveWallpaperConfig = new StoredConfig(preferences, KEY_HOME_WALLPAPER);
        refreshLive = liveWallpaperConfig;
        lockWallpaperConfig = new StoredConfig(preferences, KEY_LOCK_WALLPAPER);
    }

    public boolean isLockScreenEnabled() {
        return preferences.getBoolean(KEY_LIVE_LOCK, false);
    }

    public boolean isLiveLockEnabled() {
        return isLockScreenEnabled();
    }

    /** The lock-screen wallpaper config; an empty one (no path) when none was applied. */
    public GroupResult getLockWallpaper() {
        GroupResult config = lockWallpaperConfig.getValue();
        return config != null ? config : new GroupResult();
    }

    /** The cropped custom wallpaper's file path, or null when the user has none. */
    public String getWallpaperPath() {
        return preferences.getString(KEY_CROP_PATH, null);
    }

    public String getCustomWallpaper() {
        return getWallpaperPath();
    }

    public String getCurrent() {
        return getWallpaperPath();
    }

    public String getAddWallpaperPath() {
        return getWallpaperPath();
    }

    public String getAddWallpaperImage() {
        return getWallpaperPath();
    }

    public String getPlaceholderPath() {
        return getWallpaperPath();
    }

    public void setWallpaperPath(String path) {
        if (path == null) {
            preferences.remove(KEY_CROP_PATH);
        } else {
            preferences.putString(KEY_CROP_PATH, path);
        }
    }

    /** Sets the custom wallpaper path; null deletes it. */
    public void refresh(String path) {
        setWallpaperPath(path);
    }

    /** Marks the custom wallpaper as new, so the list redraws its tile once. */
    public void setCustomWallpaper(boolean changed) {
        setCropPathChanged(changed);
    }

    public void setCropPathChanged(boolean changed) {
        preferences.putBoolean(KEY_CROP_PATH_CHANGED, changed);
    }

    /** A wallpaper config that is read from MMKV at start and written back on every set. */
    static final class StoredConfig extends MutableLiveData<GroupResult> {
        private final MMKV store;
        private final String key;

        StoredConfig(MMKV store, String key) {
            super(read(store, key));
            this.store = store;
            this.key = key;
        }

        private static GroupResult read(MMKV store, String key) {
            String json = store.getString(key, null);
            return json == null ? null : GSON.fromJson(json, GroupResult.class);
        }

        @Override
        public void setValue(GroupResult value) {
            if (value == null) {
                store.remove(key);
            } else {
                store.putString(key, GSON.toJson(value));
            }
            super.setValue(value);
        }
    }

    public static final class SettingsHolder {
        public static final AppSettings INSTANCE = new AppSettings();
    }
}
