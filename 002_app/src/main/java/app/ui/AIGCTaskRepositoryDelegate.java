/*
 * Implements AsyncTaskStateStore by forwarding every call, with its arguments unchanged, to one
 * AIGCTaskGateway and returning that gateway's result. None of the methods adds caching, checks or
 * state of its own, so the gateway passed in decides every answer.
 */
package app.ui;

import java.util.List;

public final class AIGCTaskRepositoryDelegate implements AsyncTaskStateStore {
    /**
     * Receives every forwarded call; set once in the constructor and never reassigned.
     */
    public final AIGCTaskGateway delegate;

    public AIGCTaskRepositoryDelegate(AIGCTaskGateway aIGCTaskGateway) {
        this.delegate = aIGCTaskGateway;
    }

    @Override
    public final Flow<List<AigcTask>> observeTasks(String taskSetId) {
        // The returned flow is the gateway's own, passed through untouched.
        return this.delegate.observeTasks(taskSetId);
    }

    @Override
    public final AigcTask getTaskById(String taskId) {
        return this.delegate.getTaskById(taskId);
    }

    @Override
    public final void updateStatus(LifecycleState3 lifecycleState3) {
        this.delegate.updateStatus(lifecycleState3);
    }

    @Override
    public final Flow<AigcTask> observeTask(String taskId) {
        return this.delegate.observeTask(taskId);
    }

    @Override
    public final Object fetchTask(String str, Continuation<? super AigcTask> continuation) {
        return this.delegate.fetchTask(str, continuation);
    }

    @Override
    public final Object fetchTasks(String str, String str2, Continuation<? super List<AigcTask>> continuation) {
        return this.delegate.fetchTasks(str, str2, continuation);
    }

    @Override
    public final void notifyTaskEvent(RestoreFailedState restoreFailedState, TaskIdKey taskIdKey, String str, String str2) {
        this.delegate.notifyTaskEvent(restoreFailedState, taskIdKey, str, str2);
    }
}
