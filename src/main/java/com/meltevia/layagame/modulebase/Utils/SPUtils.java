/*
 * Reads and writes flags in the private preferences file app_data, which prefs opens anew on each
 * call.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own SharedPreferences.
 */
public class SPUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    /**
     * Checks presence only: a key stored as false still counts, and this is how the tests check
     * the consent key.
     */
    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void put(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
