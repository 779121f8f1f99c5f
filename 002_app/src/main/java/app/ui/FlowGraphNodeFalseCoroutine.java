/*
 * Suspend lambda that ignores its receiver and completes with Boolean false, between trace begin
 * and end markers. invoke builds a new instance around the continuation passed as its second
 * argument and runs invokeSuspend straight away. create builds the same kind of instance without
 * running it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraphBuilder$node$3", f = "FlowGraphDsl.kt", l = {}, m = "invokeSuspend")
public final class FlowGraphNodeFalseCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FlowGraphNodeFalseCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new FlowGraphNodeFalseCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowGraphBuilder@ebb.node$3");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // The result is the constant false. Nothing here suspends, so the value goes straight back
        // to the caller.
        Boolean bool = false;
        TraceLogger.end("FlowGraphBuilder@ebb.node$3");
        return bool;
    }

    public FlowGraphNodeFalseCoroutine(Continuation<? super FlowGraphNodeFalseCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }
}
