package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.Gravity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;

/** Stand-in for the vivo interstitial video ad: a full-screen placeholder. */
public class UnifiedVivoInterstitialAd extends StandInAd {
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoAdListener listener) {
        super(activity, params, 0xFFB71C1C, "关闭", listener);
    }

    public void loadVideoAd() {
        load();
    }

    public void showVideoAd(Activity on) {
        show(on, -1, -1, Gravity.CENTER);
    }
}
