package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.vivo.VIVOAD.VivoSplashView;
import com.meltevia.module.platform.vivo.VivoSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

public class VivoSDKTest extends GameCase {
    private static JSONObject id(String id) throws Exception {
        return new JSONObject().put("id", id);
    }

    private static int ads(View root) {
        int ads = 0;
        for (TextView view : Host.shownTexts(root)) if (view.getText().toString().equals("广告")) ads++;
        return ads;
    }

    /**
     * Gives false when no dialog is in front. Otherwise it needs an exact text match on some shown
     * view of that dialog.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = Host.dialogInFront();
        return dialog != null && Host.shownTexts(dialog.getWindow().getDecorView()).stream()
                .anyMatch(view -> view.getText().toString().equals(text));
    }

    /** Lets the network watcher's real one-second timer tick until done holds. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // At most 50 rounds of 100 ms gives about five seconds, enough for several ticks of a
        // one-second timer. If done still fails after that, the assertion below fails the test
        // instead of letting it hang.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Host.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void refusingConsentFinishesAndExits() throws Exception {
        // A call with an empty id must not bring up the consent dialog, so no 拒绝 button shows.
        JSBridge.initBUAdSDK(id(""));
        Host.idle();
        assertFalse(dialogShows("拒绝"));
        JSBridge.initBUAdSDK(new JSONObject("{\"id\":\"a\",\"mediaId\":\"\"}"));
        Host.idle();
        assertEquals("广告SDK初始化===>a", ShadowLog.getLogsForTag("NATIVE_ALL").get(1).msg);
        // Refusing consent must end the process with status 0 as well as finish the activity.
        assertEquals(Integer.valueOf(0), exitStatus(() -> Host.tap(game, "拒绝")));
        assertTrue(game.isFinishing());
    }

    @Test
    public void rewardVideoRewardsThenThrottles() throws Exception {
        agreeToAds();
        assertEquals("init " + game.getPackageName() + " mediaId=media-id", ShadowLog.getLogsForTag("VivoAdManager").get(0).msg);
        JSBridge.loadRewardvideoAd(id("reward"));
        Host.idle();
        assertTrue(Host.tap(game, "关闭"));
        assertEquals("{\"type\":10004,\"mess\":93006}", Host.gameGot().get(0));
        // An immediate second request is throttled by a toast and places no ad; the first ad was
        // removed when it closed, so the count is 0.
        JSBridge.loadRewardvideoAd(id("reward"));
        Host.idle();
        assertEquals("请求过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ads(game.getWindow().getDecorView()));
    }

    @Test
    public void rewardVideoFailureTellsTheGame() throws Exception {
        agreeToAds();
        JSBridge.loadRewardvideoAd(id(""));
        Host.idle();
        assertEquals("{\"type\":10004,\"mess\":93007}", Host.gameGot().get(0));
    }

    @Test
    public void adsShowOnceEachAndBannerHides() throws Exception {
        agreeToAds();
        JSBridge.hideSplash();
        // Banner and native are requested twice so that the test can check each is placed only
        // once.
        for (int i = 0; i < 2; i++) {
            JSBridge.loadBannerAd(id("banner"));
            JSBridge.showNativeAD(id("native"));
        }
        JSBridge.loadInterstitialAd(id("interstitial"));
        JSBridge.showIconAD(id("icon"));
        Host.idle();
        // Three ads in the activity window plus one in a showing dialog gives four ads for the
        // four formats.
        assertEquals(3, ads(game.getWindow().getDecorView()));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && ads(d.getWindow().getDecorView()) == 1).count());
        JSBridge.hideBannerAd(null);
        Host.idle();
        assertEquals(2, ads(game.getWindow().getDecorView()));
        // The hide comes before any idling, so it must also stop the banner load that is still
        // pending.
        JSBridge.loadBannerAd(id("banner"));
        JSBridge.hideBannerAd(null);
        Host.idle();
        assertEquals(2, ads(game.getWindow().getDecorView()));
    }

    @Test
    public void splashAdShowsAndEndsBeforeSignIn() throws Exception {
        agreeToAds();
        JSBridge.addSplashAD(id("splash"));
        Host.idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
        // Robolectric records started activities but does not launch them, so the splash activity
        // is built from the recorded intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VivoSplashView splash = Robolectric.buildActivity(VivoSplashView.class, intent).setup().get();
        Host.idle();
        assertTrue(Host.tap(splash, "跳过"));
        assertTrue(VivoSDK.afterSplash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signInAfterReconnectAsksAgainWhenRealNameQueryFails() throws Exception {
        agreeToAds();
        // Set directly so that the splash step is skipped.
        VivoSDK.afterSplash = true;
        Host.setOnline(false);
        waitFor(() -> !WindowHelper.IS_ONLINE);
        Host.setOnline(true);
        waitFor(() -> dialogShows("登录"));
        // Going offline before the tap makes the stub's real-name query find no network and fail.
        Host.setOnline(false);
        assertTrue(Host.tap(game, "登录"));
        assertTrue(dialogShows("登录后方可进行游戏"));
        assertTrue(Host.tap(game, "取消"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitDialogCancelStaysConfirmExits() throws Exception {
        agreeToAds();
        // The stub's exit dialog offers 取消 and 退出.
        JSBridge.finishapp(null);
        Host.idle();
        assertTrue(Host.tap(game, "取消"));
        assertFalse(game.isFinishing());
        JSBridge.finishapp(null);
        Host.idle();
        assertEquals(Integer.valueOf(0), exitStatus(() -> Host.tap(game, "退出")));
        assertTrue(game.isFinishing());
    }
}
