/*
 * Runs a stored no-argument action once as a coroutine body and completes with Unit. invoke builds
 * a fresh task through create, bound to the given continuation, and starts it with Unit.
 * invokeSuspend rethrows a failed incoming result before calling the action, so the action runs
 * only on a successful resume.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.OSPLogger$logBillInfoStartEvents$1", f = "OSPLogger.kt", l = {}, m = "invokeSuspend")
public final class BillInfoStartEventsTask extends SuspendTask implements Function2 {
    public final Function0<Unit> action;

    public BillInfoStartEventsTask(Function0<Unit> action, SuspendContinuation<? super BillInfoStartEventsTask> continuation) {
        // The 2 matches the two parameters of Function2.invoke, the scope and the continuation.
        super(2, (SuspendContinuation) continuation);
        this.action = action;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object scope, SuspendContinuation<?> continuation) {
        // The scope is ignored; each call yields a new task that shares the same action.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new BillInfoStartEventsTask(action, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OSPLogger@ccb9.logBillInfoStartEvents$1");
        // The return value is discarded, and nothing in this body suspends.
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OSPLogger@ccb9.logBillInfoStartEvents$1");
        return unit;
    }
}
