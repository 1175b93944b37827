/*
 * Runnable posted by JSBridge.showNativeAD; it reads the "id" string and, once TimeLimit has
 * passed, passes it to the platform with code 5.
 */
package demo;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class NativeAdTask implements Runnable {
    final JSONObject jsobject;

    NativeAdTask(final JSONObject jsobject) {
        this.jsobject = jsobject;
    }

    public void run() {
        try {
            String bId = jsobject.getString("id");
            Log.d(JSBridge.TAG, "原生广告===>:" + bId);
            // The request is logged before this check, so blocked native requests still show in
            // the log.
            if (System.currentTimeMillis() < JSBridge.TimeLimit) return;
            JSBridge.mplatformBase.readMethod(5,bId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
