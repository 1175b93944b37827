package com.zenbevio.yc;

import android.content.Context;

/**
 * Static helper; close does nothing with its context.
 */
public class ExitHelper {
    /**
     * Leaves the process and activities running.
     */
    public static void close(Context context) {
    }

}
