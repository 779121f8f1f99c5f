/*
 * Routes effect-generation task operations to one of two backends, an async task manager or an
 * AIGC workflow service, choosing per id by asking the service and caching the answer. Each public
 * operation first resolves the framework type for its taskId, creationId or workflowId through one
 * of three caches, each guarded by its own Mutex, then dispatches on OLD_FRAMEWORK, NEW_FRAMEWORK
 * or NONE. startGenerationTask picks the backend from a settings flag and seeds the taskId cache,
 * so later calls with the returned id skip the service query. checkQuota keeps a per-taskId marker
 * in quotaCharged across calls, setting or clearing it by route mode and status.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.aigc.migration.model.OldFrameworkInputModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCWorkflowModel
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.AwS16S1110000_31_I1

/**
 * AIGC 特效生成引擎适配器
 *
 * 通过 FF:studio_offline_effect_use_new_aigc_arch 控制新旧架构切换：
 * - ON → aigc 组件管理的 workflow 框架
 * - OFF → creation 组件管理的 async_taskflow 框架
 */
object EffectWorkflowAdapter {

    // ========== 旧架构服务 ==========

    private val creationAsyncTaskManager: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.getManager()

    // ========== 新架构服务 ==========

    private val aigcService: AIGCWorkflowCreationService? = AIGCServiceProvider.getService()

    // ========== 缓存 ==========

    /** taskId → 新/旧框架类型缓存 */
    private val frameworkByTaskId = ConcurrentHashMap<String, DraftState2>()

    /** creationId → 新/旧框架类型缓存 */
    private val frameworkByCreationId = ConcurrentHashMap<String, DraftState2>()

    /** workflowId → 新/旧框架类型缓存 */
    private val frameworkByWorkflowId = ConcurrentHashMap<String, DraftState2>()

    /** quota 是否已判定缓存 */
    private val quotaCharged = ConcurrentHashMap<String, Boolean>()

    // ========== 协程作用域 ==========

    private val scope = CoroutineScopeFactory.create(Dispatchers2.background + _03RD.LIZ())

    /** getFrameworkTypeByTaskId 并发保护 Mutex */
    private val taskIdMutex = Mutex()
    /** getFrameworkTypeByCreationId 并发保护 Mutex */
    private val creationIdMutex = Mutex()
    /** getFrameworkTypeByWorkflowId 并发保护 Mutex */
    private val workflowIdMutex = Mutex()

    // ========== 基础方法 ==========

    /**
     * 根据 taskId 判断使用新/旧框架（带缓存，线程安全）
     */
    suspend fun getFrameworkTypeByTaskId(taskId: String): DraftState2 {
        // Lock-free fast path; the map is concurrent, so a hit needs no Mutex.
        frameworkByTaskId[taskId]?.let { return it }
        return taskIdMutex.withLock {
            // Checked again under the lock because another coroutine may have filled the entry
            // while this one waited, which avoids a second service query for the same id.
            frameworkByTaskId[taskId]?.let { return@withLock it }
            // A missing service and an unknown id both come back as NONE.
            val result = aigcService?.queryFrameworkByTaskId(taskId) ?: DraftState2.NONE
            // NONE is never cached, so a later call for the same id asks the service again instead
            // of staying stuck on NONE.
            if (result != DraftState2.NONE) frameworkByTaskId[taskId] = result
            result
        }
    }

    /**
     * 根据 creationId 判断使用新/旧框架（带缓存，线程安全）
     */
    suspend fun getFrameworkTypeByCreationId(creationId: String): DraftState2 {
        // Same double-checked pattern as the taskId lookup, but on the creationId cache with its
        // own Mutex, so lookups of different id kinds never wait on each other.
        frameworkByCreationId[creationId]?.let { return it }
        return creationIdMutex.withLock {
            frameworkByCreationId[creationId]?.let { return@withLock it }
            val result = aigcService?.queryFrameworkByCreationId(creationId) ?: DraftState2.NONE
            if (result != DraftState2.NONE) frameworkByCreationId[creationId] = result
            result
        }
    }

