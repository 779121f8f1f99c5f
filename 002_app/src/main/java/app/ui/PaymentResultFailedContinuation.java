/*
 * Runs the failure branch of a payment result as a coroutine body: it calls onFailed, then reports
 * false to the optional callback. create copies both functions into a new instance for each start,
 * and invoke starts that copy with the given continuation, ignoring its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentResultProcess$payResultProcess$handleFailed$callbackInvoked$1$1", f = "PaymentResultProcess.kt", l = {}, m = "invokeSuspend")
public final class PaymentResultFailedContinuation extends SuspendLambda implements Function2 {
    public final Function0<Unit> onFailed;
    // This may be null, in which case only onFailed runs.
    public final Function1<Boolean, Unit> callback;

    public PaymentResultFailedContinuation(Continuation completion, Function0<Unit> onFailed, Function1<Boolean, Unit> callback) {
        super(2, completion);
        this.onFailed = onFailed;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PaymentResultFailedContinuation(completion, onFailed, callback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((PaymentResultFailedContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaymentResultProcess@6ad4.payResultProcess$handleFailed$callbackInvoked$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // onFailed runs before the callback, so any state it changes is already in place when the
        // callback receives false.
        onFailed.invoke();
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
        Unit INSTANCE = Unit.INSTANCE;
        TraceLogger.end("PaymentResultProcess@6ad4.payResultProcess$handleFailed$callbackInvoked$1$1");
        return INSTANCE;
    }
}
