/*
 * State holder for the channel's suspending reloadConfig call. It keeps the channel it was created
 * for, so that invokeSuspend can store the resumed value and mark label as resumed. It then calls
 * reloadConfig again with itself between trace markers.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

public final class ReloadConfigContinuation extends ContinuationImpl2 {
    public Object result;
    public final IAPGoogleChannel channel;
    public int label;

    public ReloadConfigContinuation(IAPGoogleChannel iapGoogleChannel, Continuation2<? super ReloadConfigContinuation> continuation) {
        super(continuation);
        this.channel = iapGoogleChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.reloadConfig$1");
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // reloadConfig is called again with this object, so it continues from the state saved in
        // result and label.
        Object reloadConfig = this.channel.reloadConfig(this);
        TraceLogger.end("IAPGoogleChannel@ef9a.reloadConfig$1");
        return reloadConfig;
    }
}
