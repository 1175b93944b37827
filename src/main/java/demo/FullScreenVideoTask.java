/*
 * Runnable posted by JSBridge.loadFullScreenVideoAd that reads "id" as an int and only logs it; it
 * makes no platform call.
 */
package demo;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class FullScreenVideoTask implements Runnable {
    final JSONObject jsobject;

    FullScreenVideoTask(final JSONObject jsobject) {
        this.jsobject = jsobject;
    }

    public void run() {
        try {
            int bId = jsobject.getInt("id");
            Log.d(JSBridge.TAG, "全屏视频===>" + bId);
        } catch (JSONException e) {
            // A missing or non-numeric id is printed here.
            e.printStackTrace();
        }

    }
}
