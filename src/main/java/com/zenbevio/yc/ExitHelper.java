package com.zenbevio.yc;

import android.content.Context;
import android.os.Handler;

/**
 * Static helper that ends the process.
 */
public class ExitHelper {
    /**
     * Ends the process through an ExitTask posted on the context's main looper.
     */
    public static void close(Context context) {
        new Handler(context.getMainLooper()).post(new ExitTask());
    }

}
