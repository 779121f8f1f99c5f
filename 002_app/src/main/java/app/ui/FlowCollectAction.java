/*
 * Coroutine body that runs a captured no-argument listener once and completes with Unit. It has no
 * suspension points, so invokeSuspend finishes on its first call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.assem.arch.viewModel.internal.FlowViewModelDispatcher$collectWithLifecycle$collector$3$1", f = "FlowViewModelDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FlowCollectAction extends SuspendLambda implements Function2 {
    public final Function0<Unit> $listener;

    public FlowCollectAction(Function0<Unit> function0, Continuation<? super FlowCollectAction> continuation) {
        super(2, (Continuation) continuation);
        this.$listener = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FlowCollectAction(this.$listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point for Function2: the second argument must be a Continuation, and a new copy
        // runs at once with Unit as its input.
        return ((FlowCollectAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowViewModelDispatcher@90a7.collectWithLifecycle$collector$3$1");
        CoroutineSingletons.suspended();
        // A failure passed in as the result is rethrown here, before the listener runs.
        ResultUtils.throwOnFailure(obj);
        this.$listener.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowViewModelDispatcher@90a7.collectWithLifecycle$collector$3$1");
        return unit;
    }
}
