/*
 * Wraps one private preferences file behind a lazy singleton; the first getInstance reads
 * BaseApplication's context, so it must come after the Application's onCreate has set it. put
 * picks the editor method by the value's type, and the getters read values back.
 */
package com.seldatix.common.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldatix.common.base.BaseApplication;

/**
 * The app's stored settings.
 */
public class SharedPreferencesHelper {

    private static SharedPreferencesHelper sInstance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("seldatix", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferencesHelper(BaseApplication.getAppContext());
        }
        return sInstance;
    }

    /**
     * Stores a Boolean or a Long under its own type, anything else as a String.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after put already sees the value.
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Any stored number, an int or a long, read as an int.
     */
    public int getInt(String key, int defValue) {
        // getAll is read instead of getInt so a value stored by putLong also counts; intValue
        // keeps the low 32 bits, so 4294967297L reads as 1, and a stored String gives defValue.
        Object value = preferences.getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }
}
