package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the vivo union (sign-in) SDK: no account server, plain dialogs on the main looper.
 * It holds no real-name record, so a query online answers "not verified".
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<VivoAccountCallback> accountCallbacks = new CopyOnWriteArrayList<>();

    public static void login(final Activity activity) {
        MAIN.post(() -> new AlertDialog.Builder(activity)
                .setTitle("vivo 帐号登录")
                .setPositiveButton("登录", (dialog, which) -> {
                    // Every sign-in gets a fresh random openId, unlike the real SDK, which returns
                    // the account's own openId.
                    String openId = UUID.randomUUID().toString();
                    for (VivoAccountCallback callback : accountCallbacks)
                        callback.onVivoAccountLogin("vivo_player", openId, UUID.randomUUID().toString());
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    for (VivoAccountCallback callback : accountCallbacks) callback.onVivoAccountLoginCancel();
                })
                .setCancelable(false)
                .show());
    }

    /** Each call adds one more callback. */
    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallbacks.add(callback);
    }

    public static void getRealNameInfo(final Activity activity, final VivoRealNameInfoCallback callback) {
        MAIN.post(() -> {
            NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // The answer depends only on device connectivity, not on any account server.
            if (network == null || !network.isConnected()) callback.onGetRealNameInfoFailed();
            else callback.onGetRealNameInfoSucc(false, 0);
        });
    }

    public static void exit(final Activity activity, final VivoExitCallback callback) {
        MAIN.post(() -> new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show());
    }

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "privacy agreed: " + context.getPackageName());
    }
}
