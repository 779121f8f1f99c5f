/*
 * Restores saved AIGC workflows for a creation id and reports on their status. Status queries load
 * a creation's workflows and turn each workflow's latest status into a DraftCreationModel.
 * aggregateStatus then folds those models into one OverallStatus, and the batch and grade-down
 * queries build on getWorkflowStatus behind the GradeDownSettings gate. Restoration either hands
 * the whole list to the creation service or, when the arch setting equals 2, sends each workflow
 * through gradeDownWorkflows, which resubmits it as an offline task or restores it. Observation
 * merges per-workflow flows with a pulled snapshot into an OverallStatusFlow. The three service
 * handles are resolved once at object initialisation and stay null when unavailable, which makes
 * most entry points return early.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowCompatApi
import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi
import com.ss.android.ugc.aweme.aigc.migration.model.GenTaskForWorkflowModel
import com.ss.android.ugc.aweme.aigc.migration.model.OldFrameworkInputModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 通过 creationId 加载已保存的工作流，并映射为 OverallStatus；
 * 同时负责工作流的批量恢复与 forkB 降级。
 */
object WorkflowRestorer {

    /**
     * 工作流创建服务，负责工作流的加载、状态读取与恢复。
     */
    private val creationService: AIGCWorkflowCreationService? = AIGCServiceProvider.new()

    /**
     * 内部 SPI API，用于按 creationId 查询工作流。加载失败时为 null。
     */
    private val managementApi: AIGCWorkflowManagementApi? =
        try {
            AIGCWorkflowManagementApi::class.java.pluggableSpi()
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it keeps propagating instead of being treated as a load
            // failure; any other throwable is logged and leaves the field null.
            if (throwable is CancellationException) throw throwable
            DraftWorkflowRecord.e(throwable)
            null
        }

    /**
     * 内部 SPI API，具备降级计数与旧框架输入读取等兼容能力。加载失败时为 null。
     */
    private val compatApi: AIGCWorkflowCompatApi? =
        try {
            AIGCWorkflowCompatApi::class.java.pluggableSpi()
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            DraftWorkflowRecord.e(throwable)
            null
        }

    /**
     * 单次拉取：获取 creation 的工作流状态。
     */
    suspend fun getWorkflowStatus(creationId: String): OverallStatus? {
        // Null here means no status could be read at all, which differs from the NONE status
        // returned below for a creation that simply has no saved workflows.
        val service = creationService ?: return null

        // 加载该 creationId 的工作流
        val workflows: List<WorkflowGraph> = service.loadWorkflows(creationId)
        if (workflows.isEmpty()) {
            return OverallStatus(creationId, status = DraftStatus.NONE)
        }

        // 读取每个工作流的最新状态并转换
        val transform = DraftCreationTransform(
            pollingStep = WorkflowPollingStep(service, null),
            statusStep = WorkflowStatusStep(service, null),
        )
        val models = mutableListOf<DraftCreationModel>()
        for (workflow in workflows) {
            // A workflow with no latest status is skipped, and a null transform result adds
            // nothing, so models can be shorter than workflows; if every workflow drops out,
            // aggregateStatus reports NONE.
            val status = service.getLatestStatus(workflow.workflowId) ?: continue
            transform.transform(status)?.let { models += it }
        }

        // The full workflow list is passed, not just the workflows that produced models, so the
        // source can still come from a workflow whose status was skipped.
        return aggregateStatus(creationId, models, workflows)
    }

    /**
     * 返回该工作流已降级的次数；兼容 API 不可用时返回 0。
     */
    suspend fun getGradeDownCount(workflowId: String): Int =
        compatApi?.getGradeDownWfCount(workflowId) ?: 0

    /**
     * 查询单个 creation 的 forkB 降级状态。
     *
     * 返回一个非 NONE 状态的 [OverallStatus] 表示已降级（正在处理、
     * 失败或完成），如果 creation 未降级、不存在或门控关闭则返回 `null`。
     *
     * 门控意味着调用者不需要自行检查 [GradeDownSettings.isEnabled]。
     */
    suspend fun getGradeDownStatus(creationId: String): OverallStatus? {
        if (!GradeDownSettings.isEnabled()) return null
        val status = getWorkflowStatus(creationId) ?: return null
        // A NONE result is folded into null so that any non-null return means the creation has
        // been graded down.
        return if (status.status != DraftStatus.NONE) status else null
    }

