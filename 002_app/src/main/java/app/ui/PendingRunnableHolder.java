/*
 * Holds one static volatile runnable slot; setPending replaces it and clear sets it to null.
 */
package app.ui;

public final class PendingRunnableHolder {
    public static final PendingRunnableHolder INSTANCE = new PendingRunnableHolder();
    public static volatile Runnable pendingRunnable;
    public synchronized void setPending(Runnable r) { pendingRunnable = r; }
    public synchronized void clear() { pendingRunnable = null; }
}
