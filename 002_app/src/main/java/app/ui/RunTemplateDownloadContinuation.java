/*
 * Continuation of the task's template-download coroutine, which has eight suspension points in its
 * annotation. On each resume, invokeSuspend records the delivered value, flags the label and calls
 * runTemplateTask with a null argument and itself. The call's return value, suspended marker or
 * final result, is returned directly.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aichateditor.AIChatEditorMAEServerTask", f = "AIChatEditorMAEServerTask.kt", l = {223, 226, 240, 248, 263, 267, 270, 276}, m = "runTemplateDownload")
public final class RunTemplateDownloadContinuation extends ContinuationImpl {
    public final AIChatEditorMAEServerTask task;
    public Object spill;
    public Object spill2;
    public int label;
    public Object result;
    public RunTemplateDownloadContinuation(AIChatEditorMAEServerTask task, Continuation<? super RunTemplateDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorMAEServerTask@2b39.runTemplateDownload$1");
        this.result = result;
        // OR-ing in 1 << 31 marks re-entry; label 7 becomes 0x80000007.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.runTemplateTask(null, this);
        TraceLogger.end("AIChatEditorMAEServerTask@2b39.runTemplateDownload$1");
        return (Object) __result;
    }
}
