/*
 * Remembers when each named field was first seen, until the observer in
 * BulletinObserveContinuation moves it to dispatched and reports its latency for channelId.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BulletinDispatchTracker {
    public final long channelId;
    public final ConcurrentHashMap<String, Long> pending;
    public final Set<String> dispatched;

    public BulletinDispatchTracker(long j) {
        this.channelId = j;
        this.pending = new ConcurrentHashMap<>();
        this.dispatched = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    public final void markSeen(long j, String str) {
        // Already dispatched names are ignored. putIfAbsent keeps the first timestamp, so repeat
        // calls don't reset the latency start.
        if (this.dispatched.contains(str)) {
            return;
        }
        this.pending.putIfAbsent(str, Long.valueOf(j));
    }
}
