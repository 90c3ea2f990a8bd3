/*
 * Static getters and setters over one private preferences file named "settings", reached through
 * App.getApp() on every call.
 */
package com.quavivex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavivex.attendance.App;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public final class SPUtils {

    private SPUtils() {
    }

    private static SharedPreferences prefs() {
        // Android caches the object per file name, so calling this for each access stays cheap.
        return App.getApp().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "".
     */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Reading a key stored with another type, such as a String read through getBoolean, throws
        // ClassCastException.
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void put(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a get right
        // after already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
