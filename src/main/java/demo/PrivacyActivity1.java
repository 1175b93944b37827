/*
 * Consent screen shown before MainActivity. It loads the bundled web page into a WebView and, on
 * first launch, offers agree and refuse buttons. Agreeing stores the "Hilp_agree" key and opens
 * MainActivity; once that key exists, later launches forward straight away. When opened with
 * secoundIn true, as JSBridge.YSshow does, the buttons give way to a view whose know button only
 * closes the screen. The activity registers itself in ActiivtyStack for its lifetime and keeps its
 * window immersive full screen.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.hlcw.kjdcs.vivo.R;
import com.meltevia.layagame.modulebase.Utils.ActiivtyStack;
import com.meltevia.layagame.modulebase.Utils.SPUtils;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;

public class PrivacyActivity1 extends Activity {

    private WebView webView;

    /**
     * A static reference used by the click listeners and by the auto-forward path.
     */
    public static Activity activity;
    Button agree;
    Button refuse;
    Button know;
    boolean secoundIn = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy1);

        ActiivtyStack.getScreenManager().pushActivity(this);
        secoundIn = getIntent().getBooleanExtra("secoundIn",false);
        findViewById(R.id.bottom_btn).setVisibility(View.VISIBLE);
        // The second-visit path hides the agree/refuse bar and shows the "scound" view.
        if(secoundIn){
            findViewById(R.id.bottom_btn).setVisibility(View.GONE);
            findViewById(R.id.scound).setVisibility(View.VISIBLE);
        }
        // Recorded so that JSBridge.YSshow can relaunch this class later.
        WindowHelper.firstAct = this.getClass();
        webView = findViewById(R.id.MywebView);
        webView.loadUrl("file:///android_asset/web/index.html");

        activity = this;

        // Only the presence of the key is checked, not its stored value.
        boolean sign = SPUtils.contains(this, "Hilp_agree");
        if(!secoundIn&&sign){
            Intent inClass=new Intent(activity, MainActivity.class);
            activity.startActivity(inClass);
            // finish() does not return, so the rest of onCreate still runs on this instance.
            finish();
        }

        agree = findViewById(R.id.agree);
        refuse = findViewById(R.id.refuse);
        know= findViewById(R.id.know);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(activity, "Hilp_agree", true);
                Intent inClass=new Intent(activity, MainActivity.class);
                activity.startActivity(inClass);
                finish();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing closes the screen without storing consent, so the next launch asks
                // again.
                finish();
            }
        });
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Balances the push made in onCreate.
        ActiivtyStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied each time the window regains focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Cutout mode exists only from API 28; older versions get just the UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(lp);


        }

    }
}
