/*
 * Resumption state for the suspending buildStylePublishInfo. Fields L$0 to L$8 and I$0 keep the
 * method's values across suspensions, and label keeps its step. invokeSuspend re-enters the method
 * with this object inside a begin/end trace span and returns what the method returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;

/**
 * Continuation for AiMeEditPreviewViewModel.buildStylePublishInfo.
 */
@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel",
        m = "buildStylePublishInfo",
        f = "AiMeEditPreviewViewModel.kt",
        l = {640}
)
public final class BuildStylePublishInfoContinuation extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public int I$0;
    public Object result;
    public int label;
    public final AiMeEditPreviewViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("AiMeEditPreviewViewModel@f9a1.buildStylePublishInfo$1");
        // The value delivered on resume is stored so that the re-entered method can read it.
        this.result = input;
        // Setting the sign bit marks this object as resuming, so the method reuses it and its
        // saved fields instead of creating a new continuation. The low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        Object result = this.viewModel.buildStylePublishInfo(null, null, null, null, null, this);
        TraceLogger.end("AiMeEditPreviewViewModel@f9a1.buildStylePublishInfo$1");
        return result;
    }

    public BuildStylePublishInfoContinuation(AiMeEditPreviewViewModel viewModel,
            CoroutineContinuation<? super BuildStylePublishInfoContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }
}
