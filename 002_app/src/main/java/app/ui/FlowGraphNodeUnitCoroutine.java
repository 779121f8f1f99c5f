/*
 * Suspend lambda that ignores its receiver and completes with an empty list, not Unit, between
 * trace begin and end markers. invoke builds a new instance around the continuation passed as its
 * second argument and runs invokeSuspend at once. create only builds that instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraphBuilder$node$1", f = "FlowGraphDsl.kt", l = {}, m = "invokeSuspend")
public final class FlowGraphNodeUnitCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FlowGraphNodeUnitCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new FlowGraphNodeUnitCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowGraphBuilder@ebb.node$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // The result is the shared EmptyList instance, so every run returns that same object.
        EmptyList emptyList = EmptyList.INSTANCE;
        TraceLogger.end("FlowGraphBuilder@ebb.node$1");
        return emptyList;
    }

    public FlowGraphNodeUnitCoroutine(Continuation<? super FlowGraphNodeUnitCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }
}
