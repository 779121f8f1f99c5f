/*
 * Resumes the cameo permission task's run step, storing the resumed value, flagging the frame as
 * resumed and re-entering run with this frame inside a trace section.
 */
package app.ui;

public final class AICreationCheckCameoRunState extends ContinuationImpl {

    public final AICreationCheckCameoPermissionTask task;
    public TaskRequest outerTask;
    public int label;
    public Object result;

    public AICreationCheckCameoRunState(AICreationCheckCameoPermissionTask aICreationCheckCameoPermissionTask, Continuation<? super AICreationCheckCameoRunState> continuation) {
        super((Continuation) continuation);
        this.task = aICreationCheckCameoPermissionTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationCheckCameoPermissionTask@499.run$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value from run is returned after the trace section closes, whether it is a finished
        // result or the suspended marker.
        Object value = this.task.run(null, this);
        TraceLogger.end("AICreationCheckCameoPermissionTask@499.run$1");
        return value;
    }
}