    /**
     * 根据 workflowId 判断使用新/旧框架（带缓存，线程安全）
     */
    suspend fun getFrameworkTypeByWorkflowId(workflowId: String): DraftState2 {
        // Same pattern again for workflowIds; getTaskInfoByServerTaskId also resolves through this
        // cache.
        frameworkByWorkflowId[workflowId]?.let { return it }
        return workflowIdMutex.withLock {
            frameworkByWorkflowId[workflowId]?.let { return@withLock it }
            val result = aigcService?.queryFrameworkByWorkflowId(workflowId) ?: DraftState2.NONE
            if (result != DraftState2.NONE) frameworkByWorkflowId[workflowId] = result
            result
        }
    }

    /**
     * 取消任务
     */
    suspend fun cancelTaskByCreationId(creationId: String) {
        // NONE, or a missing manager or service, makes the cancel a silent no-op.
        val framework = getFrameworkTypeByCreationId(creationId)
        when (framework) {
            DraftState2.OLD_FRAMEWORK -> {
                creationAsyncTaskManager?.cancelTask(creationId)
            }
            DraftState2.NEW_FRAMEWORK -> {
                // The new backend is cancelled by moving the workflow state to CANCEL rather than
                // by a cancel call.
                aigcService?.updateState(creationId, WorkflowState.CANCEL)
            }
            else -> {}
        }
    }

    /**
     * 检查限额信息
     */
    suspend fun checkQuota(routeInfo: DraftRouteInfo): QuotaResult {
        val taskId = routeInfo.taskId
        val framework = getFrameworkTypeByTaskId(taskId)
        LogReporter.log("I2VEffectWorkflowAdapter", "checkQuota frameworkType=$framework, taskId=$taskId")

        return when (framework) {
            DraftState2.OLD_FRAMEWORK -> {
                // On the old backend quota is reported only in mode "QUOTA"; any other mode gives
                // QuotaNone.
                if (routeInfo.mode != "QUOTA") return QuotaNone
                // The quota counts travel inside the inputKey JSON; unparsable input or absent
                // quota output means there is nothing to report.
                val taskInput = AigcSlotIdResolver.parseJson(routeInfo.inputKey, PublicTaskInput::class.java)
                    ?: return QuotaNone
                val quotaOutput = taskInput.childTaskOutPut.commonAigcQuotaOutput
                    ?: return QuotaNone
                val remaining = quotaOutput.remaining
                val total = quotaOutput.total
                // Both counts must be present; a half-filled output is treated as a failure, not
                // as "no quota".
                if (remaining == null || total == null) return QuotaFailed
                // With total 3: remaining 0 or below gives QuotaFree(3), remaining 1 gives
                // QuotaPartial(3), remaining 2 or more gives QuotaLimited(3).
                when {
                    remaining <= 0 -> QuotaFree(total)
                    remaining == 1 -> QuotaPartial(total)
                    else -> QuotaLimited(total)
                }
            }

            DraftState2.NEW_FRAMEWORK -> {
                // In DEFAULT or QUOTA mode only a failed run consults the service; a non-failed
                // run clears the marker and reports nothing.
                if (routeInfo.mode == "DEFAULT" || routeInfo.mode == "QUOTA") {
                    if (routeInfo.status == "FAILED") {
                        val service = aigcService ?: return QuotaFailed
                        val result = service.getQuota(taskId) ?: return QuotaFailed
                        // getQuota returns the pair (remaining, total).
                        val remaining = result.first
                        val total = result.second
                        // After a failure, remaining 0 with total 5 gives QuotaFree(5) and marks
                        // the task charged; remaining 2 gives QuotaFailed.
                        if (remaining <= 0) {
                            quotaCharged[taskId] = true
                            QuotaFree(total)
                        } else {
                            QuotaFailed
                        }
                    } else {
                        // Clearing the marker lets a later check in another mode report the quota
                        // again.
                        quotaCharged.remove(taskId)
                        QuotaNone
                    }
                } else {
                    // In other modes the quota is reported once per task: a marker set here or by
                    // the failed branch above turns every later check into QuotaNone.
                    if (quotaCharged.containsKey(taskId)) return QuotaNone
                    if (routeInfo.status == "FAILED") return QuotaFailed
                    val service = aigcService ?: return QuotaFailed
                    val result = service.getQuota(taskId) ?: return QuotaFailed
                    val remaining = result.first
                    val total = result.second
                    // Unlike the old backend, zero remaining does not mean free here: with total
                    // 5, remaining 1 gives QuotaPartial(5) while 0 or 4 gives QuotaLimited(5).
                    val quota = when {
                        remaining == 1 -> QuotaPartial(total)
                        else -> QuotaLimited(total)
                    }
                    // Marked after the result is built, so only this first call returns the quota.
                    quotaCharged[taskId] = true
                    quota
                }
            }

            // An id neither backend recognises is reported as a quota failure.
            DraftState2.NONE -> QuotaFailed
        }
    }