    /**
     * 批量版本：一次调用查询多个 creation 的降级状态。
     *
     * 返回一个以 creationId 为键的 map，其中仅包含已降级的 creation
     *（状态 != NONE）。未降级或缺失的 creation 会被省略——
     * 因此空 map 表示没有 forkB，非空 map 中的每个条目都有已降级的 OverallStatus。
     *
     * 门控关闭时返回空 map。
     */
    suspend fun getWorkflowStatuses(creationIds: List<String>): Map<String, OverallStatus> {
        if (!GradeDownSettings.isEnabled()) return emptyMap()
        val result = ArrayList<Pair<String, OverallStatus>>()
        // Creations are queried one after another, each doing its own loads; a null or NONE result
        // leaves the id out of the map, and toMap keeps the later entry for a repeated id.
        for (cid in creationIds) {
            val status = getWorkflowStatus(cid)
            if (status != null && status.status != DraftStatus.NONE) {
                result += cid to status
            }
        }
        return result.toMap()
    }

    /**
     * 从各个工作流状态聚合总体状态。
     */
    private fun aggregateStatus(
        creationId: String,
        models: List<DraftCreationModel>,
        workflows: List<WorkflowGraph>,
    ): OverallStatus {
        if (models.isEmpty()) {
            return OverallStatus(creationId, status = DraftStatus.NONE)
        }

        // Precedence is any FAILED, then all terminal, then processing. For example, FINISHED plus
        // CANCELED gives COMPLETE, two CANCELED give NONE, and FINISHED plus RUNNING gives
        // PROCESSING; any status other than these four literals counts as still active.
        val anyFailed = models.any { it.taskStatus == "FAILED" }
        val allTerminal = models.all {
            it.taskStatus == "FINISHED" || it.taskStatus == "CANCELED"
        }
        val allCanceled = models.all { it.taskStatus == "CANCELED" }

        val overallStatus = when {
            anyFailed -> DraftStatus.FAILED
            allTerminal -> if (allCanceled) DraftStatus.NONE else DraftStatus.COMPLETE
            else -> DraftStatus.PROCESSING
        }

        // Only non-terminal models are averaged; for example, two running models at 40 and 80
        // beside one FINISHED model give 60. With nothing active, the value is 100 when all models
        // are terminal, or 20 when some model FAILED.
        val activeProgressItems = models.filter {
            it.taskStatus != "FINISHED" && it.taskStatus != "FAILED" && it.taskStatus != "CANCELED"
        }
        val overallProgress = when {
            activeProgressItems.isEmpty() ->
                if (allTerminal) 100f else 20f
            else ->
                activeProgressItems.map { it.progress }.average().toFloat()
        }

        // Derive source from the first specThreadId that matches a Source. Missing → default.
        val source: Source = workflows
            .asSequence()
            .mapNotNull { SourceResolver.fromName(it.specThreadId.uppercase()) }
            .firstOrNull()
            ?: Source.SHOOTING_I2V

        return OverallStatus(creationId, overallProgress, overallStatus, source)
    }

