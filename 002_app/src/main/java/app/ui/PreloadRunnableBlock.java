/*
 * Runs a caller-supplied Runnable as the body of a coroutine, bracketed by TraceLogger calls. The
 * runnable is held in a final field, and create passes the same reference to each new instance, so
 * every start runs that one object. invoke ignores its scope argument and runs the body at once
 * with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$asyncRun$1#invokeSuspend
@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$asyncRun$1", f = "ExplorePerfPreloadInit.kt", l = {}, m = "invokeSuspend")
public final class PreloadRunnableBlock extends SuspendLambda implements Function2 {
    public final Runnable runnable;

    public PreloadRunnableBlock(Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new PreloadRunnableBlock(this.runnable, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        Continuation completion = (Continuation) obj2;
        return ((PreloadRunnableBlock) create(obj3, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExplorePerfPreloadInit@1ace.asyncRun$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The runnable executes on whatever thread runs the coroutine. An exception from it
        // propagates and skips TraceLogger.end.
        this.runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExplorePerfPreloadInit@1ace.asyncRun$1");
        return unit;
    }
}
