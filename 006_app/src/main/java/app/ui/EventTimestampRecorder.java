/*
 * Records named event timestamps for one chat event in a concurrent map, so several threads can
 * record and read at once. It also keeps the first event name recorded without the last flag,
 * along with a creation time, optional type and subtype codes, and an optional payload.
 */
package app.ui;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public final class EventTimestampRecorder implements EventRecorder {
    public final long createdAt;
    public final Integer typeCode;
    public final Integer subtypeCode;
    public final ChatPayload payload;
    /**
     * One entry per event name; recording the same name again replaces its earlier timestamp.
     */
    public final ConcurrentHashMap<String, Long> timestamps;
    public volatile String firstEventName;
    public volatile Long lastTimestamp;
    
    public EventTimestampRecorder(long createdAt, Integer typeCode, Integer subtypeCode, @Nullable ChatPayload payload) {
        this.createdAt = createdAt;
        this.typeCode = typeCode;
        this.subtypeCode = subtypeCode;
        this.payload = payload;
        this.timestamps = new ConcurrentHashMap<String, Long>();
    }
    
    @Override
    public void recordEvent(long timestamp, @NonNull String eventName, boolean isLast) {
        timestamps.put(eventName, timestamp);
        // The first non-last name wins. For example, recording a, then b, leaves firstEventName as
        // a, and an event flagged as last never sets it.
        if (!isLast && firstEventName == null) {
            firstEventName = eventName;
        }
    }

    @Nullable
    public Long getTimestamp(@NonNull String eventName) {
        // Returns null for a name that was never recorded.
        return timestamps.get(eventName);
    }

    public EventTimestampRecorder() {
        // The default creation time comes from elapsedRealtime, a monotonic clock counted since
        // boot, so it compares only with other elapsedRealtime values, not with wall-clock time.
        this(SystemClock.elapsedRealtime(), (Integer) null, (Integer) null, (ChatPayload) null);
    }
}
