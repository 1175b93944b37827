/*
 * Carries a module's answer to the game as a type, a message code and JSON data.
 */
package com.meltevia.layagame.modulebase;

import org.json.JSONObject;

/**
 * Answers from a platform module back to the game (JSBridge.MyJsCAll hands them to JS).
 */
public interface JsCall {
    void CallBackToJS(int type, int mess, JSONObject data);
}
