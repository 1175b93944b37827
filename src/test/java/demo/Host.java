/*
 * Test-side helpers over Robolectric shadows, shared by the tests and the Start script. They run
 * the main looper and switch the network the device reports. They also find and click the dialog
 * or activity view that shows a text, and read the game's messages back from the log.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of Android's host that the start and the tests both play: the main looper, the
 * network, the dialog in front and the user's taps.
 */
public class Host {
    public static void idle() {
        // Runs every task due on the main looper now; calls that post work show their effects only
        // after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes WindowHelper.phoneOnLine report offline.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** What the game received through the LayaAir stand-in. */
    public static List<String> gameGot() {
        List<String> values = new ArrayList<>();
        // Keeps the part after " <- " of each LayaAir log entry, in log order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LayaAir")) values.add(item.msg.split(" <- ")[1]);
        return values;
    }

    public static Dialog dialogInFront() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Returns the latest shown dialog that is still showing; dialogs already dismissed are
        // skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) return dialogs.get(i);
        return null;
    }

    /** Taps the view showing text on the dialog in front, else on the activity; false when none. */
    public static boolean tap(Activity top, String text) {
        Dialog dialog = dialogInFront();
        View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        if (view == null && top != null) view = find(top.getWindow().getDecorView(), text);
        if (view != null) view.performClick();
        // Idles even when nothing matched, so pending work runs either way.
        idle();
        return view != null;
    }

    private static View find(View root, String text) {
        // Matches the exact text, taking the first match in depth-first order.
        for (TextView view : shownTexts(root)) if (text.equals(view.getText().toString())) return view;
        return null;
    }

    /** The texts and buttons that show below root. */
    public static List<TextView> shownTexts(View root) {
        List<TextView> shown = new ArrayList<>();
        // isShown is false when the view or any ancestor is hidden, so texts inside hidden parents
        // are skipped; buttons are TextViews and count too.
        if (root instanceof TextView && root.isShown()) shown.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) shown.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
        }
        return shown;
    }
}
