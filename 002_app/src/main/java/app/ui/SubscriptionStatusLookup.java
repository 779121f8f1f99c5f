/*
 * Maps a numeric value to its SubscriptionStatus.
 */
package app.ui;

/**
 * Subscription status lookup by enum value.
 */
public final class SubscriptionStatusLookup {

    public static SubscriptionStatus findByValue(long value) {
        SubscriptionStatus status = null;
        // A linear scan in entry order, where the first match wins; a value that matches no entry
        // gives UNKNOWN instead of null.
        for (SubscriptionStatus item : SubscriptionStatus.getEntries()) {
            if (item.getValue() == value) {
                status = item;
                break;
            }
        }
        if (status != null) return status;
        return SubscriptionStatus.UNKNOWN;
    }
}
