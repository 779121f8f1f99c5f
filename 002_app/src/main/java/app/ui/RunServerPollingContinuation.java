/*
 * Continuation of the task's server-polling coroutine, which suspends at eight points according to
 * its annotation. invokeSuspend stores the value it is resumed with and sets the resume flag on
 * label. It then calls pollServerTask with a null argument and itself, and passes that call's
 * result back untouched.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aichateditor.AIChatEditorMAEServerTask", f = "AIChatEditorMAEServerTask.kt", l = {142, 146, 160, 176, 188, 192, 195, 209}, m = "runServerPolling")
public final class RunServerPollingContinuation extends ContinuationImpl {
    public final AIChatEditorMAEServerTask task;
    public Object spill;
    public int label;
    public Object result;
    // pollStart is not written in this class; the constructor sets only task.
    public long pollStart;
    public RunServerPollingContinuation(AIChatEditorMAEServerTask task, Continuation<? super RunServerPollingContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorMAEServerTask@2b39.runServerPolling$1");
        this.result = result;
        // With the sign bit set, label 5 becomes 0x80000005, and the low bits still hold the state
        // index.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.pollServerTask(null, this);
        TraceLogger.end("AIChatEditorMAEServerTask@2b39.runServerPolling$1");
        return (Object) __result;
    }
}
