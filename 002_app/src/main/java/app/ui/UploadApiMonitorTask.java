/*
 * Coroutine body that turns the manager's init_trace_span_fetch span into an APM monitor event,
 * with error_code and logid as category fields and total_time as a metric. Each attribute is
 * copied only when it is present, so a span without any of them still reports two empty objects. A
 * missing span sends nothing, and errors while building or sending the event are swallowed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugInfo(c = "com.bytedance.android.starship.strategy.trace.TraceManager$uploadApiMonitor$1", f = "TraceManager.kt", l = {}, m = "invokeSuspend")
public final class UploadApiMonitorTask extends SuspendLambda implements Function2 {

    // Supplies the spans map, of which only the init_trace_span_fetch entry is read.
    public final TraceManager manager;

    public UploadApiMonitorTask(final TraceManager manager, Continuation<? super UploadApiMonitorTask> continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadApiMonitorTask(this.manager, (Continuation<? super UploadApiMonitorTask>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UploadApiMonitorTask) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TraceManager@b3cb.uploadApiMonitor$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The catch covers JSON errors and failures from the monitor call alike, and the method
        // returns Unit either way.
        try {
            TraceSpan traceSpan = this.manager.spans.get("init_trace_span_fetch");
            if (traceSpan != null) {
                JSONObject category = new JSONObject();
                // Absent keys are skipped. For example, a span holding only total_time sends an
                // empty category and a metric with one key.
                Object errorCode = traceSpan.attributes.get("error_code");
                if (errorCode != null) {
                    category.put("error_code", errorCode);
                }
                Object logId = traceSpan.attributes.get("logid");
                if (logId != null) {
                    category.put("logid", logId);
                }
                JSONObject metric = new JSONObject();
                Object totalTime = traceSpan.attributes.get("total_time");
                if (totalTime != null) {
                    metric.put("total_time", totalTime);
                }
                // null is passed as the last argument.
                ApmMonitor.monitorEvent("starship_strategy_api_monitor", category, metric, null);
            }
        } catch (Exception ignored) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TraceManager@b3cb.uploadApiMonitor$1");
        return unit;
    }
}
