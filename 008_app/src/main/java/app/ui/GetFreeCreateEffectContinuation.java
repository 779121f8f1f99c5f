/*
 * Carries the suspended state of CustomizeViewModel.getFreeCreateEffect in Kotlin's continuation
 * scheme, with only result, label and the owning view model as fields. On resume, invokeSuspend
 * saves the delivered value, flags label and calls getFreeCreateEffect again with this
 * continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.CustomizeViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.CustomizeViewModel", f = "CustomizeViewModel.kt", l = {111}, m = "getFreeCreateEffect")
public final class GetFreeCreateEffectContinuation extends ContinuationImpl
{

    // $FF: synthetic field
    public Object result;

    // $FF: synthetic field
    public int label;

    // $FF: synthetic field
    public final CustomizeViewModel this$0;

    public GetFreeCreateEffectContinuation(CustomizeViewModel viewModel, Continuation<? super GetFreeCreateEffectContinuation> completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CustomizeViewModel@8957.getFreeCreateEffect$1");
        this.result = result;
        // The sign bit in label marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.getFreeCreateEffect(this);
        TraceLogger.end("CustomizeViewModel@8957.getFreeCreateEffect$1");
        return outcome;
    }
}
