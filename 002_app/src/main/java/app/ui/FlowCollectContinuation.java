/*
 * Coroutine body that forwards one value to a collector function. The first argument given to
 * create or invoke is kept in value on the new instance, and invokeSuspend passes it to collector
 * and completes with Unit; any exception thrown by collector propagates out of the body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.assem.arch.viewModel.internal.FlowViewModelDispatcher$collectWithLifecycle$job$1$1", f = "FlowViewModelDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FlowCollectContinuation extends SuspendLambda implements Function2 {
    public final Function1<Object, Unit> collector;
    // Set only by create; it stays null on an instance built directly through the constructor.
    public Object value;

    public FlowCollectContinuation(Function1<Object, Unit> function1, Continuation<? super FlowCollectContinuation> continuation) {
        this.collector = function1;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FlowCollectContinuation lambda = new FlowCollectContinuation(this.collector, (Continuation) continuation);
        // The value must be stored before invokeSuspend runs, because the body reads it from this
        // field rather than from its own argument.
        lambda.value = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlowCollectContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FlowViewModelDispatcher@90a7.collectWithLifecycle$job$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object obj2 = this.value;
        this.collector.invoke(obj2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowViewModelDispatcher@90a7.collectWithLifecycle$job$1$1");
        return unit;
    }
}
