/*
 * Coroutine body run after the first explore feed completes that pops the unconsumed video pool
 * during a cold start. invoke builds a fresh instance around the continuation and runs
 * invokeSuspend with Unit. Nothing suspends, so the check and the pop finish in one call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.assem.ExploreAssem$onFirstFeedCompleted$7", f = "ExploreAssem.kt", l = {}, m = "invokeSuspend")
public final class FirstFeedPoolFlushTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public FirstFeedPoolFlushTask(Continuation<? super FirstFeedPoolFlushTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new FirstFeedPoolFlushTask((Continuation<? super FirstFeedPoolFlushTask>) (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreAssem@2b83.onFirstFeedCompleted$7");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // Outside a cold start nothing is popped, and the trace still closes before returning.
        if (ColdStartFlag.isColdStart()) {
            UnconsumedVideoPool.INSTANCE.getClass();
            if (ColdStartFlag.isColdStart()) {
                UnconsumedVideoPool.pop();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreAssem@2b83.onFirstFeedCompleted$7");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstFeedPoolFlushTask((Continuation) continuation);
    }
}
