/*
 * Resumption object for uploading a payment token through PaymentApi2. invokeSuspend saves the
 * resumed value, ORs the sign bit into label, and calls api.uploadToken(null, this) between trace
 * markers, returning its result.
 */
package app.ui;

@DebugMetadata(
        c = "com.bytedance.iap.core.payment.action.UploadTokenAction"
        , f = "UploadTokenAction.kt", l = {71, 87}, m = "perform"
)
public final class UploadTokenActionContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    // The API instance that every resumption calls, fixed at construction.
    public final PaymentApi2 api;

    public Object request;

    public PaymentContext3 context;

    public Object token;

    public Object order;

    public UploadTokenActionContinuation(
            PaymentApi2 api, Continuation<? super UploadTokenActionContinuation> completion
    ) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("UploadTokenAction@17c2.perform$1");
        this.result = result;
        label |= 0x80000000;
        result = api.uploadToken(null, this);
        TraceLogger.end("UploadTokenAction@17c2.perform$1");
        return result;
    }
}
