/*
 * Holds static state shared by the shell and its modules, and decides whether the game may go on.
 * NetOline combines the must-online flag with the device's active network. getMetaDate reads the
 * manifest meta-data that isWhite depends on.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.meltevia.layagame.modulebase.JsCall;

/**
 * Shared window and network state of the shell.
 */
public class WindowHelper {
    // Kept by the network watcher in JSBridge.scheduleTimeout
    public static boolean IS_ONLINE = false;
    // From the manifest meta-data must_online
    public static boolean MustOnline = true;
    public static Class<?> firstAct;
    public static Activity MainAct;
    public static JsCall jsCall;

    public static boolean phoneOnLine(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the value is null, so the device counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * The online gate: passes when the device is online or the game need not be.
     */
    public static boolean NetOline(Context context) {
        // With MustOnline false the network is never checked; with it true, a device without a
        // connected network fails.
        return !MustOnline || phoneOnLine(context);
    }

    public static Object getMetaDate(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when the app has no meta-data, when the key is absent, or when the package
            // lookup fails.
            return metaData == null ? null : metaData.get(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isWhite(Activity activity) {
        // Only a Boolean true passes; a missing or non-Boolean value counts as not white.
        return Boolean.TRUE.equals(getMetaDate(activity.getApplicationContext(), "is_white"));
    }
}
