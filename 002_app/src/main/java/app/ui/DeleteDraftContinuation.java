/*
 * Holds the saved state of a paused DraftViewModel.deleteDraft call and, when resumed, hands
 * itself back to that method so the call can continue.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

// Continuation state of the deleteDraft suspend function.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel", f = "DraftViewModel.kt", l = {908, 915}, m = "deleteDraft")
public final class DeleteDraftContinuation extends ContinuationImpl {

    public AwemeDraft awemeDraft;

    // Value or failure delivered by the resumption, stored before deleteDraft is re-entered.
    public Object result;

    // Resume state; invokeSuspend sets its top bit and leaves the other bits as they were.
    public int label;

    public final DraftViewModel viewModel;

    public DeleteDraftContinuation(DraftViewModel viewModel, Continuation<? super DeleteDraftContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    // Resume entry for the suspend function state machine.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftViewModel@38a5.deleteDraft$1");
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The draft argument is null here; deleteDraft gets this object, with its fields, instead.
        Object delete = viewModel.deleteDraft(null, this);
        TraceLogger.end("DraftViewModel@38a5.deleteDraft$1");
        return delete;
    }
}
