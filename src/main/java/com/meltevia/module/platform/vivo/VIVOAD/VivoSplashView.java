/*
 * Runs as its own activity. onCreate requests the splash for the splashid extra, and the ready
 * view becomes the whole content. Either a failure or the ad's close ends the activity through
 * end.
 */
package com.meltevia.module.platform.vivo.VIVOAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.meltevia.module.platform.vivo.VivoSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

/**
 * Full-screen splash ad for the position in the extra splashid. When it ends, VivoSDK may sign in.
 */
public class VivoSplashView extends Activity {
	private static final String TAG = "SplashAD";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdParams.Builder builder = new AdParams.Builder(getIntent().getStringExtra("splashid"));
		new UnifiedVivoSplashAd(this, builder.build(), splashListener).loadAd();
	}

	private void end() {
		// Set before finish, so a reader of VivoSDK.afterSplash sees the splash as over even when
		// the ad failed.
		VivoSDK.afterSplash = true;
		finish();
	}

	private UnifiedVivoAdListener splashListener = new UnifiedVivoAdListener() {
		@Override public void onAdReady(View view) {
			setContentView(view);
		}

		@Override public void onAdFailed(VivoAdError vivoAdError) {
			Log.d(TAG, "错误码：" + vivoAdError.getCode() + "===错误消息：" + vivoAdError.getMsg());
			end();
		}

		@Override public void onAdShow() {
			Log.d(TAG, "onAdShow");
		}

		@Override public void onAdClose() {
			Log.d(TAG, "onAdSkip");
			end();
		}
	};
}
