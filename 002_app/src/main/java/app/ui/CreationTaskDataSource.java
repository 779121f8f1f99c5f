/*
 * Declares the task store behind the creation-task code. The one-shot lookups and restore calls
 * take a continuation and return Object; in the coroutine convention that Object is either the
 * answer or the marker for "suspended, resume later". The observe methods instead return Flows
 * that emit the current list of CreationAsyncTaskEntity rows.
 */
package app.ui;

import java.util.List;

public interface CreationTaskDataSource {
    Object getAllTasks(GetAllTasksContinuation continuation);

    Object getSuggestPrompts(CreationAsyncTaskEntity creationAsyncTaskEntity, ContinuationImpl continuation);

    Object getSuggestPromptsWithImage(CreationAsyncTaskEntity creationAsyncTaskEntity, ContinuationImpl continuation);

    Object getTask(String str, ContinuationImpl continuation);

    Object getTaskInfoByCreationIdAndName(String str, String str2, GetTaskInfoByCreationIdAndNameContinuation continuation);

    Object getTaskInfoByServerTaskId(String str, GetTaskInfoByServerTaskIdContinuation continuation);

    Object getTaskInfoByTaskId(String str, ContinuationImpl continuation);

    /**
     * The task-type filter is a list of Integer codes, so a single call can match several types at
     * once.
     */
    Object getTasksInfoByTaskType(List<Integer> list, GetTasksInfoByTaskTypeContinuation continuation);

    /**
     * These four take no continuation. Callers collect the Flow to get every later change for the
     * given id, ids or creation ids.
     */
    Flow<List<CreationAsyncTaskEntity>> observeTask(String str);

    Flow<List<CreationAsyncTaskEntity>> observeTaskStatuses(List<String> list);

    Flow<List<CreationAsyncTaskEntity>> observeTasksByCreationIds(List<String> list);

    Flow<List<CreationAsyncTaskEntity>> observeTasksByIds(List<String> list);

    /**
     * Both restore calls work on a batch of task ids and suspend through the passed continuation,
     * like the lookups above.
     */
    Object restoreFailedStateByTaskIds(List<String> list, ContinuationImpl continuation);

    Object restoreTasksByTaskIds(List<String> list, ContinuationImpl continuation);
}
