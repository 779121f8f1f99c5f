/*
 * Resumption state for AiMeEditPreviewViewModel.fetchUserPickStylePreGenTask. It stores only the
 * resume value and the step label. invokeSuspend re-enters the method with this object, wrapped in
 * a trace span, and returns what the method returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;

/**
 * Continuation for AiMeEditPreviewViewModel.fetchUserPickStylePreGenTask.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel",
        m = "fetchUserPickStylePreGenTask",
        f = "AiMeEditPreviewViewModel.kt",
        l = {432}
)
public final class FetchUserPickStylePreGenContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AiMeEditPreviewViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AiMeEditPreviewViewModel@f9a1.fetchUserPickStylePreGenTask$1");
        // The value delivered on resume is saved here for the re-entered method to read.
        this.result = input;
        // Setting the sign bit flags a resume, so the method reuses this object and its label
        // instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        Object result = this.viewModel.fetchUserPickStylePreGenTask(null, this);
        TraceLogger.end("AiMeEditPreviewViewModel@f9a1.fetchUserPickStylePreGenTask$1");
        return result;
    }

    public FetchUserPickStylePreGenContinuation(AiMeEditPreviewViewModel viewModel,
            CoroutineContinuation<? super FetchUserPickStylePreGenContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }
}
