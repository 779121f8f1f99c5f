/*
 * Records one show of the routing bubble for the decision's sku and reports it. It first logs the
 * show. Unless the frequency controller's test bypass is on, it then updates the controller's
 * session count, per-sku count, last show time and pending count, and bumps the persisted daily
 * count that FrequencyController3.todayShowCount reads. In both cases it stores the sku as the
 * limiter's last sku and reports the show with the limiter's source and reason.
 */
package app.ui;

import com.bytedance.android.livesdk.model.DateFrequencyModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BubbleSkuCallback extends Lambda implements Function0<Unit> {
    public final RoutingDecision state;
    public final RoutingLimiter limiter;
    public final Room room;

    public BubbleSkuCallback(RoutingDecision decision, RoutingLimiter limiter, Room room) {
        super(0);
        this.state = decision;
        this.limiter = limiter;
        this.room = room;
    }

    @Override
    public Unit invoke() {
        Pair[] pairArr = {TuplesKt.to("sku", state.sku)};
        EventLogger.log("bubble.show", pairArr);
        FrequencyController3 frequency = limiter.frequency;
        RoutingSku sku = state.sku;
        if (frequency.ignoreForTest.invoke()) {
            // Test bypass: the show is logged but not counted
            Integer skuCount = frequency.skuShowCounts.get(sku);
            Pair[] skipPairs = {
                TuplesKt.to("sku", sku),
                TuplesKt.to("reason", "test_bypass"),
                TuplesKt.to("session", frequency.sessionShowCount),
                TuplesKt.to("daily", FrequencyController3.todayShowCount()),
                TuplesKt.to("sku_count", skuCount != null ? skuCount : 0)
            };
            EventLogger.log("frequency.record_show.skip", skipPairs);
        } else {
            frequency.sessionShowCount++;
            Integer count = frequency.skuShowCounts.get(sku);
            // A sku with no entry starts at 0, so its first counted show stores 1.
            frequency.skuShowCounts.put(sku, (count != null ? count : 0) + 1);
            frequency.lastShowTime = System.currentTimeMillis();
            frequency.pendingShows = 0;
            DateFrequencyModel model = LiveSettings5.dateFrequency.get();
            // With no stored record, this starts from timestamp 0 and count 0, which the isToday
            // check below then replaces.
            if (model == null) {
                model = new DateFrequencyModel(0L, 0);
            }
            // Start a new daily count when the stored record is not from today
            if (!TimeUtils3.isToday(model.timestamp)) {
                model.timestamp = System.currentTimeMillis();
                model.frequencyCount = 0;
            }
            // Example: a record from yesterday with count 3 is reset to now and 0, then becomes 1.
            model.frequencyCount++;
            LiveSettings5.dateFrequency.set(model);
            Pair[] recordPairs = {
                TuplesKt.to("sku", sku),
                TuplesKt.to("session", frequency.sessionShowCount),
                TuplesKt.to("daily", FrequencyController3.todayShowCount()),
                TuplesKt.to("sku_count", frequency.skuShowCounts.get(sku))
            };
            EventLogger.log("frequency.record_show", recordPairs);
        }
        // This runs after both branches, so a bypassed show still sets lastSku and is still
        // reported.
        limiter.lastSku = state.sku;
        RoutingComponentReporter.reportRoutingComponent(room, "show", state, limiter.source, limiter.reason);
        return Unit.INSTANCE;
    }
}
