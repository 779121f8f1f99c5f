/*
 * Continuation for DraftUpdater.updateDraft. Each resumption stores the incoming result, flags the
 * label and re-enters updateDraft with this instance, all between trace markers so the resumed
 * step appears in traces.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.editcore.featureupdate.DraftUpdater", f = "DraftUpdater.kt", l = {79}, m = "updateDraft")
/* compiled from: DraftUpdater.kt */
public final class UpdateDraftContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ValueRef L$3;
    public ValueRef L$4;
    public ValueRef L$5;
    public Object result;
    public int label;
    public final DraftUpdater this$0;

    public UpdateDraftContinuation(DraftUpdater draftUpdater, Continuation<? super UpdateDraftContinuation> continuation) {
        super(continuation);
        this.this$0 = draftUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftUpdater@ff1a.updateDraft$1");
        this.result = obj;
        // Without the sign bit, updateDraft would treat this object as a caller's continuation and
        // start over from the beginning.
        this.label |= Integer.MIN_VALUE;
        Object updateDraft = this.this$0.updateDraft(false, this);
        TraceLogger.end("DraftUpdater@ff1a.updateDraft$1");
        return updateDraft;
    }
}
