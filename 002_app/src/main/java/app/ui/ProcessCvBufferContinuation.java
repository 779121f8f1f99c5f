/*
 * Continuation for BaseClusterStrategy.processCvBuffer. It holds a CvBuffer in L$0, a RawCluster
 * in L$1, another object in L$2 and two ints in I$0 and I$1, beside the resumed result and the
 * state label. On resume it records the result, flags the label and calls processCvBuffer with
 * itself, inside a MethodTracer span.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy", f = "BaseClusterStrategy.kt", l = {1435}, m = "processCvBuffer")
public final class ProcessCvBufferContinuation extends ContinuationImpl {
    public CvBuffer L$0;
    public RawCluster L$1;
    public Object L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final BaseClusterStrategy this$0;

    public ProcessCvBufferContinuation(BaseClusterStrategy baseClusterStrategy, Continuation<? super ProcessCvBufferContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = baseClusterStrategy;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("BaseClusterStrategy@860d.processCvBuffer$1");
        this.result = obj;
        // Marking the sign bit tells processCvBuffer to continue from the saved state instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        Object objProcessCvBuffer = this.this$0.processCvBuffer(this);
        MethodTracer.end("BaseClusterStrategy@860d.processCvBuffer$1");
        return objProcessCvBuffer;
    }
}
