/*
 * Base for the tests. Before each test it clears the static bridge, video-time and network state
 * that would otherwise outlive a test in the same JVM, then builds MainActivity. After each test
 * it clears afterSplash.
 */
package demo;

import static org.junit.Assert.assertTrue;

import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.vivo.VivoSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/**
 * The game started as PrivacyActivity1 starts it, with the bridge's process-wide state reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
    protected MainActivity game;

    @Before
    public void startGame() {
        JSBridge.mplatformBase = null;
        VivoSDK.LastVideoTime = 0;
        WindowHelper.MustOnline = true;
        WindowHelper.IS_ONLINE = true;
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The network watcher's timers outlive a test: no sign-in may start in the next one. */
    @After
    public void stopSignIn() {
        VivoSDK.afterSplash = false;
    }

    protected void agreeToAds() throws Exception {
        JSBridge.initBUAdSDK(new JSONObject("{\"id\":\"ad-id\",\"mediaId\":\"media-id\"}"));
        Host.idle();
        // Host.tap checks the dialog in front before the activity, so this answers whichever shows
        // 同意 after initBUAdSDK.
        assertTrue(Host.tap(game, "同意"));
    }

    /** The status that action asks System.exit for, or null; the test JVM itself goes on. */
    protected static Integer exitStatus(Runnable action) {
        Integer[] status = {null};
        // Every permission passes except exit, which is recorded and turned into an exception so
        // the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            // Other exceptions are rethrown; only the one raised for an exit is swallowed.
            if (status[0] == null) throw e;
        } finally {
            // Restored even when the action fails, so later code can exit normally.
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
