/*
 * Holds the suspended state of the updateAiMeStyleOverlayState function of
 * AiMeEditPreviewViewModel, which the DebugMetadata annotation names. It resumes by calling
 * handleTask again with itself as the continuation, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel", f = "AiMeEditPreviewViewModel.kt", l = {578, 584, 585}, m = "updateAiMeStyleOverlayState")
public final class UpdateStyleOverlayContinuation extends ContinuationImpl {
    // These fields keep values across suspension points, and label records where execution
    // resumes.
    public Object lastResult;
    public Object state;
    public ObjectRef styleOverlay;
    public ObjectRef taskOverlay;
    public ObjectRef previewOverlay;
    public Object pendingValue;
    public ObjectRef resultOverlay;
    public Object rawResult;
    public int label;
    public final AiMeEditPreviewViewModel viewModel;

    public UpdateStyleOverlayContinuation(AiMeEditPreviewViewModel viewModel, Continuation<? super UpdateStyleOverlayContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AiMeEditPreviewViewModel@f9a1.updateAiMeStyleOverlayState$1");
        // Stored on this object before re-entry, because handleTask receives only this
        // continuation and nulls for its other arguments.
        this.rawResult = result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object res = ((AbstractAiMeOverLayComponentViewModel) this.viewModel).handleTask(null, null, null, null, this);
        // The section is closed after handleTask returns, and the handleTask return value is
        // passed back unchanged.
        TraceLogger.endSection("AiMeEditPreviewViewModel@f9a1.updateAiMeStyleOverlayState$1");
        return res;
    }
}
