/*
 * Carries the suspended state of the channel's consumePurchase call between resumptions.
 * invokeSuspend records the resumed value in savedSecond, marks the object as resumed and calls
 * consumePurchase again with this object. The saved slots and resumeState are therefore shared
 * between this class and that method.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

@DebugMetadata(c = "com.bytedance.iap.channel.google.IAPGoogleChannel", f = "IAPGoogleChannel.kt", l = {455, 516, 530}, m = "consumePurchase")
public final class ConsumePurchaseContinuation extends ContinuationImpl {
    public final IAPGoogleChannel channel;
    public Object savedResult;
    public Object savedFirst;
    public Object savedSecond;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.consumePurchase$1");
        this.savedSecond = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // Both arguments are null, so whatever the call needs on re-entry has to come from the
        // fields of this continuation.
        Object result = this.channel.consumePurchase(null, null, this);
        TraceLogger.end("IAPGoogleChannel@ef9a.consumePurchase$1");
        return result;
    }

    public ConsumePurchaseContinuation(IAPGoogleChannel channel1, Continuation<? super ConsumePurchaseContinuation> completion) {
        super((Continuation<Object>) completion);
        this.channel = channel1;
    }
}
