/*
 * Coroutine body that calls ExplorePreloadManager.preloadOnFirstFeed between matching trace calls.
 * It carries no state, so create only binds a new completion and ignores the scope argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// com.ss.android.ugc.aweme.explore.assem.ExploreAssem$onFirstFeedCompleted$6#invokeSuspend
@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.assem.ExploreAssem$onFirstFeedCompleted$6", f = "ExploreAssem.kt", l = {}, m = "invokeSuspend")
public final class ExploreFirstFeedTask extends SuspendLambda implements Function2 {
    public ExploreFirstFeedTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new ExploreFirstFeedTask(completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        Continuation completion = (Continuation) obj2;
        // The body runs immediately with Unit as its result and never suspends.
        return ((ExploreFirstFeedTask) create(obj3, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreAssem@2b83.onFirstFeedCompleted$6");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // This is the same preload as in the one-argument cold-start task, run here as a
        // two-argument block. A throw is not caught, so it skips the trace end.
        ExplorePreloadManager.preloadOnFirstFeed();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreAssem@2b83.onFirstFeedCompleted$6");
        return unit;
    }
}
