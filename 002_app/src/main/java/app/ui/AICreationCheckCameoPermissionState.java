/*
 * Resumes the cameo permission check itself: the resumed value is recorded, the frame is flagged
 * as resumed and checkCameoPermission is re-entered with this frame, wrapped in a named trace
 * section.
 */
package app.ui;

public final class AICreationCheckCameoPermissionState extends ContinuationImpl {
    public final AICreationCheckCameoPermissionTask task;
    public int label;
    public Object result;

    public AICreationCheckCameoPermissionState(AICreationCheckCameoPermissionTask aICreationCheckCameoPermissionTask, Continuation<? super AICreationCheckCameoPermissionState> continuation) {
        super((Continuation) continuation);
        this.task = aICreationCheckCameoPermissionTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationCheckCameoPermissionTask@499.checkCameoPermission$1");
        this.result = obj;
        // Setting the sign bit leaves the step label in the low bits intact while marking this
        // call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.checkCameoPermission(null, this);
        TraceLogger.end("AICreationCheckCameoPermissionTask@499.checkCameoPermission$1");
        return value;
    }
}
