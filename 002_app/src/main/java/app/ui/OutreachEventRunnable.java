/*
 * Runs when a named event arrives and adjusts OutreachVideoPlayScheduler. If the name is in
 * stopEvents, it removes pending messages whose what value is 1 from the scheduler's handler. If
 * the name is in startEvents, it calls buildPayload with the captured JSON. A null list skips its
 * branch. The stop check runs first, so a name in both lists clears messages and then builds.
 */
package app.ui;

import android.os.Handler;

import java.util.List;

import org.json.JSONObject;

public final class OutreachEventRunnable implements Runnable {
    public final String eventName;
    public final JSONObject payload;

    public OutreachEventRunnable(String eventName, JSONObject payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public final void run() {
        TraceLogger.begin("OutreachVideoPlayTimer@c37a.onEventV3$1");
        try {
            List<String> list = OutreachVideoPlayScheduler.stopEvents;
            if (list != null && list.contains(this.eventName)) {
                OutreachVideoPlayScheduler.INSTANCE.getClass();
                ((Handler) OutreachVideoPlayScheduler.handler.getValue()).removeMessages(1);
            }
            List<String> list2 = OutreachVideoPlayScheduler.startEvents;
            if (list2 != null && list2.contains(this.eventName)) {
                OutreachVideoPlayScheduler.INSTANCE.getClass();
                OutreachVideoPlayScheduler.buildPayload(this.payload);
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter accepts are swallowed; all others are rethrown.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("OutreachVideoPlayTimer@c37a.onEventV3$1");
    }
}
