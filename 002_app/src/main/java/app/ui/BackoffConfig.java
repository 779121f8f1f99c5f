/*
 * Seven immutable backoff integers with a no-argument default.
 */
package app.ui;

public final class BackoffConfig {
    public final int baseDelay;
    public final int maxDelay;
    public final int minDelay;
    public final int factor;
    public final int maxAttempts;
    public final int step;
    public final int initialValue;

    public BackoffConfig(int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        // Arguments are stored in declaration order from base delay through initial value.
        this.baseDelay = i;
        this.maxDelay = i2;
        this.minDelay = i3;
        this.factor = i4;
        this.maxAttempts = i5;
        this.step = i6;
        this.initialValue = i7;
    }

    public BackoffConfig() {
        // The defaults give base 2, max 10, min 1, factor 2, 5 attempts, step 1 and initial value
        // -1.
        this(2, 10, 1, 2, 5, 1, -1);
    }
}
