/*
 * Implements AIGCTaskGateway with no behaviour. Observers receive an empty flow, and the task-list
 * lookup receives an empty list. Single-task lookups, submissions, reports, quota and prompt
 * requests return null right away without suspending. Cancel, status and event calls do nothing.
 * Callers using this gateway must handle those nulls.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class NoOpGenAIBridge implements AIGCTaskGateway {

    public final EmptySet emptySet = EmptySet.INSTANCE;

    @Override
    public Flow<AigcTask> observeTask(String taskId) {
        // Every observation call hands out the same shared EmptyFlowHolder.EMPTY instance,
        // whatever id is passed.
        Flow stateObserver = EmptyFlowHolder.EMPTY;
        return stateObserver;
    }

    @Override
    public Flow<List<AigcTask>> observeTasks(String creationId) {
        Flow stateObserver2 = EmptyFlowHolder.EMPTY;
        return stateObserver2;
    }

    @Override
    public Object getGenAITaskByCreationIdAndName(String str, String str2, Continuation<? super List<AigcTask>> continuation) {
        // Returning the list directly completes the suspend call at once with no tasks; it never
        // suspends.
        return EmptyList.INSTANCE;
    }

    @Override
    public Object getGenAITaskByTaskId(String str, Continuation<? super AigcTask> continuation) {
        // Null means no task was found for any id.
        return null;
    }

    @Override
    public AigcTask getTaskById(String taskId) {
        return null;
    }

    @Override
    public void cancelTask(String taskId) {
    }

    @Override
    public Object getSuggestPromptsWithImage(int i, List<String> list, Continuation<? super TaskOutputResult> continuation) {
        return null;
    }

    @Override
    public void updateStatus(LifecycleState3 state) {
    }

    @Override
    public void notifyTaskEvent(RestoreFailedState event, TaskIdKey type, String str, String errorMessage) {
    }

    @Override
    public TaskHandle2 wrapRequest(TaskRequest3 taskRequest) {
        // The request is returned unchanged; this type-checks only because TaskRequest3 is a
        // TaskHandle2.
        return taskRequest;
    }

    @Override
    public Object submitAIGCReport(GenerationRequest2 generationRequest, Continuation<? super SubmitResult> continuation) {
        return null;
    }

    @Override
    public Object submitGenAIRequest(TaskInput2 taskInput, Function1<? super AigcTask, Boolean> function1, Function3<? super String, ? super AigcTask, ? super Continuation<? super Boolean>, ? extends Object> function3, Continuation<? super TaskResult3> continuation) {
        // Neither callback is ever invoked, so no filtering or progress handling happens here.
        return null;
    }

    @Override
    public Object getQuota(QuotaQuery quotaQuery, Continuation<? super QuotaResponse> continuation) {
        return null;
    }
}
