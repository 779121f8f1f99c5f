/*
 * Resumption state for AiMeEditPreviewViewModel.fetchAiMeModelTask. The L$ slots keep values
 * across its suspensions, and label keeps its step. invokeSuspend stores the resume value, flags
 * the resume and re-enters the method with this object inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Continuation for AiMeEditPreviewViewModel.fetchAiMeModelTask.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel",
        m = "fetchAiMeModelTask",
        f = "AiMeEditPreviewViewModel.kt",
        l = {133, 153, 154, 163, 163}
)
public final class FetchAiMeModelTaskContinuation extends ContinuationBase {
    // L$0 and L$3 are typed Function0, so two of the kept values are no-argument functions.
    public Function0 L$0;
    public Object L$1;
    public Object L$2;
    public Function0 L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final AiMeEditPreviewViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AiMeEditPreviewViewModel@f9a1.fetchAiMeModelTask$1");
        this.result = input;
        // The sign bit marks this as a resume, so the method reuses this object and its slots
        // rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        // Returns the method's result, or the suspension marker if it suspends again.
        Object result = this.viewModel.fetchAiMeModelTask(null, null, null, null, null, this);
        TraceLogger.end("AiMeEditPreviewViewModel@f9a1.fetchAiMeModelTask$1");
        return result;
    }

    public FetchAiMeModelTaskContinuation(AiMeEditPreviewViewModel viewModel,
            CoroutineContinuation<? super FetchAiMeModelTaskContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }
}
