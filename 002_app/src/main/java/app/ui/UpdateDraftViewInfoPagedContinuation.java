/*
 * Follows the same resume pattern for the four-argument DraftLoader.updateDraftViewInfo. Its
 * fields keep that call's locals, and invokeSuspend records the delivered result, sets the top bit
 * of label and calls the method again with three nulls and itself.
 */
package app.ui;

// Continuation state of the four-argument updateDraftViewInfo suspend function.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader", f = "DraftLoader.kt", l = {314, 327, 335, 336, 342, 348, 351, 354, 367}, m = "updateDraftViewInfo")
public final class UpdateDraftViewInfoPagedContinuation extends ContinuationImpl {

    public Object count;

    public Object current;

    public Object drafts;

    public Object groups;

    public Object index;

    public Object input;

    // Only the sign bit is added on resume, so the other bits stay as they were; a label of 0
    // becomes Integer.MIN_VALUE.
    public int label;

    public final DraftLoader loader;

    public Object previous;

    public Object resultState;

    public Object temp;

    public Object updated;

    public Object viewInfo;

    public Object result;

    public UpdateDraftViewInfoPagedContinuation(DraftLoader draftLoader, Continuation<? super UpdateDraftViewInfoPagedContinuation> continuation) {
        super(continuation);
        this.loader = draftLoader;
    }

    // Resume entry for the suspend function state machine.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftLoader@8d42.updateDraftViewInfo$6");
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The method's return value goes back unchanged, between the trace begin and end markers.
        Object updateDraftViewInfo = this.loader.updateDraftViewInfo(null, null, null, this);
        TraceLogger.end("DraftLoader@8d42.updateDraftViewInfo$6");
        return updateDraftViewInfo;
    }
}
