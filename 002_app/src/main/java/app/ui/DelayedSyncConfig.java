/*
 * Holds delayed-sync options taken from a mask: bit 1 forces delayMs to 0, bit 2 forces
 * retryOnFailure to false, and paused is always false.
 */
package app.ui;

public final class DelayedSyncConfig {
    public final long delayMs;
    public final boolean paused;
    public final boolean retryOnFailure;

    public DelayedSyncConfig(long j, boolean z, int i) {
        this.delayMs = (i & 1) != 0 ? 0L : j;
        this.retryOnFailure = (i & 2) != 0 ? false : z;
        this.paused = false;
    }
}
