package app.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.als.BackHandler2
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.creative.model.ailive.RecommendMusicMobParams
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.services.performance.ICreativePerformanceMonitorService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS133S0110000_31_I1
import kotlin.jvm.internal.AwS427S0200000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import Y.CallbackConsumer2
import lambdas.MergedObserver

class AiLivePhotoRootComponent(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost,
) : BaseComponent<AiLiveInnerRootApi, AiLiveRootViewState, AiLivePromptState, AiLiveRootActions>(sceneHost),
    AiLiveInnerRootApi, DiContainerOwner {

    private var editorHolderCache: EditorHolder? = null

    private var editorCache: NLEEditor? = null

    private var durationCache: Int? = null

    private var generateJob: LaunchedTask? = null

    // A negative mode resolves values through the lazy holders; otherwise they are cached on first access.
    private val lazyMode: Int = LazyInitConfig.MODE

    override val viewStateProvider: Function0<AiLiveRootViewState> = AFwS156S0000000_31_I1.`get$arr$`(571)

    val editModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    private var editorHolderLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS534S0100000_31_I1(this, 246)) else null

    private var editorLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS534S0100000_31_I1(this, 245)) else null

    val baseEditToolbarApi: BaseEditToolbarApi? by DiDelegates.inject(diContainer, BaseEditToolbarApi::class.java, null)

    val editPreviewApi: TiktokEditPreviewApi? by DiDelegates.injectOptional(diContainer, TiktokEditPreviewApi::class.java, null)

    private val privacySettingApi: PrivacySettingApi? by DiDelegates.injectOptional(diContainer, PrivacySettingApi::class.java, null)

    private val aiLiveEntranceApi: AILiveEntranceApi by DiDelegates.inject(diContainer, AILiveEntranceApi::class.java, null)

    val aiLivePromptApi: AILivePromptApi? by DiDelegates.injectOptional(diContainer, AILivePromptApi::class.java, null)

    val aiLiveSheetApi: AILiveSheetApi by DiDelegates.inject(diContainer, AILiveSheetApi::class.java, null)

    val taskHandler: AILiveTaskApi by DiDelegates.inject(diContainer, AILiveTaskApi::class.java, null)

    val aiLiveResultTipApi: AILiveResultTipApi by DiDelegates.inject(diContainer, AILiveResultTipApi::class.java, null)

    private val livePhotoEditApi: LivePhotoEditApi? by DiDelegates.injectOptional(diContainer, LivePhotoEditApi::class.java, null)

    val aiLiveQuotaApi: AILiveQuotaLogicApi? by DiDelegates.injectOptional(diContainer, AILiveQuotaLogicApi::class.java, null)

    val mixEditingMaterialAiAliveApi: MixEditingMaterialAiAliveApi? by
        DiDelegates.injectOptional(diContainer, MixEditingMaterialAiAliveApi::class.java, null)

    private val lighteningMusicApi: LighteningMusicApi? by DiDelegates.injectOptional(diContainer, LighteningMusicApi::class.java, null)

    val retouchApiComponent: RetouchApiComponent? by DiDelegates.injectOptional(diContainer, RetouchApiComponent::class.java, null)

    private val editAiLiveToolbarApi: EditAIAliveToolbarApi? by
        DiDelegates.injectOptional(diContainer, EditAIAliveToolbarApi::class.java, null)

    private val handleResultApi: AILiveHandleResultApi? by DiDelegates.injectOptional(diContainer, AILiveHandleResultApi::class.java, null)

    val updatedModelApi: AILiveUpdatedModelApi by DiDelegates.inject(diContainer, AILiveUpdatedModelApi::class.java, null)

    private val musicController: IEditMusicController? by DiDelegates.injectOptional(diContainer, IEditMusicController::class.java, null)

    private val disposables = DisposableBag()

    private val retryEvent = BackHandler2<EditPageEvent3>(null)
    override val retryFlow: ValueHolder3<EditPageEvent3> = retryEvent

    private val completionSource = EventLiveData2<Unit>()
    override val completionEvent: LiveEvent<Unit> = completionSource

    private var currentTransaction: Transaction = IdleTransaction
    private var transactionRequest: TransactionRequest = TransactionRequests.DEFAULT.value as TransactionRequest

    private var durationLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(570)) else null

    override val stateProvider: Function0<AiLivePromptState> = AwS534S0100000_31_I1(this, 243)

    override val actionProvider: Function0<AiLiveRootActions> = AwS534S0100000_31_I1(this, 247)

    private val taskListenerLazy: LazyValue<*> = LazyFactory.create(AwS534S0100000_31_I1(this, 244))

    private val resultListener: AiLiveTaskListener
        get() = taskListenerLazy.value as AiLiveTaskListener

    private fun initPromptFromEditModel() {
        showPrompt(AiLiveAutoShowUtils.getInitialPrompt(editModel))
    }

    private fun isMusicAbsent(): Boolean {
        return extractAVMusic(editModel.creativeModel.musicBuzModel) == null
    }

    private fun openNewPromptPage() {
        val editor = editPreviewApi
            ?.getPreviewPanel()
            ?.getEditSession()
            ?.let { NleModelExtractor.extract(it) }
            ?.editor
            ?: return
        val sceneContext: Context = sceneHost.sceneContext ?: return
        val bundle = Bundle()
        val entryId = AiLivePromptEntryHelper.buildEntryId(editModel, editor.model)
        CommonUtils.putParcelable(
            bundle,
            "ai_live_new_prompt_model",
            NewPromptPageModel(entryId, PromptPageSource.VIDEO_EDITOR),
        )
        EditModelUtils.putEditModel(bundle, editModel)
        CreativeModelBundleHelper.putCreativeModel(bundle, editModel.creativeModel)
        NewPromptPageLauncher.launch(sceneContext, bundle)
    }

    private fun findLivePhotoSlot(): NLETrackSlot? {
        val sortedSlots = getEditor()
            ?.model
            ?.mainTrack
            ?.sortedSlots

        val previewMode =
            editModel.getAILivePhotoModel().restoreData.livePhotoModel?.previewMode

        if (previewMode == LivePhotoPreviewMode.LOOP) {
            return sortedSlots?.let { ListUtils3.firstOrNull(it) as NLETrackSlot? }
        }

        if (editModel.isLivePhotoEdit() &&
            editModel.creativeModel.livePhotoModel?.previewMode == LivePhotoPreviewMode.LOOP
        ) {
            return sortedSlots?.let { ListUtils3.firstOrNull(it) as NLETrackSlot? }
        }

        if (sortedSlots == null) {
            return null
        }
        return sortedSlots.firstOrNull { TrackUtils.isLivePhotoSlot(it) }
            ?: ListUtils3.firstOrNull(sortedSlots) as NLETrackSlot?
    }

    fun showDefaultPrompt() {
        if (!requireState().prompt.isEmptyPrompt()) {
            return
        }

        showPrompt(
            PromptModelFactory.create(
                StringResolver3.getString(2131820733),
                PromptType.DEFAULT,
                true,
                12,
            ),
        )
    }

    override fun onEnterEditing() {
        updateToolbarState()

        retryEvent.post(EditPageEvent3())

        editPreviewApi?.let { previewApi ->
            livePhotoEditApi?.syncPreview(previewApi.getPlayState(), false)
        }
        retouchApiComponent?.dismissRetouch()
        editPreviewApi?.setPreviewEnabled(false)
        completionSource.emit(Unit)
        baseEditToolbarApi?.refreshToolbar(AiLiveEvent.AI_LIVE_PROGRESS_CHANGE)
        mixEditingMaterialAiAliveApi?.onEnterAiLive()
        if (AiLiveEntranceConfig.isEnabled()) {
            findReadyComponent(this, EditPanelComponent::class.java)?.refreshPanel(true)
        }
    }

    fun disableLivePhoto() {
        editModel.getAILivePhotoModel().updateStatus(AFwS204S0000000_31_I1.`get$arr$`(113))

        startGeneration(false)
    }

    fun updateToolbarState() {
        val style = ToolbarStateMapper.map(editModel.getAILivePhotoModel().getCurrentStatus())

        editAiLiveToolbarApi?.updateToolbarState(style)

        setState(AwS565S0100000_31_I1(style, 178))

        AiLiveLogger.log(
            "AILivePhotoInnerRootComponent",
            StringBuilderUtils.release(StringBuilderUtils.acquire().append("updateTooBarState=").append(style)),
        )
    }

    override fun submitGeneration() {
        val model =
            if (editModel.getAILivePhotoModel().isApplied()) {
                editModel.getAILivePhotoModel().getCurrentPrompt()
            } else {
                requireState().prompt
            }
        val aiLivePhotoModel = editModel.getAILivePhotoModel()
        AwS565S0100000_31_I1(this, 180).invoke(aiLivePhotoModel.mobParam)

        val slot = findLivePhotoSlot()
        if (slot != null) {
            val livePhotoModel = editModel.getAILivePhotoModel()
            if (livePhotoModel.hasResult()) {
                livePhotoModel.lastStatus = livePhotoModel.getCurrentStatus()
            }
            val sourceFile = requireState().sourceFile
            val lastTaskId = editModel.getAILivePhotoModel().lastFailProgressModel?.taskId
            val mobParams = CommonUtils.stringify(
                MobParamsConverter.convert(AiLiveMobHelper.buildMobParams(editModel, model)),
            )
            taskHandler.startTask(AiLiveTaskRequest(slot, model, true, lastTaskId, mobParams, sourceFile))
        }

        AiLiveMobHelper.logGenerateClick(editModel, model)
    }

    fun observePrompts() {
        val promptModule = aiLivePromptApi ?: return

        var useDefaultStrategy = false
        if (SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "studio_story_ai_live_default_prompt_strategy",
                true,
            ) > 0 && requireState().prompt.isEmptyPrompt()
        ) {
            useDefaultStrategy = true
        }
        promptModule.setDefaultPromptStrategy(useDefaultStrategy)

        if (AiLivePromptConfig.isRecommendEnabled()) {
            disposables.add(
                promptModule.getPromptClickEvents()
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(CallbackConsumer2(this, 29)),
            )

            if (useDefaultStrategy) {
                disposables.add(
                    promptModule.getDefaultPromptEvents()
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(CallbackConsumer2(this, 30)),
                )
            }
        }

        disposables.add(
            promptModule.getPromptTextEvents()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(CallbackConsumer2(this, 31)),
        )

        promptModule.start()
    }

    fun getEditor(): NLEEditor? {
        if (lazyMode < 0) {
            return editorLazy!!.value as NLEEditor?
        }

        var editor = editorCache
        if (editor == null) {
            editor = editPreviewApi
                ?.getPreviewPanel()
                ?.getEditSession()
                ?.let { NleModelExtractor.extract(it) }
                ?.editor
                ?: NLEEditor()
            editorCache = editor
        }
        return editor
    }

    fun applyMixEditingMaterial() {
        if (mixEditingMaterialAiAliveApi == null) {
            return
        }

        if (editModel.getAILivePhotoModel().isIdle()) {
            mixEditingMaterialAiAliveApi?.resetMaterial()
        }

        if (editModel.getAILivePhotoModel().isGenerating() && !editModel.getAILivePhotoModel().isApplied()) {
            val mixApi = mixEditingMaterialAiAliveApi
            if (mixApi == null || !mixApi.isApplying()) {
                mixEditingMaterialAiAliveApi?.applyMaterial(getDuration(), 1)
            }
        }
    }

    override fun onChangeMedia() {
        editModel.getAILivePhotoModel().lastFailProgressModel?.prompt?.let { showPrompt(it) }

        dispatchTransaction(EditEntryTransaction(EditEntrySource.CHANGE_MEDIA))
    }

    override fun onFailedPrompt() {
        editModel.getAILivePhotoModel().lastFailProgressModel?.prompt?.let { showPrompt(it) }

        dispatchTransaction(ItemInfo2(AiLiveTransaction.FAIL_TNS_PROMPT))
    }

    fun handleAutoShow() {
        val currentEditModel = editModel
        if (AiLiveAutoShowUtils.shouldAutoApply(currentEditModel)) {
            currentEditModel.getAILivePhotoModel().consumptionModel.setHasAutoApply(true)
            currentEditModel.getAILivePhotoModel().hasAutoShow = true

            if (editModel.getAILivePhotoModel().newPromptPageModel.autoApplyAiAlive) {
                editModel.creativeModel.imageEditModel.isVideoChildPageFromImage = false
                if (aiLiveQuotaApi?.interceptAutoApply() == true) {
                    return
                }
                showPrompt(editModel.getAILivePhotoModel().pageDataCache.curPrompt)
            }

            startGeneration(false)
            return
        }

        val autoShowEditModel = editModel
        if (AiLiveAutoShowUtils.shouldAutoShow(autoShowEditModel)) {
            autoShowEditModel.getAILivePhotoModel().hasAutoShow = true

            aiLiveEntranceApi.openEntrance(EditEntryTransaction(0))
        }
    }

    override fun hide() {
        if (!editModel.getAILivePhotoModel().mobParam.isPromptPageShowing) {
            return
        }

        AiLiveMobHelper.logPageHide(editModel, false, false)

        var showEditToolbar = false
        editModel.getAILivePhotoModel().updateStatus(AFwS204S0000000_31_I1.`get$arr$`(114))

        val request = this.transactionRequest

        if (request.transaction.isSwitchFromImage() && request.action == AiLiveRequestType.CANCEL) {
            editPreviewApi?.let {
                EditNavigator.updatePreview(it, false, false, false, false, 12)
            }

            runTransition(TransitionConfig2(1.0f, 0.0f, true, TransitionMode3.HIDE_IN_MEAN_WHILE, 32))

            super.hide()

            editPreviewApi?.resumePreview()
        } else {
            if (AiLiveEditPolicy.isAiLiveEdit(editModel) && request.action == AiLiveRequestType.GENERATE) {
                showEditToolbar = true
            }

            val toolbarApi = editAiLiveToolbarApi
            if (toolbarApi != null) {
                toolbarApi.hideToolbar(AiLiveHideCallback(this, showEditToolbar))
                return
            }

            if (AiLiveEditPolicy.isAiLiveEdit(editModel)) {
                enterGenerateState(showEditToolbar)

                super.hide()
            }
        }
    }

    fun bindLiveData() {
        taskHandler.setTaskListener(resultListener)

        editPreviewApi?.getPreviewReadyEvent()?.observe(this, MergedObserver(this, 16))

        handleResultApi?.getResultHandledEvent()?.observe(this, MergedObserver(this, 17))
    }

    override fun onSlotChanged() {
        findLivePhotoSlot()?.let {
            taskHandler.stopTask(AiLiveTaskRequest(it, false, 124))
        }
    }

    override fun onCreate() {
        super.onCreate()

        initPromptFromEditModel()

        bindLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!disposables.disposed) {
            disposables.dispose()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun show() {
        val previousTransaction = this.currentTransaction

        check(previousTransaction !is IdleTransaction) {
            "if need show AIAlivePhoto, call show(AIAlivePhotoShowTransaction) instead if call show() directly"
        }

        editAiLiveToolbarApi?.showToolbar()

        setState(AwS565S0100000_31_I1(this, 182))

        editModel.getAILivePhotoModel().updateStatus(AFwS204S0000000_31_I1.`get$arr$`(115))

        showDefaultPrompt()

        if (NewPromptPageConfig.isEnabled()) {
            openNewPromptPage()
        } else {
            showContent(previousTransaction)
            val model = requireState().prompt
            val pageParams = AiLiveMobHelper.buildPageParams(editModel)
            pageParams.appendParam("default_prompt_type", model.promptTypeMob)
            EventReporter6.onEventV3("ai_livephoto_generate_page_show", pageParams.params)
        }

        if (previousTransaction.isSwitchFromImage()) {
            val switchFromImageModel = editModel.getAILivePhotoModel().switchFromImageModel
            if (switchFromImageModel != null) {
                val switchStartTime = switchFromImageModel.switchStartTime
                if (switchStartTime != null) {
                    val service: ICreativePerformanceMonitorService =
                        ServiceManager.get().getService(IExternalService::class.java).performanceMonitorService()
                    val monitorParams = MonitorParams()
                    monitorParams.values["duration"] = System.currentTimeMillis() - switchStartTime
                    monitorParams.values["cpu_rate"] = service.getCpuUsedRate()
                    monitorParams.values["memory_rate"] = service.getMemoryUsedRate()
                    PerfLogger.log(
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("ai_alive_image_to_video_show, ").append(monitorParams.build()),
                        ),
                    )
                    MonitorReporter.report("ai_alive_image_to_video_show", monitorParams.build())
                }
                switchFromImageModel.switchStartTime = null
                switchFromImageModel.hasProcessAutoShow = true
            }
        }
    }

    override fun onGenerateSheetFinish() {
        editModel.getAILivePhotoModel().updateStatus(AFwS204S0000000_31_I1.`get$arr$`(116))

        showPrompt(editModel.getAILivePhotoModel().getCurrentPrompt())

        dispatchTransaction(ItemInfo2(AiLiveTransaction.FINISH_GENERATE_SHEET))
    }

    fun releaseApis() {
        aiLiveSheetApi.release()

        privacySettingApi?.release()
    }

    private fun superHide() {
        super.hide()
    }

    private fun shouldRecommendCapsule(transactionRequest: TransactionRequest): Boolean {
        if (extractAVMusic(editModel.creativeModel.musicBuzModel) != null) {
            return false
        }

        if (!transactionRequest.transaction.isSwitchFromImage() && !EditModelUtils.isSwitchedFromImage(editModel) ||
            transactionRequest.action != AiLiveRequestType.GENERATE
        ) {
            if (CapsuleRecommendConfig.isEnabled() &&
                editModel.getAILivePhotoModel().mobParam.generateSidebarType == 2
            ) {
                if (transactionRequest.transaction is EditEntryTransaction) {
                    return true
                }
            }
            return false
        }

        return true
    }

    private fun showContent(a: Transaction) {
        aiLivePromptApi?.resetScroll()

        runTransition(TransitionConfig2(1.0f, ScreenUtils5.getScreenHeight(), false, null, 56))

        super.show()

        runTransition(
            TransitionConfig2(
                1.0f,
                0.0f,
                0.0f,
                SettingsManager2.getInstance().getIntValue(31744, 0, "studio_ai_alive_image_to_video_anim", true) > 0 ||
                    !currentTransaction.isSwitchFromImage(),
                TransitionMode3.SHOW_IN_MEAN_WHILE,
                AwS427S0200000_31_I1(a, this, 29),
            ),
        )

        editPreviewApi?.getPreviewLayout()
            ?.setValue(PreviewLayouts.aiLiveLayout())

        if (!a.isSwitchFromImage()) {
            editPreviewApi?.let { EditNavigator.updatePreview(it, false, false, false, false, 12) }
        }

        musicController?.setMusicEnabled(false)
    }

    private fun runTransition(a2c: TransitionConfig2) {
        setState(AwS565S0100000_31_I1(a2c, 181))
    }

    fun applyAiLiveToTrack(z: Boolean) {
        val livePhotoSlot =
            findLivePhotoSlot() ?: return

        val livePhotoModel = editModel.getAILivePhotoModel()
        if (livePhotoModel.hasResult()) {
            livePhotoModel.lastStatus =
                livePhotoModel.getCurrentStatus()
        }

        val promptModel =
            if (z) {
                editModel.getAILivePhotoModel().getCurrentPrompt()
            } else {
                requireState().prompt
            }

        val taskId =
            if (z) {
                editModel.getAILivePhotoModel().taskId
            } else {
                null
            }

        AiLiveLogger.log(
            "AILivePhotoInnerRootComponent",
            StringBuilderUtils.release(
                StringBuilderUtils.acquire()
                    .append("applyAILive:prompt=")
                    .append(promptModel)
                    .append("\n,file=")
                    .append(requireState().sourceFile),
            ),
        )

        val sourceFile = requireState().sourceFile
        val mobParams = CommonUtils.stringify(
            MobParamsConverter.convert(AiLiveMobHelper.buildMobParams(editModel, promptModel)),
        )
        taskHandler.startTask(AiLiveTaskRequest(livePhotoSlot, promptModel, z, taskId, mobParams, sourceFile))

        if (!z) {
            AiLiveMobHelper.logGenerateClick(editModel, promptModel)
        }
    }

    override fun onAutoPlayChanged(z: Boolean) {
        val livePhotoSlot = findLivePhotoSlot() ?: return

        taskHandler.updateTask(AiLiveTaskRequest(livePhotoSlot, z, 116))
    }

    fun updatePromptText(str: String) {
        val livePhotoModel = editModel.getAILivePhotoModel()
        livePhotoModel.getCurrentStatus()
            .prompt =
            PromptModel.withText(
                livePhotoModel.getCurrentPrompt(),
                str,
            )

        showPrompt(
            PromptModel.withText(
                requireState().prompt,
                str,
            ),
        )
    }

    fun showPrompt(ta: PromptModel?) {
        setState(AwS565S0100000_31_I1(ta, 183))

        val aiLivePhotoModel = editModel.getAILivePhotoModel()
        AwS565S0100000_31_I1(ta, 184).invoke(aiLivePhotoModel.pageDataCache)
    }

    override fun startGeneration(z: Boolean) {
        editModel.getAILivePhotoModel().newPromptPageModel.autoApplyAiAlive = false

        val aiLivePhotoModel = editModel.getAILivePhotoModel()
        AwS565S0100000_31_I1(this, 179).invoke(aiLivePhotoModel.mobParam)

        editAiLiveToolbarApi?.showToolbar()

        if (generateJob?.isActive == true) {
            return
        }

        generateJob = CoroutineLauncher.launch(lifecycleScope, null, null, AiLiveGenerateCoroutine(this, z, null), 3)
    }

    override fun dispatchTransaction(a: Transaction) {
        currentTransaction = a

        if (a !is EditEntryTransaction || a.isSwitchFromImage()) {
            aiLiveQuotaApi?.refreshQuotaCache(RefreshQuotaScene.CLICK_EDIT_ENTRY)
        }

        show()

        transactionRequest = TransactionRequest(a, 1)

        currentTransaction = IdleTransaction
    }

    fun enterGenerateState(z: Boolean) {
        editPreviewApi?.let { EditNavigator.updatePreview(it, true, false, false, false, 12) }

        if (z) {
            baseEditToolbarApi?.setToolbarVisible(true)
        }

        editPreviewApi?.getPreviewLayout()
            ?.setValue(PreviewLayouts.defaultLayout())

        musicController?.setMusicEnabled(true)
    }

    fun requestTransaction(request: TransactionRequest) {
        if (isMusicAbsent()) {
            editModel.getAILivePhotoModel().musicMobParams =
                RecommendMusicMobParams(System.currentTimeMillis())
        }

        if (shouldRecommendCapsule(request)) {
            lighteningMusicApi?.let {
                with(it) {
                    prepareRecommend()
                    openMusicPanel("video_capsule_recommend", false)
                }
            }
        }

        transactionRequest = request

        hide()

        transactionRequest = TransactionRequests.DEFAULT.value as TransactionRequest
    }

    fun animateFromPoint(x: Int, y: Int, animate: Boolean) {
        val translationX = x.toFloat() - (sceneHost.mView.width shr 1)
        val translationY = y.toFloat() - (sceneHost.mView.height shr 1)

        this.runTransition(
            TransitionConfig2(
                0.0f,
                translationX,
                translationY,
                true,
                TransitionMode3.HIDE_IN_MEAN_WHILE,
                AwS133S0110000_31_I1(this, animate, 0),
            ),
        )
    }

    fun getEditorHolder(): EditorHolder? {
        if (lazyMode < 0) {
            return editorHolderLazy!!.value as EditorHolder?
        }

        var holder = editorHolderCache
        if (holder == null) {
            holder = editPreviewApi
                ?.getPreviewPanel()
                ?.getEditSession()
                ?.let { NleModelExtractor.extract(it) }
            editorHolderCache = holder
        }
        return holder
    }

    fun getDuration(): Int {
        if (lazyMode < 0) {
            return durationLazy!!.value as Int
        }

        var duration = durationCache
        if (duration == null) {
            duration = AiAliveDurationConfig.defaultDuration()
            durationCache = duration
        }
        return duration
    }

    companion object {
        // Runs the base hide() without this component's own hide logic, for the toolbar hide callback.
        @JvmStatic
        fun callSuperHide(component: AiLivePhotoRootComponent) {
            component.superHide()
        }
    }
}
