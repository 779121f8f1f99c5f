/*
 * Wraps a no-argument callback as a one-argument suspend lambda so a coroutine scheduler can run
 * it. invoke builds a fresh instance through create, bound to the given continuation, and runs its
 * body. The body rethrows a failed resume value, calls the callback once and returns Unit, all
 * inside a named trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs the scheduled assem task callback.
@DebugMetadata(f = "ExploreColdStartTaskCoordinator.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$scheduleAssemTasks$2$6")
public final class ColdStartAssemTaskAction extends SuspendLambda implements Function1 {
    public final Function0<Unit> callback;

    public ColdStartAssemTaskAction(Function0<Unit> function0, Continuation<? super ColdStartAssemTaskAction> continuation) {
        super(1, (Continuation) continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Carries only the callback into the new instance, so each run gets its own continuation
        // state.
        return (Continuation<Unit>) (Continuation) new ColdStartAssemTaskAction(callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ColdStartAssemTaskAction) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$6");
        CoroutineIntrinsics.coroutineSuspended();
        // A failed result is rethrown here, before the callback runs, and TraceLogger.end is then
        // not reached either.
        ResultUtils.throwOnFailure(obj);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$6");
        return unit;
    }
}
