/*
 * Continuation for BaseClusterStrategy.runPipeline. It carries a long in J$0, a PipelineSession in
 * L$0, an untyped object in L$1 and two SharedRef objects in L$2 and L$3, plus the resumed result
 * and state label. On resume it stores the result, flags the label and calls runPipeline again
 * inside a MethodTracer span.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy", f = "BaseClusterStrategy.kt", l = {657}, m = "runPipeline")
public final class RunPipelineContinuation extends ContinuationImpl {
    public long J$0;
    public PipelineSession L$0;
    public Object L$1;
    public SharedRef L$2;
    public SharedRef L$3;
    public Object result;
    public int label;
    public final BaseClusterStrategy this$0;

    public RunPipelineContinuation(BaseClusterStrategy baseClusterStrategy, Continuation<? super RunPipelineContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = baseClusterStrategy;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("BaseClusterStrategy@860d.runPipeline$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume, runPipeline gets null for its first parameter and this continuation as its
        // second.
        Object objRunPipeline = this.this$0.runPipeline(null, this);
        MethodTracer.end("BaseClusterStrategy@860d.runPipeline$1");
        return objRunPipeline;
    }
}
