/*
 * Base event type that pairs an event name with a payload of an EventPayload4 subtype; both are
 * set once at construction.
 */
package app.ui;

public class TrackedEvent<K extends EventPayload4> {
    public final String eventName;
    public final K payload;

    public TrackedEvent(String eventName, K payload) {
        this.eventName = eventName;
        this.payload = payload;
    }
}
