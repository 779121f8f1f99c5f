/*
 * Connects the edit page to a generation task run by a workflow adapter, and keeps the edit
 * model's AI-live photo state in step with that task. submitTask hands a track slot to
 * CreateTaskStarter. initObserver subscribes to the task's CreateState flow and sends each
 * emission to processTaskState, which writes through aiLiveDataManager and notifies the registered
 * listener. The finish, success, cancel and failure paths each end by calling cancelObserver.
 * onStart and onStop pair initObserver with cancelObserver around the shared observerJob. Editor
 * and service handles are resolved on first use, either through lazy delegates or through nullable
 * cache fields, depending on lazyFieldMode.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorflowAdapterApi
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Component that serves as its own AiLiveResultApi, returned through apiComponent, and resolves
 * its collaborators from the injected diContainer.
 */
class AILiveTaskHandler(
    override val diContainer: DiContainer
) : BaseComponent(), AiLiveResultApi, DiContainerOwner {
    // A negative mode resolves the cached members below through lazy delegates.
    private val lazyFieldMode: Int = FeatureFlags9.lazyFieldMode

    /**
     * Required dependency resolved on first access; its aiLivePhotoModel holds the task id, status
     * and progress that every handler below reads or updates.
     */
    val editModel: VideoPublishEditModel by LazyFactory.inject(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Optional; when absent, getEditorHolder yields null and getNleEditor falls back to a new
     * NLEEditor.
     */
    val editPreviewApi: TiktokEditPreviewApi? by LazyFactory.injectOptional(diContainer, TiktokEditPreviewApi::class.java, null)


    val aiLiveDataManager: AILiveStatusDataApi by LazyFactory.inject(diContainer, AILiveStatusDataApi::class.java, null)
    /**
     * Optional; the quota cache is refreshed only when an implementation is registered.
     */
    private val aiLiveQuotaApi: AILiveQuotaLogicApi? by LazyFactory.injectOptional(diContainer, AILiveQuotaLogicApi::class.java, null)

    private val editToolbarApi: EditToolbarApi? by LazyFactory.injectOptional(diContainer, EditToolbarApi::class.java, null)

    companion object

    /**
     * Set through setTaskListener; every notification uses a safe call, so a null listener
     * silently drops callbacks.
     */
    private var listener: AiLiveStateListener? = null

    private var workflowApi: AILiveWorflowAdapterApi? = null

    private var taskEventType: StickerRefresher? = null

    private var asyncTaskManager: ICreationAsyncTaskManager? = null

    override val apiComponent: AiLiveResultApi = this

    /**
     * The single state-collecting coroutine; while it is non-null, initObserver refuses to start
     * another, and cancelObserver clears it.
     */
    private var observerJob: Job? = null

    /**
     * This field and the cache fields near it are read and written only when lazyFieldMode is zero
     * or positive.
     */
    private var editorHolder: NleEditorWrapper? = null

    private var nleEditor: NLEEditor? = null

    private var mediaSession: INLEMediaSession? = null

    /**
     * Returns early when there is no job or the job is already cancelled; otherwise it cancels the
     * job and nulls the reference, so that a later initObserver can subscribe again, and logs 20
     * stack frames to show who stopped observation.
     */
    override fun cancelObserver() {
        if (observerJob == null || observerJob?.isCancelled == true) {
            AiLiveLogger.logInfo("AILiveTaskHandler", "cancelObserver return")
            return
        }
        observerJob?.cancel()
        observerJob = null
        AiLiveLogger.logInfo(
            "AILiveTaskHandler",
            "cancelObserver, ${StackTraceDumper.dumpStack(20)}"
        )
    }

    override fun startLifecycleObserver() {
        // Runs in a fresh IO scope with its own SupervisorJob, so this coroutine is not bound to
        // the component's lifecycle.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            observeFlowLifecycle()
        }
    }

    override fun startLifecycleObserverOnOwner() {
        // Launched in lifecycleScope, so it is cancelled together with the owner.
        lifecycleScope.launch {
            observeFlowLifecycle()
        }
    }

    fun startFlowObserver() {
        lifecycleScope.launch {
            observeFlowLifecycle()
        }
    }

    /**
     * Each delegate is non-null exactly when lazyFieldMode is negative, and that is the only case
     * in which the getters apply !!, so the assertion cannot fail.
     */
    private val mediaSessionDelegate: Lazy<INLEMediaSession?>? =
        if (lazyFieldMode < 0) lazy { getEditorHolder()?.mediaSession } else null

    fun getMediaSession(): INLEMediaSession? {
        if (lazyFieldMode < 0) {
            return mediaSessionDelegate!!.value
        }
        // A null result is written back as null, so the next call queries the holder again; in the
        // lazy mode, by contrast, a first null is remembered for good.
        return mediaSession ?: getEditorHolder()?.mediaSession.apply {
            this@AILiveTaskHandler.mediaSession = this
        }
    }

    private val nleEditorDelegate: Lazy<NLEEditor>? =
        if (lazyFieldMode < 0) lazy { getEditorHolder()?.editor ?: NLEEditor() } else null

    fun getNleEditor(): NLEEditor {
        if (lazyFieldMode < 0) {
            return nleEditorDelegate!!.value
        }
        // If no holder exists, a new NLEEditor is created and cached, so later calls return that
        // same instance rather than a new one each time.
        return nleEditor ?: (getEditorHolder()?.editor ?: NLEEditor()).apply {
            this@AILiveTaskHandler.nleEditor = this
        }
    }

    private val editorHolderDelegate: Lazy<NleEditorWrapper?>? =
        if (lazyFieldMode < 0) lazy {
            // Yields null when there is no preview API, preview manager or NLE session; otherwise
            // it wraps the session through NleModelUtil.
            editPreviewApi?.getPreviewManager()?.getNleSession()?.let { NleModelUtil.wrap(it) }
        } else null

    fun getEditorHolder(): NleEditorWrapper? {
        if (lazyFieldMode < 0) {
            return editorHolderDelegate!!.value
        }
        return editorHolder ?: editPreviewApi?.getPreviewManager()?.getNleSession()?.let { NleModelUtil.wrap(it) }.apply {
            this@AILiveTaskHandler.editorHolder = this
        }
    }

    private val workflowApiDelegate: Lazy<AILiveWorflowAdapterApi?>? =
        if (lazyFieldMode < 0) lazy { WorkflowAdapterProvider.get() } else null

    fun getWorkflowApi(): AILiveWorflowAdapterApi? {
        if (lazyFieldMode < 0) {
            return workflowApiDelegate!!.value
        }
        return workflowApi ?: WorkflowAdapterProvider.get().apply {
            this@AILiveTaskHandler.workflowApi = this
        }
    }

    private val asyncTaskManagerDelegate: Lazy<ICreationAsyncTaskManager>? =
        if (lazyFieldMode < 0) lazy { AsyncTaskManagerHolder.get() } else null

    /**
     * Same caching scheme as getWorkflowApi, but the result is non-null, so the first instance
     * obtained is kept.
     */
    fun getAsyncTaskManager(): ICreationAsyncTaskManager {
        if (lazyFieldMode < 0) {
            return asyncTaskManagerDelegate!!.value
        }
        return asyncTaskManager ?: run {
            AsyncTaskManagerHolder.get().apply {
                this@AILiveTaskHandler.asyncTaskManager = this
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Only when the flag is enabled does it record the most recent StickerRefresher event from
        // EventBus2; the flow observer is started in either case.
        if (FeatureFlags52.of(diContainer).enabled) {
            diContainer.resolve(EventBus2::class.java, null).observe(StickerRefresher::class.java) {
                taskEventType = it
            }
        }
        startFlowObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // May create the workflow adapter here if it was never requested, and releases it under
        // this component's tag.
        getWorkflowApi()?.release("AILiveTaskHandler")
    }

    override fun onStart() {
        super.onStart()
        // Observation follows the started state: it begins in onStart and is torn down in onStop.
        initObserver()
    }

    override fun onStop() {
        super.onStop()
        cancelObserver()
    }

    override fun submitTask(v1: TrackSlotInfo) {
        // Launches a coroutine whose only job is to call startI2VTaskV1, which launches another
        // one for the actual start.
        lifecycleScope.launch { startI2VTaskV1(v1) }
    }

    fun startI2VTaskV1(v1: TrackSlotInfo) {
        AiLiveLogger.logInfo("AILiveTaskHandler", "startI2VTaskV1")
        // Without a workflow adapter, the submission is dropped after the log line.
        val api = getWorkflowApi() ?: return
        val slot = v1.slot
        val promptForAlgorithm = v1.params.promptForAlgorithm
        // Passes the hint as the single photo, or an empty list when the hint is null.
        val photos = v1.hint?.let { listOf(it) } ?: emptyList()
        // localMsg is the submission time in epoch milliseconds.
        val localMsg = Date().time
        lifecycleScope.launch {
            CreateTaskStarter.start(
                v1,
                api,
                this@AILiveTaskHandler,
                slot,
                promptForAlgorithm,
                localMsg,
                photos
            )
        }
    }


    override fun initObserver() {
        // Skips when an observer already exists or the publish dialog is showing; it also needs a
        // task id and a running task.
        if (observerJob != null || editModel.aiLivePhotoModel.pageDataCache.publishDialogShowing) {
            return
        }
        val taskId = editModel.aiLivePhotoModel.taskId ?: return
        if (editModel.aiLivePhotoModel.isTaskRunning().not()) {
            return
        }
        val observerJob = lifecycleScope.launch {
            TraceLogger.begin("AILiveTaskHandler@e060.initObserver\$1")
            // Checks the dialog flag again inside the coroutine, because it may have changed
            // between launch and start.
            if (isActive && editModel.aiLivePhotoModel.pageDataCache.publishDialogShowing.not()) {
                AiLiveLogger.logInfo(
                    "AILiveTaskHandler",
                    "start observer, ${coroutineContext[Job]}"
                )
                // Filters the task's state flow by the view lifecycle and hands each emission,
                // together with its boolean flag, to processTaskState; if the chain yields no
                // flow, only a debug line is logged.
                getWorkflowApi()?.observeCreateState(taskId, this@AILiveTaskHandler.lifecycle, true, true)
                    ?.filterViewLifecycle(this@AILiveTaskHandler.lifecycle)?.let {
                        try {
                            it.collect(
                                FlowCollectorAdapter(
                                    coroutineScope = this,
                                    invoke = this@AILiveTaskHandler::processTaskState
                                )
                            )
                        } catch (e: CancellationException) {
                            // Cancellation is caught and logged, so execution still reaches the
                            // closing trace call below.
                            AiLiveLogger.logInfo(
                                "AILiveTaskHandler",
                                "edit flow cancelled, $e"
                            )
                        }
                    } ?: AiLiveLogger.logDebug(
                    "AILiveTaskHandler",
                    "error observer, flow empty"
                )
            } else {
                cancelObserver()
            }
            TraceLogger.end("AILiveTaskHandler@e060.initObserver\$1")
        }
        // Stored only after launch returns; this reference is the guard the first check relies on.
        this@AILiveTaskHandler.observerJob = observerJob
    }

    override fun setTaskListener(listener: AiLiveStateListener?) {
        this.listener = listener
    }

    /**
     * Does nothing without a task id; otherwise it requests remote cancellation unless keepTask is
     * set, applies the publish tag for the slot, notifies the listener and stops observing.
     */
    override fun onTaskCancelled(v1: TrackSlotInfo) {
        val taskModel = editModel.aiLivePhotoModel
        val taskId = taskModel.taskId ?: return
        if (!v1.keepTask) {
            lifecycleScope.launch { cancelTaskRemote(taskId) }
        }
        aiLiveDataManager.applyPublishTag(editModel, v1.slot)
        listener?.onCancelled()

        cancelObserver()
    }

    private suspend fun cancelTaskRemote(taskId: String) {
        AiLiveLogger.logInfo("AILiveTaskHandler", "cancelTask $taskId")
    }

    /**
     * In order: consumes the task unless keepTask is set, marks it finished, syncs the creation if
     * the model asks for it, refreshes the quota for a status change, notifies onStop and ends
     * observation.
     */
    override fun onTaskFinished(v1: TrackSlotInfo) {
        val taskModel = editModel.aiLivePhotoModel
        val taskId = taskModel.taskId ?: return
        if (!v1.keepTask) {
            getWorkflowApi()?.consumeTask(taskId)
        }
        aiLiveDataManager.markTaskFinished(editModel, taskId)
        if (editModel.aiLivePhotoModel.shouldSyncOnFinish()) {
            getWorkflowApi()?.syncCreation(editModel.creationId, true)
        }
        aiLiveQuotaApi?.refreshQuotaCache(RefreshQuotaScene.TASK_STATUS_CHANGE)
        listener?.onStop()
        cancelObserver()
    }

    /**
     * Reports a network error and returns false when offline; a non-null pair from the quota
     * check, holding a code and a message, blocks generation. A missing quota service counts as
     * passing.
     */
    suspend fun isPreCheckEnable(): Boolean {
        if (!AILiveNetworkChecker.isNetworkAvailable()) {
            listener?.onError(AiLiveErrorInfo("network", -47364, "network unavailable", null))
            return false
        }
        val pair = pluggableSpi(IExternalService::class.java)?.getAIGCQuotaService()?.let {
            val source = Source.EDIT_AI_LIVE_PHOTO.source
            val scene = RefreshQuotaScene.GENERATE
            it.checkQuotaBeforeGenerate(source, scene)
        }

        // Throws if the caller's coroutine was cancelled during the quota check, so no quota error
        // is reported after cancellation.
        coroutineContext.ensureActive()
        if (pair != null) {
            listener?.onError(AiLiveErrorInfo("quota", pair.first, pair.second, null))
            return false
        }
        return true
    }

    /**
     * Marks the result SUCCESS_APPLY before notifying, stops observing, syncs the creation,
     * reports the task id to the album AI content service and clears AppContextHolder6 under this
     * tag.
     */
    fun onTaskSucceeded(task: CreateTaskInfo) {
        editModel.aiLivePhotoModel.updateProgress { it.status = UsageStatus.SUCCESS_APPLY }
        listener?.onSuccess()
        cancelObserver()
        getWorkflowApi()?.syncCreation(editModel.creationId, true)
        AlbumAiContentService.getInstance()?.onAiContentCreated(task.id, null)
        AppContextHolder6.clear("AILiveTaskHandler")
    }

    /**
     * Drops emissions that would repeat the stored state, then applies the new one. Running is
     * skipped only when the status is LOADING and the progress is equal and non-zero: stored 40
     * with incoming 40 returns, while incoming 60 updates. Finished is skipped for the same task
     * when the status is SUCCESS_APPLY, or SUCCESS_CANCEL with z false, so SUCCESS_CANCEL with z
     * true is applied again. Failed is skipped when the same task is already FAIL. Any other state
     * is ignored.
     */
    fun processTaskState(state: CreateState, z: Boolean) {
        AiLiveLogger.logInfo(
            "AILiveTaskHandler",
            "NLE + EditModel, curState=${editModel.aiLivePhotoModel.currentProgress()}, processByTaskInfo: $state"
        )
        val taskModel = editModel.aiLivePhotoModel
        val taskState = taskModel.currentProgress()
        val taskInfo = state.taskInfo
        // Compares the stored task id with the emitted one; only the Finished and Failed branches
        // use this.
        val isSameResultTask = taskState.taskId == taskInfo.id
        if (state is CreateState.Running) {
            if (taskState.status == UsageStatus.LOADING && taskInfo.progress != 0 && taskState.progress == taskInfo.progress) {
                AiLiveLogger.logInfo(
                    "AILiveTaskHandler",
                    "same return, ${editModel.aiLivePhotoModel.currentProgress()}"
                )
                return
            }
            aiLiveDataManager.updateRunning(editModel.creativeModel, state)
            listener?.onRunning()
        } else if (state is CreateState.Finished) {
            val isSameResultFinish =
                ((taskState.status == UsageStatus.SUCCESS_APPLY) || (taskState.status == UsageStatus.SUCCESS_CANCEL && !z))
                        && isSameResultTask
            if (isSameResultFinish) {
                AiLiveLogger.logDebug(
                    "AILiveTaskHandler",
                    "same return, ${editModel.aiLivePhotoModel.currentProgress()}"
                )
                return
            }
            // Copies the stored task id into the mob parameters before the result is applied.
            taskModel.currentProgress().taskId?.let {
                editModel.aiLivePhotoModel.mobParam.taskId = it
            }
            // The callback receives this handler and the task info, so the apply step can report
            // back here.
            aiLiveDataManager.applyFinished(editModel, state, AiLiveDataApplyCallbackImpl(this, taskInfo))
        } else if (state is CreateState.Failed) {
            if (taskState.status == UsageStatus.FAIL && isSameResultTask) {
                AiLiveLogger.logDebug(
                    "AILiveTaskHandler",
                    "same return, ${editModel.aiLivePhotoModel.currentProgress()}"
                )
                return
            }
            aiLiveDataManager.updateFailed(
                editModel.creativeModel,
                state
            )
            listener?.onError(
                AiLiveErrorInfo(
                    taskInfo.taskName,
                    taskInfo.errorCode,
                    taskInfo.errorMsg,
                    taskInfo.failReasonMsg
                )
            )
            // Failure ends observation and clears AppContextHolder6; the creation is synced only
            // when the model requests it on failure.
            cancelObserver()
            if (taskModel.shouldSyncOnFail()) {
                getWorkflowApi()?.syncCreation(editModel.creationId, true)
            }
            AppContextHolder6.clear("AILiveTaskHandler")
            return
        }
    }
}
