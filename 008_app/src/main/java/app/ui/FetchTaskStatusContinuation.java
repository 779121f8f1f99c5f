/*
 * Carries the suspended state of AbstractAiMeOverLayComponentViewModel.fetchTaskStatus in Kotlin's
 * continuation scheme; it has no L$ fields, only result, label and the owning view model.
 * invokeSuspend saves the resume value, flags label and calls fetchTaskStatus again with itself,
 * between matching TraceLogger begin and end tags.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel", f = "AbstractAiMeOverLayComponentViewModel.kt", l = {343}, m = "fetchTaskStatus")
public final class FetchTaskStatusContinuation extends ContinuationImpl
{

    // $FF: synthetic field
    public Object result;

    // $FF: synthetic field
    public int label;

    // $FF: synthetic field
    public final AbstractAiMeOverLayComponentViewModel this$0;

    public FetchTaskStatusContinuation(AbstractAiMeOverLayComponentViewModel viewModel, Continuation completion) {
        super(completion);
        // The view model is kept so the resume calls back into the same instance.
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AbstractAiMeOverLayComponentViewModel@715b.fetchTaskStatus$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchTaskStatus(null, this);
        TraceLogger.end("AbstractAiMeOverLayComponentViewModel@715b.fetchTaskStatus$1");
        return outcome;
    }
}
