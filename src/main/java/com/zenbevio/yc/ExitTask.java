/*
 * Runnable that ends the JVM with status 0 when it runs.
 */
package com.zenbevio.yc;

final class ExitTask  implements Runnable {

    @Override
    public void run() {
        System.exit(0);
    }
}
