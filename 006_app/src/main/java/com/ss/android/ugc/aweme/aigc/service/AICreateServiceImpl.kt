/*
 * Implements AICreateService by forwarding almost every call to one ArchWorkflowAdapter, which is
 * always obtained through getAdapter. Operations that need no result (cancel, retry by id, stop,
 * retry download) are launched on the adapter's own scope, so the caller returns at once; suspend
 * methods await the adapter directly. Submitting a workflow picks the lazy or arch start path,
 * attaches a loading model and reports status. Restoring a task re-prepares it when its stored
 * state is Running, then reuses observeWorkflowState.
 */
package com.ss.android.ugc.aweme.aigc.service

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.aigc.asynctask.QuotaResult
import com.ss.android.ugc.aweme.aikit.api.create.AICreateService
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel
import helpers.AIGCGenerationDataApi
import helpers.AIGCTaskHandleApi
import helpers.AiCreateServiceFactory
import app.ui.AiCreateServiceHolder
import helpers.AigcCreationModelFactory
import app.ui.AigcCreationModelProxy
import app.ui.ArchWorkflowAdapter
import helpers.AsyncTaskManagerHolder
import helpers.CallbackHolder
import helpers.CancelLoadingModel
import helpers.ComponentManager
import helpers.FeatureFlags9
import helpers.Flow2
import helpers.FlowCollectorBinding
import helpers.LifecycleConfig
import app.ui.LoadingModelInitializer
import helpers.ObserveWorkflowStateBlock
import helpers.TheaterLogger
import helpers.WorkflowRequest
import kotlinx.coroutines.launch

class AICreateServiceImpl : AICreateService {
    /**
     * Used only when _lazyMode is zero or positive; getAdapter fills it on first use and reuses it
     * afterwards.
     */
    var workflowAdapter: ArchWorkflowAdapter? = null
    /**
     * Read once when the instance is built, so a later flag change does not switch this instance
     * between the two adapter paths.
     */
    val _lazyMode = FeatureFlags9.lazyMode
    /**
     * Non-null exactly when _lazyMode is negative, which is what keeps the !! in getAdapter from
     * throwing. For example, mode -1 yields a lazy holder, while mode 0 yields null and the
     * workflowAdapter field is used instead.
     */
    val lazyAdapter = if (_lazyMode < 0) { lazy { ArchWorkflowAdapter() } } else { null }

    // A negative mode uses the lazily created adapter; otherwise one is created on first use.
    fun getAdapter(): ArchWorkflowAdapter {
        return if (_lazyMode < 0) {
            lazyAdapter!!.value
        } else {
            workflowAdapter ?: ArchWorkflowAdapter().also { workflowAdapter = it }
        }
    }

    override suspend fun attachModel(model: CreativeModel, taskId: String) {
        this.getAdapter().bindCreativeModel(taskId, model)
    }

    override fun cancelTask(taskId: String, model: AIGCCreationModel?) {
        val adapter = this.getAdapter()
        // Cancellation is launched without waiting, so the code below can run before the adapter
        // has finished cancelling.
        adapter.scope.launch { adapter.cancelTaskByTaskId(taskId) }

        // A null model still cancels the task in the adapter; only the log line and the px call
        // are skipped.
        if (model == null) {
            return
        }

        TheaterLogger.primary.info("AICreateService", "cancel $taskId")

        model.px(CancelLoadingModel(taskId))
    }

    override fun retryTaskById(taskId: String) {
        val adapter = this.getAdapter()
        adapter.scope.launch { adapter.retryTaskByTaskId(taskId) }
    }

    override suspend fun submitDefaultWorkflow(request: WorkflowRequest): String {
        val aiCreationData = request.creationModel

        // isLazy alone decides which start method runs; both paths return the task id used below.
        val taskId = if (request.isLazy) {
            this.getAdapter().startLazyWorkflow(request)
        } else {
            this.getAdapter().startArchWorkflow(request)
        }

        // An empty id counts as a failed start: it is logged and returned as is, with no loading
        // model attached and no status reported, so callers must check for it.
        if (taskId.isEmpty()) {
            TheaterLogger.primary.error("AICreateService", "submitDefaultWorkflow: null taskId", null)
            return ""
        }

        aiCreationData?.px(LoadingModelInitializer(taskId))

        TheaterLogger.primary.debug("AICreateService", "submitDefaultWorkflow: taskId=$taskId")

        // Reports by the request's creationId with false, whereas the public reportTaskStatus
        // passes a task id with true.
        this.getAdapter().reportTaskStatus(request.creationInfo.creationId, false)
        return taskId
    }

