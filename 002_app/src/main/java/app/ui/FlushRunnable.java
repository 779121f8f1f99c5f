/*
 * Runnable that calls FlushHelper.flush each time it runs.
 */
package app.ui;

public final class FlushRunnable implements Runnable {
    @Override
    public final void run() {
        FlushHelper.flush();
    }
}
