/*
 * Billing source backed by the IapSdk singleton: it reports the billing country, builds an
 * order-observing flow from an OrderObserveBlock, and turns the SDK's callback-based product query
 * into a suspending call.
 */
package app.ui;

public final class ConverterA implements BillingSource {
    @Override
    public final String getBillingCountryCode() {
        String billingCountryCode = IapSdk.getInstance().getBillingCountryCode();
        // A null country code from the SDK becomes an empty string.
        return billingCountryCode == null ? "" : billingCountryCode;
    }

    @Override
    public final Flow2<OrderState2> observeOrder(PaymentConfig purchaseRequest) {
        return FlowUtils.build(new OrderObserveBlock(purchaseRequest, this, null));
    }

    @Override
    public final Object queryProductDetails2(ProductQuery productQuery, Continuation<? super ProductDetailResult> continuation) {
        BillingConfig billingType;
        switch (productQuery.platform) {
            case GOOGLE:
                billingType = BillingConfig.GOOGLE;
                break;
            case AMAZON:
                billingType = BillingConfig.AMAZON;
                break;
            default:
                // Platforms other than GOOGLE and AMAZON throw before any SDK call is made.
                throw new UnknownStateException();
        }
        CancellableContinuation3 cancellable = new CancellableContinuation3(1, CoroutineIntercepted.intercepted(continuation));
        cancellable.initCancellability();
        QueryCallback callback = new QueryCallback(cancellable);
        IapSdk.getInstance().queryProductDetails(billingType, productQuery.productIds, "", new PurchaseCallbackWrapper(callback));
        // getResult returns the value at once if QueryCallback has already resumed the
        // continuation; otherwise it returns the suspension marker, and the caller is resumed
        // later through QueryCallback.
        Object result = cancellable.getResult();
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            ContinuationCleanup.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
