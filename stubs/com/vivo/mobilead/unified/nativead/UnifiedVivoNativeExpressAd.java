package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;

/** Stand-in for the vivo native express ad: a placeholder that the caller places. */
public class UnifiedVivoNativeExpressAd extends StandInAd {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoAdListener listener) {
        super(activity, params, 0xFF4E342E, "关闭", listener);
    }

    public void loadAd() {
        load();
    }
}
