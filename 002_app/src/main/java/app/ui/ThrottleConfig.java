/*
 * Plain immutable holder; ImClientConfig builds it with false, 0, 0 and 4.
 */
package app.ui;

public final class ThrottleConfig {
    public final boolean enabled;
    public final int count;
    public final long intervalMs;
    public final int limit;

    /**
     * Arguments map in order to enabled, count, intervalMs and limit.
     */
    public ThrottleConfig(boolean z, int i, long j, int i2) {
        this.enabled = z;
        this.count = i;
        this.intervalMs = j;
        this.limit = i2;
    }
}
