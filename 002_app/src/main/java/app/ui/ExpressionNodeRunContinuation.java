/*
 * Resumption state for ExpressionNode.run: when resumed, it records the result and calls run again
 * with itself as the continuation.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c= "com.bytedance.android.starship.engine.graph.node.ExpressionNode", f="ExpressionNode.kt", l={121}, m="run")
public final class ExpressionNodeRunContinuation extends ContinuationImpl {

    public Task task;
    public Object savedValue;
    public final ExpressionNode node;


    public ExpressionNodeRunContinuation(ExpressionNode node, Continuation<? super ExpressionNodeRunContinuation> completion) {
        super((Continuation) completion);
        this.node = node;

    }
    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ExpressionNode@8dd8.run$1");

        this.result = $result;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // as they were.
        this.label |= Integer.MIN_VALUE;
        // Whatever run returns, including a suspension marker, is passed straight back to the
        // caller.
        $result = node.run(null, null, this);

        TraceLogger.end("ExpressionNode@8dd8.run$1");
        return $result;
    }



    public Object result;
    public int label;
}
