/*
 * Logs the top-live API status event and records the first report. reportApiStatus reads the
 * shared trackingState. If a start time is set, it sends the duration, item ids, leaves count,
 * scene and async flag, then resets that state so each tracking window reports once. Separately,
 * the first call stamps apiStatusCounters with its time and whether leavesCount was negative.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class TopLiveTracker {
    public static final TrackingState trackingState;
    public static final ApiStatusCounters apiStatusCounters;

    public static final TopLiveTracker INSTANCE;

    public static void reportApiStatus(int leavesCount) {
        TrackingState trackingState2 = trackingState;
        long startTime = trackingState2.startTime;
        if (startTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            Pair[] pairs = new Pair[5];
            long elapsed = currentTimeMillis - trackingState2.startTime;
            // Negative elapsed time, such as after a clock moved backwards, is reported as 0.
            String valueOf = String.valueOf(elapsed < 0 ? 0 : elapsed);

            pairs[0] = new Pair("duration", valueOf);
            pairs[1] = new Pair("item_ids", _038C.LJJLIIIJ(trackingState2.itemIds, ",", null, null, 0, null, null, 62));
            pairs[2] = new Pair("leaves_count", String.valueOf(leavesCount));
            pairs[3] = new Pair("scene", trackingState2.scene);
            // The async flag is sent as "1" or "0" from the Boolean feature value.
            pairs[4] = new Pair("async_you_may_like", ((Boolean) FeatureFlagHolder.asyncYouMayLike.getValue()) ? "1" : "0");

            Map<Object, Object> params = _02oX.LJIIJ(pairs);
            EventLogger2.logEvent("livesdk_toplive_api_status", params);
            // Reset after logging, so a later call without a new start time skips the event.
            trackingState2.startTime = 0;
            trackingState2.itemIds.clear();
            trackingState2.scene = "";
        }

        ApiStatusCounters apiStatusCounters2 = apiStatusCounters;
        // Only the first call sets these fields, and later calls leave them alone. For example, a
        // first call with leavesCount -1 marks the first report as failed.
        if (apiStatusCounters2.firstReportTime <= 0) {
            apiStatusCounters2.firstReportTime = System.currentTimeMillis();

            apiStatusCounters2.firstReportFailed = leavesCount < 0;
        }
    }

    static {
        INSTANCE = new TopLiveTracker();

        trackingState = new TrackingState();

        apiStatusCounters = new ApiStatusCounters();
    }
}
