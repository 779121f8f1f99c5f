/*
 * Pairs an event name with its string parameter map; the map is kept as passed, not copied.
 */
package app.ui;

import java.util.Map;

public final class EndPageEvent {
    public final String eventName;
    public final Map<String, String> params;

    public EndPageEvent(String str, Map<String, String> map) {
        this.eventName = str;
        this.params = map;
    }
}
