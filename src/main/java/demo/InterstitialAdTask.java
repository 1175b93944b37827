/*
 * Runnable posted by JSBridge.loadInterstitialAd; it reads the "id" string and, once TimeLimit has
 * passed, passes it to the platform with code 6.
 */
package demo;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class InterstitialAdTask implements Runnable {
    final JSONObject jsobject;

    InterstitialAdTask(final JSONObject jsobject) {
        this.jsobject = jsobject;
    }

    public void run() {
        try {
            String bId = jsobject.getString("id");
            Log.d(JSBridge.TAG, "插屏广告===>" + bId);
            // The request is logged before this check, so blocked requests still show in the log.
            if (System.currentTimeMillis() < JSBridge.TimeLimit) return;
            JSBridge.mplatformBase.readMethod(6,bId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
