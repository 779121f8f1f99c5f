/*
 * Records which day buckets have been marked used, in a concurrent set so threads can mark days
 * without locking.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DayUsageTracker {

    public final Set<Long> usedDays = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public final void markDayUsed(long timestamp) {
        // Timestamps in one bucket collapse to one entry; re-marking adds nothing but still logs.
        long bucket = DayBucket.toDayBucket(timestamp);
        usedDays.add(bucket);
        Logger11.info(EditorAgentLogger.TAG, "AutoPick-SharedState",
                StringBuilderPool.release(StringBuilderPool.acquire().append("Marked day as used: ").append(bucket)));
    }
}
