/*
 * Continuation for WeekThemeClusterProducer.getCluster, holding just the resumed result and the
 * state label. On resume it stores the outcome, sets the label's sign bit so getCluster sees a
 * resume, and calls getCluster again with this object inside a MethodTracer span.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.producer.WeekThemeClusterProducer", f = "WeekThemeClusterProducer.kt", l = {245}, m = "getCluster")
public final class WeekClusterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WeekThemeClusterProducer this$0;

    public WeekClusterContinuation(WeekThemeClusterProducer weekThemeClusterProducer, Continuation<? super WeekClusterContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = weekThemeClusterProducer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("WeekThemeClusterProducer@ba79.getCluster$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object cluster = this.this$0.getCluster(this);
        MethodTracer.end("WeekThemeClusterProducer@ba79.getCluster$1");
        return cluster;
    }
}
