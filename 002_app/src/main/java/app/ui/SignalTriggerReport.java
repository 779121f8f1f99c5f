/*
 * Runnable that, between trace calls, builds a JSON extra naming the signal and queues a
 * "signal_trigger" event with the captured duration on the event logger's executor.
 */
package app.ui;

import org.json.JSONObject;

public final class SignalTriggerReport implements Runnable {
    public final double $duration;
    public final String $signalName;

    public SignalTriggerReport(double d, String str) {
        this.$duration = d;
        this.$signalName = str;
    }

    public final void reportSignal() {
        String str = this.$signalName;
        Object result;
        // If building the JSON throws, the failure is kept and turned into a null extra below, so
        // the event is still sent without it.
        try {
            result = ViewUtils.jsonOrNull(new JSONObject().put("event_name", str));
            ResultWrapper.constructorImpl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultWrapper.constructorImpl(result);
        }
        String eventExtra = (String) (ResultWrapper.isFailureImpl(result) ? null : result);
        double d = this.$duration;
        // The event is sent from the logger's executor, not from this thread.
        EventLogger.getExecutor().execute(new SignalEventRunnable(d, "signal_trigger", null, null, null, eventExtra));
    }

    @Override
    public final void run() {
        TraceLogger.begin("OutreachSignalTriggerMonitor@f46e.report$1");
        try {
            reportSignal();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("OutreachSignalTriggerMonitor@f46e.report$1");
    }
}
