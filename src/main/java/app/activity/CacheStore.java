package app.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

/**
 * Values kept as json in the app's preferences: the preferences file and the key inside it are
 * both the value's key (the way the screens write their caches).
 */
public final class CacheStore {
    private CacheStore() {
    }

    /** The value stored under the key, or null when there is none or it does not parse. */
    public static <T> T get(Context context, String key, TypeToken<T> type) {
        String json = context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
        return JsonUtils.fromJson(json, type);
    }

    /** Stores the value under the key (removes the key for null). */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        String json = JsonUtils.toJson(value);
        if (json == null) {
            editor.remove(key);
        } else {
            editor.putString(key, json);
        }
        editor.apply();
    }
}
