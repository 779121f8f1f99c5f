/*
 * Two-argument suspend block whose body only opens and closes a trace section and returns Unit. It
 * captures no state, so create and invoke each build a new instance around the given continuation
 * and nothing else.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$awaitStarshipOrSkip$3$1$1", f = "ExploreColdStartTaskCoordinator.kt", l = {}, m = "invokeSuspend")
public final class ColdStartAwaitContinuation extends SuspendBlock implements Function2 {

    public ColdStartAwaitContinuation(CoroutineContinuation<? super ColdStartAwaitContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is dropped because no field stores it.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ColdStartAwaitContinuation((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((Boolean) obj).booleanValue();
        // The unboxing above discards its value, but a null argument still throws
        // NullPointerException and a non-Boolean throws ClassCastException before the body runs.
        CoroutineContinuation next = (CoroutineContinuation) continuation;
        return new ColdStartAwaitContinuation(next).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.awaitStarshipOrSkip$3$1$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.awaitStarshipOrSkip$3$1$1");
        return unit;
    }
}
