/*
 * Static key-value store backed by one private preferences file named Attendance. The file is
 * opened once in the static initializer, so App must exist before any method is first called.
 * Writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.quavivex.attendance.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavivex.attendance.App;

/**
 * Desc: SharedPreference for App global.
 */
public class SharedPref {
    private static final String DEFAULT = "Attendance";
    private static SharedPreferences mSharedPreferences = null;

    static {
        mSharedPreferences = App.getApp().getSharedPreferences(DEFAULT, Context.MODE_PRIVATE);
    }

    private SharedPref() {
    }

    public static void putString(String key, String value) {
        // A new editor per call makes each put a separate commit, so a batch of values is not
        // saved atomically.
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent; reading a key stored with another type
        // throws ClassCastException.
        return mSharedPreferences.getString(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        mSharedPreferences.edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, float defaultValue) {
        return mSharedPreferences.getFloat(key, defaultValue);
    }

    public static void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }

    /**
     * True whenever the key exists, whatever type its value was stored with.
     */
    public static boolean exist(String key) {
        return mSharedPreferences.contains(key);
    }
}
