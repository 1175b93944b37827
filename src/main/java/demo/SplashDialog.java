/*
 * Full-screen loading screen that the user cannot cancel. Each setter changes one view, and
 * setPercent and setTips both re-run showTip, which picks the tip from the current percent.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hlcw.kjdcs.vivo.R;

/**
 * The full-screen loading screen: a background, a tips text and the percent loaded. The tips take
 * turns as loading goes on.
 */
public class SplashDialog extends Dialog {
    private final View root;
    private final TextView tipsView;
    private final TextView percentView;
    private String[] tips = new String[0];
    private int percent = 0;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // Back cannot close it; dismissSplash does.
        setCancelable(false);
        root = findViewById(R.id.splash_root);
        tipsView = findViewById(R.id.splash_tips);
        percentView = findViewById(R.id.splash_percent);
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setFontColor(int color) {
        tipsView.setTextColor(color);
        percentView.setTextColor(color);
    }

    public void setTips(String[] tips) {
        this.tips = tips;
        showTip();
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        percentView.setText(percent + "%");
        showTip();
    }

    public void showTextInfo(boolean show) {
        // INVISIBLE keeps the space of the hidden texts, so the layout does not shift.
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        tipsView.setVisibility(visibility);
        percentView.setVisibility(visibility);
    }

    private void showTip() {
        // The percent is clamped to 0..99, then scaled to the tip count. With two tips, 62 gives
        // 62*2/100 = 1, the second tip; 100 gives 99*2/100 = 1, the last tip; negative values give
        // the first.
        if (tips.length > 0) tipsView.setText(tips[Math.max(0, Math.min(percent, 99)) * tips.length / 100]);
    }
}
