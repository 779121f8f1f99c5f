/*
 * Saved state of a paused DraftLoader.updateDraftViewInfoWithLock call. It has typed slots for a
 * Mutex, a DraftCursor, a DetailQuery, a DraftLock and a DraftViewInfo alongside untyped ones.
 * invokeSuspend stores the delivered result, sets the top bit of label and re-enters the method
 * with six nulls and itself.
 */
package app.ui;

// Continuation state of the updateDraftViewInfoWithLock suspend function.
@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader", f = "DraftLoader.kt", l = {667, 188}, m = "updateDraftViewInfoWithLock")
public final class UpdateDraftViewInfoWithLockContinuation extends ContinuationImpl {

    public Mutex callback;

    public DraftCursor cursor;

    public Object drafts;

    public Object input;

    // On resume the sign bit is set, so a label of 1 becomes -2147483647.
    public int label;

    public final DraftLoader loader;

    public DetailQuery folder;

    public DraftLock lock;

    public DraftViewInfo viewInfo;

    public Object result;

    public UpdateDraftViewInfoWithLockContinuation(DraftLoader draftLoader, Continuation<? super UpdateDraftViewInfoWithLockContinuation> continuation) {
        super(continuation);
        this.loader = draftLoader;
    }

    // Resume entry for the suspend function state machine.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftLoader@8d42.updateDraftViewInfoWithLock$1");
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Returns the method's own result unchanged, between the trace begin and end markers.
        Object updateDraftViewInfoWithLock = this.loader.updateDraftViewInfoWithLock(null, null, null, null, null, null, this);
        TraceLogger.end("DraftLoader@8d42.updateDraftViewInfoWithLock$1");
        return updateDraftViewInfoWithLock;
    }
}
