/*
 * Carries the suspended state of AbstractAiMeOverLayComponentViewModel.performPolling in Kotlin's
 * continuation scheme. The L$ fields, two of them typed as Function0 callbacks, keep values the
 * polling method still needs after a suspension; result receives the resume value and label marks
 * where to continue. invokeSuspend saves the value, flags label and re-enters performPolling with
 * this continuation, traced between TraceLogger begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel", f = "AbstractAiMeOverLayComponentViewModel.kt", l = {298, 299, 308, 310}, m = "performPolling")
public final class PerformPollingContinuation extends ContinuationImpl
{

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Function0 L$4;

    public Object L$5;

    public Function0 L$6;

    public Object L$7;

    // $FF: synthetic field
    public Object result;

    // $FF: synthetic field
    public int label;

    // $FF: synthetic field
    public final AbstractAiMeOverLayComponentViewModel this$0;

    public PerformPollingContinuation(AbstractAiMeOverLayComponentViewModel viewModel, Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AbstractAiMeOverLayComponentViewModel@715b.performPolling$1");
        this.result = result;
        // Setting the sign bit of label is the Kotlin convention telling the suspend method it is
        // being resumed, not started anew.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.performPolling(null, null, null, null, null, null, null, this);
        TraceLogger.end("AbstractAiMeOverLayComponentViewModel@715b.performPolling$1");
        return outcome;
    }
}
