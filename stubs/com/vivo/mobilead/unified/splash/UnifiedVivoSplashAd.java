package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;

/** Stand-in for the vivo splash ad: a full screen placeholder that the caller places; its close control is the skip. */
public class UnifiedVivoSplashAd extends StandInAd {
    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoAdListener listener) {
        super(activity, params, 0xFF0D47A1, "跳过", listener);
    }

    public void loadAd() {
        load();
    }
}
