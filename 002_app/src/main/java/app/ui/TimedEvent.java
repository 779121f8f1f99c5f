/*
 * Immutable record of an event with its timestamp, name, category and detail. The constructor
 * takes the timestamp first.
 */
package app.ui;

public final class TimedEvent {
    public final String category;
    public final String detail;
    public final String eventName;
    public final long timestamp;

    public TimedEvent(long ts, String eventName, String category, String detail) {
        this.timestamp = ts;
        this.eventName = eventName;
        this.category = category;
        this.detail = detail;
    }
}
