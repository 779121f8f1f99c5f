/*
 * Immutable timeouts and two flags. The arguments do not follow field order: i goes to connect, i2
 * to read and i4 to write.
 */
package app.ui;

public final class TimeoutConfig {
    public final int readTimeoutMs;
    public final int writeTimeoutMs;
    public final boolean enableRetry;
    public final boolean enableFallback;
    public final int connectTimeoutMs;

    public TimeoutConfig(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        // With the default 5000, 10000, 5000, 30000, this gives connect 5000, read 10000 and write
        // 30000.
        this.connectTimeoutMs = i;
        this.readTimeoutMs = i2;
        this.writeTimeoutMs = i4;
        this.enableRetry = z;
        this.enableFallback = z2;
    }
}
