/*
 * Holds the activity and callback through which a channel module answers the game. InitCallBack
 * must run before a subclass uses either field, and until a subclass overrides them the handlers
 * here only log what they receive.
 */
package com.meltevia.layagame.modulebase;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Base of every channel module. JSBridge creates the module by name and sends it numbered codes.
 */
public class PlatformBase {
    protected Activity mactivity;
    protected JsCall m_JsCAll;

    public void InitCallBack(JsCall jsCall, Activity activity) {
        m_JsCAll = jsCall;
        mactivity = activity;
    }

    /**
     * Codes that no module lists end here, after the log.
     */
    public void readMethod(int Method, String data) {
        Log.d("PlatformBase", "readMethod: " + Method + " data: " + data);
    }

    public void OnActResult(int requestCode, int resultCode, Intent data) {
        Log.d("PlatformBase", "OnActResult: " + requestCode + " result: " + resultCode);
    }
}
