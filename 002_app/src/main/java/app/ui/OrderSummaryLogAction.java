/*
 * Coroutine body that calls a captured no-argument callback once and completes with Unit, with
 * trace begin and end markers around the work. It has no suspension points.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.repository.OrderSubmitRepository$logOrderSummaryResult$1", f = "OrderSubmitRepository.kt", l = {}, m = "invokeSuspend")
public final class OrderSummaryLogAction extends SuspendLambda implements Function2 {
    public final Function0<Unit> $fireApiResult;

    public OrderSummaryLogAction(Function0<Unit> function0, Continuation<? super OrderSummaryLogAction> continuation) {
        super(2, (Continuation) continuation);
        this.$fireApiResult = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create yields a new instance bound to the given continuation that reuses the same
        // callback.
        return (Continuation<Unit>) (Continuation) new OrderSummaryLogAction(this.$fireApiResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrderSummaryLogAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderSubmitRepository@9af5.logOrderSummaryResult$1");
        CoroutineSingletons.suspended();
        // A failed result is rethrown before the callback runs, so in that case the callback is
        // skipped. If the callback itself throws, the end trace marker is not reached.
        ResultUtils.throwOnFailure(obj);
        this.$fireApiResult.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OrderSubmitRepository@9af5.logOrderSummaryResult$1");
        return unit;
    }
}
