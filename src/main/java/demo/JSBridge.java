/*
 * Bridges the game's JavaScript side and a platform module. The JS-facing static methods post work
 * to the main looper, where it either drives MainActivity's splash dialog or calls
 * mplatformBase.readMethod with an integer code and an optional id. initPlatform loads the
 * platform class by reflection, and the methods that do not check mplatformBase need it to have
 * run first; initBUAdSDK and getChannelID trigger it when mplatformBase is null. Results go back
 * through MyJsCAll and JsCall, which wrap them as JSON for the JS NativeCallback. A
 * once-per-second timer tracks connectivity and reports offline-to-online changes to the platform.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meltevia.layagame.modulebase.JsCall;
import com.meltevia.layagame.modulebase.PlatformBase;
import com.meltevia.layagame.modulebase.Utils.MyStringUtils;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;

import java.util.Timer;
import java.util.TimerTask;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Bound to the main looper, so every posted task runs on the UI thread in posting order,
     * whatever thread the JS call arrives on.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
    static String TAG = "NATIVE_ALL";
    /**
     * Null until initPlatform succeeds. Pause, Resume, finishapp, initBUAdSDK and getChannelID
     * test it; the other methods dereference it directly.
     */
    static PlatformBase mplatformBase = null;
    // Epoch millis before which interstitial, native, banner and icon ads are skipped
    public static long TimeLimit = 1694602800000l;

    /**
     * The single adapter given to the platform and to WindowHelper, so that their callbacks reach
     * JsCall.
     */
    static MyJsCAll myJsCAll = new MyJsCAll();


    public static void Pause(){
        if(mplatformBase == null){
            return;
        }
        // Sends code -3 with no id; before initPlatform the call does nothing.
        mplatformBase.readMethod(-3,null);
    }

    public static void Resume(){
        if(mplatformBase == null){
            return;
        }
        // Sends code -2 with no id, null-guarded like Pause.
        mplatformBase.readMethod(-2,null);
    }


    /**
     * Adapts the platform's JsCall interface onto the static JsCall below, which sends each
     * callback to JS unchanged.
     */
    static class MyJsCAll implements JsCall{
        @Override
        public void CallBackToJS(int type, int mess, JSONObject data) {
            JsCall(type,mess,data);
        }
    }

    /**
     * Runs on the caller's thread and needs initPlatform to have run.
     */
    public static void OnActResult(int requestCode, int resultCode, Intent data){
        Log.d(TAG, "主Activity带参返回: ");
        mplatformBase.OnActResult(requestCode,resultCode,data);
    }


    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }




    /***
     * 设置加载屏字体颜色
     * @param fontColor
     */
    public static void setFontColor(final String fontColor) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(fontColor));
            }
        });
    }

    /**
     * Copies the JSON array into a String array on the UI thread; if any element cannot be read,
     * the exception is printed and no tips are set.
     */
    public static void setTips(final JSONArray messages) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String myMess[] = new String[messages.length()];
                    for (int i = 0; i < messages.length(); i++) {

                        myMess[i] = messages.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(myMess);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String backgroundColor) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        });
    }


    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 57.9 shows as 57.
                MainActivity.mSplashDialog.setPercent((int) percent);
            }
        });
    }

    public static void showTextInfo(final boolean sign) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(sign);
            }
        });
    }


    public static void initBUAdSDK(final JSONObject jsobject) throws JSONException {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // Loads the platform on demand, so ad initialisation can be the first platform
                    // call.
                    if(mplatformBase == null){
                        initPlatform();
                    }
                    String bId = jsobject.getString("id");
                    String bMediaID = jsobject.getString("mediaId");
                    // A non-empty mediaId replaces id: {"id":"a","mediaId":"b"} sends "b". If
                    // either key is missing, JSONException is printed and code 1 is never sent.
                    if(!bMediaID.equals("")){
                        bId = bMediaID;
                    }
                    Log.d(TAG, "广告SDK初始化===>" + bId);
                    mplatformBase.readMethod(1,bId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    public static void initSDK(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "游戏中心初始化===>");
                // With no network, it reports type 10008 with mess 93010 and 94003 to JS and skips
                // code 2.
                if(!WindowHelper.NetOline(mMainActivity.getApplicationContext())){
                    JsCall(10008,93010,null);
                    JsCall(10008,94003,null);
                    return;
                }
                mplatformBase.readMethod(2,null);
            }
        });



    }

    public static void HWlogin(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "华为登录");
                // Offline, it reports 10007/93009 and 10010/94001 to JS; online, it sends code 3.
                // login below behaves the same.
                if(!WindowHelper.NetOline(mMainActivity.getApplicationContext())){
                    JsCall(10007,93009,null);
                    JsCall(10010,94001,null);

                    return;
                }
                mplatformBase.readMethod(3,null);

            }
        });
    }

    public static void login(final JSONObject jsonObject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "登录游戏中心");
                if(!WindowHelper.NetOline(mMainActivity.getApplicationContext())){
                    JsCall(10007,93009,null);
                    JsCall(10010,94001,null);
                    return;
                }
                mplatformBase.readMethod(3,null);
            }
        });
    }

    public static void addSplashAD(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Dismisses the loading screen; SplashAdTask below requests the splash ad.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
        // Both tasks share one looper, so the loading screen is dismissed before the splash ad is
        // requested.
        m_Handler.post(new SplashAdTask(jsobject));
    }

    public static void loadRewardvideoAd(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String bId = jsobject.getString("id");
                    Log.d(TAG, "激励视频id===>" + bId);
                    // Reward video has no TimeLimit check, unlike the interstitial, native, banner
                    // and icon tasks.
                    mplatformBase.readMethod(8,bId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static void loadFullScreenVideoAd(final JSONObject jsobject) {
        m_Handler.post(new FullScreenVideoTask(jsobject));
    }

    public static void loadInterstitialAd(final JSONObject jsobject) {
        m_Handler.post(new InterstitialAdTask(jsobject));
    }

    public static void showNativeAD(final JSONObject jsobject) {
        m_Handler.post(new NativeAdTask(jsobject));
    }


    public static void loadBannerAd(final JSONObject jsobject) {
        m_Handler.post(new BannerAdTask(jsobject));
    }

    public static void hideBannerAd(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "banner广告关闭");

                // Sends code -7 with no id; this needs the platform to be loaded.
                mplatformBase.readMethod(-7,null);
            }
        });
    }

    public static void showIconAD(final JSONObject jsobject) {
        m_Handler.post(new IconAdTask(jsobject));
    }

    public static void jumpgamecenter(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "跳转到更多游戏");
                    // Any exception is caught here, so a call made before initPlatform only prints
                    // a trace.
                    mplatformBase.readMethod(101,null);

                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
        });

    }

    /**
     * Runs on the calling thread. Without a platform it finishes the activity and exits the
     * process; otherwise it only sends code -1.
     */
    public static void finishapp(final JSONObject jsobject) {
        Log.d(TAG, "退出游戏");
        if(mplatformBase==null){
            mMainActivity.finish();
            System.exit(0);
        }
        else mplatformBase.readMethod(-1,null);
    }


    public static void YSshow(final JSONObject jsonObject){
        Log.d(TAG, "再次打开隐私 ");
        // Relaunches the class stored in WindowHelper.firstAct, which PrivacyActivity1 sets, with
        // secoundIn true, so that screen shows its second-visit view and does not forward on to
        // MainActivity.
        Intent in = new Intent(mMainActivity, WindowHelper.firstAct);
        in.putExtra("secoundIn",true);
        mMainActivity.startActivity(in);
    }
    /**
     * Builds {"type":..,"mess":..,"data":..}, leaving out data when it is null, and sends the
     * string to the JS NativeCallback. For example, JsCall(102,0,o) yields
     * {"type":102,"mess":0,"data":{...}}.
     */
    public static void JsCall(int type, int mess, JSONObject data){
        JSONObject dd = new JSONObject();
        try {
            dd.put("type", type);
            dd.put("mess", mess);
            if (data != null) dd.put("data", data);
            ExportJavaFunction.CallBackToJS(JSBridge.class,"NativeCallback", dd.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static void getChannelID(final JSONObject jsonObject) {
        System.out.println("调用获取安卓渠道");
        JSONObject o = new JSONObject();
        try {
            // Computed before initPlatform, from WindowHelper.isWhite alone: true gives -1 and
            // false gives 2.
            int channelId = WindowHelper.isWhite(mMainActivity)?-1:2;
            if(mplatformBase == null){
                initPlatform();
            }
            Log.d(TAG, "getChannelID: ===>"+channelId);
            o.put("ChannelID", channelId);
            // The reply goes back at once as type 102, mess 0, on the calling thread rather than
            // through the handler.
            myJsCAll.CallBackToJS(102, 0, o);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void initPlatform(){
        try {
            // Loaded by reflection. If the class is missing or cannot be instantiated, the
            // exception is printed and mplatformBase stays null.
            String canonicalName = "com.meltevia.module.platform.vivo.VivoSDK";
            Log.d(TAG, "initPlatform===> "+canonicalName);
            mplatformBase = (PlatformBase)Class.forName(canonicalName).newInstance();
            WindowHelper.MainAct = mMainActivity;
            WindowHelper.jsCall = myJsCAll;
            // The callback and the activity are registered before any readMethod call reaches the
            // platform.
            mplatformBase.InitCallBack(myJsCAll,mMainActivity);

            // Replaces TimeLimit with the time parsed from this date string, so from now on ad
            // gating follows the parsed value.
            TimeLimit = MyStringUtils.String2Long("2024-03-22 19:00:00");

            // The poll starts only after mplatformBase is set, because the poll calls it.
            scheduleTimeout();


            Object must_online = WindowHelper.getMetaDate(mMainActivity.getApplicationContext(),"must_online");
            // When the "must_online" value is present, it is cast to Boolean and overrides
            // WindowHelper.MustOnline.
            if(must_online!=null) WindowHelper.MustOnline = (Boolean)must_online;



        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }


    public static   void scheduleTimeout() {
        Timer timer = new Timer();  //定时器
        // Runs on the Timer's own thread, starting at once and repeating every 1000 ms; the shown
        // code never cancels it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Fires code 1001 only on a false-to-true change, that is, when IS_ONLINE is false
                // and phoneOnLine is true; a true-to-false change only updates the flag.
                if(WindowHelper.IS_ONLINE!=WindowHelper.phoneOnLine(mMainActivity)&&!WindowHelper.IS_ONLINE){
                    Log.d(TAG, "断网到联网，事件派发");
                    mplatformBase.readMethod(1001,null);
                }
                // Stores the state for the next tick. phoneOnLine is queried again here, so this
                // value may differ from the one tested above.
                WindowHelper.IS_ONLINE = WindowHelper.phoneOnLine(mMainActivity);
            }
        },0,1000);

    }


}
