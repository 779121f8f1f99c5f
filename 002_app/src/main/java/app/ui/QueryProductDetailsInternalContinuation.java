/*
 * Holds the suspension state of the channel's internal product-details query, with three saved
 * slots kept across its suspension points. invokeSuspend puts the resumed value in savedThird,
 * flags the object as resumed through the sign bit and calls the internal query again with this
 * continuation.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

@DebugMetadata(c = "com.bytedance.iap.channel.google.IAPGoogleChannel", f = "IAPGoogleChannel.kt", l = {349, 522, 349, 522}, m = "queryProductDetailsInternal$iap_channel_google_release")
public final class QueryProductDetailsInternalContinuation extends ContinuationImpl {
    public final IAPGoogleChannel channel;
    public Object savedResult;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.queryProductDetailsInternal$1");
        this.savedThird = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // Both arguments are null, so the data the call needs on re-entry comes from the saved
        // fields.
        Object result = this.channel.queryProductDetailsInternal$iap_channel_google_release(null, null, this);
        TraceLogger.end("IAPGoogleChannel@ef9a.queryProductDetailsInternal$1");
        return result;
    }

    public QueryProductDetailsInternalContinuation(IAPGoogleChannel channel1, Continuation<? super QueryProductDetailsInternalContinuation> completion) {
        super((Continuation<Object>) completion);
        this.channel = channel1;
    }
}
