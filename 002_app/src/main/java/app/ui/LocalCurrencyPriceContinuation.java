/*
 * Frame for a suspended FirstRechargeCampaign.getLocalCurrencyPrice call, laid out like the
 * closest-package frame in the same package. On resume it saves the value into result, sets the
 * sign bit of stateFlags and calls getLocalCurrencyPrice again with itself, returning that call's
 * result within a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.RechargeTaskManager", f = "RechargeTaskManager.kt", l = {242}, m = "getLocalCurrencyPrice")
public final class LocalCurrencyPriceContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int stateFlags;
    public final FirstRechargeCampaign manager;

    public LocalCurrencyPriceContinuation(FirstRechargeCampaign firstRechargeCampaign, Continuation<? super LocalCurrencyPriceContinuation> continuation) {
        this.manager = firstRechargeCampaign;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeTaskManager@c4b3.getLocalCurrencyPrice$1");
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object localCurrencyPrice = this.manager.getLocalCurrencyPrice(0, this);
        TraceLogger.end("RechargeTaskManager@c4b3.getLocalCurrencyPrice$1");
        return localCurrencyPrice;
    }
}
