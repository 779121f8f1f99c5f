/*
 * Suspend lambda that ignores its receiver and completes with an empty list, between trace begin
 * and end markers. invoke builds a new instance around the continuation passed as its second
 * argument and runs invokeSuspend at once. create only builds that instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraphBuilder$node$2", f = "FlowGraphDsl.kt", l = {}, m = "invokeSuspend")
public final class FlowGraphNodeSecondCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FlowGraphNodeSecondCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new FlowGraphNodeSecondCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowGraphBuilder@ebb.node$2");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // The result is the shared EmptyList instance, so every run hands back the same empty list
        // object.
        EmptyList emptyList = EmptyList.INSTANCE;
        TraceLogger.end("FlowGraphBuilder@ebb.node$2");
        return emptyList;
    }

    public FlowGraphNodeSecondCoroutine(Continuation<? super FlowGraphNodeSecondCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }
}
