/*
 * Continuation for SingleAssetReverseProducer.getCluster, which holds only the resumed result and
 * the state label. When the coroutine resumes, it stores the outcome, sets the label's sign bit to
 * mark a resume and re-enters getCluster with itself, inside a MethodTracer begin and end pair.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.producer.SingleAssetReverseProducer", f = "SingleAssetReverseProducer.kt", l = {287}, m = "getCluster")
public final class SingleAssetClusterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SingleAssetReverseProducer this$0;

    public SingleAssetClusterContinuation(SingleAssetReverseProducer singleAssetReverseProducer, Continuation<? super SingleAssetClusterContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = singleAssetReverseProducer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("SingleAssetReverseProducer@54de.getCluster$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object cluster = this.this$0.getCluster(this);
        MethodTracer.end("SingleAssetReverseProducer@54de.getCluster$1");
        return cluster;
    }
}
