/*
 * Keeps the set of checked draft names in a Keva repo as one comma-joined string, and reconciles a
 * draft with its AIGC tasks when a push message arrives. launchPushMessage finds the draft on a
 * background IO scope and hands it to updateDraft. updateDraft re-enqueues or syncs the tasks
 * named in the message through either the legacy task manager or the workflow service. It then
 * waits for the first non-processing TaskSummary, built by buildTaskSummary on the legacy path,
 * and passes it to AigcDraftUpdater.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.draft.IAIGCArchNewFrameworkDraftService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

object AigcDraftSyncImpl {

    // 草稿选择状态存储
    @JvmField
    val repo: Keva = Keva.getRepo("creation_async_tasks_draft")

    // AIGC 草稿同步协程作用域
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Reads the comma-joined list stored under "checked_draft_list" and returns it as a set, so
     * duplicate names collapse into one entry.
     */
    @JvmStatic
    fun getCheckedDrafts(): Set<String> {
        val raw = repo.getString("checked_draft_list", "")
        AigcLogger.log("getCheckedDrafts, $raw")
        return raw.split(",").toSet()
    }

    // 启动推送消息
    @JvmStatic
    fun launchPushMessage(message: AIGCPushMessage) {
        // The scope uses a SupervisorJob, so a failure in one launched update does not cancel
        // other running updates; if no draft matches the creationId, nothing happens.
        scope.launch {
            AigcDraftUpdater.findDraft(message.creationId)?.let { updateDraft(message, it) }
        }
    }

    // 设置 draftName 的 checked 状态
    @JvmStatic
    fun setChecked(draftName: String, checked: Boolean) {
        // Read-modify-write of the whole list: the string is rewritten only when adding a missing
        // name or removing a present one, so repeated calls with the same arguments do not write
        // again.
        val arr = repo.getString("checked_draft_list", "").split(",")
        val set = arr.toMutableSet()
        if (checked) {
            if (!set.contains(draftName)) {
                set += draftName
                repo.storeString("checked_draft_list", set.joinToString(","))
            }
        } else {
            if (set.contains(draftName)) {
                set.remove(draftName)
                repo.storeString("checked_draft_list", set.joinToString(","))
            }
        }
    }

    /**
     * 汇总任务列表的整体状态、平均进度与来源。
     */
    suspend fun buildTaskSummary(creationId: String, taskInfos: List<AsyncTaskInfo>): TaskSummary {
        // The list is copied so the caller's list is untouched. When any TEXT_TO_IMAGE task
        // exists, only those tasks count toward progress and state, but the source below still
        // looks at the full list.
        val tasks = ArrayList(taskInfos)
        if (tasks.any { it.source == Source.TEXT_TO_IMAGE }) {
            tasks.removeAll { it.source != Source.TEXT_TO_IMAGE }
        }

        // Example: STARTED at 40 and DEFAULT at 60 give 100 / 2 = 50f. If only FINISHED tasks
        // remain, activeCount is 0 and progress falls back to 20f.
        var totalProgress = 0
        var activeCount = 0
        for (task in tasks) {
            if (task.status == "STARTED" || task.status == "DEFAULT" || task.status == "STOPPED") {
                totalProgress += task.progress
                activeCount++
            }
        }
        // 没有进行中的任务或进度为 0 时使用默认进度
        val progress = if (activeCount != 0 && totalProgress != 0) totalProgress.toFloat() / activeCount else 20f

        val hasFailed = tasks.any { it.status == "FAILED" }
        // all() is true on an empty list, so with no tasks allEnded and allCanceled both hold and
        // the state becomes NONE.
        val allEnded = tasks.all { it.status == "FINISHED" || it.status == "CANCELED" }
        val allCanceled = tasks.all { it.status == "CANCELED" }
        // FAILED wins over everything else. Example: FINISHED plus CANCELED gives COMPLETE, while
        // only CANCELED tasks give NONE.
        val state = when {
            hasFailed -> TaskSummaryState.FAILED
            allEnded -> if (allCanceled) TaskSummaryState.NONE else TaskSummaryState.COMPLETE
            else -> TaskSummaryState.PROCESSING
        }

        // The first matching case in this order wins. Example: a TEMPLATE task with a
        // TEXT_TO_IMAGE task yields TEMPLATE; with no listed source the result is EDITOR_PRO.
        val source = when {
            taskInfos.any { it.source == Source.SHOOTING_I2V } -> Source.SHOOTING_I2V
            taskInfos.any { it.source == Source.EDIT_AI_PLAYGROUND } -> Source.EDIT_AI_PLAYGROUND
            taskInfos.any { it.source == Source.TEMPLATE } -> Source.TEMPLATE
            // 特效 AIGC 任务按拍摄图生视频归类
            taskInfos.any { it.source == Source.EFFECT_AIGC } -> Source.SHOOTING_I2V
            taskInfos.any { it.source == Source.EDIT_AI_LIVE_PHOTO } -> Source.EDIT_AI_LIVE_PHOTO
            taskInfos.any { it.source == Source.EDITOR_PRO_AIGC_T2V } -> Source.EDITOR_PRO_AIGC_T2V
            taskInfos.any { it.source == Source.EDITOR_PRO_AIGC_T2I } -> Source.EDITOR_PRO_AIGC_T2I
            taskInfos.any { it.source == Source.TEXT_TO_IMAGE } -> Source.TEXT_TO_IMAGE
            taskInfos.any { it.source == Source.AI_THEATER } -> Source.AI_THEATER
            else -> Source.EDITOR_PRO
        }
        return TaskSummary(creationId, progress, state, source)
    }

    /**
     * 根据推送消息同步草稿对应的任务，并在任务结束后更新草稿。
     */
    suspend fun updateDraft(message: AIGCPushMessage, draft: AwemeDraft) {
        AigcLogger.log("updateDraft: message: $message, draft: $draft")

        val hasAigcNewFrameworkTask = draft.model.aigcWorkflowModel.hasAigcNewFrameworkTask
        // get aigc services
        val draftService = pluggableSpi(IAIGCArchNewFrameworkDraftService::class.java)
        val taskInfos = AsyncTaskManagerHolder.manager?.getTaskInfos(message.creationId)

        // 新框架草稿，或存在已记录的新框架任务时，走工作流服务
        val useNewFramework = hasAigcNewFrameworkTask || taskInfos?.any { task ->
            AigcSourceChecker.isTracked(task.source) && !task.taskId.isBlank() &&
                AigcConfig.store.value.getBoolean(task.taskId, false)
        } == true

        // Only the legacy branch fills this, so the workflow path passes an empty URL list to
        // applySummary.
        var resultUrls: List<String> = emptyList()
        val serverTaskIds = message.taskDetailList.map { it.taskId }

        if (!useNewFramework) {
            // URLs are collected from every task of the creation, before narrowing to the tasks
            // named in the message.
            resultUrls = taskInfos?.filter { it.resultUrl.isNotEmpty() }?.map { it.resultUrl } ?: emptyList()
            var filterTaskInfos = taskInfos?.filter { serverTaskIds.contains(it.serverTaskId) }
            // A missing or empty match triggers one retry after three seconds, in case the manager
            // has not yet recorded the server task ids; after that the loop simply runs over
            // whatever was found.
            if (filterTaskInfos.isNullOrEmpty()) {
                AigcLogger.log("updateDraft: no matching tasks for serverTaskIds=$serverTaskIds, retrying after delay")
                delay(3000L)
                filterTaskInfos = AsyncTaskManagerHolder.manager?.getTaskInfos(message.creationId)
                    ?.filter { serverTaskIds.contains(it.serverTaskId) }
                AigcLogger.log("updateDraft: retry result filterTaskInfos=$filterTaskInfos")
            }
            AigcLogger.log("updateDraft: serverTaskIds: $serverTaskIds, taskInfos: $taskInfos, filterTaskInfos: $filterTaskInfos")
            if (filterTaskInfos != null) {
                for (task in filterTaskInfos) {
                    val manager = AsyncTaskManagerHolder.manager ?: continue
                    // Each matched task is re-enqueued from its stored input; tasks without stored
                    // input are skipped.
                    val taskInput = manager.loadTaskInput(task.taskId)
                    if (taskInput != null) {
                        AsyncTaskManagerHolder.manager?.enqueueTask(taskInput) { }
                    }
                }
            }
        } else {
            val workflowService = WorkflowCreationServiceHolder.service
            // Workflow tasks without a detail record are dropped before conversion, then narrowed
            // to the server ids in the message.
            val filterTaskInfos = workflowService?.getTasks(message.creationId)
                ?.mapNotNull { task ->
                    workflowService.getTaskDetail(task.id)?.let { detail ->
                        WorkflowTaskConverter.convert(detail, message.creationId, task)
                    }
                }
                ?.filter { serverTaskIds.contains(it.serverTaskId) }
            AigcLogger.log("updateDraft: serverTaskIds: $serverTaskIds, taskInfos: $taskInfos, filterTaskInfos: $filterTaskInfos")
            if (workflowService != null && filterTaskInfos != null) {
                for (info in filterTaskInfos) {
                    workflowService.syncTask(null, info.taskId)
                }
            }
        }

        val summaryFlow: Flow<TaskSummary>? = if (!useNewFramework) {
            AsyncTaskManagerHolder.manager?.observeTaskHistory(message.creationId)
                ?.map { buildTaskSummary(message.creationId, it) }
        } else {
            draftService?.observeTaskSummary(message.creationId, NewFrameworkQueryOptions(null, true, false), null)
        }
        // Without a summary source the draft is left unchanged.
        if (summaryFlow == null) {
            return
        }

        // Suspends until the first summary that is no longer PROCESSING arrives; take(1) ends
        // collection, so applySummary runs at most once per call.
        summaryFlow
            .filter { it.state != TaskSummaryState.PROCESSING }
            .take(1)
            .collect { summary ->
                AigcDraftUpdater.applySummary(draft, message, summary, resultUrls, serverTaskIds, taskInfos)
            }
    }
}
