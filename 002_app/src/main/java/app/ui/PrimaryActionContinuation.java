/*
 * Coroutine body run by the primary guide action. It never suspends and rethrows a failed resume
 * result. It then sets the view's "enable" flag to true, but only when the view reports it is not
 * already enabled. create builds a fresh instance on the same view for each start, and invoke
 * creates one and runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.postpayment.impl.PaymentSignalGuideActionHandler$onPrimaryAction$1$3", f = "PostPaymentGuideActionHandlers.kt", l = {}, m = "invokeSuspend")
public final class PrimaryActionContinuation extends SuspendLambda implements Function2 {
    public final PaymentGuideView guideView;

    public PrimaryActionContinuation(PaymentGuideView paymentGuideView, Continuation<? super PrimaryActionContinuation> continuation) {
        super(2, continuation);
        this.guideView = paymentGuideView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance bound to the new continuation while sharing the same
        // guideView.
        return (Continuation<Unit>) (Continuation) new PrimaryActionContinuation(this.guideView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("PaymentSignalGuideActionHandler@a4ad.onPrimaryAction$1$3");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // An already enabled view gets no setFlag call, and the boolean that setFlag returns is
        // ignored.
        if (!this.guideView.isEnabled()) {
            this.guideView.setFlag("enable", true);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("PaymentSignalGuideActionHandler@a4ad.onPrimaryAction$1$3");
        return unit;
    }
}
