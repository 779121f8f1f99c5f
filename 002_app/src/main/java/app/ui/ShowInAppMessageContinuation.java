/*
 * Carries the suspended state of the channel's showInAppMessage call, including a saved
 * InAppMessage. On resume it records the incoming value in savedInput, sets the resumed flag in
 * the sign bit of resumeState and calls showInAppMessage again with this object.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

@DebugMetadata(c = "com.bytedance.iap.channel.google.IAPGoogleChannel", f = "IAPGoogleChannel.kt", l = 503, m = "showInAppMessage")
public final class ShowInAppMessageContinuation extends ContinuationImpl {
    public final IAPGoogleChannel channel;
    public Object savedResult;
    public InAppMessage savedMessage;
    public Object savedInput;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.showInAppMessage$1");
        this.savedInput = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // The message argument is null, so the resumed call takes what it needs from this
        // continuation's fields.
        Object result = this.channel.showInAppMessage(null, this);
        TraceLogger.end("IAPGoogleChannel@ef9a.showInAppMessage$1");
        return result;
    }

    public ShowInAppMessageContinuation(IAPGoogleChannel channel1, Continuation<? super ShowInAppMessageContinuation> completion) {
        super((Continuation<Object>) completion);
        this.channel = channel1;
    }
}
