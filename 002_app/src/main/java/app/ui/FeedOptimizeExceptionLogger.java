/*
 * Reports a throwable two ways: as a "feed_event_optimize_exception" event carrying the caller's
 * event name, the message and the full stack trace text, and to the error logger under that same
 * tag.
 */
package app.ui;

import android.util.Log;

public final class FeedOptimizeExceptionLogger {
    public static final void logException(String str, Throwable th) {
        EventParamsBuilder eventParams = new EventParamsBuilder();
        eventParams.putEncoded("event", str);
        eventParams.putEncoded("msg", th.getMessage());
        eventParams.putEncoded("diff_ex_msg", Log.getStackTraceString(th));
        EventLogger.logEvent("feed_event_optimize_exception", eventParams.values);
        ErrorLogger.logException(th, "feed_event_optimize_exception");
    }
}
