/*
 * Reads and writes typed values in one private SharedPreferences file, either through static calls
 * with an explicit key or through an instance bound to one key. An instance works out its key on
 * every call through key(). A daily instance therefore reads and writes under a new key each day,
 * while the keys of earlier days stay in the file. saveValue writes with apply, and getValue picks
 * the typed getter from the class of its default.
 */
package com.google.stick;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * All values live in one preferences file. The stored type follows the value on save and the
 * default on read, so a key must be read with a default of the type it was saved with.
 */
public class PrefUtil {
    public static final String PREFS_NAME = "stick_prefs";

    private Context mContext;
    private String mKey;
    private boolean mDaily;

    /**
     * With daily true the key gets today's date appended at each call, so the value starts again
     * after midnight.
     */
    public PrefUtil(Context context, String key, boolean daily) {
        mContext = context;
        mKey = key;
        mDaily = daily;
    }

    /**
     * The key is worked out per call rather than fixed in the constructor, so an instance kept
     * across midnight switches to the new day's key.
     */
    private String key() {
        return mDaily ? keyOfToday(mKey) : mKey;
    }

    public <T> T lGetValue(T defaultValue) {
        return getValue(mContext, key(), defaultValue);
    }

    public void lSaveValue(Object value) {
        saveValue(mContext, key(), value);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only String, Integer, Long and Boolean are written. Any other type, null included, skips
     * every put but still applies an empty edit, so the stored value stays as it was.
     */
    public static void saveValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getValue that follows in the same process already sees the new value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, T defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        Object res = defaultValue;
        if (defaultValue instanceof String) {
            res = prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            res = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            res = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            res = prefs.getBoolean(key, (Boolean) defaultValue);
        }
        return (T) res;
    }

    /**
     * For example "key_rate_ads" on 1 March 2024 gives "key_rate_ads20240301".
     */
    public static String keyOfToday(String key) {
        // Follows the device's wall clock and time zone, so changing either changes which day's
        // key is used; Locale.US keeps the digits ASCII whatever the device language.
        return key + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
