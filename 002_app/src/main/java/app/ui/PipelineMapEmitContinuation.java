/*
 * Continuation for ClusterPipeline.emit, the collector that PipelineMappedFlow puts around the
 * collector it is given. It carries a FlowCollector in L$0, a RawCluster in L$2, two untyped
 * objects in L$1 and L$3 and a long in J$0. On resume it stores the result, marks the label and
 * calls emit with a null value and itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy$runPipeline$$inlined$map$1$2", f = "BaseClusterStrategy.kt", l = {288, 307, 368, 223}, m = "emit")
public final class PipelineMapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector L$0;
    public Object L$1;
    public RawCluster L$2;
    public Object L$3;
    public long J$0;
    public final ClusterPipeline this$0;

    public PipelineMapEmitContinuation(ClusterPipeline mapEmitContinuation, Continuation continuation) {
        super(continuation);
        this.this$0 = mapEmitContinuation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("BaseClusterStrategy@860d.runPipeline$$inlined$map$1$2$1");
        this.result = obj;
        // With the sign bit set, emit treats the call as a resume of this continuation rather than
        // a new emission.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.this$0.emit(null, this);
        MethodTracer.end("BaseClusterStrategy@860d.runPipeline$$inlined$map$1$2$1");
        return obj2;
    }
}
