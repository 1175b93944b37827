/*
 * Runnable posted by JSBridge.showIconAD; it reads the "id" string and, once TimeLimit has passed,
 * hands it to the platform with code 9.
 */
package demo;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class IconAdTask implements Runnable {
    final JSONObject jsobject;

    IconAdTask(final JSONObject jsobject) {
        this.jsobject = jsobject;
    }

    public void run() {
        try {
            String bId = jsobject.getString("id");
            // This check comes before the log line, so blocked icon requests leave no log entry.
            if (System.currentTimeMillis() < JSBridge.TimeLimit) return;
            Log.d(JSBridge.TAG, "原生icon广告===" + bId);
            JSBridge.mplatformBase.readMethod(9,bId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
