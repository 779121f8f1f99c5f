/*
 * Turns a JSON object of dropped-frame counts into at most one jank report; each key is a frame
 * level written as a string. run wraps the work in a named trace section and rethrows only the
 * errors the exception filter does not ignore. reportJank drops all of its own errors, so no event
 * is sent when parsing fails.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import org.json.JSONObject;

public final class JankReportTask implements Runnable {
    
    public final JSONObject jankData;
    
    public JankReportTask(JSONObject data) {
        this.jankData = data;
    }
    
    @Override
    public void run() {
        TraceLogger.beginSection("SearchFpsMonitor$FpsReporter@dbb1.dropFrame$1");
        
        try {
            reportJank();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        
        TraceLogger.endSection("SearchFpsMonitor$FpsReporter@dbb1.dropFrame$1");
    }
    
    public void reportJank() {
        try {
            JSONObject data = jankData;
            var keys = data.keys();
            
            if (keys == null) {
                return;
            }
            
            var smallJank = 0;
            var bigJank = 0;
            
            while (keys.hasNext()) {
                String key = keys.next();
                int frameLevel = CastIntegerProtector.parseInt(key);
                int count = data.optInt(key);
                
                // Levels 3 to 13 count as small jank, 14 and above count as big jank, and levels
                // below 3 are ignored. For {"2":5,"4":2,"15":1}, small is 2 and big is 1.
                if (3 <= frameLevel && frameLevel < 14) {
                    smallJank += count;
                } else if (frameLevel >= 14) {
                    bigJank += count;
                }
            }
            
            // Big jank takes priority: with both totals positive, only the 402 event is reported.
            if (bigJank > 0) {
                var event = new app.ui.MonitorEvent(402, "big jank");
                event.put("count", String.valueOf(bigJank));
                JankMonitor.INSTANCE.report(event);
            } else if (smallJank > 0) {
                var event = new app.ui.MonitorEvent(401, "small jank");
                event.put("count", String.valueOf(smallJank));
                JankMonitor.INSTANCE.report(event);
            }
            
            
            return;
        } catch (Throwable e) {
            // a failed report is dropped
        }
    }
}
