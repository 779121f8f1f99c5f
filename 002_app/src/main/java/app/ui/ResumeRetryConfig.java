/*
 * Pairs a retry interval with a key and converts them into a RetryRequest with an empty first
 * field and both flags set to false.
 */
package app.ui;

public final class ResumeRetryConfig {
    public final long retryInterval;
    public final String key;

    public ResumeRetryConfig(long retryInterval, String key) {
        this.retryInterval = retryInterval;
        this.key = key;
    }

    public final RetryRequest toRequest() {
        return new RetryRequest("", Long.valueOf(retryInterval), Boolean.FALSE, Boolean.FALSE, key);
    }
}
