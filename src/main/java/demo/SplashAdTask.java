package demo;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable posted by JSBridge.addSplashAD after the dismiss task; it passes the "id" string to the
 * platform with code 4 and, unlike the other ad tasks, never checks TimeLimit.
 */
final class SplashAdTask implements Runnable {
    final JSONObject jsobject;

    SplashAdTask(final JSONObject jsobject) {
        this.jsobject = jsobject;
    }

    public void run() {
        try {
            String bId = jsobject.getString("id");
            Log.d(JSBridge.TAG, "开屏广告===>" + bId);
            JSBridge.mplatformBase.readMethod(4,bId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
