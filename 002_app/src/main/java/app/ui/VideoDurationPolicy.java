/*
 * Returns 1 only when no account is logged in, the configured limit equals 600000 and the current
 * duration has reached the larger of that limit and 180000; otherwise it returns 0.
 */
package app.ui;

public final class VideoDurationPolicy {
    public static final int getMaxDurationLimit() {
        if (!ServiceProvider.get().getAccountService().isLoggedIn() && 600000L == ((Number) DurationConfig.durationLimit.getValue()).longValue() && Math.max(((Number) DurationConfig.durationLimit.getValue()).longValue(), 180000L) <= DurationProvider2.currentDuration()) {
            return 1;
        }
        return 0;
    }
}
