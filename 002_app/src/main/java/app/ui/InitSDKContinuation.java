/*
 * Resumption state for IAPImpl.initSDK. It stores the result passed in and flags label so initSDK
 * knows it is being resumed. It then calls initSDK again with itself, between trace begin and end
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.iap.core.IAPImpl", f = "IAPImpl.kt", l = {86, 87, 89}, m = "initSDK")
public final class InitSDKContinuation extends ContinuationImpl {
    public int label;
    public final IAPImpl owner;
    public Object result;

    public InitSDKContinuation(IAPImpl owner, Continuation<? super InitSDKContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPImpl@b899.initSDK$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object initResult = this.owner.initSDK(this);
        TraceLogger.end("IAPImpl@b899.initSDK$1");
        return initResult;
    }
}
