/*
 * Suspend block that launches a purchase flow. invoke creates a fresh copy bound to the given
 * continuation and runs it with Unit. invokeSuspend rethrows any failure passed in, then calls
 * handler.launch with the saved activity and purchase info and returns the BillingResult directly.
 */
package app.ui;

import android.app.Activity;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.iap.channel.google.IAPGoogleChannel$launchPurchaseFlow$2$result$1", f = "IAPGoogleChannel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseFlowLambda extends SuspendLambda implements Function2 {
    public final PurchaseHandler handler;
    public final Activity activity;
    public final PurchaseInfo info;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.launchPurchaseFlow$2$result$1");
        CoroutineSingletons.suspended();
        // A failure carried in the resumed value is thrown here, before the purchase UI is
        // launched.
        ResultUtils.throwOnFailure(obj);
        BillingResult result = handler.launch(activity, info);
        TraceLogger.end("IAPGoogleChannel@ef9a.launchPurchaseFlow$2$result$1");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PurchaseFlowLambda(PurchaseHandler handler1, Activity activity1, PurchaseInfo info1, Continuation<? super PurchaseFlowLambda> completion) {
        super(2, (Continuation<Object>) completion);
        this.handler = handler1;
        this.activity = activity1;
        this.info = info1;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create returns a new instance carrying the same handler, activity and info, so
        // repeated starts each get their own continuation state.
        return (Continuation<Unit>) (Continuation) new PurchaseFlowLambda(handler, activity, info, (Continuation) completion);
    }
}