    /**
     * 批量恢复给定 creationId 集合的工作流。
     *
     * 当 gradeDown 门控关闭时为 no-op。
     */
    suspend fun restoreWorkflowsByCreationIds(creationIds: List<String>, owner: LifecycleOwner) {
        // Both the gate and the service are checked before logging, so a closed gate or a missing
        // service returns without any log entry.
        if (!GradeDownSettings.isEnabled()) return
        val svc = creationService ?: return

        AigcLogger.d(AigcLogTags.WORKFLOW, "restoreWorkflowsByCreationIds $creationIds")

        // settings 值不为 2 时走原有的批量恢复路径
        val newArchMode = SettingsManager.getInstance().getInt(
            31744,
            0,
            "studio_offline_effect_use_new_aigc_arch",
            true,
        )
        // Any other value, including the default 0, takes the service's batch restore and ends
        // here.
        if (newArchMode != 2) {
            svc.restoreWorkflows(creationIds, owner)
            return
        }

        // 新路径：仅处理有已保存工作流的 creationId，逐个尝试降级
        val creationIdsWithWorkflows: Map<String, List<WorkflowGraph>> =
            svc.loadWorkflowsByCreationIds(creationIds)
        // Only creation ids that come back in this map are handled on this path; ids without saved
        // workflows are neither graded down nor restored.
        AigcLogger.d(
            AigcLogTags.WORKFLOW,
            "restoreWorkflowsByCreationIds: ${creationIdsWithWorkflows.size} creationIds have workflows",
        )

        // 总超时在配置的等待时长上额外留出 100ms
        val perCreationTimeoutMs = SettingsManager.getInstance().getInt(
            31744,
            3000,
            "studio_aigc_grade_down_await_timeout_ms",
            true,
        )
        // One timeout covers the whole loop rather than each creation: the default 3000 gives 3100
        // ms for all creations together. Creations not reached before cancellation are left
        // untouched.
        val overallTimeoutMs = perCreationTimeoutMs + 100L
        val completed = withTimeoutOrNull(overallTimeoutMs) {
            for ((creationId, workflows) in creationIdsWithWorkflows) {
                gradeDownWorkflows(creationId, workflows, owner)
            }
        }
        // withTimeoutOrNull yields Unit when the loop finishes and null only when the deadline
        // cancels it.
        if (completed == null) {
            AigcLogger.e(
                AigcLogTags.WORKFLOW,
                "restoreWorkflowsByCreationIds: overall timeout exceeded ${overallTimeoutMs}ms",
            )
        }
    }

    /**
     * 对每个工作流判断是否可以降级：可以则执行降级，否则恢复该工作流。
     */
    suspend fun gradeDownWorkflows(creationId: String, workflows: List<WorkflowGraph>, owner: LifecycleOwner) {
        val svc = creationService ?: return
        for (workflow in workflows) {
            val state = svc.getWorkflowState(workflow.workflowId)
            val serverTaskId = svc.getServerTaskId(workflow.workflowId)
            // A null task id skips the workflow entirely, with no grade-down and no restore. An
            // empty id instead falls through to the restore branch below.
            if (serverTaskId == null) {
                AigcLogger.w(AigcLogTags.WORKFLOW, "gradeDown: serverTaskId null, skip wf=${workflow.workflowId}")
                continue
            }
            val count = getGradeDownCount(workflow.workflowId)
            // The checks run in this order: grade-down count, missing state, empty task id, then
            // the polling node. A workflow already graded down twice is therefore restored
            // whatever its state.
            val canGradeDown = if (count >= 2) {
                AigcLogger.d(AigcLogTags.WORKFLOW, "canGradeDown: cnt=$count >= MAX=2, return false")
                false
            } else if (state == null) {
                AigcLogger.d(AigcLogTags.WORKFLOW, "canGradeDown: state is null, return false")
                false
            } else if (serverTaskId.isEmpty()) {
                AigcLogger.d(AigcLogTags.WORKFLOW, "canGradeDown: serverTaskId is null or empty, return false")
                false
            } else {
                // 仅当轮询节点仍在运行且没有失败节点时才允许降级
                val pollingNodeKey = workflow.nodes.entries
                    .firstOrNull { it.value.node.nodeName == "AIGCWorkflowPollingNode" }
                    ?.key
                if (pollingNodeKey == null) {
                    AigcLogger.d(AigcLogTags.WORKFLOW, "canGradeDown: no polling node found, return false")
                    false
                } else {
                    // Grade-down needs the polling node to be in a RunningNodeState or
                    // PollingNodeState and WorkflowStateChecker to report no failure anywhere in
                    // the workflow state.
                    val pollingRunning = state.nodeStates[pollingNodeKey] is RunningNodeState ||
                        state.nodeStates[pollingNodeKey] is PollingNodeState
                    val noFailure = !WorkflowStateChecker.hasFailure(state)
                    val result = pollingRunning && noFailure
                    AigcLogger.d(
                        AigcLogTags.WORKFLOW,
                        "canGradeDown: taskId=$serverTaskId, pollingRunning=$pollingRunning, " +
                            "noFailure=$noFailure, result=$result",
                    )
                    result
                }
            }
            if (canGradeDown) {
                // prepareGradeDown runs before performGradeDown. When compatApi is null it is
                // skipped, and performGradeDown then stops at the missing old-framework input.
                compatApi?.prepareGradeDown(workflow.workflowId)
                performGradeDown(svc, workflow, creationId, serverTaskId)
            } else {
                AigcLogger.w(
                    AigcLogTags.WORKFLOW,
                    "gradeDown: canGradeDown=false, restore wf=${workflow.workflowId}, cnt=$count, " +
                        "stateNull=${state == null}, taskId=$serverTaskId",
                )
                // Every workflow judged ineligible is restored on its own with the caller's
                // lifecycle owner.
                svc.restoreWorkflow(owner, workflow.workflowId)
            }
        }
    }

