package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's bridge to the game's JavaScript (the engine is not rebuilt):
 * it logs the value that the game's function would receive.
 */
public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String function, String value) {
        Log.i("LayaAir", cls.getSimpleName() + "." + function + " <- " + value);
    }
}
