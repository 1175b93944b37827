package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.UnifiedVivoAdListener;

/** Stand-in for the vivo floating icon ad: a small placeholder at the right edge. */
public class UnifiedVivoFloatIconAd extends StandInAd {
    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoAdListener listener) {
        super(activity, params, 0xFFE65100, "关闭", listener);
    }

    public void loadAd() {
        load();
    }

    public void showAd(Activity on) {
        int size = (int) (96 * on.getResources().getDisplayMetrics().density);
        show(on, size, size, Gravity.END | Gravity.CENTER_VERTICAL);
    }
}
