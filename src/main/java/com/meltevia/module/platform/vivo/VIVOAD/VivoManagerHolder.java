/*
 * Logs the media id, then passes it and the Application to VivoAdManager.init; nothing is stored
 * here.
 */
package com.meltevia.module.platform.vivo.VIVOAD;

import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Initialises the vivo ad SDK once the user has agreed to the privacy terms.
 */
public class VivoManagerHolder {
	private static final String TAG = "VivoManagerHolder";

	public static void init(Application application, String mediaId) {
		Log.d(TAG, "广告SDK初始化 mediaId===>" + mediaId);
		VivoAdManager.init(application, mediaId);
	}
}
