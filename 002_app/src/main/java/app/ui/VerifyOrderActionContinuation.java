/*
 * Resumption object for order verification through QueryApi. invokeSuspend keeps the resumed value
 * in result, marks label with its sign bit, and re-enters verifyOrder(null, this), traced by begin
 * and end markers.
 */
package app.ui;

@DebugMetadata(
        c = "com.bytedance.iap.core.payment.action.VerifyOrderAction"
        , f = "VerifyOrderAction.kt", l = {49}, m = "perform"
)
public final class VerifyOrderActionContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final QueryApi queryApi;

    public PaymentContext3 context;

    public VerifyOrderActionContinuation(
            QueryApi queryApi, Continuation<? super VerifyOrderActionContinuation> completion
    ) {
        super(completion);
        this.queryApi = queryApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VerifyOrderAction@dff2.perform$1");
        this.result = result;
        label |= 0x80000000;
        result = queryApi.verifyOrder(null, this);
        TraceLogger.end("VerifyOrderAction@dff2.perform$1");
        // Returns the call's value unchanged, which may be the suspension marker.
        return result;
    }
}
