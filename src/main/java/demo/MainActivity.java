/*
 * Runs the game screen. onCreate publishes the activity to JSBridge and to the activity stack
 * before it builds the view and shows the loading screen. The pause, resume and activity-result
 * callbacks are passed on to JSBridge.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.meltevia.layagame.modulebase.Utils.ActiivtyStack;

/**
 * Hosts the game. The LayaAir engine is not rebuilt here: a plain view stands where its game view
 * goes, and the loading screen covers it until the game calls JSBridge.hideSplash.
 */
public class MainActivity extends Activity {
    /**
     * Static so that JSBridge and the tests can reach the loading screen; each onCreate replaces
     * it.
     */
    public static SplashDialog mSplashDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the loading screen shows, so JSBridge has the activity by the time the game
        // asks it to hide that screen.
        JSBridge.mMainActivity = this;
        ActiivtyStack.getScreenManager().pushActivity(this);
        setContentView(new FrameLayout(this));
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSBridge.Pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSBridge.Resume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JSBridge.OnActResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dropped from the stack so that clearAllActivity no longer finishes this activity.
        ActiivtyStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }
}
