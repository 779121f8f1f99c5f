/*
 * Resumes AimeCustomizeViewModelV2.fetchAiMeStylesFromEffectsPanel after it suspends. The view
 * model receives this object as its continuation, and invokeSuspend stores the delivered result,
 * flags label and hands itself back to that same method.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2", f = "AimeCustomizeViewModelV2.kt", l = {261}, m = "fetchAiMeStylesFromEffectsPanel")
public final class FetchEffectsStylesContinuation extends SuspendContinuationBase {
    public Object result;
    public int label;
    public final AimeCustomizeViewModelV2 viewModel;

    public FetchEffectsStylesContinuation(AimeCustomizeViewModelV2 viewModel, SuspendContinuation<? super FetchEffectsStylesContinuation> completion) {
        super((SuspendContinuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AimeCustomizeViewModelV2@83ed.fetchAiMeStylesFromEffectsPanel$1");
        this.result = $result;
        // Sets only the sign bit of label and leaves the other bits as they were, so OR-ing it
        // twice has the same effect as once.
        this.label |= Integer.MIN_VALUE;
        // Whatever the method returns, whether a final value or a suspension marker, is passed
        // straight back to the caller.
        Object returned = viewModel.fetchAiMeStylesFromEffectsPanel(this);
        TraceLogger.end("AimeCustomizeViewModelV2@83ed.fetchAiMeStylesFromEffectsPanel$1");
        return returned;
    }
}
