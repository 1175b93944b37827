/*
 * Drives the privacy launch and the JSBridge entry points through Robolectric. Each test starts
 * from GameCase's fresh game and calls the bridge as the game would. It runs the main looper with
 * Host.idle, then checks what shows on screen, what was stored or started, and the JSON the game
 * received as Host.gameGot reads it.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hlcw.kjdcs.vivo.R;
import com.meltevia.layagame.modulebase.Utils.SPUtils;
import com.zenbevio.yc.ExitHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;

public class BridgeTest extends GameCase {
    private PrivacyActivity1 launch() {
        return Robolectric.buildActivity(PrivacyActivity1.class).setup().get();
    }

    private Intent started() {
        // Takes the next activity start that Robolectric recorded, so each call consumes one; the
        // result is null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndOpensGame() {
        PrivacyActivity1 privacy = launch();
        assertTrue(Host.tap(privacy, "同意"));
        assertTrue(SPUtils.contains(privacy, "Hilp_agree"));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void refuseClosesAndStoresNothing() {
        PrivacyActivity1 privacy = launch();
        assertTrue(Host.tap(privacy, "拒绝"));
        assertFalse(SPUtils.contains(privacy, "Hilp_agree"));
        assertEquals(null, started());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToGame() {
        // The key is stored before launch, so the privacy screen finishes at once without showing
        // its choices.
        SPUtils.put(game, "Hilp_agree", true);
        assertTrue(launch().isFinishing());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void ysShowReopensPolicyWithOnlyKnow() {
        launch().finish();
        // Consuming the first screen's MainActivity start leaves the start made by YSshow as the
        // next one.
        started();
        JSBridge.YSshow(null);
        PrivacyActivity1 policy = Robolectric.buildActivity(PrivacyActivity1.class, started()).setup().get();
        // Reopened this way, the screen hides its choice buttons, and 我知道了 closes it.
        assertEquals(View.GONE, policy.findViewById(R.id.bottom_btn).getVisibility());
        assertTrue(Host.tap(policy, "我知道了"));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void loadingScreenAnswersTheGame() throws Exception {
        TextView tips = MainActivity.mSplashDialog.findViewById(R.id.splash_tips);
        TextView percent = MainActivity.mSplashDialog.findViewById(R.id.splash_percent);
        JSBridge.setTips(new JSONArray("[\"first\",\"second\"]"));
        JSBridge.loading(62.9);
        JSBridge.setFontColor("#FF0000");
        JSBridge.showTextInfo(false);
        // Idles before checking, because the bridge's changes may be posted to the main looper.
        Host.idle();
        // 62.9 shows as 62%, and with two tips 62*2/100 = 1 picks the second.
        assertEquals("62%", percent.getText().toString());
        assertEquals("second", tips.getText().toString());
        assertEquals(0xFFFF0000, percent.getCurrentTextColor());
        assertEquals(View.INVISIBLE, tips.getVisibility());
        JSBridge.hideSplash();
        Host.idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void channelIdIsTwoOrMinusOneWhenWhite() throws Exception {
        JSBridge.getChannelID(null);
        assertEquals(Collections.singletonList("{\"type\":102,\"mess\":0,\"data\":{\"ChannelID\":2}}"), Host.gameGot());
        // The expected millis come from a local time in the system default zone, so they differ
        // between machines set to different zones.
        assertEquals(LocalDateTime.of(2024, 3, 22, 19, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                JSBridge.TimeLimit);
        // metaData() installs a fresh bundle, so is_white is its only key; the second answer is
        // the message at index 1.
        metaData().putBoolean("is_white", true);
        JSBridge.getChannelID(null);
        assertEquals("{\"type\":102,\"mess\":0,\"data\":{\"ChannelID\":-1}}", Host.gameGot().get(1));
    }

    @Test
    public void offlineGameCenterAndLoginFailUnlessOnlineIsOptional() throws Exception {
        Host.setOnline(false);
        JSBridge.initSDK(null);
        JSBridge.login(null);
        Host.idle();
        // Offline, with being online required, the two calls give exactly these four answers in
        // this order.
        assertEquals(Arrays.asList("{\"type\":10008,\"mess\":93010}", "{\"type\":10008,\"mess\":94003}",
                "{\"type\":10007,\"mess\":93009}", "{\"type\":10010,\"mess\":94001}"), Host.gameGot());
        // Another fresh bundle: with must_online false, getChannelID and initSDK together add one
        // answer.
        metaData().putBoolean("must_online", false);
        JSBridge.getChannelID(null);
        JSBridge.initSDK(null);
        Host.idle();
        assertEquals(5, Host.gameGot().size());
    }

    @Test
    public void exitHelperEndsTheProcess() {
        ExitHelper.close(game);
        // Running the posted work is what reaches System.exit; exitStatus catches the status 0
        // instead of ending the test JVM.
        assertEquals(Integer.valueOf(0), exitStatus(Host::idle));
    }

    private Bundle metaData() throws Exception {
        Bundle metaData = new Bundle();
        // Replaces the package's meta-data with the returned empty bundle, so each call drops the
        // keys set before.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = metaData;
        return metaData;
    }
}
