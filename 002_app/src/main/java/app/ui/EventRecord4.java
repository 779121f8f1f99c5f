/*
 * Record of one page tag and timestamp, with a mutable duration that starts at zero and a tag set
 * that starts empty and keeps insertion order.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EventRecord4 {

    // not meant to be called
    public EventRecord4() {
        throw null;
    }

    /**
     * durationMs is the only field that can be reassigned later. tags is final, but its contents
     * can still change.
     */
    public EventRecord4(String str, long j) {
        this.tags = new LinkedHashSet<>();
        this.pageTag = str;
        this.timestamp = j;
        this.durationMs = 0;
    }

    public final String pageTag;
    public final long timestamp;
    public long durationMs;
    public final Set<String> tags;
}
