/*
 * Places a vivo banner on an activity's content. getInstance keeps one object per activity, loadAD
 * requests the ad, and the listener adds the ready view unless close ran first. The showing flag
 * is the shared state: the request sets it, and close, a failure or the ad's own close clear it.
 */
package com.meltevia.module.platform.vivo.VIVOAD;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The one banner of an activity, at the bottom centre moved by x and y.
 */
public class VivoBannerView1 {
	private static final String TAG = "BannerAD";
	private static VivoBannerView1 instance;
	private final Activity mactivity;
	private final int x;
	private final int y;
	private boolean showing = false;
	private View bannerView;

	private VivoBannerView1(Activity activity, int x, int y) {
		mactivity = activity;
		this.x = x;
		this.y = y;
	}

	public static VivoBannerView1 getInstance(Activity activity, int x, int y) {
		// A new object is made only when the activity changes; for the same activity the first x
		// and y stay, whatever later calls pass.
		if (instance == null || instance.mactivity != activity) instance = new VivoBannerView1(activity, x, y);
		return instance;
	}

	/**
	 * True from the request until the banner fails or is closed.
	 */
	public boolean isShowing() {
		return showing;
	}

	public void loadAD(String posId) {
		showing = true;
		new UnifiedVivoBannerAd(mactivity, new AdParams.Builder(posId).build(), bannerListener).loadAd();
	}

	public void close() {
		// Takes the placed view out of the content it was added to.
		if (bannerView != null) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
		bannerView = null;
		showing = false;
	}

	private UnifiedVivoAdListener bannerListener = new UnifiedVivoAdListener() {
		@Override public void onAdReady(View view) {
			// closed while loading: the ad is not placed
			if (!showing) return;
			// The size is 320 by 50 scaled by density, so at density 3 the banner is 960 by 150
			// pixels. It is then shifted x and y pixels from the bottom centre.
			float density = mactivity.getResources().getDisplayMetrics().density;
			bannerView = view;
			view.setTranslationX(x);
			view.setTranslationY(y);
			mactivity.addContentView(view, new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		}

		@Override public void onAdFailed(VivoAdError vivoAdError) {
			Log.d(TAG, "错误码：" + vivoAdError.getCode() + "===错误消息：" + vivoAdError.getMsg());
			showing = false;
		}

		@Override public void onAdShow() {
			Log.d(TAG, "onAdShow");
		}

		@Override public void onAdClose() {
			Log.d(TAG, "onAdClose");
			bannerView = null;
			showing = false;
		}
	};
}
