/*
 * Receives tracking events through the EventTracker base class. Each non-null event is logged with
 * its name and parameters, then forwarded to the analytics service if one is registered. A null
 * event is ignored entirely.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EventTracker;
import com.bytedance.ies.effectcreator.swig.TrackingEventData;

public final class EffectEventTracker extends EventTracker {
    /**
     * for triggering event
     **/
    @Override
    public final void triggerEvent(TrackingEventData eventData) {
        if (eventData != null) {
            LogHelper.info("EEEventTracker", StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("on EE Log = ").append(eventData.getEventName())
                    .append(", eventParams = ").append(eventData.getEventParams())));
            // AnalyticsHolder may return null, and in that case only the log line is written.
            AnalyticsService eventTracker = AnalyticsHolder.get();
            if (eventTracker != null) {
                eventTracker.logEvent(eventData.getEventName(), eventData.getEventParams());
            }
        }
    }
}
