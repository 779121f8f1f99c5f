/*
 * Continuation for DailyThemeClusterProducer.doProduceCandidates, carrying three longs in J$0 to
 * J$2 beside the resumed result and state label. On resume it records the result, marks the label
 * and runs doProduceCandidates again with itself as the continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.producer.DailyThemeClusterProducer", f = "DailyThemeClusterProducer.kt", l = {125}, m = "doProduceCandidates")
public final class DailyDoProduceContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int label;
    public final DailyThemeClusterProducer this$0;

    public DailyDoProduceContinuation(DailyThemeClusterProducer dailyThemeClusterProducer, Continuation<? super DailyDoProduceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = dailyThemeClusterProducer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("DailyThemeClusterProducer@30fc.doProduceCandidates$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // MethodTracer.end runs as soon as this call returns, whether it completes or returns
        // COROUTINE_SUSPENDED, so the traced span covers only this synchronous re-entry.
        Object tmp2 = this.this$0.doProduceCandidates(this);
        MethodTracer.end("DailyThemeClusterProducer@30fc.doProduceCandidates$1");
        return tmp2;
    }
}
