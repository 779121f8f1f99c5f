/*
 * Coroutine body that publishes a page's performance data. It reports the captured tracer's
 * parameter map through MixTraceLogger when that map is non-null, then calls reportPerf on the
 * page's MixPerfListener component if one is registered. create rebuilds the job around the same
 * tracer and page, and invoke creates and runs it in one step.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.MixPerfTracer$reportMixPagePerf$2$1", f = "MixPerfTracer.kt", l = {}, m = "invokeSuspend")
public final class MixPagePerfReportJob extends SuspendLambda implements Function2 {
    public final EventBuilder3 $tracer;
    public final MixPage $page;

    public MixPagePerfReportJob(EventBuilder3 eventTracer, MixPage mixPage, Continuation<? super MixPagePerfReportJob> continuation) {
        super(2, (Continuation) continuation);
        this.$tracer = eventTracer;
        this.$page = mixPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MixPagePerfReportJob(this.$tracer, this.$page, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MixPagePerfReportJob) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("MixPerfTracer@bb0.reportMixPagePerf$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown before any reporting.
        ResultUtils.throwOnFailure(obj);
        Map<String, String> params = this.$tracer.getParams();
        MixPage mixPage = this.$page;
        if (params != null) {
            MixTraceLogger.reportMap(params);
        }
        // Unlike the card job, this reads the captured page directly with no null check, so the
        // job needs a non-null page.
        MixPerfListener mixPerfListener = mixPage.getComponents().get(MixPerfListener.class);
        if (mixPerfListener != null) {
            mixPerfListener.reportPerf();
        }
        // The body never suspends and returns Unit after a single pass.
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("MixPerfTracer@bb0.reportMixPagePerf$2$1");
        return unit;
    }
}
