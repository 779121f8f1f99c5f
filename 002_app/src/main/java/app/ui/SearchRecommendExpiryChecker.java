/*
 * Decides whether a search recommendation stamped at a millisecond timestamp has expired, using an
 * hour count taken from settings.
 */
package app.ui;

public final class SearchRecommendExpiryChecker {
    public static boolean isSearchRecommendExpired(long timestamp) {
        // A setting of 24 returns true at once, so every recommendation counts as expired.
        if (SettingsManager2.getInstance().getIntValue(31744, 24, "search_middle_recommend_expired_time", true) == 24) {
            return true;
        }
        // Hours become milliseconds: a setting of 2 gives 7,200,000, so a timestamp 3 hours old is
        // expired and one 1 hour old is not.
        return !(System.currentTimeMillis() - timestamp <= ((long) (SettingsManager2.getInstance().getIntValue(31744, 24, "search_middle_recommend_expired_time", true) * 60 * 60 * 1000)));
    }
}