    /**
     * 降级逻辑：以旧框架输入重新创建离线处理任务，并将工作流置为 ABANDON。
     */
    private suspend fun performGradeDown(
        svc: AIGCWorkflowCreationService,
        workflow: WorkflowGraph,
        creationId: String,
        serverTaskId: String,
    ) {
        // Each early return below happens after prepareGradeDown has already run, and leaves the
        // state unchanged because it returns before the update to ABANDON.
        val taskManager: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.get()
        if (taskManager == null) {
            AigcLogger.e(
                AigcLogTags.WORKFLOW,
                "performGradeDown: taskManager is null, wf=${workflow.workflowId}",
            )
            return
        }
        // 通过兼容 API 获取旧框架输入
        val oldFrameworkInputModel: OldFrameworkInputModel? = compatApi?.getOldFrameworkInput(workflow.workflowId)
        if (oldFrameworkInputModel == null) {
            AigcLogger.e(
                AigcLogTags.WORKFLOW,
                "performGradeDown: oldFrameworkInputModel is null, wf=${workflow.workflowId}",
            )
            return
        }
        val genTaskInput: GenTaskForWorkflowModel? = oldFrameworkInputModel.genTaskForWorkflowModel
        if (genTaskInput == null) {
            AigcLogger.e(
                AigcLogTags.WORKFLOW,
                "performGradeDown: genTaskForWorkflowModel is null, wf=${workflow.workflowId}",
            )
            return
        }
        val parentTaskInput: ParentTaskInput? = oldFrameworkInputModel.parentTaskInput
        if (parentTaskInput == null) {
            AigcLogger.e(
                AigcLogTags.WORKFLOW,
                "performGradeDown: parentTaskInput is null, wf=${workflow.workflowId}",
            )
            return
        }
        // The new task is built from the stored workflow JSON, and a null skipQuota is treated as
        // false.
        val genTask = taskManager.genTaskForWorkflow(
            TaskType.AIGC_WORKFLOW_I2V,
            genTaskInput.workflowJson,
            genTaskInput.skipQuota ?: false,
        )
        if (genTask == null) {
            AigcLogger.e(
                AigcLogTags.WORKFLOW,
                "performGradeDown: genTaskForWorkflow returned null, wf=${workflow.workflowId}",
            )
            return
        }
        // The copy marks the input as graded-down offline processing and carries the server task
        // id. If commonParentTaskInput is null, a null input is passed on into ParentTaskInput.
        val gradeDownInput: CommonParentTaskInput? = parentTaskInput.commonParentTaskInput?.copy(
            isGradeDown = true,
            isOfflineProcessing = true,
            serverTaskId = serverTaskId,
        )
        val taskInput = PublicTaskInput(
            taskExtra = TaskExtra(),
            source = Source.EFFECT_AIGC,
            taskName = TaskName.OFFLINE_PROCESSING.taskName,
            jIdentifier = parentTaskInput.commonParentTaskInput?.creationIds?.firstOrNull() ?: "",
            inputParamType = PublicInputType.NORMAL,
            childTaskOutput = ChildTaskOutput(
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
            ),
            customizeInputParam = ParentTaskInput(parentTaskInput.creativeInfo, gradeDownInput),
        )
        // The task is submitted before the state changes, and ABANDON is written per creation id,
        // not per workflow id.
        taskManager.submitTask(genTask, taskInput)
        svc.updateWorkflowState(creationId, WorkflowState.ABANDON)
        AigcLogger.i(
            AigcLogTags.WORKFLOW,
            "performGradeDown: wf=${workflow.workflowId} graded down, serverTaskId=$serverTaskId",
        )
    }

