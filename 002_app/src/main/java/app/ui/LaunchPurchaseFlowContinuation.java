/*
 * Keeps the suspended state of the channel's launchPurchaseFlow call, including saved purchase
 * params and purchase info. On each resume it records the incoming value in savedOutput, sets the
 * resumed flag in the sign bit of resumeState and re-enters launchPurchaseFlow with itself as the
 * continuation.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

@DebugMetadata(c = "com.bytedance.iap.channel.google.IAPGoogleChannel", f = "IAPGoogleChannel.kt", l = {384, 438, 440, 384, 438, 440}, m = "launchPurchaseFlow")
public final class LaunchPurchaseFlowContinuation extends ContinuationImpl {
    public final IAPGoogleChannel channel;
    public Object savedResult;
    public Object savedSecond;
    public Object savedTarget;
    public PurchaseParams savedParams;
    public Object savedExtra;
    public Object savedInput;
    public PurchaseInfo savedInfo;
    public Object savedOutput;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.launchPurchaseFlow$1");
        this.savedOutput = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // All six arguments are null, so params, info and the other inputs reach the resumed call
        // only through the saved fields above.
        Object result = this.channel.launchPurchaseFlow(null, null, null, null, null, null, this);
        TraceLogger.end("IAPGoogleChannel@ef9a.launchPurchaseFlow$1");
        return result;
    }

    public LaunchPurchaseFlowContinuation(IAPGoogleChannel channel1, Continuation<? super LaunchPurchaseFlowContinuation> completion) {
        super((Continuation<Object>) completion);
        this.channel = channel1;
    }
}
