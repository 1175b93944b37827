/*
 * Loads a Vivo rewarded video ad for one placement, shows it as soon as the SDK reports it ready,
 * and reports outcomes to the script layer through the JsCall. loadAD must run first, because it
 * stores the activity and callback, builds the ad around the listener field and starts loading.
 * The listener's onAdReady then calls showad. A failure or a close stamps VivoSDK.LastVideoTime,
 * which VivoSDK uses to throttle requests, and a verified reward and a failure report codes 93006
 * and 93007 under 10004.
 */
package com.meltevia.module.platform.vivo.VIVOAD;

import android.app.Activity;
import android.util.Log;

import com.meltevia.layagame.modulebase.JsCall;
import com.meltevia.module.platform.vivo.VivoSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public  class VivoRewardVideoView {
	private Activity mactivity;
	private JsCall m_jsCall;
	private UnifiedVivoRewardVideoAd vivoVideoAd;
	private AdParams.Builder builder;
	private static final String TAG = "RewardVideo";

	/**
	 * Does nothing until loadAD has created the ad object, so an early call is ignored.
	 */
	public void showad()
	{
		if (vivoVideoAd != null) {
			vivoVideoAd.showAd(mactivity);
		}
	}

	public void loadAD(Activity activity, String VIDEO_POSITION_ID, JsCall m_JsCAll) {
		mactivity = activity;
		m_jsCall = m_JsCAll;

		builder = new AdParams.Builder(VIDEO_POSITION_ID);
		builder.setWxAppid("开发者自己的微信appid");
		// The listener fields are set by their initializers when the object is constructed, so
		// they already exist when passed here.
		vivoVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), videoAdListener);
		//setMediaListener
		vivoVideoAd.setMediaListener(mediaListener);
		//load Ad
		vivoVideoAd.loadAd();
	}

	private void initView() {

	}


	/**
	 * Only onAdReady, onAdFailed, onAdClose and onRewardVerify act; the show and click callbacks
	 * are empty.
	 */
	private UnifiedVivoRewardVideoAdListener videoAdListener = new UnifiedVivoRewardVideoAdListener() {
		@Override public void onAdReady() {
			showad();

		}

		@Override public void onAdFailed(VivoAdError vivoAdError) {
			// Stamping the failure time restarts VivoSDK's five-second request window from this
			// moment, not from the original request.
			VivoSDK.LastVideoTime = System.currentTimeMillis();
			Log.d(TAG, "错误码：" +vivoAdError.getCode() + "===错误消息：" + vivoAdError.getMsg());
			m_jsCall.CallBackToJS(10004,93007,null);
		}

		@Override public void onAdShow() {

		}

		@Override public void onAdClick() {

		}

		@Override public void onAdClose() {
			Log.d(TAG, "onAdClose");
			VivoSDK.LastVideoTime = System.currentTimeMillis();
		}

		@Override public void onRewardVerify() {
			// The reward code is sent only on verification, so closing early sends nothing to the
			// script side.
			m_jsCall.CallBackToJS(10004,93006,null);
		}
	};

	/**
	 * Playback events are only logged and do not affect the callbacks sent to the script side.
	 */
	private MediaListener mediaListener = new MediaListener() {
		@Override public void onVideoStart() {
			Log.d(TAG, "onVideoStart");
		}

		@Override public void onVideoPause() {
			Log.d(TAG, "onVideoPause");
		}

		@Override public void onVideoPlay() {
			Log.d(TAG, "onVideoPlay");
		}

		@Override public void onVideoError(VivoAdError error) {
			Log.d(TAG, "onVideoError: " + error.toString());
		}

		@Override public void onVideoCompletion() {
			Log.d(TAG, "onVideoCompletion");
		}

		@Override public void onVideoCached() {
			Log.d(TAG, "onVideoCached");
		}
	};
}
