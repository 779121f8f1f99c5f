/*
 * Builds a PollingContext for a task from the workflow management API, either as a live flow or
 * through a single suspend query. Both first look up the task entry by id and take the first
 * match. The streaming variant then combines the task and state observables, while the one-shot
 * variant fetches the creation result and states directly.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow

/**
 * Orchestrates the task fetching workflow.
 * 1. Finds the task entry matching the given taskId; without one the flow is empty.
 * 2. Combines the task graph and states flows into a PollingContext flow.
 */
suspend fun fetchWorkflowDetails(
    taskService: AIGCWorkflowManagementApi,
    taskId: String
): Flow<PollingContext?> {
    val entry = ResultUtils2.unwrapData(
        taskService.queryWorkflows(WorkflowRequest(taskId = taskId))
    ) as List<TaskEntry>?
    val taskEntry = entry?.let { ListUtils3.firstItem(it) } ?: return emptyFlow()

    val taskGraphObservable = taskService.observeTask(taskId)
    val statesObservable = taskService.observeStates(taskId)

    // combine emits only after both sources have emitted once, then on every later emission of
    // either, rebuilding the context from the latest value of each.
    return combine(taskGraphObservable, statesObservable) { frameworkTaskResult, frameworkStatesResult ->
        if (frameworkTaskResult is ApiSuccess && frameworkStatesResult is ApiSuccess) {
            val taskResult = frameworkTaskResult.result
            val stateMap = frameworkStatesResult.result

            if (taskResult != null && stateMap != null) {
                PollingContextBuilder.build(taskEntry, taskResult, stateMap)
            } else {
                null
            }
        } else {
            null
        }
    }
}

/**
 * Queries the workflow task and its underlying states once (suspend).
 *
 */
suspend fun fetchWorkflowWithState(
    taskService: AIGCWorkflowManagementApi,
    taskId: String
): ApiResponse2<PollingContext> {
    val list = ResultUtils2.unwrapData(
        taskService.queryWorkflows(WorkflowRequest(taskId))
    ) as List<TaskEntry>?

    val taskEntry = list?.let { ListUtils3.firstItem(it) }
        ?: return ErrorResults.errorResult(taskId)

    val taskResult = ResultUtils2.unwrapData(taskService.getCreation(taskId)) as CreationTaskResult?
        ?: return ErrorResults.errorResult(taskId)

    val stateMap = ResultUtils2.unwrapData(taskService.getStates(taskId))
        as Map<String, BaseState>?
        ?: return ErrorResults.errorResult(taskId)

    return ApiSuccess(PollingContextBuilder.build(taskEntry, taskResult, stateMap))
}
