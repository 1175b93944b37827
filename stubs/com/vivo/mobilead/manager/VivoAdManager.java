package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the vivo ad SDK's initialisation: it only records that a media id was given.
 */
public class VivoAdManager {
    private static boolean initialised;

    public static void init(Application application, String mediaId) {
        initialised = !TextUtils.isEmpty(mediaId);
        Log.i("VivoAdManager", "init " + application.getPackageName() + " mediaId=" + mediaId);
    }

    public static boolean isInitialised() {
        return initialised;
    }
}
