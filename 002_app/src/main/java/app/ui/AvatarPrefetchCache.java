/*
 * Holds the shared avatar prefetch state: a queue of pending key batches, an insertion-ordered set
 * of keys already seen, a map of cached batches and a flag for a scheduled flush. enqueue queues a
 * batch only when its key is new. A batch whose key repeats is therefore queued once, until that
 * key is evicted from the bounded seen set.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AvatarPrefetchCache {
    public static final Object lock;
    public static final ArrayList<List<String>> pendingBatches;
    public static final LinkedHashSet<String> seenKeys;
    public static final LinkedHashMap<Integer, List<List<String>>> cacheByKey;
    public static final AtomicBoolean flushScheduled;

    static {
        lock = new Object();
        pendingBatches = new ArrayList<>();
        seenKeys = new LinkedHashSet<>();
        cacheByKey = new LinkedHashMap<>();
        flushScheduled = new AtomicBoolean(false);
    }

    public static void enqueue(List list) {
        for (List batch : (List<List>) list) {
            // Batches whose key is null are skipped and never queued.
            Object key = CollectionHelpers.keyOf(batch);
            if (key != null && ((HashSet) seenKeys).add(key)) {
                pendingBatches.add(batch);
            }
        }
        // Keep at most 128 seen keys, evicting the oldest first.
        while (seenKeys.size() > 128) {
            // If no first element is found, trimming stops and the method returns early.
            Object firstElement = CollectionHelpers.firstElement(seenKeys);
            if (firstElement != null) {
                seenKeys.remove(firstElement);
            } else {
                return;
            }
        }
    }
}
