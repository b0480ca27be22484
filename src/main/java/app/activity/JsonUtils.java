package app.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/** JSON through one Gson: parsing, serialising, deep copies; a failure gives null. */
public final class JsonUtils {
    private static final String TAG = "JsonUtils";
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The json parsed as the class; null for null json or json that does not parse. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Log.w(TAG, "cannot parse " + type.getName(), e);
            return null;
        }
    }

    /** The json parsed as the type; null for null json or json that does not parse. */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            Log.w(TAG, "cannot parse " + type, e);
            return null;
        }
    }

    /** The object as json; null for a null object. */
    public static String toJson(Object src) {
        return src == null ? null : GSON.toJson(src);
    }

    /** A copy of the object as the given type, made through json; null when that fails. */
    public static <T> T convert(Object src, TypeToken<T> type) {
        return fromJson(toJson(src), type);
    }

    /** Writes the json to the log. */
    public static void log(JSONObject json) {
        Log.d(TAG, String.valueOf(json));
    }
}
