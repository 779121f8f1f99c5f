/*
 * Holds the suspended state of the task's begin-task coroutine, which has two suspension points in
 * its annotation. On resume, invokeSuspend stores the delivered value, flags the label and calls
 * startTask with two nulls and itself. Whatever that call returns is handed straight back, whether
 * that is a final value or the suspended marker.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aichateditor.AIChatEditorMAEServerTask", f = "AIChatEditorMAEServerTask.kt", l = {535, 547}, m = "beginTask")
public final class BeginTaskContinuation3 extends ContinuationImpl {
    public final AIChatEditorMAEServerTask task;
    public int label;
    public Object result;
    public BeginTaskContinuation3(AIChatEditorMAEServerTask task, Continuation<? super BeginTaskContinuation3> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorMAEServerTask@2b39.beginTask$1");
        this.result = result;
        // OR-ing in 1 << 31 sets the sign bit, so label 1 becomes 0x80000001 and marks a
        // resumption while the low bits keep the state index.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.startTask(null, null, this);
        TraceLogger.end("AIChatEditorMAEServerTask@2b39.beginTask$1");
        return (Object) __result;
    }
}
