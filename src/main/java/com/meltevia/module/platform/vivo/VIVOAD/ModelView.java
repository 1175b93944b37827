/*
 * Shows one vivo native express ad in a Dialog. loadNativeExpress marks the singleton busy and
 * requests the ad, and the listener puts the ready view into a new Dialog on the requesting
 * activity. The Dialog's dismissal, or a load failure, clears the busy flag.
 */
package com.meltevia.module.platform.vivo.VIVOAD;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;

/**
 * Native express ad in a modal window; only one at a time.
 */
public class ModelView {
	private static final String TAG = "NativeAD";
	private static final ModelView instance = new ModelView();
	private boolean showing = false;
	private Activity mactivity;
	private Dialog dialog;

	public static ModelView getInstance() {
		return instance;
	}

	/**
	 * True from the request until the window closes or the load fails.
	 */
	public boolean IsShowing() {
		return showing;
	}

	public void loadNativeExpress(String POSITION_ID, Activity activity) {
		// Set before the request, so a caller that checks IsShowing during loading already sees
		// the ad as busy.
		showing = true;
		mactivity = activity;
		new UnifiedVivoNativeExpressAd(activity, new AdParams.Builder(POSITION_ID).build(), adListener).loadAd();
	}

	private UnifiedVivoAdListener adListener = new UnifiedVivoAdListener() {
		@Override public void onAdReady(View view) {
			dialog = new Dialog(mactivity);
			dialog.setContentView(view);
			// Any dismissal, whether from the ad's close or from the user, ends the busy state.
			dialog.setOnDismissListener(d -> showing = false);
			dialog.show();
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
			// Dismissing fires the listener set in onAdReady, which clears showing.
			dialog.dismiss();
		}
	};
}
