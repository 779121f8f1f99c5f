/*
 * Holds the current draft CreativeModel and creationId for the edit AI playground, submits video
 * generation for it and then moves to the playground. FeatureGate49 picks one of two paths in
 * openEditPage, executeTaskIfNeeded and submitGenerationParam. When the gate is off, a
 * VideoPublishTask wrapping a VideoPublishEditModel does the work. When it is on, a
 * VideoGenerationService and GenAITaskStateManager from AiPlaygroundRepository do it.
 * submitGenerationParam replaces creationId and creativeModel, which the later task actions, draft
 * saving and navigation read. launchPlaygroundTask keeps its save job in pendingJob so
 * navigateToPlayground can wait for it.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.creative.model.draft.DraftInfoModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.Collections

/**
 * AI Playground 的生成任务组件：维护当前草稿模型，并提交视频生成任务。
 */
class AiPlaygroundPresenter(
    override val diContainer: DiContainer,
    val launchSource: HostActivity,
    bundle: Bundle?
) : BaseComponent(), AigcPlaygroundCallbacks, DiContainerOwner {

    companion object

    // 小于 0 时任务服务与任务状态管理器走懒加载，否则从仓库创建并缓存
    var serviceInitMode: Int = ServiceInitConfig.mode

    /**
     * Cache used only when serviceInitMode is zero or more; getTaskService fills it on first use.
     */
    private var taskService: VideoGenerationService? = null
    private var taskStateManager: GenAITaskStateManager? = null
    /**
     * Keeps the last parameter passed to submitGenerationParam, before cameraWay is applied.
     */
    var aigcGenerationParam: AIGCGenerationParam? = null
    /**
     * Set only by submitGenerationParam when FeatureGate49 is off; until then executeTaskIfNeeded
     * does nothing on that path.
     */
    var videoPublishTask: VideoPublishTask? = null
    /**
     * Draft-save job started by launchPlaygroundTask; navigateToPlayground joins it so navigation
     * happens after the save finishes.
     */
    var pendingJob: CoroutineJob? = null
    /**
     * When true, the next submitGenerationParam makes a fresh creationId and a new DraftInfoModel
     * instead of reusing the injected model's.
     */
    private var needsNewDraft: Boolean = false

    /**
     * Each submission copies this injected model, not the previously submitted creativeModel, so
     * submissions do not build on one another.
     */
    private val originCreativeModel: CreativeModel by DiProvider.inject(diContainer, CreativeModel::class.java, null)

    val aiPlaygroundToolsApi: AigcSceneCallbacks by DiProvider.inject(diContainer, AigcSceneCallbacks::class.java, null)

    /**
     * Starts as the injected model's id and is replaced on every submission.
     */
    var creationId: String = originCreativeModel.creativeInfo.creationId
    /**
     * Current draft, replaced by submitGenerationParam and read when saving and navigating.
     */
    override var creativeModel: CreativeModel = originCreativeModel

    /**
     * With a null bundle, all four launch values are null, and the null ones are never copied into
     * the publish model.
     */
    val shootWay: String? = bundle?.getString("shoot_way")
    val shootFrom: String? = bundle?.getString("shoot_from")
    val enterFrom: String? = bundle?.getString("enter_from")
    val enterMethod: String? = bundle?.getString("enter_method")

    /**
     * One repository, created on first getRepository call, backs both the service and the state
     * manager factories.
     */
    private val taskRepositoryLazy: LazyValue<AiPlaygroundRepository> = LazyFactory.create { AiPlaygroundRepository() }

    /**
     * Non-null only if serviceInitMode was negative at construction, which is the only case in
     * which getTaskService reads it with !!.
     */
    var taskServiceLazy: LazyValue<VideoGenerationService>? =
        if (serviceInitMode < 0) LazyFactory.create { getRepository().createTaskService() } else null
    var taskStateManagerLazy: LazyValue<GenAITaskStateManager>? =
        if (serviceInitMode < 0) LazyFactory.create { getRepository().createTaskStateManager() } else null

    override val apiComponent: AigcPlaygroundCallbacks = this

    /**
     * Runs from onCreate and queries existing tasks for this source with an empty callback,
     * through a throwaway VideoPublishTask when the gate is off or through the T2V service when it
     * is on.
     */
    private fun openEditPage() {
        if (!FeatureGate49.isEnabled()) {
            val publishModel = VideoPublishEditModel()
            publishModel.creativeModel = creativeModel
            publishModel.mShootWay = shootWay
            VideoPublishTask(lifecycleScope, publishModel, GenAiTaskServiceImpl())
                .queryTask(null, AigcSourceType.EDIT_AI_PLAYGROUND) { }
            return
        }
        getTaskService().queryTasks(GenerationType.T2V, AigcSourceType.EDIT_AI_PLAYGROUND, null) { }
    }

    fun getRepository(): AiPlaygroundRepository {
        return taskRepositoryLazy.value as AiPlaygroundRepository
    }

    /**
     * Applies EXECUTE_IF_NEEDED keyed by the current creationId, through the stored task's state
     * manager or through getTaskManager, depending on FeatureGate49.
     */
    override fun executeTaskIfNeeded() {
        if (!FeatureGate49.isEnabled()) {
            val task = videoPublishTask
            if (task != null) {
                task.taskStateManager.applyTaskAction(
                    TsVideoGenInfo.EXECUTE_IF_NEEDED, TaskIdKey.CREATION_ID, creationId, "GenAITaskService"
                )
            }
            return
        }
        getTaskManager().applyTaskAction(TsVideoGenInfo.EXECUTE_IF_NEEDED, TaskIdKey.CREATION_ID, creationId, "GenAITaskService")
    }

    override fun launchPlaygroundTask() {
        // Model and id are captured before launching, so a submission that replaces them meanwhile
        // does not change what gets saved.
        val snapshot = creativeModel.copy()
        val snapshotCreationId = creationId
        pendingJob = CoroutineLauncher.launch(lifecycleScope, Dispatchers2.background) {
            aiPlaygroundToolsApi.saveDraft(snapshot, snapshotCreationId)
        }
    }

    override fun onCreate() {
        super.onCreate()
        openEditPage()
    }

    /**
     * Deletes any existing cover file and writes a blank 360x480 bitmap in its place, then returns
     * that file's absolute path.
     */
    fun buildThumbnailPath(info: CreativeInfo): String {
        val file = InputStreamLike(CreativeInfoPathResolver.coverPath(info))
        FileDeleter.delete(file)
        val fetcher = ImageCompressor.createBlankBitmap(360, 480)
        ImageCompressor.save(fetcher, file)
        return file.absolutePath
    }

    // 等待草稿保存任务结束后再跳转到 Playground
    override suspend fun navigateToPlayground() {
        // If no save was ever launched, pendingJob is null and there is no wait.
        pendingJob?.join()
        // Without a navigation service, it returns quietly and nothing happens.
        val service = AiPlaygroundNavigation.getService() ?: return
        service.navigateToPlayground(launchSource, creativeModel, shootWay, true)
    }

    override fun setNeedsNewDraft(isNewDraft: Boolean) {
        needsNewDraft = isNewDraft
    }

    /**
     * Only a true value writes clickFrom, and it writes to the injected model; false leaves it
     * unchanged.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            originCreativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.clickFrom = "loading_page"
        }
    }

    /**
     * Builds a one-item draft from param, stores it as the current draft, then starts generation
     * on the path FeatureGate49 selects, reporting to positive.
     */
    override suspend fun submitGenerationParam(
        param: AIGCGenerationParam,
        showPublish: Boolean,
        positive: TaskHandle2
    ) {
        this.aigcGenerationParam = param
        val localImagePath = param.imagePath
        val photoPaths = param.imagePathList

        // Scene choice example: ApiFlags on, showPublish false, no photo list but an image path
        // gives LazyStringHolderB; with ApiFlags off, the same input gives LazyStringHolderE.
        val cameraWay = if (ApiFlags.isEnabled() && !showPublish) {
            if (photoPaths.isNotEmpty()) {
                LazyStringHolderA.lazyValue.value as String
            } else if (localImagePath.length > 0) {
                LazyStringHolderB.lazyValue.value as String
            } else {
                LazyStringHolderC.lazyValue.value as String
            }
        } else if (photoPaths.isNotEmpty()) {
            LazyStringHolderD.lazyValue.value as String
        } else if (localImagePath.length > 0) {
            LazyStringHolderE.lazyValue.value as String
        } else {
            StringProvider.textOnlyScene()
        }

        // This local shadows the field; the field takes its value further down, before either
        // generation path runs.
        val creationId = if (needsNewDraft) {
            CreationIdGenerator.generate()
        } else {
            creationId
        }

        // With no photo list, the single imagePath becomes a one-element list, so inputItems
        // always has at least one entry.
        val photoPathList = if (photoPaths.isEmpty()) {
            Collections.singletonList(localImagePath)
        } else {
            photoPaths
        }

        val creativeModel = originCreativeModel
        // Only creationId changes; version and sessionId come from the injected model.
        val updatedCreativeInfo = originCreativeModel.creativeInfo.copy(
            creationId,
            originCreativeModel.creativeInfo.version,
            originCreativeModel.creativeInfo.sessionId
        )
        val draftInfoModel = if (needsNewDraft) {
            DraftInfoModel(
                false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1, "",
                0L, "", false, true, false, false, 0L, false
            )
        } else {
            originCreativeModel.draftInfoModel
        }
        val draftModel = creativeModel.copy(draftInfoModel = draftInfoModel, creativeInfo = updatedCreativeInfo)

        // cameraWay reaches the request only when ApiFlags is on; otherwise param is used
        // unchanged.
        val generationParam = if (ApiFlags.isEnabled()) {
            param.copy(cameraWay)
        } else {
            param
        }

        val mediaItems = draftModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList
        // Cleared first, so the draft carries exactly one media item built from generationParam.
        mediaItems.clear()
        val mediaType = generationParam.mediaType
        val mediaItem = EditorProAIGCMediaItemModel(
            mediaType = mediaType,
            aigcGenerationParam = generationParam
        )
        mediaItems.add(mediaItem)

        // Updated before either path, so navigation, saving and executeTaskIfNeeded all see the
        // new draft and id.
        this.creationId = creationId
        this.creativeModel = draftModel

        if (!FeatureGate49.isEnabled()) {
            val publishModel = VideoPublishEditModel()
            publishModel.creativeModel = draftModel
            publishModel.mShootWay = shootWay
            if (shootFrom != null) publishModel.setShootFrom(shootFrom)
            if (enterFrom != null) publishModel.setEnterFrom(enterFrom)
            if (enterMethod != null) publishModel.setShootEnterMethod(enterMethod)

            val genAiTaskService = GenAiTaskServiceImpl()
            this.videoPublishTask = VideoPublishTask(lifecycleScope, publishModel, genAiTaskService)

            // Navigation starts in the background before generateVideo is called, and it first
            // waits on pendingJob.
            CoroutineLauncher.launch(lifecycleScope, Dispatchers2.background) {
                navigateToPlayground()
            }

            val videoPublishTask = videoPublishTask
            if (videoPublishTask != null) {
                val subGenerateType = param.subGenerateType
                val workflowType = subGenerateType?.let { AigcRequestFactory.toWorkflowType(it) }
                val action = TrackAction.APPLY
                val trackSlot = NLETrackSlot()
                val promptModel = PromptModel("", "", PromptType.NONE, "", "", "", false)
                val trackParams = EditorTrackParams(action, trackSlot, promptModel)

                val creativeInfo = draftModel.creativeInfo
                val aspectRatio = param.aspectRatio
                val promptDescription = param.promptDescription
                // Integer division from milliseconds to seconds drops the remainder, for example
                // 5500 becomes 5.
                val duration = param.duration / 1000
                val inputItems = photoPathList.map { path -> InputItem(path, null, 6) }

                val editorProTaskParams = EditorProTaskParams(
                    creativeInfo,
                    cameraWay,
                    inputItems,
                    promptDescription,
                    duration,
                    aspectRatio,
                    "",
                    CreateTabType.CREATE_TAB_VIDEO,
                    ImageTemplateType.AI_VIDEO,
                    AigcRequestFactory.buildRequest(generationParam).toParamMap(),
                    0,
                    null,
                    1072691240
                )
                videoPublishTask.generateVideo(
                    workflowType,
                    "",
                    trackParams,
                    positive,
                    editorProTaskParams,
                    AigcSourceType.EDIT_AI_PLAYGROUND,
                    true,
                    TaskTypeEnum2.EDITOR_PRO_AIGC_T2V
                )
            }
        } else {
            // Any existing task under the new creationId is cancelled and deleted before the new
            // submission.
            getTaskManager().applyTaskAction(TsVideoGenInfo.CANCEL_AND_DELETE, TaskIdKey.CREATION_ID, this.creationId, "GenAITaskService")
            val taskService = getTaskService()
            val request = AigcRequestFactory.buildRequest(generationParam)
            // Request fields are passed through as they are, with the playground source, AI_VIDEO
            // template and CREATE_TAB_VIDEO tab fixed in.
            val genParams = RequestConfig4(
                request.creationId,
                request.generationType,
                AigcSourceType.EDIT_AI_PLAYGROUND,
                ImageTemplateType.AI_VIDEO,
                CreateTabType.CREATE_TAB_VIDEO,
                request.taskType,
                request.scene,
                request.prompt,
                request.modelConfig,
                request.aspectRatio,
                request.duration,
                request.resolution,
                request.imagePaths,
                request.workflowType,
                request.isRetry,
                request.isPreview,
                request.extraInfo,
                request.billingInfo,
                request.inputItems,
                request.trackInfo,
                request.onProgress
            )
            // Unlike the gate-off path, this branch does not itself launch navigateToPlayground.
            taskService.submitTask(genParams, true, StartNotifyingTaskCallback(positive))
        }
    }

    /**
     * Uses the lazy holder when the mode is negative; otherwise it creates the service once
     * through the repository and reuses it.
     */
    private fun getTaskService(): VideoGenerationService {
        if (serviceInitMode < 0) {
            return taskServiceLazy!!.value as VideoGenerationService
        }
        val cachedService = taskService
        if (cachedService != null) {
            return cachedService
        } else {
            val createdService = getRepository().createTaskService()
            taskService = createdService
            return createdService
        }
    }

    /**
     * Same choice as getTaskService: lazy holder when the mode is negative, otherwise created once
     * and then cached.
     */
    private fun getTaskManager(): GenAITaskStateManager {
        if (serviceInitMode < 0) {
            return taskStateManagerLazy!!.value as GenAITaskStateManager
        }
        val taskManager = taskStateManager
        if (taskManager != null) {
            return taskManager
        } else {
            val taskManager2 = getRepository().createTaskStateManager()
            taskStateManager = taskManager2
            return taskManager2
        }
    }
}
