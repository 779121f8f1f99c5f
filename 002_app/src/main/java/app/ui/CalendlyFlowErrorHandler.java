/*
 * Handles an error raised while collecting a flow. invoke builds a fresh instance bound to the
 * flow collector and the failure cause, then runs it at once. invokeSuspend logs the cause as an
 * error and returns Unit without rethrowing it, so the failure stops here.
 */
package app.ui;

import X._02qW;
import X._02qe;
import X._03Fx;
import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;

@CoroutineMeta(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm$fetchMeetingData$1$2", f = "PcsCalendlyMeetingVm.kt", l = {}, m = "invokeSuspend")
public final class CalendlyFlowErrorHandler extends _03X7 implements _02qe {
    public _03Fx collector;
    public Object cause;

    public CalendlyFlowErrorHandler(_03X3<? super CalendlyFlowErrorHandler> continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object completion) {
        CalendlyFlowErrorHandler coroutine = new CalendlyFlowErrorHandler((_03X3) completion);
        coroutine.collector = (_03Fx) collector;
        coroutine.cause = cause;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PcsCalendlyMeetingVm@2176.fetchMeetingData$1$2");
        _03Y4.LJFF();
        // This rethrows only if the value it was resumed with is itself a failure; the first run
        // passes Unit, which does not throw.
        ResultUtils.throwOnFailure(result);
        _03Fx flowCollector = this.collector;
        Throwable point = (Throwable) this.cause;
        // The log tag is derived from the collector's runtime class.
        LogUtils.error(_02qW.LIZ(flowCollector.getClass()).LJI(), "Flow collection error", point);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsCalendlyMeetingVm@2176.fetchMeetingData$1$2");
        return unit;
    }
}
