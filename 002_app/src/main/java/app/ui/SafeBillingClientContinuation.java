/*
 * State holder for the suspending safeBillingClient call. invokeSuspend stores the resumed value
 * and marks label as resumed. It then calls ConnectionExt.safeBillingClient again with this
 * object, between trace begin and end markers.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

public final class SafeBillingClientContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    /**
     * This field is not set by the constructor, so it starts out null until code outside this
     * class assigns it.
     */
    public IAPGoogleChannel channel;

    public SafeBillingClientContinuation(Continuation2<? super SafeBillingClientContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ConnectionExtKt@18c2.safeBillingClient$1");
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null, and the call resumes from the state kept here.
        Object safeBillingClient = ConnectionExt.safeBillingClient(null, this);
        TraceLogger.end("ConnectionExtKt@18c2.safeBillingClient$1");
        return safeBillingClient;
    }
}