    override suspend fun retryTask(taskId: String, extraId: String) {
        this.getAdapter().retryTask(taskId, extraId)
    }

    override fun reportTaskStatus(taskId: String) {
        this.getAdapter().reportTaskStatus(taskId, true)
    }

    override fun stopTask(taskId: String) {
        val adapter = this.getAdapter()
        adapter.scope.launch { adapter.stopTaskByTaskId(taskId) }
    }

    override suspend fun prepareTask(taskId: String, extraId: String) {
        this.getAdapter().prepareTask(taskId, extraId)
    }

    override suspend fun checkQuota(inputIds: List<Long>, filePath: String, signType: String): QuotaResult? {
        // Called only so the adapter exists before the quota check; the returned adapter is not
        // used.
        this.getAdapter()
        // Returns null when no async task manager is available, instead of failing.
        val asyncTaskManager = AsyncTaskManagerHolder.getManager() ?: return null

        val result = asyncTaskManager.checkQuota(inputIds, filePath, signType)
        return result
    }

    override suspend fun getUploadedFileValues(taskId: String): List<String> {
        val result = this.getAdapter().getUploadedFileValues(taskId)
        return result
    }

    override suspend fun queryCreateState(taskId: String): CreateState {
        val result = this.getAdapter().queryCreateState(taskId)
        return result
    }

    override suspend fun queryCreateStateByKey(taskId: String): Any? {
        val result = this.getAdapter().queryCreateStateByKey(taskId)
        return result
    }

    override fun registerComponents(componentManager: ComponentManager, creationModel: AITheaterCreationModel) {
        // Each registration binds an API type to its holder and factory; only the second factory
        // also receives the creation model.
        componentManager.registerHolder<AIGCTaskHandleApi, CallbackHolder, AiCreateServiceHolder, AiCreateServiceFactory>(AiCreateServiceFactory(CallbackHolder(), componentManager))
        componentManager.registerHolder<AIGCGenerationDataApi, CallbackHolder, AigcCreationModelProxy, AigcCreationModelFactory>(AigcCreationModelFactory(CallbackHolder(), componentManager, creationModel))
    }

    override suspend fun getInputItemValues(taskId: String): List<String> {
        val result = this.getAdapter().getInputItemValues(taskId)
        return result
    }

    override fun retryDownload(taskId: String, fileName: String) {
        val adapter = this.getAdapter()
        adapter.scope.launch { adapter.retryDownload(taskId, fileName) }
    }

    override suspend fun observeWorkflowState(taskId: String, creationModel: AIGCCreationModel?, lifecycleConfig: LifecycleConfig?, lifecycle: Lifecycle?): Flow2<CreateState>? {
        TheaterLogger.secondary.info("AICreateService", "observeWorkflowState, taskId: $taskId, lifecycleConfig: ${lifecycleConfig}")
        val flow = this.getAdapter().createWorkflowFlow(taskId, creationModel, lifecycleConfig, lifecycle)
        // A non-null flow is wrapped so ObserveWorkflowStateBlock, bound to creationModel,
        // collects it; a null flow is passed on as null.
        val result = if (flow != null) {
            FlowCollectorBinding(ObserveWorkflowStateBlock(creationModel, null), flow)
        } else {
            null
        }
        return result
    }

    override suspend fun observeWorkflowStatus(taskId: String, lifecycle: Lifecycle?, showToast: Boolean, showLoading: Boolean): Flow2<CreateState>? {
        val result = this.getAdapter().observeWorkflowStatus(taskId, lifecycle, showToast, showLoading)
        return result
    }

    override suspend fun restoreTasksByTaskIds(taskId: String): Flow2<CreateState>? {
        val adapter = this.getAdapter()
        val result = adapter.queryCreateStateByKey(taskId)

        // A null state means nothing is stored for this id, so there is no flow to restore.
        if (result == null) {
            TheaterLogger.secondary.error("AICreateService", "DB not found taskId: $taskId", null)
            return null
        }

        // Only Running tasks are prepared again, with "AICreateService" as the extra id; tasks in
        // other states are observed without preparation.
        if (result is CreateState.Running) {
            adapter.prepareTask(taskId, "AICreateService")
            TheaterLogger.secondary.info("AICreateService", "restoreTasksByTaskIds: $taskId")
        }
        // Observation runs with no creation model, lifecycle config or lifecycle, so it is not
        // bound to any UI owner.
        return this.observeWorkflowState(taskId, null, null, null)
    }
}
