/*
 * Resumption state for serialRequest on WalletStateHolder: p$0, p$1 and the load state in p$2
 * survive each suspension, and invokeSuspend re-enters serialRequest with itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.home.usecase.GetPiListUseCase", f = "GetPiListUseCase.kt", l = {61, 62, 69}, m = "serialRequest")
public final class GetPiListSerialRequestContinuation extends ContinuationImpl {
    public Object p$0;
    public Object p$1;
    public LoadState p$2;
    public int label;
    public Object result;
    public final WalletStateHolder this$0;

    public GetPiListSerialRequestContinuation(WalletStateHolder WalletStateHolder, Continuation<? super GetPiListSerialRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = WalletStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPiListUseCase@6b87.serialRequest$1");
        this.result = obj;
        // Flagging the sign bit makes serialRequest resume from the stored label and result rather
        // than begin a new request, so the first argument is null.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.serialRequest(null, this);
        TraceLogger.end("GetPiListUseCase@6b87.serialRequest$1");
        return outcome;
    }
}