    /**
     * 观测声明：将与给定 creationId 相关的所有工作流合并为
     * 单个 [OverallStatus] 流。
     *
     * 内部：
     *  1. 查找 creationId 的工作流集合，并按 [transform] 过滤。
     *  2. 通过 creationService.observeWorkflow 获取每个工作流的状态流。
     *  3. 拉取每个工作流的最新状态作为初始快照，与实时流一起
     *     交给 [OverallStatusFlow]。
     */
    suspend fun observeStatusByCreationId(
        creationId: String,
        request: UpdateRequest,
        transform: ((List<String>) -> List<String>)?,
    ): Flow<OverallStatus>? {
        val service = creationService ?: return null
        val management = managementApi
        // Without the management API, the method still returns a flow emitting a single NONE
        // status; null is returned only when the creation service is missing.
        if (management == null) {
            AigcLogger.e(AigcLogTags.WORKFLOW, "AIGCWorkflowManagementApi not available")
            return flowOf(
                OverallStatus(creationId, status = DraftStatus.NONE),
            )
        }
        val workflows: List<WorkflowGraph>? = ResultUtils.getOrNull(
            management.queryWorkflows(
                WorkflowQuery(listOf(creationId)),
            ),
        )
        // A null query result and an empty list are handled the same way, as one NONE emission.
        if (workflows == null || workflows.isEmpty()) {
            AigcLogger.e(
                AigcLogTags.WORKFLOW,
                "workflows of creationId $creationId cannot be found",
            )
            return flowOf(
                OverallStatus(creationId, status = DraftStatus.NONE),
            )
        }

        val visibleWorkflows = if (transform != null) {
            // The transform receives the workflow ids in query order and returns the ids to keep.
            // Returned ids that match no workflow are ignored, and the original order is
            // preserved.
            val filteredIds = transform(workflows.map { it.workflowId }).toSet()
            workflows.filter { it.workflowId in filteredIds }
        } else {
            workflows
        }

        if (visibleWorkflows.isEmpty()) {
            AigcLogger.i(
                AigcLogTags.WORKFLOW,
                "observeOverallStatusByCreationId: no workflows after filter, creationId=$creationId",
            )
            return flowOf(
                OverallStatus(creationId, status = DraftStatus.NONE),
            )
        }

        // 每个工作流的状态流，使用与快照相同的 UpdateRequest
        val flows: List<WorkflowPairFlow> = visibleWorkflows.map {
            // Each live flow is paired with its WorkflowGraph and uses the same UpdateRequest, so
            // every update can be traced back to its workflow.
            WorkflowPairFlow(service.observeWorkflow(it.workflowId, request), it)
        }

        // 初始快照：对每个工作流拉取最新状态并转换一次
        val pullSnapshot = mutableMapOf<String, DraftCreationModel?>()
        val pullTransform = DraftCreationTransform(
            pollingStep = SnapshotPollingStep(service, null),
            statusStep = SnapshotStatusStep(service, null),
        )
        for (wf in visibleWorkflows) {
            val status = service.getLatestStatus(wf.workflowId) ?: continue
            pullSnapshot[wf.workflowId] = pullTransform.transform(status)
        }

        // All visible workflow flows are merged into one, so updates from different workflows
        // interleave in the order they arrive.
        val flowsArray = flows.toTypedArray()
        return OverallStatusFlow(
            flow = merge(*flowsArray),
            pullSnapshot = pullSnapshot,
            creationId = creationId,
            workflows = visibleWorkflows,
        )
    }

    /**
     * 基于生命周期观测 creation 的总体状态；lifecycleOwner 为空或无法观测时返回空流。
     */
    suspend fun observeUpdate(
        owner: LifecycleOwner?,
        creationId: String,
        transform: (List<String>) -> List<String>,
    ): Flow<OverallStatus> {
        if (owner == null) {
            AigcLogger.w(
                AigcLogTags.WORKFLOW,
                "observeUpdate: lifecycleOwner is null, skip flow for creationId=$creationId",
            )
            return emptyFlow()
        }
        // The request is tied to the owner's lifecycle, with the two flags passed as given.
        val request = UpdateRequest(owner.lifecycle, true, false)
        // A null result, which happens only without a creation service, becomes an empty flow that
        // emits nothing, unlike the single NONE emission returned when no workflows are found.
        return observeStatusByCreationId(creationId, request, transform) ?: emptyFlow()
    }

}
