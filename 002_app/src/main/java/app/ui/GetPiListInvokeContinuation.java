/*
 * Resumption state for the suspend invoke reached through WalletStateHolder: p$0 to p$3 keep the
 * request, a schema key and two load states alive across its suspensions.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.home.usecase.GetPiListUseCase", f = "GetPiListUseCase.kt", l = {40, 47, 52, 55}, m = "invoke")
public final class GetPiListInvokeContinuation extends ContinuationImpl {
    public PiListRequest p$0;
    public SchemaKeyBase p$1;
    public LoadState p$2;
    public LoadState p$3;
    public int label;
    public Object result;
    public final WalletStateHolder this$0;

    public GetPiListInvokeContinuation(WalletStateHolder WalletStateHolder, Continuation<? super GetPiListInvokeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = WalletStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPiListUseCase@6b87.invoke$1");
        this.result = obj;
        // The sign bit marks this as a resume, so invoke reads label and result from here instead
        // of starting over, which is why the request is passed as null.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.invoke(null, this);
        TraceLogger.end("GetPiListUseCase@6b87.invoke$1");
        return outcome;
    }
}
