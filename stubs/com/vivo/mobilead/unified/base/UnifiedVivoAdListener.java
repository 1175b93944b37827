package com.vivo.mobilead.unified.base;

import android.view.View;

/** Stand-in for the vivo ad SDK's callback of the splash, banner, interstitial, native and icon ads. */
public interface UnifiedVivoAdListener {
    /** view: the ad, for formats that the caller places itself. */
    void onAdReady(View view);

    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdClose();
}
