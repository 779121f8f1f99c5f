/*
 * Resumes AimeCustomizeViewModelV2.fetchRecommendStylesFromServer after a suspension.
 * invokeSuspend records the delivered result, sets the sign bit of label and calls the method
 * again with this object as its continuation, returning the method's result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2", f = "AimeCustomizeViewModelV2.kt", l = {340, 348}, m = "fetchRecommendStylesFromServer")
public final class FetchRecommendStylesContinuation extends SuspendContinuationBase {
    public int label;
    public Object result;
    // Not read or written in this class; kept on the continuation so its value outlasts a single
    // invokeSuspend call.
    public StyleSourceState sourceState;
    public final AimeCustomizeViewModelV2 viewModel;

    public FetchRecommendStylesContinuation(AimeCustomizeViewModelV2 viewModel, SuspendContinuation<? super FetchRecommendStylesContinuation> completion) {
        super((SuspendContinuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AimeCustomizeViewModelV2@83ed.fetchRecommendStylesFromServer$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null, so anything else the method needs on this call must
        // come from this object or from the view model.
        Object returned = viewModel.fetchRecommendStylesFromServer(null, null, this);
        TraceLogger.end("AimeCustomizeViewModelV2@83ed.fetchRecommendStylesFromServer$1");
        return returned;
    }
}