    // ========== 草稿路由方法 ==========

    /**
     * 根据 taskId 获取草稿路由信息
     */
    suspend fun getTaskInfoByTaskId(taskId: String): DraftRouteInfo? {
        val framework = getFrameworkTypeByTaskId(taskId)
        LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByTaskId taskId=$taskId, frameworkType=$framework")
        val routeInfo = when (framework) {
            DraftState2.OLD_FRAMEWORK -> {
                val manager = creationAsyncTaskManager
                if (manager == null) {
                    LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByTaskId returned null, taskId=$taskId")
                    return null
                }
                // The old backend's task state is mapped to route info; an absent state yields
                // null.
                val taskState = manager.getTaskByTaskId(taskId)
                taskState?.let { DraftResponseMapper.toRouteInfo(it) }
            }

            DraftState2.NEW_FRAMEWORK -> {
                val service = aigcService
                if (service == null) {
                    LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByTaskId returned null, taskId=$taskId")
                    return null
                }
                // New backend chain: taskId to workflow graph, then the graph's workflowId to
                // creation context and creationId, then TaskRetrier.buildRouteInfo; each missing
                // link logs and returns early.
                val workflowGraph = service.getWorkflowByTaskId(taskId)
                if (workflowGraph == null) {
                    LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByTaskId returned null, taskId=$taskId")
                    return null
                }
                // 读取 creationId
                val aigcCreationContext = service.getCreationContext(workflowGraph.workflowId)
                if (aigcCreationContext == null) {
                    LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByTaskId returned null, taskId=$taskId")
                    return null
                }
                val creationId = service.getCreationId(workflowGraph.workflowId)
                TaskRetrier.buildRouteInfo(aigcCreationContext, creationId, workflowGraph)
            }

            else -> null
        }
        // Early returns already logged, so this logs only the remaining null cases, such as an
        // absent old task state or a NONE framework.
        if (routeInfo == null) {
            LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByTaskId returned null, taskId=$taskId")
        }
        return routeInfo
    }

    /**
     * 根据 serverTaskId 获取草稿路由信息
     */
    suspend fun getTaskInfoByServerTaskId(serverTaskId: String): DraftRouteInfo? {
        LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByServerTaskId serverTaskId=$serverTaskId")
        // The serverTaskId is resolved through the workflowId cache, not the taskId cache.
        val framework = getFrameworkTypeByWorkflowId(serverTaskId)
        LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByServerTaskId frameworkType=$framework, serverTaskId=$serverTaskId")
        val routeInfo = when (framework) {
            DraftState2.OLD_FRAMEWORK -> {
                val manager = creationAsyncTaskManager
                if (manager == null) {
                    LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByServerTaskId returned null, serverTaskId=$serverTaskId")
                    return null
                }
                val taskState = manager.getTaskByServerTaskId(serverTaskId)
                taskState?.let { DraftResponseMapper.toRouteInfo(it) }
            }

            DraftState2.NEW_FRAMEWORK -> {
                val service = aigcService
                if (service == null) {
                    LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByServerTaskId returned null, serverTaskId=$serverTaskId")
                    return null
                }
                // Same chain as getTaskInfoByTaskId, entered from the server task id instead of
                // the local task id.
                val workflowGraph = service.getWorkflowByServerTaskId(serverTaskId)
                if (workflowGraph == null) {
                    LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByServerTaskId returned null, serverTaskId=$serverTaskId")
                    return null
                }
                // 读取 creationId
                val aigcCreationContext = service.getCreationContext(workflowGraph.workflowId)
                if (aigcCreationContext == null) {
                    LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByServerTaskId returned null, serverTaskId=$serverTaskId")
                    return null
                }
                val creationId = service.getCreationId(workflowGraph.workflowId)
                TaskRetrier.buildRouteInfo(aigcCreationContext, creationId, workflowGraph)
            }

            else -> null
        }
        if (routeInfo == null) {
            LogReporter.log("I2VEffectWorkflowAdapter", "getTaskInfoByServerTaskId returned null, serverTaskId=$serverTaskId")
        }
        return routeInfo
    }

