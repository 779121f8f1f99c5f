/*
 * Keeps the suspended state of the channel's queryProductDetails call. On resume it stores the
 * incoming value, sets the resumed flag in the sign bit of resumeState and re-enters the method
 * with itself as the continuation.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

@DebugMetadata(c = "com.bytedance.iap.channel.google.IAPGoogleChannel", f = "IAPGoogleChannel.kt", l = 328, m = "queryProductDetails")
public final class QueryProductDetailsContinuation extends ContinuationImpl {
    public final IAPGoogleChannel channel;
    public Object savedResult;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.queryProductDetails$1");
        this.savedResult = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // Both arguments are null, so the re-entered call works only from this continuation.
        Object result = this.channel.queryProductDetails(null, null, this);
        TraceLogger.end("IAPGoogleChannel@ef9a.queryProductDetails$1");
        return result;
    }

    public QueryProductDetailsContinuation(IAPGoogleChannel channel1, Continuation<? super QueryProductDetailsContinuation> completion) {
        super((Continuation<Object>) completion);
        this.channel = channel1;
    }
}
