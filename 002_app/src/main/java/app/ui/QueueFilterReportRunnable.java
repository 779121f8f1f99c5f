/*
 * Makes one MobLogger.reportFilter call per tag-map entry inside a trace section. Each call passes
 * the tag key, the event type and the tag's values joined with commas.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class QueueFilterReportRunnable implements Runnable {
    public final int eventType;
    public final Map<String, List<String>> tagMap;
    
    public QueueFilterReportRunnable(int eventType, Map tagMap) {
        this.tagMap = tagMap;
        this.eventType = eventType;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("QueueFilter@af49.report$1");
        try {
            // Iteration runs inside the try, so a failing report skips the remaining entries. For
            // example, the entry ("a", [x, y]) is reported under a with value text x,y.
            for (Map.Entry<String, List<String>> entry : this.tagMap.entrySet()) {
                MobLogger.reportFilter(null, 2, null, entry.getKey(), eventType, ListUtils2.joinToString(entry.getValue(), ",", null, null, 0, null, null, 62));
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("QueueFilter@af49.report$1");
    }
}
