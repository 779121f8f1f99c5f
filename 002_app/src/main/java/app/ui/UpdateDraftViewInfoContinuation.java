/*
 * Holds the locals of a paused seven-argument DraftLoader.updateDraftViewInfo call. When resumed,
 * it stores the result, flags label and re-enters that method with itself as the continuation,
 * passing null for the six other arguments.
 */
package app.ui;

// Continuation state of the updateDraftViewInfo suspend function.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader", f = "DraftLoader.kt", l = {210, 228, 251, 259, 260, 266, 270, 274, 277, 295}, m = "updateDraftViewInfo")
public final class UpdateDraftViewInfoContinuation extends ContinuationImpl {

    public Object count;

    public boolean changed;

    public Object current;

    public Object draftList;

    public Object groups;

    public Object index;

    public Object input;

    // Resume state; invokeSuspend ORs in Integer.MIN_VALUE, which sets only the sign bit, so a
    // label of 3 becomes -2147483645.
    public int label;

    public final DraftLoader loader;

    public Object previous;

    public Object resultState;

    public Object temp;

    public Object updated;

    public Object viewInfo;

    public Object result;

    public UpdateDraftViewInfoContinuation(DraftLoader draftLoader, Continuation<? super UpdateDraftViewInfoContinuation> continuation) {
        super(continuation);
        this.loader = draftLoader;
    }

    // Resume entry for the suspend function state machine.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftLoader@8d42.updateDraftViewInfo$1");
        // The delivered value is kept on the object so the re-entered method can read it.
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Whatever updateDraftViewInfo returns is passed straight back to the caller.
        Object updateDraftViewInfo = this.loader.updateDraftViewInfo(null, null, null, null, null, null, this);
        TraceLogger.end("DraftLoader@8d42.updateDraftViewInfo$1");
        return updateDraftViewInfo;
    }
}
