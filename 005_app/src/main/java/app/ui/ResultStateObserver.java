/*
 * Handles result load states for exposure tracking. Once results are loaded, whether fresh or from
 * the cache, it flushes any pending exposure data. When the state returns to INITIALIZED, it
 * resets every counter and flag and empties the set of tracked ids.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultStateObserver extends LambdaBase implements Function2<ChatContentType, LoadState44, Unit> {
    public final ExposureTracker tracker;

    @Override
    public final Object invoke(Object unused, Object state) {
        // Flushing needs both a loaded result and pending data; otherwise nothing is sent.
        if ((state == LoadState44.SUCCESS || state == LoadState44.IN_CACHE) && tracker.hasPending.get()) {
                tracker.flush();
        }
        if (state == LoadState44.INITIALIZED) {
                ExposureState es = tracker.state;
                es.impressionCount.set(0);
                es.clickCount.set(0);
                es.dismissCount.set(0);
                es.pendingCount = 0;
                es.reported.set(false);
                es.scrollCount.set(0);
                es.maxDepth.set(0);
                es.hasSearched = false;
                es.initialized = false;
                es.active = false;
                Set target;
                // A negative cacheIndex picks the lazily provided set. Otherwise the direct ids
                // set is used, created as an empty LinkedHashSet when it is missing, so clear()
                // always has a target.
                if (es.cacheIndex < 0) {
                        target = (Set)es.lazyIds.getValue();
                } else {
                        target = es.ids;
                        if (target == null) {
                                target = new LinkedHashSet<>();
                                es.ids = target;
                        }
                }
                target.clear();
        }
        return Unit.INSTANCE;
    }

    public ResultStateObserver(ExposureTracker tracker) {
        super(2);
        this.tracker = tracker;
    }

}
