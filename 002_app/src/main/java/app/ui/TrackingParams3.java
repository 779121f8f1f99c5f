/*
 * Immutable tracking record: an event name, its parameter map stored as passed in, a boxed level,
 * a page name, extra text and a timestamp.
 */
package app.ui;

import java.util.Map;

public final class TrackingParams3 {
    public final String eventName;
    public final Map<String, Object> params;
    public final Integer level;
    public final String pageName;
    public final String extra;
    public final long timestamp;

    public TrackingParams3(String eventName, Map params, Integer level, String pageName, String extra, long timestamp) {
        this.eventName = eventName;
        this.params = params;
        this.level = level;
        this.pageName = pageName;
        this.extra = extra;
        this.timestamp = timestamp;
    }
}
