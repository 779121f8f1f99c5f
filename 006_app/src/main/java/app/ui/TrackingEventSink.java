/*
 * Contract for event tracking. It records events by name, optionally with a parameter map or a
 * further source string. It also flushes them and exposes count and event flows.
 */
package app.ui;

import java.util.Map;

public interface TrackingEventSink extends ApiComponent {
    public static final TrackingEventDefaults DEFAULT = TrackingEventDefaults.INSTANCE;

    DownloadTask2<Integer> getCountFlow();

    DownloadTask2<String> getEventFlow();

    void flushEvents();

    void trackEvent(String str);

    void trackParams(String str, Map<String, String> map);

    void trackWithSource(String str, Map<String, String> map, String str2);
}
