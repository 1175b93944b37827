package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in helper of the vivo ad SDK, shared by every ad format: there is no ad server. A load
 * fails when the SDK was not initialised or the position id is empty; otherwise the ad is a plain
 * placeholder (one solid colour, the word 广告 and a close control). Callbacks come on the main
 * looper; the ad shows once placed, and closing removes it.
 */
public class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final AdParams params;
    private final int colour;
    private final String closeLabel;
    private final UnifiedVivoAdListener listener;
    private FrameLayout view;

    protected StandInAd(Activity activity, AdParams params, int colour, String closeLabel,
                        UnifiedVivoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.colour = colour;
        this.closeLabel = closeLabel;
        this.listener = listener;
    }

    protected void load() {
        MAIN.post(() -> {
            if (!VivoAdManager.isInitialised()) failed(new VivoAdError(402111, "ad SDK not initialised"));
            else if (TextUtils.isEmpty(params.getPositionId())) failed(new VivoAdError(402112, "empty position id"));
            else {
                ready(placeholder());
                if (view.getParent() != null) shown();
            }
        });
    }

    private View placeholder() {
        view = new FrameLayout(activity);
        view.setBackgroundColor(colour);
        // Taps on the ad body are consumed and reported nowhere, unlike the real SDK, which
        // reports ad clicks.
        view.setClickable(true);
        TextView word = new TextView(activity);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setTextSize(24);
        view.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button close = new Button(activity);
        close.setText(closeLabel);
        close.setOnClickListener(v -> close());
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return view;
    }

    /** Places the ad over the activity's content, for formats that show themselves; load() reports the show. */
    protected void show(Activity on, int width, int height, int gravity) {
        // An ad placed here reports onAdShow only when it happens inside onAdReady, where load()
        // checks for a parent. The real SDK reports every show.
        on.addContentView(view, new FrameLayout.LayoutParams(width, height, gravity));
    }

    private void close() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) parent.removeView(view);
        closed();
    }

    protected void ready(View ad) {
        listener.onAdReady(ad);
    }

    protected void failed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    protected void shown() {
        listener.onAdShow();
    }

    protected void closed() {
        listener.onAdClose();
    }
}
