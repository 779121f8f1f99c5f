/*
 * A continuation frame for a collector's suspending emit: when resumed it stores the result and
 * re-enters collector.emit with itself, so emit continues from the label it saved here. The state
 * field gives emit a slot to keep a collector across the suspension.
 */
package app.ui;

import Y.TransformWhileCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__LimitKt$transformWhile$1$invokeSuspend$$inlined$collectWhile$1", f = "Limit.kt", l = {142}, m = "emit")
public final class TransformWhileEmitContinuation extends ContinuationImpl {
    
    public final TransformWhileCollector collector;
    
    public TransformWhileCollector state;
    
    public Object result;
    
    public int label;
    
    public TransformWhileEmitContinuation(TransformWhileCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells emit() to resume this frame
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, whether a final value or the suspension marker, goes straight up
        // to the resumer.
        return collector.emit(null, this);
    }
}
