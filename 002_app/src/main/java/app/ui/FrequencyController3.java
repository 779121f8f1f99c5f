/*
 * Decides whether a routing show may appear, using session and daily counters, and logs each
 * decision as a "frequency.check" event. The session count, per-sku map, last show time and
 * pending count live on the instance and are updated by the code that records a show, as
 * BubbleSkuCallback does. The daily count is persisted in settings and read through
 * todayShowCount. shouldShow checks the test bypass, a conversion in this session, the session cap
 * and the daily cap in that order, and the first rule that matches decides; the per-sku count is
 * only logged, not used as a limit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.DateFrequencyModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class FrequencyController3 {
    public final int maxSessionShows;
    public final int maxDailyShows;
    public final long windowMillis;
    public final Function0<Boolean> ignoreForTest;
    public int sessionShowCount;
    /**
     * Keyed by sku; LinkedHashMap keeps entries in insertion order.
     */
    public final Map<RoutingSku, Integer> skuShowCounts;
    public long lastShowTime;
    public int pendingShows;
    public String lastReason;
    public boolean convertedInSession;

    public FrequencyController3(int sessionLimit, int dailyLimit, IgnoreFrequencyForTestRef ignore) {
        this.maxSessionShows = sessionLimit;
        this.maxDailyShows = dailyLimit;
        this.windowMillis = 30000L;
        this.ignoreForTest = ignore;
        this.skuShowCounts = new LinkedHashMap<>();
        this.lastReason = "";
    }

    /**
     * Returns the persisted daily count, or 0 when there is no record or its timestamp is not
     * today, so a count from an earlier day never blocks shows.
     */
    public static int todayShowCount() {
        DateFrequencyModel model = LiveSettings5.dateFrequency.get();
        if (model == null) return 0;
        if (!TimeUtils3.isToday(model.timestamp)) return 0;
        return model.frequencyCount;
    }

    public final boolean shouldShow(RoutingSku sku) {
        int daily = todayShowCount();
        // A sku never shown counts as 0.
        int skuCount = skuShowCounts.get(sku) != null ? skuShowCounts.get(sku) : 0;

        // The bypass is checked first, so it passes even after a conversion or with both caps
        // reached.
        if (ignoreForTest.invoke()) {
            Pair[] pairArr = {
                kotlin.TuplesKt.to("sku", sku),
                kotlin.TuplesKt.to("pass", Boolean.TRUE),
                kotlin.TuplesKt.to("reason", "test_bypass"),
                kotlin.TuplesKt.to("session", sessionShowCount),
                kotlin.TuplesKt.to("daily", daily),
                kotlin.TuplesKt.to("sku_count", skuCount)
            };
            EventLogger.log("frequency.check", pairArr);
            return true;
        }

        if (convertedInSession) {
            Pair[] pairArr2 = {
                kotlin.TuplesKt.to("sku", sku),
                kotlin.TuplesKt.to("pass", Boolean.FALSE),
                kotlin.TuplesKt.to("reason", "converted_in_session"),
                kotlin.TuplesKt.to("session", sessionShowCount),
                kotlin.TuplesKt.to("daily", daily),
                kotlin.TuplesKt.to("sku_count", skuCount)
            };
            EventLogger.log("frequency.check", pairArr2);
            return false;
        }

        // Caps are inclusive: with maxSessionShows 3, a check after three recorded shows fails
        // because 3 >= 3.
        if (sessionShowCount >= maxSessionShows) {
            Pair[] pairArr3 = {
                kotlin.TuplesKt.to("sku", sku),
                kotlin.TuplesKt.to("pass", Boolean.FALSE),
                kotlin.TuplesKt.to("reason", "session_limit"),
                kotlin.TuplesKt.to("session", sessionShowCount),
                kotlin.TuplesKt.to("max_session", maxSessionShows),
                kotlin.TuplesKt.to("daily", daily),
                kotlin.TuplesKt.to("sku_count", skuCount)
            };
            EventLogger.log("frequency.check", pairArr3);
            return false;
        }

        // The same rule applies per day: a daily count equal to maxDailyShows blocks the show.
        if (daily >= maxDailyShows) {
            Pair[] pairArr4 = {
                kotlin.TuplesKt.to("sku", sku),
                kotlin.TuplesKt.to("pass", Boolean.FALSE),
                kotlin.TuplesKt.to("reason", "daily_limit"),
                kotlin.TuplesKt.to("session", sessionShowCount),
                kotlin.TuplesKt.to("daily", daily),
                kotlin.TuplesKt.to("max_daily", maxDailyShows),
                kotlin.TuplesKt.to("sku_count", skuCount)
            };
            EventLogger.log("frequency.check", pairArr4);
            return false;
        }

        Pair[] pairArr5 = {
            kotlin.TuplesKt.to("sku", sku),
            kotlin.TuplesKt.to("pass", Boolean.TRUE),
            kotlin.TuplesKt.to("session", sessionShowCount),
            kotlin.TuplesKt.to("daily", daily),
            kotlin.TuplesKt.to("sku_count", skuCount)
        };
        EventLogger.log("frequency.check", pairArr5);
        return true;
    }
}
