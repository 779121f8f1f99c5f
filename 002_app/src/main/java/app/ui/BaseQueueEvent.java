/*
 * Holds an event's type and a map of string parameters, both final and set once by the
 * two-argument constructor.
 */
package app.ui;

import java.util.Map;

public abstract class BaseQueueEvent {
    public final QueueEventType type;
    public final Map<String, String> params;

    public BaseQueueEvent() {
        throw null;
    }

    public BaseQueueEvent(QueueEventType type, Map<String, String> params2) {
        this.type = type;
        params = params2;
    }
}
