/*
 * A Kotlin suspend lambda that captures nothing and does no work of its own. When it runs, it
 * makes one pass between a TraceLogger enter call and a TraceLogger exit call, then completes with
 * Unit. Awaiting it only marks a point in the trace.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$awaitMediaGate$2$1$1", f = "ExploreColdStartTaskCoordinator.kt", l = {}, m = "invokeSuspend")
public final class AwaitMediaGateContinuation extends SuspendLambda implements Function2 {
    public AwaitMediaGateContinuation(Continuation<? super AwaitMediaGateContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AwaitMediaGateContinuation((Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is ignored. A fresh instance, bound to the completion passed as p2,
        // is run at once with Unit as its resume value.
        return new AwaitMediaGateContinuation((Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("ExploreColdStartTaskCoordinator@fb17.awaitMediaGate$2$1$1");
        // The resume value goes to ResultUtils.throwOnFailure before anything else happens, so the
        // exit trace is reached only when that call returns normally.
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("ExploreColdStartTaskCoordinator@fb17.awaitMediaGate$2$1$1");
        return unit;
    }
}
