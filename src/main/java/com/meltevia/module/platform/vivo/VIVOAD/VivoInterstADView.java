/*
 * Requests a vivo interstitial video for an activity and shows it on that activity from the ready
 * callback. Load failures, shows and closes are only logged.
 */
package com.meltevia.module.platform.vivo.VIVOAD;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.meltevia.layagame.modulebase.JsCall;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;

/**
 * Interstitial video, shown as soon as it is loaded. The game is sent no answer.
 */
public class VivoInterstADView {
	private static final String TAG = "InterstitialAD";
	private Activity mactivity;
	private UnifiedVivoInterstitialAd vivoInterstitialAd;

	public void loadvideoAD(Activity activity, String POSITION_ID, JsCall m_JsCAll) {
		mactivity = activity;
		// Kept in a field so the listener can call showVideoAd on it once the video is ready.
		vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, new AdParams.Builder(POSITION_ID).build(), adListener);
		vivoInterstitialAd.loadVideoAd();
	}

	private UnifiedVivoAdListener adListener = new UnifiedVivoAdListener() {
		@Override public void onAdReady(View view) {
			// The ad appears without any further call: loading and showing are one step here.
			vivoInterstitialAd.showVideoAd(mactivity);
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