    /**
     * 标记为新框架（设置 aigcWorkflowModel）
     */
    suspend fun markNewFrameworkInfoIfNeeded(draft: CreativeModel?, draftId: String?) {
        // A blank or null draftId, or a null draft, leaves everything untouched.
        if (draftId.isNullOrBlank()) return
        val creativeModel = draft ?: return
        val framework = getFrameworkTypeByCreationId(draftId)
        if (framework == DraftState2.NEW_FRAMEWORK) {
            // Only new-framework drafts are marked; old-framework drafts keep whatever
            // aigcWorkflowModel they already had.
            creativeModel.aigcWorkflowModel = AIGCWorkflowModel(true)
        }
    }

    /**
     * 观察 workflow 状态
     */
    suspend fun observeWorkflowState(lifecycleOwner: LifecycleOwner, taskId: String): Flow<Float?> {
        return when (getFrameworkTypeByTaskId(taskId)) {
            DraftState2.OLD_FRAMEWORK -> {
                val manager = creationAsyncTaskManager
                if (manager == null) {
                    // Every failure path returns a flow holding null rather than throwing, so
                    // callers can collect unconditionally.
                    return StateFlowFactory.of(null)
                }
                manager.observeTask(taskId)
                    ?.let {
                        // Each task state becomes a 0..1 progress: success 1, failed 0, running
                        // progress/100 (45 becomes 0.45), any other status 0.
                        FlowOps.mapWith({ state ->
                            when (state.getStatus()) {
                                TaskState.Status.RunStatusSuccess -> 1f
                                TaskState.Status.RunStatusFailed -> 0f
                                TaskState.Status.RunStatusRunning -> state.getProgress() / 100f
                                else -> 0f
                            }
                        }, TaskFlowWrapper(it))
                    }
                    ?.let { ProgressFlow(it) }
                    ?: StateFlowFactory.of(null)
            }
            DraftState2.NEW_FRAMEWORK -> {
                val service = aigcService
                if (service == null) {
                    return StateFlowFactory.of(null)
                }
                // The new backend's observation is tied to the owner's lifecycle and adapted to
                // the same Flow<Float?> shape as the old path.
                service.observeWorkflow(taskId, UpdateRequest(lifecycleOwner.lifecycle, true, true))
                    ?.let { FlowOps.adapt(it) } ?: StateFlowFactory.of(null)
            }
            else -> {
                StateFlowFactory.of(null)
            }
        }
    }
    /**
     * 更新 creationId
     */
    suspend fun updateCreationIdByOldId(originalTaskId: String, newTaskId: String) {
        // The framework is resolved by the original id; the creationId cache keeps that key and
        // gains no entry for newTaskId, so a later lookup by the new id asks the service.
        when (getFrameworkTypeByCreationId(originalTaskId)) {
            DraftState2.OLD_FRAMEWORK -> {
                creationAsyncTaskManager?.replaceCreationId(originalTaskId, newTaskId)
            }
            DraftState2.NEW_FRAMEWORK -> {
                aigcService?.updateCreationId(originalTaskId, newTaskId)
            }
            else -> {}
        }
    }

