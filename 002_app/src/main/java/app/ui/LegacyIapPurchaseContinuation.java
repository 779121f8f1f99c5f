/*
 * Suspend lambda that starts a purchase through the IAP SDK: invoke makes a fresh copy with create
 * and runs invokeSuspend, which attaches the config's base context, registers a callback wrapper
 * and the order id under the product id, then calls newPay. It has no suspension point, so it
 * finishes in a single invokeSuspend step.
 */
package app.ui;

import android.content.ContextWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.framework.iap.LegacyIapSdkService$purchase$1$1", f = "LegacyIapSdkService.kt", l = {}, m = "invokeSuspend")
public final class LegacyIapPurchaseContinuation extends SuspendLambda implements Function2 {
    public final PayActivity activity;
    public final PaymentConfig config;
    public final PaymentCallbackA callback;

    public LegacyIapPurchaseContinuation(PaymentConfig paymentConfig, PaymentCallbackA iLegacyPayCallback, PayActivity payActivity, Continuation<? super LegacyIapPurchaseContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.config = paymentConfig;
        this.callback = iLegacyPayCallback;
        this.activity = payActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LegacyIapSdkService@7c3.purchase$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown here before any purchase work starts.
        ResultUtils.throwOnFailure(obj);
        ContextWrapper contextWrapper = this.config.context;
        // A null config context attaches null instead of failing.
        ContextUtils.attachContext(contextWrapper != null ? contextWrapper.getBaseContext() : null);
        PurchaseCallbackWrapper wrapper = new PurchaseCallbackWrapper(this.callback);
        String productId = this.config.productId;
        String orderId = this.config.orderId;
        // Registering before newPay means both entries exist even if the SDK reports back before
        // newPay returns.
        PurchaseRegistry.callbacks.put(productId, wrapper);
        PurchaseRegistry.orderIds.put(productId, orderId);
        IapSdk.getInstance().newPay(this.config.context, this.activity, wrapper);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LegacyIapSdkService@7c3.purchase$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LegacyIapPurchaseContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the scope argument and copies the three captured values into a new instance
        // bound to the given continuation.
        LegacyIapPurchaseContinuation purchase = new LegacyIapPurchaseContinuation(this.config, this.callback, this.activity, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) purchase;
    }
}
