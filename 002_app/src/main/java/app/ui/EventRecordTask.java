/*
 * Runnable that records a ModeRecord with EventCenter6 and, for some modes, notifies the listeners
 * in EventCenter6.listeners, all inside one trace section.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventRecordTask implements Runnable {
    public final int mode;
    public final String name;
    public final long time;
    public final Map params;

    public EventRecordTask(int i, String str, Map map, long j) {
        this.mode = i;
        this.name = str;
        this.time = j;
        this.params = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        TraceLogger.begin("VisionVisibility@2ff1.record$1L");
        EventCenter6.record(new ModeRecord(i, this.name, this.params, this.time));
        // Modes 2 to 5 also notify the registered listeners.
        if (2 <= i && i <= 5) {
            // A CopyOnWriteArrayList is iterated over a snapshot, so listeners that are added or
            // removed during onEvent do not disturb this loop. Null entries are skipped. For
            // example, mode 1 only records, while mode 3 records and then notifies.
            for (EventListener5 eventListener5 : (CopyOnWriteArrayList<EventListener5>) (CopyOnWriteArrayList) EventCenter6.listeners) {
                if (eventListener5 != null) {
                    eventListener5.onEvent();
                }
            }
        }
        TraceLogger.end("VisionVisibility@2ff1.record$1L");
    }
}
