/*
 * A suspend lambda that runs one captured Runnable inside a coroutine. Launching it moves the
 * runnable onto whatever dispatcher the caller chose. TraceLogger records the run, and the lambda
 * then completes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ad.preload.dispatcher.LandPageGeckoDispatcher$executeAsync$1", f = "LandPageGeckoDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ExecuteAsyncContinuation extends SuspendLambda implements Function2 {
    public ExecuteAsyncContinuation(final Runnable runnable, Continuation<? super ExecuteAsyncContinuation> completion) {
        super(2, (Continuation) completion);
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExecuteAsyncContinuation(runnable, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Routed through create so that the new instance keeps the same captured runnable.
        return ((ExecuteAsyncContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("LandPageGeckoDispatcher@a2a6.executeAsync$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Runs on the coroutine's dispatcher. If the runnable throws, the exception leaves
        // invokeSuspend and the TraceLogger exit call is skipped.
        runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("LandPageGeckoDispatcher@a2a6.executeAsync$1");
        return unit;
    }

    public final Runnable runnable;
}
