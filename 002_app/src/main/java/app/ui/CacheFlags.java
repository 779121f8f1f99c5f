/*
 * Reads stored settings values and substitutes defaults when one is missing: false for the flag
 * and 0 for the count. A missing timestamp is read as 0, which lies decades in the past, so the
 * week checks then return false.
 */
package app.ui;

public final class CacheFlags {

    public static boolean enabled;

    public static boolean isCachedFlag() {
        Boolean bool = (Boolean) AppSettings3.cachedFlag.getValue();
        return bool != null ? bool.booleanValue() : false;
    }

    public static int getCachedInt() {
        Integer num = (Integer) AppSettings3.cachedCount.getValue();
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    // True while the stored timestamp lies less than seven days back.
    public static boolean isWithinWeek() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Long l = (Long) AppSettings3.recentTimestamp.getValue();
        // 604800000 ms is 7 × 24 × 3600 × 1000. A timestamp in the future gives a negative
        // difference and also passes.
        return jCurrentTimeMillis - (l != null ? l.longValue() : 0L) < 604800000;
    }

    public static boolean isWithinAnyWeek() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Long l = (Long) AppSettings3.primaryTimestamp.getValue();
        // True if either timestamp is under seven days old. The secondary timestamp is read only
        // when the primary check fails.
        if (jCurrentTimeMillis - (l != null ? l.longValue() : 0L) < 604800000) {
            return true;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        Long l2 = (Long) AppSettings3.secondaryTimestamp.getValue();
        return jCurrentTimeMillis2 - (l2 != null ? l2.longValue() : 0L) < 604800000;
    }
}
