/*
 * One-argument coroutine body that calls ExplorePreloadManager.preloadOnFirstFeed inside a trace
 * span. Unlike the two-argument tasks in this package, create takes only the completion, and
 * invoke casts its single argument to Continuation before running the body with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$scheduleAssemTasks$2$1#invokeSuspend
@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$scheduleAssemTasks$2$1", f = "ExploreColdStartTaskCoordinator.kt", l = {}, m = "invokeSuspend")
public final class ExploreColdStartTask extends SuspendLambda implements Function1 {
    public ExploreColdStartTask(Continuation continuation) {
        // Arity 1 matches Function1, so this block receives no scope value.
        super(1, continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return new ExploreColdStartTask(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ExploreColdStartTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Nothing catches here, so an exception from preloadOnFirstFeed skips TraceLogger.end and
        // reaches the caller.
        ExplorePreloadManager.preloadOnFirstFeed();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$1");
        return unit;
    }
}
