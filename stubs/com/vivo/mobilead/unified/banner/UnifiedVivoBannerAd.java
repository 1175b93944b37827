package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;

/** Stand-in for the vivo banner ad: a placeholder that the caller places. */
public class UnifiedVivoBannerAd extends StandInAd {
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoAdListener listener) {
        super(activity, params, 0xFF1B5E20, "关闭", listener);
    }

    public void loadAd() {
        load();
    }
}
