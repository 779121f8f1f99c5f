/*
 * An empty suspend lambda that takes no captured values. On each run it logs a TraceLogger enter
 * and exit pair around nothing and returns Unit, so its only visible effect is the trace entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$awaitStarshipOrSkip$3$1$2", f = "ExploreColdStartTaskCoordinator.kt", l = {}, m = "invokeSuspend")
public final class AwaitStarshipOrSkipContinuation extends SuspendLambda implements Function2 {
    public AwaitStarshipOrSkipContinuation(Continuation<? super AwaitStarshipOrSkipContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AwaitStarshipOrSkipContinuation((Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is not used. Only the completion in p2 is kept: a new instance is built around it and
        // resumed with Unit, so no state passes from this instance to the new one.
        return new AwaitStarshipOrSkipContinuation((Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("ExploreColdStartTaskCoordinator@fb17.awaitStarshipOrSkip$3$1$2");
        // The suspension marker is read here but never compared, so this body cannot suspend.
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("ExploreColdStartTaskCoordinator@fb17.awaitStarshipOrSkip$3$1$2");
        return unit;
    }
}
