/*
 * For each duration report, posts an EventPayload2 to EventBus4 and then logs the page-view event.
 * The event carries the extras plus stay_duration in a fresh LinkedHashMap, so the stored extras
 * map is left unchanged.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StayDurationReporter2 implements OnStayDurationListener {
    public final Map<String, String> extras;

    public StayDurationReporter2(Map<String, String> map) {
        this.extras = map;
    }

    @Override
    public final void reportStayDuration(long duration) {
        EventBus4.post(new EventPayload2(false, false, 4));
        HashMap map = new LinkedHashMap();
        map.putAll(this.extras);
        map.put("stay_duration", String.valueOf(duration));
        EventTracker2.logEvent("news_anchor_h5_page_view", map);
    }
}
