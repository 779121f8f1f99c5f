/*
 * Resumes the task's polling-timeout check after its single suspension point. invokeSuspend saves
 * the resumed value, flags the label and calls checkPollTimeout with null, 0L and itself, so this
 * object is the only state passed in. Trace begin and end markers with the same tag bracket the
 * call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aichateditor.AIChatEditorMAEServerTask", f = "AIChatEditorMAEServerTask.kt", l = 419, m = "checkPollingTimeOutLocked")
public final class CheckPollingTimeOutLockedContinuation extends ContinuationImpl {
    public final AIChatEditorMAEServerTask task;
    public int label;
    public Object result;
    public CheckPollingTimeOutLockedContinuation(AIChatEditorMAEServerTask task, Continuation<? super CheckPollingTimeOutLockedContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIChatEditorMAEServerTask@2b39.checkPollingTimeOutLocked$1");
        this.result = result;
        // Setting the sign bit turns label 1 into -2147483647, which marks a resumed call rather
        // than a fresh one.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.checkPollTimeout(null, 0L, this);
        TraceLogger.end("AIChatEditorMAEServerTask@2b39.checkPollingTimeOutLocked$1");
        return (Object) __result;
    }
}
