/*
 * Continuation for a suspend call on WeekThemeClusterProducer, carrying three longs in J$0 to J$2
 * with the resumed result and the state label. On resume it records the result, flags the label
 * and re-enters scanBucket with itself as the continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.producer.WeekThemeClusterProducer", f = "WeekThemeClusterProducer.kt", l = {132}, m = "produceCandidates")
public final class WeekProduceCandidatesContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int label;
    public final WeekThemeClusterProducer this$0;

    public WeekProduceCandidatesContinuation(WeekThemeClusterProducer weekThemeClusterProducer, Continuation<? super WeekProduceCandidatesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = weekThemeClusterProducer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("WeekThemeClusterProducer@ba79.produceCandidates$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // scanBucket is the method resumed here, and the trace span closes as soon as it returns.
        Object tmp2 = this.this$0.scanBucket(this);
        MethodTracer.end("WeekThemeClusterProducer@ba79.produceCandidates$1");
        return tmp2;
    }
}
