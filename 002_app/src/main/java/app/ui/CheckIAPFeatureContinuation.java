/*
 * Keeps the paused state of the channel's checkGoogleIAPFeature suspend call. On resume,
 * invokeSuspend stores the incoming value, flags the object as resumed and re-enters that method
 * with itself as the continuation, all inside a named trace section.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

@DebugMetadata(c = "com.bytedance.iap.channel.google.IAPGoogleChannel", f = "IAPGoogleChannel.kt", l = 233, m = "checkGoogleIAPFeature")
public final class CheckIAPFeatureContinuation extends ContinuationImpl {
    public final IAPGoogleChannel channel;
    public Object savedResult;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.checkGoogleIAPFeature$1");
        this.savedResult = obj;
        // Only the sign bit is set, so the lower bits, which hold the resume point, stay as they
        // were.
        this.resumeState |= Integer.MIN_VALUE;
        Object result = this.channel.checkGoogleIAPFeature(this);
        TraceLogger.end("IAPGoogleChannel@ef9a.checkGoogleIAPFeature$1");
        return result;
    }

    public CheckIAPFeatureContinuation(IAPGoogleChannel channel1, Continuation<? super CheckIAPFeatureContinuation> completion) {
        super((Continuation<Object>) completion);
        this.channel = channel1;
    }
}
