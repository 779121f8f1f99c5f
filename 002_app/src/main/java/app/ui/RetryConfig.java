/*
 * Mutable holder of three retry numbers, whose defaults are 120, 3 and 300.
 */
package app.ui;

public final class RetryConfig {
    public int timeoutSec;
    public int retryTimes;
    public int backoffSec;

    public RetryConfig() {
        this(120, 3, 300);
    }

    public RetryConfig(int timeoutSec, int retryTimes, int backoffSec) {
        // These defaults are always overwritten by the next three lines, so the fields end up
        // equal to the arguments.
        this.timeoutSec = 120;
        this.retryTimes = 3;
        this.backoffSec = 300;
        this.timeoutSec = timeoutSec;
        this.retryTimes = retryTimes;
        this.backoffSec = backoffSec;
    }
}
