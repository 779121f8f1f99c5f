/*
 * Turns AIGC workflow tasks into CreateState values and file lists for the UI, across two task
 * frameworks. Each task-level method first asks resolveFramework for the task's FrameworkType. It
 * then routes to one of two places: the graph and workflow-management services, or the
 * AIGCArchWorkflowManager and async task store. Most missing services, tasks or artifacts end in
 * null or an empty task ID. Both SPI services come from pluggableSpi, either through Kotlin lazy
 * holders or through nullable cache fields, chosen by FeatureFlags.lazyInitMode.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput
import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Adapts WorkflowRequest to the base adapter, with AI_THEATER and EDIT_AI_LIVE_PHOTO as the
 * sources that support sessions and a default WorkflowAdapterConfig.
 */
class ArchWorkflowAdapter : BaseAIGCWorkflowAdapter<WorkflowRequest>(
    sessionSupportedSources = setOf(Source.AI_THEATER, Source.EDIT_AI_LIVE_PHOTO),
    WorkflowAdapterConfig()
) {

    companion object {
        /**
         * Threshold for lazyMode: values below it select the lazy holders, and values at or above
         * it select the cached-field lookup.
         */
        const val MODE_DEFAULT = 0

        /**
         * 工作流状态的统一观察点。
         *
         * Failed、Duplicate 与 NullState 按 error 级别记录，其余状态按 info 级别记录。
         */
        fun observeWorkflowState(state: CreateState) {
            // NullState is matched by equality as an object, while Failed and Duplicate are
            // matched by type.
            when (state) {
                is CreateState.Failed,
                is CreateState.Duplicate,
                CreateState.NullState -> {
                    AIGCLogger.e("AIGCArchWorkflowAdapter", "observeWorkflowState: $state", null)
                }
                else -> {
                    AIGCLogger.i("AIGCArchWorkflowAdapter", "observeWorkflowState: $state")
                }
            }
        }
    }

    /**
     * Read once when the adapter is built, so one instance always uses the same service-lookup
     * path.
     */
    private val lazyMode = FeatureFlags.lazyInitMode
    /**
     * Filled on first use only on the cached-field path; stays null on the lazy path.
     */
    private var workflowManagementApi: AIGCWorkflowManagementApi? = null
    private var archWorkflowManager: AIGCArchWorkflowManager? = null
    /**
     * Non-null only when lazyMode is below MODE_DEFAULT; the lookup then runs on the first access
     * to value and is reused afterwards.
     */
    private val archWorkflowManagerLazy =
        if (lazyMode < MODE_DEFAULT) lazy { pluggableSpi(AIGCArchWorkflowManager::class.java) } else null
    private val coroutineScope = CoroutineScopeProvider.create(Dispatchers.IO + SupervisorJob())
    private val workflowManagementApiLazy =
        if (lazyMode < MODE_DEFAULT) lazy { pluggableSpi(AIGCWorkflowManagementApi::class.java) } else null

    /**
     * 判断当前节点是否为 AI_THEATER 来源的 AIGCWorkflowDownloadNode。
     */
    fun isTheaterDownloadNode(graph: WorkflowGraph, nodeId: String): Boolean {
        // A null config or archConfig gives a null source, which never equals the theater source,
        // so the result is false.
        val source = graph.config?.archConfig?.source
        return source == Source.AI_THEATER.source &&
                nodeId == "AIGCWorkflowDownloadNode"
    }

    /**
     * 取消工作流任务。
     * @param taskId 任务 ID。
     */
    suspend fun cancelWorkflow(taskId: String) {
        // NONE does nothing; an old-framework task is cancelled through the arch manager, or
        // skipped if that manager cannot be obtained.
        when (resolveFramework(taskId)) {
            FrameworkType.NONE -> {}
            FrameworkType.NEW_FRAMEWORK -> {
                cancelNewFramework(taskId)
            }

            FrameworkType.OLD_FRAMEWORK -> {
                getArchWorkflowManager()?.cancel(taskId)
            }
        }
    }

    /**
     * 异步查询当前 CreateState。
     */
    suspend fun queryCreateState(taskId: String): CreateState? {
        // Returns null without calling the mapper when no task info is found for taskId in
        // aigcModule.
        val value = fetchTaskInfo(taskId, aigcModule) ?: return null
        return CreateStateMapper.toCreateState(value)
    }

    /**
     * 根据 key 异步查询 CreateState。
     */
    suspend fun queryCreateStateByKey(key: String): CreateState? {
        // Same as queryCreateState, but the task info is looked up by key instead of by task ID.
        val value = fetchTaskInfoByKey(key, aigcModule) ?: return null
        return CreateStateMapper.toCreateState(value)
    }

    /**
     * 从工作流中获取 inputItems 的值。
     *
     * - 新框架：从 artifact 读取 file_list，过滤出 type 为 2 和 3 的项，
     *   只取非空的 value 字段，返回 List<String>。
     * - 旧框架：解析 PublicTaskInput.inputItems，只保留非空且可访问的文件路径。
     * - 失败或无数据返回 null。
     */
    suspend fun getInputItemValues(taskId: String): List<String>? {
        return when (resolveFramework(taskId)) {
            FrameworkType.NONE -> null
            FrameworkType.NEW_FRAMEWORK -> {
                // If the service, the graph snapshot or the file_list artifact is missing, the
                // whole function returns null.
                val api = AIGCServiceProvider.get() ?: return null
                val snap = api.fetchGraph(taskId) ?: return null
                val vgo = snap.artifacts["file_list"]
                    ?: return null
                val artifactFactory = ServiceManager.get()
                    .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                // The TypeToken carries the full generic type, so the factory can build
                // AIGCInputItem elements; a result that is not a List ends in null.
                val list = artifactFactory.parseArtifact(vgo, object : TypeToken<List<AIGCInputItem>>() {}.type)
                    as? List<*>
                    ?: return null
                // Example: items typed 1, 2 and 3 with values "x", "" and "z" keep types 2 and 3,
                // then the empty value is dropped, giving ["z"].
                list
                    .map { it as AIGCInputItem }
                    .filter { it.type == 2 || it.type == 3 }
                    .mapNotNull { it.value.takeIf { v -> v.isNotEmpty() } }
            }

            FrameworkType.OLD_FRAMEWORK -> {
                val atm = AsyncTaskManagerProvider.get() ?: return null
                val entity = atm.queryTask(taskId) ?: return null
                // Any throw while parsing or filtering the stored taskInput JSON is caught and
                // reported as null.
                try {
                    val parsed: PublicTaskInput? = JsonHelper.fromJson(entity.taskInput, PublicTaskInput::class.java)
                    // A null anywhere in the chain yields null. For example, ["", "/a", "/gone"]
                    // becomes ["/a"] when only /a is accessible.
                    parsed?.parentTaskInput?.commonParentTaskInput?.inputItems?.toArrayList()
                        ?.filter { it.isNotBlank() && FileUtils.isFileAccessible(it) }
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }

    /**
     * 获取已上传文件的值：新框架从 file_list 中取 type 为 2 和 3 的项，旧框架取任务的 uploadUris。
     */
    suspend fun getUploadedFileValues(taskId: String): List<String>? {
        return when (resolveFramework(taskId)) {
            FrameworkType.NONE -> null
            FrameworkType.NEW_FRAMEWORK -> {
                // Reads FILE_LIST through the management API's fetchUploadedFiles and unwraps it
                // with ResultUtils.extractPayload, rather than through a graph snapshot.
                val api = getWorkflowManagementApi() ?: return null
                val vgo = api.fetchUploadedFiles(taskId, AigcC.ArtifactKey.FILE_LIST)
                    ?.let(ResultUtils::extractPayload)
                    ?: return null
                val artifactFactory = ServiceManager.get()
                    .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                val list = artifactFactory.parseArtifact(vgo, object : TypeToken<List<UploadedFileItem>>() {}.type)
                    as? List<*>
                    ?: return null
                // Only null values are dropped here; empty strings on type 2 or 3 items are kept,
                // unlike getInputItemValues.
                list
                    .map { it as UploadedFileItem }
                    .filter { it.type == 2 || it.type == 3 }
                    .mapNotNull { it.value }
            }

            FrameworkType.OLD_FRAMEWORK -> {
                val atm = AsyncTaskManagerProvider.get() ?: return null
                val entity = atm.queryTask(taskId) ?: return null
                // Returned as stored, with no blank or accessibility filtering.
                entity.uploadSpec.uploadUris
            }
        }
    }

    /**
     * 通过新框架启动工作流，返回任务 ID；无法启动时返回空字符串。
     */
    override suspend fun startWorkflow(request: WorkflowRequest): String {
        // Returns an empty string when the provider is missing, the provider returns null, no
        // service is available, or createWorkflow returns null. Otherwise the service gets null
        // and a lambda that hands back the prebuilt graph.
        val graphProvider = request.graphProvider ?: return ""
        val graph = graphProvider.invoke() ?: return ""
        val service = AIGCServiceProvider.get() ?: return ""
        return service.createWorkflow(null) { graph } ?: ""
    }

    /**
     * Starts a task through the arch manager from the request fields and returns its ID, or an
     * empty string if the manager or its output is absent. That ID is then tagged with
     * OLD_FRAMEWORK through runOnFramework.
     */
    suspend fun startArchWorkflow(request: WorkflowRequest): String {
        val extra = request.extras
        val input = AIGCArchWorkflowInput(
            request.sessionId,
            request.creativeInfo,
            request.inputItems,
            request.source,
            request.sourceAuthor,
            request.tag,
            request.shootWay,
            "{}",
            props = extra,
            code = request.settings,
        )
        val taskId = getArchWorkflowManager()?.startWorkflow(input)?.output as String? ?: ""
        runOnFramework(taskId, FrameworkType.OLD_FRAMEWORK)
        return taskId
    }

    /**
     * New-framework tasks are observed and mapped with toAdapterState. Old-framework and NONE
     * tasks subscribe through the arch manager, and each raw state is logged before conversion.
     * Null results from either mapping are dropped.
     */
    suspend fun createWorkflowFlow(
        taskId: String,
        creationModel: AIGCCreationModel,
        options: WorkflowOptions?,
        lifecycle: Lifecycle?
    ): Flow<CreateState>? {
        return when (resolveFramework(taskId)) {
            FrameworkType.NEW_FRAMEWORK -> {
                // With no options the default update request is used; otherwise lifecycle is
                // passed with both booleans set to true, in the same order as mainThread and
                // throttle in observeWorkflowStatus.
                val config =
                    if (options == null) NewFrameworkUpdateRequest() else NewFrameworkUpdateRequest(lifecycle, true, true)
                wrapTaskFlow(observeNewFramework(taskId, config, aigcModule))
                    .mapNotNull { it?.toAdapterState(creationModel, taskId) }
            }

            FrameworkType.OLD_FRAMEWORK, FrameworkType.NONE -> {
                // Without options the subscription falls back to GLOBAL_ASYNC_HANDLER; a null
                // manager makes the whole result null.
                getArchWorkflowManager()?.subscribe(taskId, options ?: DefaultWorkflowOptions(HandlerType.GLOBAL_ASYNC_HANDLER))
                    ?.onEach { observeWorkflowState(it) }
                    ?.mapNotNull { WorkflowToCreateStateConverter.convert(creationModel, it) }
            }
        }
    }

    /**
     * Unlike createWorkflowFlow, tasks on both frameworks are observed through
     * observeNewFramework, and only NONE returns null; lifecycle, mainThread and throttle go
     * straight into the update request.
     */
    suspend fun observeWorkflowStatus(
        taskId: String,
        lifecycle: Lifecycle,
        mainThread: Boolean,
        throttle: Boolean
    ): Flow<CreateState>? {
        return when (resolveFramework(taskId)) {
            FrameworkType.NONE -> null
            FrameworkType.NEW_FRAMEWORK, FrameworkType.OLD_FRAMEWORK -> {
                val config = NewFrameworkUpdateRequest(lifecycle, mainThread, throttle)
                val taskFlow = wrapTaskFlow(observeNewFramework(taskId, config, aigcModule))
                // Tasks the mapper turns into null are skipped rather than emitted.
                flow {
                    taskFlow.collect { task -> CreateStateMapper.toCreateState(task)?.let { emit(it) } }
                }
            }
        }
    }

    /**
     * In lazy mode the holder's value is returned. Otherwise the lookup result is stored in
     * workflowManagementApi and reused, but a null result caches nothing, so the lookup runs again
     * next call.
     */
    fun getWorkflowManagementApi(): AIGCWorkflowManagementApi? {
        if (lazyMode < MODE_DEFAULT) {
            return workflowManagementApiLazy?.value
        }
        return workflowManagementApi ?: pluggableSpi(AIGCWorkflowManagementApi::class.java).also { it ->
            workflowManagementApi = it
        }
    }

    /**
     * Same lookup-and-cache choice as getWorkflowManagementApi, applied to the arch manager.
     */
    fun getArchWorkflowManager(): AIGCArchWorkflowManager? {
        if (lazyMode < MODE_DEFAULT) {
            return archWorkflowManagerLazy?.value
        }
        return archWorkflowManager ?: pluggableSpi(AIGCArchWorkflowManager::class.java).also { it ->
            archWorkflowManager = it
        }
    }

}
