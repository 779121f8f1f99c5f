/*
 * Reports a photo task's data-apply outcome to its owning handler: each callback logs under the
 * handler's tag, then calls the handler's static method with the stored owner and task.
 */
package app.ui;

public final class AiLiveDataApplyCallbackImpl implements AILivePhotoTaskCallback {
    public final AILiveTaskHandler owner;
    public final AICreateTaskInfo task;

    public AiLiveDataApplyCallbackImpl(AILiveTaskHandler owner, AICreateTaskInfo task) { this.owner = owner; this.task = task; }

    @Override public final void onSuccess() {
        AiLiveLogger.logDebug("AILiveTaskHandler", "AILiveDataApplyCallback onSuccess");
        AILiveTaskHandler.onTaskSucceeded(owner, task);
    }

    @Override public final void onFail() {
        AiLiveLogger.logInfo("AILiveTaskHandler", "AILiveDataApplyCallback onFail");
        AILiveTaskHandler.onTaskSucceeded(owner, task);
    }
}
