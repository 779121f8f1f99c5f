/*
 * Coroutine body that reports four feed adapter timing values as one analytics event. The
 * constructor captures the durations, and create copies them into a fresh instance for each run.
 * invokeSuspend packs them into a ParamBuilder under the keys pre, request, total and after, then
 * passes its values to EventTracker2.track.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.report.FeedAdapterCostMonitor$onEnd$1", f = "FeedAdapterCostMonitor.kt", l = {}, m = "invokeSuspend")
public final class FeedAdapterCostReportTask extends _03X7 implements Function2 {
    // The four durations are stored as given, and nothing checks total against the other three, so
    // whatever the caller computed is reported unchanged.
    public final long preMs;
    public final long requestMs;
    public final long totalMs;
    public final long afterMs;

    public FeedAdapterCostReportTask(final long preMs, final long requestMs, final long totalMs, final long afterMs, final _03X3<? super FeedAdapterCostReportTask> continuation) {
        super(2, (_03X3)continuation);
        this.preMs = preMs;
        this.requestMs = requestMs;
        this.totalMs = totalMs;
        this.afterMs = afterMs;
    }

    @Override
    public final _03X3<Unit> create(final Object o, final _03X3<?> continuation) {
        return (_03X3<Unit>)(_03X3)new FeedAdapterCostReportTask(this.preMs, this.requestMs, this.totalMs, this.afterMs, (_03X3)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((a)(Object)this.create(o, (_03X3)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("FeedAdapterCostMonitor@2810.onEnd$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(o);
        final ParamBuilder obj = new ParamBuilder();

        // putLong(value, key) × 4
        obj.putLong(this.preMs, "pre");
        obj.putLong(this.requestMs, "request");
        obj.putLong(this.totalMs, "total");
        obj.putLong(this.afterMs, "after");


        // The event name is fixed and all four values travel in the same event, for example pre
        // 12, request 80, total 120, after 28; tracking runs on whichever thread executes this
        // coroutine.
        EventTracker2.track("rd_feed_adapter_cost_monitor", obj.values);
        o = Unit.INSTANCE;
        TraceLogger.end("FeedAdapterCostMonitor@2810.onEnd$1");
        return o;
    }
}
