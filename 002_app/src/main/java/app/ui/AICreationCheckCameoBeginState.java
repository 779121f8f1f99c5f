/*
 * Resumes the cameo permission task's begin step, keeping the resumed value, flagging the frame as
 * resumed and re-entering beginTask with this frame inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CheckCameoPermissionTaskInput;

public final class AICreationCheckCameoBeginState extends ContinuationImpl {

    public Object result;
    public CheckCameoPermissionTaskInput input;
    public final AICreationCheckCameoPermissionTask task;
    public int label;

    public AICreationCheckCameoBeginState(AICreationCheckCameoPermissionTask aICreationCheckCameoPermissionTask, Continuation<? super AICreationCheckCameoBeginState> continuation) {
        super((Continuation) continuation);
        this.task = aICreationCheckCameoPermissionTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationCheckCameoPermissionTask@499.beginTask$1");
        this.result = obj;
        // The sign bit marks the frame as a resumption while the lower bits keep the step label,
        // so step 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.beginTask(null, this);
        TraceLogger.end("AICreationCheckCameoPermissionTask@499.beginTask$1");
        return value;
    }
}
