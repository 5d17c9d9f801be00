/*
 * Stores and reads string values in a named MMKV instance chosen by storeId; neither method uses
 * the Context argument.
 */
package app.rate;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class PrefStore {
    public static void putPref(Context context, String storeId, String key, String value) {
        MMKV mmkv = MMKV.mmkvWithID(storeId);
        SharedPreferences.Editor edit = mmkv.edit();
        edit.putString(key, value);
        // commit writes synchronously, and unlike getPref, failures here are not caught.
        edit.commit();
    }
    public static String getPref(Context context, String storeId, String key) {
        try {
            MMKV mmkv = MMKV.mmkvWithID(storeId);
            // Returns null when the key is absent, and also when opening or reading the store
            // throws.
            return mmkv.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
