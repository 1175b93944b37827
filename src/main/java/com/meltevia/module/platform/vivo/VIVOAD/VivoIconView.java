/*
 * Loads a vivo floating icon ad for an activity and shows it from the ready callback on that same
 * activity. Failures are only logged, and nothing is reported to the game.
 */
package com.meltevia.module.platform.vivo.VIVOAD;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;

/**
 * Floating icon ad over the activity, shown as soon as it is loaded.
 */
public class VivoIconView {
	private static final String TAG = "IconAD";
	private Activity mactivity;
	private UnifiedVivoFloatIconAd vivoFloatIconAd;

	public void loadAD(Activity activity, String POSITION_ID) {
		mactivity = activity;
		// Kept in a field because the listener needs this object to call showAd once the load
		// completes.
		vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, new AdParams.Builder(POSITION_ID).build(), adListener);
		vivoFloatIconAd.loadAd();
	}

	private UnifiedVivoAdListener adListener = new UnifiedVivoAdListener() {
		@Override public void onAdReady(View view) {
			// Uses the activity from the latest loadAD call.
			vivoFloatIconAd.showAd(mactivity);
		}

		@Override public void onAdFailed(VivoAdError vivoAdError) {
			Log.d(TAG, "错误码：" + vivoAdError.getCode() + "===错误消息：" + vivoAdError.getMsg());
		}

		@Override public void onAdShow() {
			Log.d(TAG, "onAdShow");
		}

		@Override public void onAdClose() {
			Log.d(TAG, "onAdClose");
		}
	};
}
