/*
 * Coroutine body used in cold-start scheduling that pops the unconsumed video pool while a cold
 * start is under way. invoke makes a fresh instance around the continuation and runs invokeSuspend
 * with Unit. No step suspends, so the check and the pop finish within that one call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$scheduleAssemTasks$2$7", f = "ExploreColdStartTaskCoordinator.kt", l = {}, m = "invokeSuspend")
public final class ColdStartPoolFlushTask extends SuspendLambda implements Function1<Object, Object> {
    public ColdStartPoolFlushTask(Continuation<? super ColdStartPoolFlushTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return new ColdStartPoolFlushTask((Continuation<? super ColdStartPoolFlushTask>) (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The begin here is matched by the end just before the single return.
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$7");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // The pop runs only while ColdStartFlag reports a cold start; otherwise the task just
        // closes its trace and returns Unit.
        if (ColdStartFlag.isColdStart()) {
            UnconsumedVideoPool.INSTANCE.getClass();
            if (ColdStartFlag.isColdStart()) {
                UnconsumedVideoPool.pop();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$7");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ColdStartPoolFlushTask((Continuation) continuation);
    }
}
