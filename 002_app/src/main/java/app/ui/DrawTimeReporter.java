/*
 * Turns draw-step timing maps into draw-time records on the render session's tracking info. Each
 * record is flagged as either the first draw or a later one.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DrawTimeReporter implements DrawTimeListener {
    public final RenderSession2 config;

    public DrawTimeReporter(RenderSession2 renderConfig) {
        this.config = renderConfig;
    }

    @Override
    public final void reportFirstDraw(Map<String, ?> steps) {
        long time;
        // Uses the map's "t_draw_end" entry when it holds a Long. Otherwise it falls back to the
        // current wall-clock time, so a record is written either way.
        Object stepValue = ((LinkedHashMap) steps).get("t_draw_end");
        Long drawEnd;
        if ((stepValue instanceof Long) && (drawEnd = (Long) stepValue) != null) {
            time = drawEnd;
        } else {
            time = System.currentTimeMillis();
        }
        TrackingInfo trackingInfo = config.trackingInfo;
        // true marks this record as the first draw; reportLaterDraw passes false.
        trackingInfo.record(new DrawTimeRecord(time, true));
    }

    @Override
    public final void reportLaterDraw(Map<String, ?> steps) {
        long time;
        Object stepValue = ((LinkedHashMap) steps).get("t_draw_end");
        Long drawEnd;
        if ((stepValue instanceof Long) && (drawEnd = (Long) stepValue) != null) {
            time = drawEnd;
        } else {
            time = System.currentTimeMillis();
        }
        TrackingInfo trackingInfo = config.trackingInfo;
        trackingInfo.record(new DrawTimeRecord(time, false));
    }
}
