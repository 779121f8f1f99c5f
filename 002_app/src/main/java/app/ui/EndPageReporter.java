/*
 * Reports the audience end page's view-created event with the shared page parameters and a
 * duration.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EndPageReporter {
    public static final Map<String, Object> pageParams = new LinkedHashMap<>();
    public static long baseTimeMillis = -1;

    public static final void reportViewCreated(long j) {
        HashMap map = new LinkedHashMap();
        map.putAll(pageParams);
        // Duration is the gap from baseTimeMillis, or -1 while it is unset; e.g. base 1000 and j
        // 1600 give 600.
        map.put("duration", Long.valueOf(baseTimeMillis != -1 ? j - baseTimeMillis : -1L));
        String eventName = StringBuilderPool.release(
                StringBuilderPool.obtain().append("livesdk_live_audience_end_").append("view_created"));
        ErrorLogger.log(0, eventName, map);
        map.put("event_name", eventName);
        LogManager.getInstance().report("ttlive_live_end", map);
    }
}
