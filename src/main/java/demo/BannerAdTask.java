/*
 * Runnable posted to the main looper by JSBridge.loadBannerAd; it hands the "id" string to the
 * platform with code 7 once TimeLimit has passed, and logs any exception, a missing id included.
 */
package demo;

import android.util.Log;

import org.json.JSONObject;

final class BannerAdTask implements Runnable {
    final JSONObject jsobject;

    BannerAdTask(final JSONObject jsobject) {
        this.jsobject = jsobject;
    }

    public void run() {
        try {
            String bId = jsobject.getString("id");
            Log.d(JSBridge.TAG, "banner广告===>" + bId);
            // The request is logged first, so blocked requests still appear in the log.
            if (System.currentTimeMillis() < JSBridge.TimeLimit) return;
            JSBridge.mplatformBase.readMethod(7,bId);
        } catch (Exception e) {
            Log.w("Error", e.getMessage());
        }
    }

}
