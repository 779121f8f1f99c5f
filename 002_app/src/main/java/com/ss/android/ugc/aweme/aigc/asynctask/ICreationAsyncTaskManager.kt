/*
 * Declares the operations on asynchronous creation tasks: creating and submitting them, running
 * them through a TaskProcessor, reading and updating their records, results and resources, and
 * cancelling, pausing, resuming, retrying or deleting them. Tasks are addressed by task id, by
 * creation id or scene, or by a TaskQuery. Most methods take a _03X3 as their last argument and
 * return Any?; the others return nothing, a record, TaskEvents, a TaskSubscription or an _03Fu.
 * Every member carries @ObsoleteMarker.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import X.AttachResourcesContinuation
import X.BatchResult
import X.CreateTaskContinuation
import X.ObsoleteMarker
import X.TaskContext
import X.TaskEvents
import X.TaskProcessor
import X.TaskQuery
import X.TaskRecord
import X.TaskRequest
import X.TaskSubscription
import X._03Fu
import X._03X3
import X._03X5
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCPushResult
import kotlin.jvm.internal.AwS205S0300000_14_I1

interface ICreationAsyncTaskManager {
    /**
     * getTask and loadTask have identical signatures, each handing a TaskRecord to its _03X3, so
     * only the name separates them.
     */
    @ObsoleteMarker
    fun getTask(taskId: String, continuation: _03X3<in TaskRecord>): Any?

    @ObsoleteMarker
    fun loadTask(taskId: String, continuation: _03X3<in TaskRecord>): Any?

    @ObsoleteMarker
    fun removeTask(taskId: String)

    @ObsoleteMarker
    fun loadAllTasks(continuation: _03X3<*>): Any?

    @ObsoleteMarker
    fun queryQuota(ids: List<Long>, scene: String, taskType: String, continuation: _03X3<in QuotaResult>): Any?

    @ObsoleteMarker
    fun cancelTask(taskId: String)

    /**
     * deleteTask and removeTask return at once with no continuation, while deleteTaskRecord takes
     * a _03X3, so only deleteTaskRecord reports back after the call.
     */
    @ObsoleteMarker
    fun deleteTask(taskId: String)

    @ObsoleteMarker
    fun submitBatch(count: Int, taskIds: List<String>, continuation: _03X3<in BatchResult>): Any?

    @ObsoleteMarker
    fun syncTask(taskId: String, continuation: _03X3<in Unit>): Any?

    @ObsoleteMarker
    fun runTask(taskId: String, action: Function0<*>, force: Boolean)

    @ObsoleteMarker
    fun isTaskFinished(taskId: String, continuation: _03X3<in Boolean>): Any?

    @ObsoleteMarker
    fun retryTask(taskId: String)

    /**
     * The processor accepts any TaskRequest and yields some AbsTaskOutput subtype, so requests
     * such as I2VTaskInput or ImageUploadTaskInput and outputs such as ImageUploadTaskOutput fit
     * this signature; no continuation is taken and nothing is returned.
     */
    @ObsoleteMarker
    fun executeTask(processor: TaskProcessor<in TaskRequest, out AbsTaskOutput>, input: TaskRequest)

    @ObsoleteMarker
    fun saveTasks(tasks: List<*>, continuation: _03X5): Any?

    @ObsoleteMarker
    fun getTaskEvents(): TaskEvents

    @ObsoleteMarker
    fun handlePushResults(taskId: String, results: List<AIGCPushResult>, continuation: _03X3<in Unit>): Any?

    @ObsoleteMarker
    fun clearTasks(continuation: _03X3<*>): Any?

    @ObsoleteMarker
    fun updateTaskStatus(taskId: String, status: String)

    /**
     * addTaskResults and replaceTaskResults take the same untyped List and _03X3<*>, so the
     * element type is not checked at the call site.
     */
    @ObsoleteMarker
    fun addTaskResults(taskId: String, results: List<*>, continuation: _03X3<*>): Any?

    @ObsoleteMarker
    fun getTaskProgress(
        taskId: String,
        scene: String,
        taskType: String,
        continuation: _03X3<in Pair<Int, Int>>,
    ): Any?

    @ObsoleteMarker
    fun getTaskResult(taskId: String, continuation: _03X3<in String>): Any?

    @ObsoleteMarker
    fun updateTaskResources(taskId: String, resources: List<*>, continuation: _03X3<*>): Any?

    @ObsoleteMarker
    fun getTasksByCreation(creationId: String, continuation: _03X3<in List<TaskRecord>>): Any?

    @ObsoleteMarker
    fun getTaskProcessor(
        taskType: String,
        continuation: _03X3<in TaskProcessor<in TaskRequest, out AbsTaskOutput>>,
    ): Any?

    @ObsoleteMarker
    fun removeTasks(taskIds: List<String>)

    @ObsoleteMarker
    fun replaceTaskResults(taskId: String, results: List<*>, continuation: _03X3<*>): Any?

    @ObsoleteMarker
    fun findTask(taskId: String): TaskRecord?

    @ObsoleteMarker
    fun observeTasks(query: TaskQuery): _03Fu<List<TaskRecord>>

    @ObsoleteMarker
    fun deleteTaskRecord(taskId: String, continuation: _03X3<*>): Any?

    @ObsoleteMarker
    fun observeTasksByIds(taskIds: List<*>): _03Fu<*>

    @ObsoleteMarker
    fun bindCreation(taskId: String, creationId: String)

    @ObsoleteMarker
    fun setTaskExtra(taskId: String, extra: String)

    @ObsoleteMarker
    fun getTasks(taskIds: List<String>, continuation: _03X3<in List<TaskRecord>>): Any?

    @ObsoleteMarker
    fun getAllTasks(continuation: _03X3<in List<TaskRecord>>): Any?

    @ObsoleteMarker
    fun attachResources(context: TaskContext, resources: List<*>, continuation: AttachResourcesContinuation): Any?

    @ObsoleteMarker
    fun pauseTask(taskId: String)

    @ObsoleteMarker
    fun subscribeTasks(query: TaskQuery): TaskSubscription

    /**
     * requestTask is the only method that reports through a callback object instead of a
     * continuation, and it returns nothing.
     */
    @ObsoleteMarker
    fun requestTask(taskId: String, scene: String, taskType: String, callback: AwS205S0300000_14_I1)

    /**
     * Unlike executeTask, this takes a PublicTaskInput rather than a TaskRequest, and a processor
     * with unbounded type arguments.
     */
    @ObsoleteMarker
    fun runPublicTask(processor: TaskProcessor<*, *>, input: PublicTaskInput, continuation: _03X3<*>): Any?

    @ObsoleteMarker
    fun subscribeSceneTasks(query: TaskQuery, scene: String, includeFinished: Boolean): TaskSubscription

    @ObsoleteMarker
    fun fetchTasks(taskIds: List<String>, continuation: _03X3<in List<TaskRecord>>): Any?

    @ObsoleteMarker
    fun resumeTask(taskId: String)

    @ObsoleteMarker
    fun getTaskStatuses(taskIds: List<String>, continuation: _03X3<in List<Int>>): Any?

    @ObsoleteMarker
    fun getTasksByScene(creationId: String, scene: String, continuation: _03X3<in List<TaskRecord>>): Any?

    @ObsoleteMarker
    fun createTask(
        count: Int?,
        taskType: String,
        scene: String,
        prompt: String,
        creationId: String,
        extra: String,
        resources: List<*>,
        continuation: CreateTaskContinuation,
    ): Any?

    @ObsoleteMarker
    fun cancelTasks(taskIds: List<String>)

    /**
     * queryTasks delivers one List of TaskRecord for a TaskQuery, whereas observeTasks and
     * subscribeTasks take the same query and return an _03Fu or a TaskSubscription.
     */
    @ObsoleteMarker
    fun queryTasks(query: TaskQuery, continuation: _03X3<in List<TaskRecord>>): Any?

    @ObsoleteMarker
    fun observeTask(taskId: String): _03Fu<TaskRecord>

    @ObsoleteMarker
    fun observeTasksByCreation(creationId: String): _03Fu<List<TaskRecord>>
}
