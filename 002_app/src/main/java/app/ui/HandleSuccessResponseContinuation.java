/*
 * Continuation for the view model's suspending success-response handling. The L$ fields hold
 * values kept across a suspension, label tracks the resume point, and result holds the value
 * delivered on resume. invokeSuspend re-enters applyChunk with this continuation, bracketed by
 * TraceLogger begin and end calls.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;
import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.resourceloader.StellarChunk;

@DebugMetadata(c = "com.bytedance.pipo.stellar.base.fragment.StellarViewModel", f = "StellarViewModel.kt", l = 394, m = "handleSuccessResponse")
public final class HandleSuccessResponseContinuation extends ContinuationImpl {
    public StellarChunk L$0;
    public StellarChunk L$1;
    public CardDO L$2;
    public CardListHolder2 L$3;
    public Object result;
    public int label;
    public final StellarViewModel this$0;

    public HandleSuccessResponseContinuation(StellarViewModel stellarViewModel, Continuation<? super HandleSuccessResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stellarViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StellarViewModel@1bbc.handleSuccessResponse$1");
        this.result = $result;
        // Setting the sign bit marks the continuation as resumed. By the Kotlin convention, this
        // tells the suspend function to reuse this object rather than start a new call.
        this.label |= Integer.MIN_VALUE;
        Object suspendImpl = this.this$0.applyChunk(null, this);
        TraceLogger.end("StellarViewModel@1bbc.handleSuccessResponse$1");
        return suspendImpl;
    }
}
