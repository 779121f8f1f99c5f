/*
 * Delivers one event to the subscriber stored as the map entry's key and ignores the entry's
 * value. There is no catch, so an onEvent failure propagates and skips endSection.
 */
package app.ui;

import java.util.Map;

public final class EventDispatchRunnable implements Runnable {
    public final Map.Entry entry;
    public final Event event;
    
    public EventDispatchRunnable(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }
    
    @Override
    public final void run() {
        Map.Entry entry = this.entry;
        Event event = this.event;
        TraceLogger.beginSection("EventBus@6870.publish$1L");
        ((EventSubscriber) (entry.getKey())).onEvent(event);
        TraceLogger.endSection("EventBus@6870.publish$1L");
    }
}
