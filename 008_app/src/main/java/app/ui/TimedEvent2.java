/*
 * Immutable record that pairs a timestamp and an event payload with a flag for whether the event
 * has ended.
 */
package app.ui;

public final class TimedEvent2 {
    public final long timestamp;
    public final EventPayload14 payload;
    public final boolean ended;

    public TimedEvent2(long timestamp, EventPayload14 payload, boolean ended) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.ended = ended;
    }
}
