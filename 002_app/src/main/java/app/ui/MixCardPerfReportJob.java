/*
 * Coroutine body that publishes a card's performance data. It sends the captured tracer's
 * parameter map through MixTraceLogger, then asks the card host's page for a MixPerfListener
 * component and calls reportPerf on it. create copies the captured tracer and host into a fresh
 * instance, and invoke runs that instance's invokeSuspend at once.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.MixPerfTracer$reportMixCardPerf$2$1", f = "MixPerfTracer.kt", l = {}, m = "invokeSuspend")
public final class MixCardPerfReportJob extends SuspendLambda implements Function2 {
    public final EventBuilder3 $tracer;
    public final MixCardHost $host;

    public MixCardPerfReportJob(EventBuilder3 eventTracer, MixCardHost mixCardHost, Continuation<? super MixCardPerfReportJob> continuation) {
        super(2, (Continuation) continuation);
        this.$tracer = eventTracer;
        this.$host = mixCardHost;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MixCardPerfReportJob(this.$tracer, this.$host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MixCardPerfReportJob) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("MixPerfTracer@bb0.reportMixCardPerf$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown here, before anything is reported.
        ResultUtils.throwOnFailure(obj);
        Map<String, String> params = this.$tracer.getParams();
        MixCardHost mixCardHost = this.$host;
        if (params != null) {
            MixTraceLogger.reportMap(params);
        }
        // A host without a page, or a page without a MixPerfListener, skips the perf callback, but
        // the params above are still reported.
        MixPage page = mixCardHost.getPage();
        if (page != null) {
            MixPerfListener mixPerfListener = page.getComponents().get(MixPerfListener.class);
            if (mixPerfListener != null) {
                mixPerfListener.reportPerf();
            }
        }
        // No step suspends, so the body finishes in one call and returns Unit.
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("MixPerfTracer@bb0.reportMixCardPerf$2$1");
        return unit;
    }
}