    /**
     * 恢复任务
     */
    suspend fun restoreTaskByTaskId(effectTaskId: String, originalTaskId: String) {
        when  (getFrameworkTypeByTaskId(effectTaskId)) {
            DraftState2.OLD_FRAMEWORK -> {
                val manager = creationAsyncTaskManager
                if (manager == null) {
                    return
                }
                // The old manager restores a list of task ids under the original id, here a list
                // of one.
                val taskIds = listOf(effectTaskId)
                manager.restoreTasks(originalTaskId, taskIds)
            }
            DraftState2.NEW_FRAMEWORK -> {
                val service = aigcService
                if (service == null) {
                    return
                }
                // The new backend restores by the effect task id alone, passing null for the first
                // argument.
                service.restoreTask(null, effectTaskId)
            }
            else -> {}
        }
    }

    // ========== 核心生成方法 ==========

    /**
     * 初始化草稿组件
     */
    fun initDraftComponent() {
        // The flag counts as on only when it reads exactly 1; the default 0 or any other value
        // keeps the old architecture.
        val useNew = SettingsManager2.getInstance().getInt(
            31744,
            0,
            "studio_offline_effect_use_new_aigc_arch",
            true
        ) == 1
        // Only the old architecture needs the draft component registered, and it is registered
        // with a NoOpAction.
        if (!useNew) {
            // 旧架构：注册 AIGCGenerationDraftComponent
            creationAsyncTaskManager?.registerComponent("AIGCGenerationDraftComponent", NoOpAction(), false)
        }
    }

    /**
     * 开始生成任务
     *
     * @param oldInput 旧架构 OldFrameworkInputModel
     * @param creationId 创作 ID
     * @param needOfflineDowngrade 是否需要离线降级
     * @param publicTaskInput 公共任务输入
     * @return workflowId（新架构）或 taskId（旧架构）
     */
    suspend fun startGenerationTask(
        oldInput: OldFrameworkInputModel,
        aigcInputModel: LegacyBasicInput<AigcCreationContext<AigcInputPayload>>,
        creationId: String,
        inputKey: String,
        needOfflineDowngrade: Boolean,
        publicTaskInput: PublicTaskInput
    ): String {
        // The flag is read on every call, so flipping it affects only new tasks; ids already
        // cached keep the backend they started on.
        val useNew = SettingsManager2.getInstance().getInt(
            31744,
            0,
            "studio_offline_effect_use_new_aigc_arch",
            true
        ) == 1

        if (!useNew) {
            // ===== 旧流程：使用 async taskflow =====
            val taskType = if (oldInput.genTaskForWorkflowModel?.taskType == TaskType6.AIGC_WORKFLOW_V2V.typeName) {
                TaskType6.AIGC_WORKFLOW_V2V
            } else {
                TaskType6.AIGC_WORKFLOW_I2V
            }
            // Without a manager, or if creation fails, the empty string is returned and nothing is
            // cached or started.
            val taskIdentity = creationAsyncTaskManager?.createTask(taskType, creationId, needOfflineDowngrade)
                ?: return ""
            // Written under the same Mutex as getFrameworkTypeByTaskId so it cannot interleave
            // with a lookup's check-then-write, and before startTask so observers called right
            // after start find the entry.
            taskIdMutex.withLock {
                frameworkByTaskId[taskIdentity.getTaskId()] = DraftState2.OLD_FRAMEWORK
            }
            creationAsyncTaskManager?.startTask(taskIdentity, publicTaskInput)
            return taskIdentity.getTaskId()
        }
        else {
            // ===== 新流程：使用 aigcService =====
            val isImage2Image = aigcInputModel.genMode == "image2image"
            val workflowId = aigcService?.createWorkflow(
                oldInput,
                AwS16S1110000_31_I1(inputKey, aigcInputModel, isImage2Image, 1)
            ) ?: ""
            taskIdMutex.withLock {
                // The workflowId is cached as a taskId because it is the id returned to callers,
                // who later pass it to the taskId-based methods.
                frameworkByTaskId[workflowId] = DraftState2.NEW_FRAMEWORK
            }
            return workflowId
        }
    }
}
