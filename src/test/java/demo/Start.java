/*
 * Runs as a program. main runs play through JUnit under Robolectric, and play launches the privacy
 * screen and reads the script line by line. After every line, settle brings started activities up
 * and drops finished ones, then report prints the screen, dialog and toast. Activities are kept in
 * open in launch order, the last one being on top.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, not a test: Robolectric stands in for the phone. It launches PrivacyActivity1 as the
 * launcher does and plays the script -Dscript, a line each: the game's JSBridge calls and the
 * user's taps (README). It runs in its own JVM, so the app's System.exit ends the run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 1 when play failed, after its traces are printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // Sends the logs, including the game's LayaAir messages, to standard output.
        ShadowLog.stream = System.out;
        launch(new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity1.class));
        settle();
        report();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            String[] words = line.trim().split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            // Blank lines and # comments are skipped; a blank line trims to one empty word.
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                if (words[0].equals("tap")) {
                    if (!Host.tap(top(), arg)) System.out.println("nothing shows " + arg);
                } else if (words[0].equals("offline") || words[0].equals("online")) {
                    Host.setOnline(words[0].equals("online"));
                } else if (words[0].equals("wait")) {
                    // Advances the looper in 100 ms steps alongside real sleep, rounding up: wait
                    // 250 runs three steps, 300 ms.
                    for (long waited = 0; waited < Long.parseLong(arg); waited += 100) {
                        Thread.sleep(100);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    }
                } else {
                    call(words[0], arg);
                }
                settle();
            } catch (Exception e) {
                // A failure inside the called bridge method arrives wrapped, so its cause is
                // printed; the script then goes on.
                System.out.println("error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
            report();
        }
    }

    private static void call(String name, String arg) throws Exception {
        for (Method method : JSBridge.class.getMethods()) {
            // The first public static method of that name is used, in the order getMethods gives,
            // which is unspecified.
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<?>[] types = method.getParameterTypes();
            // Only the first parameter is filled from the text, so only methods taking none or one
            // fit.
            method.invoke(null, types.length == 0 ? new Object[0] : new Object[]{convert(types[0], arg)});
            return;
        }
        throw new NoSuchMethodException("JSBridge." + name);
    }

    private static Object convert(Class<?> type, String arg) throws Exception {
        // Empty text becomes an empty object or array; a String parameter takes the text as is,
        // and "loading 62.9" gives the double 62.9.
        if (type == JSONObject.class) return new JSONObject(arg.isEmpty() ? "{}" : arg);
        if (type == JSONArray.class) return new JSONArray(arg.isEmpty() ? "[]" : arg);
        if (type == double.class) return Double.parseDouble(arg);
        if (type == int.class) return Integer.parseInt(arg);
        if (type == boolean.class) return Boolean.parseBoolean(arg);
        return arg;
    }

    /** Android's part: started activities come on top, finished ones go. */
    private void settle() throws Exception {
        Host.idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) launch(next);
        // Walks a copy because finished controllers are removed from open inside the loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(open)) {
            if (!controller.get().isFinishing()) continue;
            // Runs the rest of the lifecycle so that onDestroy code, such as popActivity, takes
            // effect.
            controller.pause().stop().destroy();
            open.remove(controller);
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create and resume with the
        // launching intent.
        open.add(Robolectric.buildActivity(type, intent).setup());
        Host.idle();
    }

    private Activity top() {
        return open.isEmpty() ? null : open.get(open.size() - 1).get();
    }

    private void report() {
        Dialog dialog = Host.dialogInFront();
        System.out.println("= screen: " + (top() == null ? "none" : top().getClass().getSimpleName()
                + texts(top().getWindow().getDecorView()))
                + (dialog == null ? "" : " | dialog:" + texts(dialog.getWindow().getDecorView()))
                + " | toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        for (TextView view : Host.shownTexts(root)) {
            String text = view.getText().toString();
            // Texts longer than 40 characters are cut to 40 and marked with …, and buttons are
            // shown in brackets.
            if (text.length() > 40) text = text.substring(0, 40) + "…";
            texts.append(view instanceof Button ? " [" + text + "]" : " " + text);
        }
        return texts.toString();
    }
}
