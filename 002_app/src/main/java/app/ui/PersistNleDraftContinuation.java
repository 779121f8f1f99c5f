/*
 * Resumes the task's draft-persisting coroutine, whose annotation names three suspension points.
 * invokeSuspend saves the resumed value, flags the label and calls writeNleDraft with three nulls
 * and itself. It returns that call's result unchanged, with trace begin and end markers using the
 * same tag around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorMAEServerTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aichateditor.AIChatEditorMAEServerTask", f = "AIChatEditorMAEServerTask.kt", l = {467, 470, 481}, m = "persistNleDraft")
public final class PersistNleDraftContinuation extends ContinuationImpl {
    public final AIChatEditorMAEServerTask task;
    public Object spill;
    public int label;
    public Object result;
    // Typed input field that the constructor never sets, so its value comes only from code holding
    // this object.
    public AIChatEditorMAEServerTaskInput input;
    public PersistNleDraftContinuation(AIChatEditorMAEServerTask task, Continuation<? super PersistNleDraftContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorMAEServerTask@2b39.persistNleDraft$1");
        this.result = result;
        // Bit 31 flags resumption; label 2 becomes 0x80000002.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.writeNleDraft(null, null, null, this);
        TraceLogger.end("AIChatEditorMAEServerTask@2b39.persistNleDraft$1");
        return (Object) __result;
    }
}
