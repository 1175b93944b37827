package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo reward video ad: a full-screen placeholder; closing it counts as the
 * video watched to the end.
 */
public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener rewardListener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, 0xFF6A1B9A, "关闭", null);
        rewardListener = listener;
    }

    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }

    public void loadAd() {
        load();
    }

    public void showAd(Activity on) {
        show(on, -1, -1, Gravity.CENTER);
    }

    @Override
    protected void ready(View ad) {
        rewardListener.onAdReady();
    }

    @Override
    protected void failed(VivoAdError error) {
        rewardListener.onAdFailed(error);
    }

    @Override
    protected void shown() {
        rewardListener.onAdShow();
        // Only onVideoStart and onVideoCompletion are ever sent, and onAdClick never is, unlike
        // the real SDK, which also reports play, pause, caching, errors and clicks.
        if (mediaListener != null) mediaListener.onVideoStart();
    }

    @Override
    protected void closed() {
        if (mediaListener != null) mediaListener.onVideoCompletion();
        rewardListener.onRewardVerify();
        rewardListener.onAdClose();
    }
}
