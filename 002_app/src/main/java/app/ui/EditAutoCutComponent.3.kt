/*
 * Runs the auto-cut panel inside the edit page. onCreate may start an auto-cut job from the edit
 * model's media and keeps the returned task in pendingTask, which publish later cancels. show and
 * hide toggle isShowing, add or remove the panel, hide or restore player controls and, under the
 * new preview flow, send the preview API a layout built from the top, toolbar and available
 * heights. onResume reapplies that layout only while the panel is showing and hasPendingRun is
 * set. publish writes the serialized editor state into the edit model before emitting
 * publishEvent, and onDestroy clears shared AutoCutHelper data.
 */
package app.ui

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.IAutoCutService
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutReturn
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel
import component.BaseComponent
import kotlinx.coroutines.launch
import layout.PreviewLayoutConfig

/**
 * Edit-page component that drives the auto-cut panel: show/hide, preview layout and publishing.
 */
class EditAutoCutComponent : BaseComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(), EditAutoCutView {

    /**
     * Read once at construction; when true, onCreate hides the tab controller's tab.
     */
    private val isAutoCutEnabled: Boolean = AutoCutExperiment.isEnabled()
    /**
     * Emitted by clearSelection, and exposed both as a LiveEvent through getDismissEvent and as
     * the subject through getDismissEvent2.
     */
    private val dismissEvent = BooleanPairSubject<Unit>()
    /**
     * Emitted by hide when HideRetryGate is enabled; getPauseEventBinding returns this same
     * subject.
     */
    private val retryEvent = BooleanPairSubject<Unit>()
    private val finishEvent = BooleanPairSubject<Unit>()
    override fun getProgressEvent(): LiveEvent<Pair<Int, Int>> = pageChangeEvent
    override fun getRetryEvent(): LiveEvent<Unit> = retryEvent
    override fun getDismissEvent(): LiveEvent<Unit> = dismissEvent
    private val pageChangeEvent = BooleanPairSubject<Pair<Int, Int>>()
    /**
     * Emitted by publish only after the editor state has been written to the edit model.
     */
    private val publishEvent = BooleanPairSubject<Unit>()

    // refs
    private val activityRef: HostActivity by LazyDelegate<HostActivity>()
    private val timelineViewRef: EditToolbarView by LazyDelegate<EditToolbarView>()
    private val overlayRef: MusicControllerApi by LazyDelegate<MusicControllerApi>()

    /**
     * Scope used to look up AutoCutApi, AutoCutCallback, SceneEventHub and feature flags for this
     * component.
     */
    val serviceLocator: DependencyScope = DependencyScope.of(this)
    val useNewFlow: Boolean = PreviewFlowExperiment.isEnabled()
    /**
     * Toolbar height for layout math: the timeline view's height, read on first access and then
     * fixed, so later size changes are not seen.
     */
    val coordinatorLoader: Lazy<Int> = lazy { getTimelineView().height }
    /**
     * Full screen height, computed once; getAvailableHeight returns it while buildFlag is
     * negative.
     */
    var navHeightLazy: Lazy<Int> = lazy { ScreenUtils.getFullScreenHeight(getActivity()) }
    val bgColorLazy: Lazy<Int> = lazy { Color.BLACK }
    /**
     * Set directly in onCreate, or in scene mode only after SceneEventHub delivers AutoCutScene;
     * null until then.
     */
    var editPageController: AutoCutCallback? = null

    /**
     * The value comes from getTopHeight.
     */
    override fun getSelectedIndex(): Int = getTopHeight()

    /**
     * The value comes from getAvailableHeight, so it follows the same caching and buildFlag rules.
     */
    override fun getMaterialCount(): Int {
        return getAvailableHeight()
    }

    override fun clearSelection() {
        dismissEvent.emit(Unit)
    }

    fun getActivity(): HostActivity = activityRef
    fun getTimelineView(): EditToolbarView = timelineViewRef
    fun getOverlay(): MusicControllerApi = overlayRef
    fun getToolbarHeight(): Int = coordinatorLoader.value
    fun getBgColor(): Int = bgColorLazy.value
    fun getDismissEvent2(): BooleanPairSubject<Unit> = dismissEvent
    fun getPauseEventBinding(): BooleanPairSubject<Unit> = retryEvent
    fun getFinishEvent(): BooleanPairSubject<Unit> = finishEvent

    /**
     * Task handed back by startAutoCut's callback; it stays null if no job was started, and
     * publish cancels it.
     */
    var pendingTask: AutoCutTask? = null

    override fun onCreate() {
        val traced = MethodIDManager.beginTrace(202410)
        super.onCreate()

        AutoCutHelper.triggerGeckoChannelUpdate2(AutoCutAppContext.get())
        // Auto-cut starts only when the policy allows this edit model and its creative model is
        // not excluded.
        if (AutoCutEditPolicy.shouldAutoCut(getEditModel()) && !CreativeModelChecker.isExcluded(getEditModel().creativeModel)) {
            // Process with AutoCutMediaModel list.
            val mediaModels = AutoCutEditPolicy.collectMediaModels(
                getActivity(),
                getEditModel(),
                serviceLocator,
                true
            )
            // A null or empty media list skips the service call, so pendingTask remains null.
            if (!mediaModels.isNullOrEmpty()) {
                val autoCutApi = serviceLocator.findOrNull(null, AutoCutApi::class.java)
                // When no AutoCutApi is found, nothing starts; otherwise the theme, click source
                // and enter-from values come from the edit model.
                autoCutApi?.startAutoCut(
                    mediaModels,
                    AutoCutSourceHelper.resolveTheme(getEditModel().creativeModel.autoCutModel),
                    lastTag,
                    15,
                    ServiceManager.get().getService(ICommerceMediaService::class.java).isCommerceEnabled(),
                    getEditModel().getCreativeInfo(),
                    ClickFromResolver.resolve(getEditModel().creativeModel.autoCutModel.clickFrom),
                    getEditModel().mShootWay,
                    AutoCutEditPolicy.enterFromOf(getEditModel()),
                    null
                ) { task ->
                    pendingTask = task
                }
            }
        }

        if (isAutoCutEnabled) {
            getTabController()?.setTabVisible(false)
        }

        initObservers()
        // Outside scene mode the callback is looked up immediately, but only for an edit model
        // that is not blocked.
        if (!ModelChecks.isBlocked(getEditModel()) && !SceneFlags.of(serviceLocator).isSceneMode) {
            editPageController = serviceLocator.findOrNull(null, AutoCutCallback::class.java)
        }

        // In scene mode the lookup waits for the hub's AutoCutScene, and this path does not check
        // ModelChecks.isBlocked.
        if (SceneFlags.of(serviceLocator).isSceneMode) {
            serviceLocator.get(SceneEventHub::class.java, null).subscribe(AutoCutScene::class.java) {
                editPageController = serviceLocator.findOrNull(null, AutoCutCallback::class.java)
            }
        }
        if (traced) {
            MethodIDManager.endTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener and pending theme data live on the shared AutoCutHelper, so they are
        // cleared together while holding its monitor.
        if (AutoCutProtocolFlags.isEnabled()) {
            synchronized(AutoCutHelper) {
                AutoCutHelper.processListener = null
                AutoCutHelper.pendingThemeList = null
                AutoCutHelper.pendingProcessFlag = null
            }
        }
        // Released on every destroy, whatever the protocol flag says.
        ServiceLocator.get().getPublishService().release()
    }

    var cachedHeight: Int? = null
    /**
     * Height left for the preview is the full screen height minus the top, toolbar and
     * navigation-bar heights, cached after the first computation; for example, 2400 - 200 - 160 -
     * 120 gives 1840. While buildFlag is negative, as it is from its initial -1, navHeightLazy's
     * full screen height is returned and the cache is untouched.
     */
    fun getAvailableHeight(): Int {
        if (buildFlag < 0) return navHeightLazy.value
        var height = cachedHeight
        if (height == null) {
            height = ScreenUtils.getFullScreenHeight(getActivity()) - getTopHeight() -
                        getToolbarHeight() -
                        ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(getActivity())
            cachedHeight = height
        }
        return height
    }

    override fun onResume() {
        super.onResume()
        // Placeholder themes are replaced by the list held in the shared view model once it has none left.
        if (!AutoCutProtocolFlags.isEnabled() && AutoCutViewModelFlags.isEnabled() && themeList.any { it.getSourceType() == AutoCutSource.PLACE_HOLDER }) {
            AutoCutViewModelProvider.providerOf(getActivity())?.let { provider ->
                val list = provider.get(AutoCutProcessViewModel::class.java)?.themeListData?.value as List<AutoCutThemeData>?
                if (list != null && list.none { it.getSourceType() == AutoCutSource.PLACE_HOLDER }) {
                    EditAutoCutLogTag.info(LogTags.AUTO_CUT, "EditAutoCutComponent#onResume: refreshing from ViewModel, size=" + list.size)
                    updateThemes(list)
                }
            }
        }
        // Layout is reapplied only for a pending run while showing; every other path still clears
        // hasPendingRun, so the flag never carries over to a later resume.
        if (!isShowing || !hasPendingRun) {
            hasPendingRun = false
            return
        }
        if (useNewFlow) {
            val previewApi = getPreviewApi()
            val bgColor = getBgColor()
            val topHeight = getTopHeight()
            val toolbarHeight = getToolbarHeight()
            val availableHeight = getAvailableHeight()
            PreviewLayoutConfig.prepare()
            val params = ExportParamsFactory.createWithOptions(bgColor, topHeight, toolbarHeight, availableHeight, false, false)
            // Resume applies the layout with zero delay, while show disables animation instead.
            params.delayMs = 0L
            params.keepRatio = true
            params.reuseMusic = ReuseMusicGate.check(getEditModel())
            previewApi.updateLayout(params)
        }
        // The panel state is reset to an empty state before the player refresh, which passes false
        // where hide passes true.
        getPreviewApi().getPanelState().setValue(AiLiveEmptyState.create())
        refreshPlayer(false)
        resumeTime = System.currentTimeMillis()
        hasPendingRun = false
    }


    fun getEditSessionKey(): String {
        return SessionKeyProvider.keyOf(getEditModel())
    }

    fun reportEnterSwitch() {
        // Elapsed time is measured from enterTime and logged with lastTag, shoot way and creation
        // id.
        AutoCutLogger.logSwitch("source_switch", 0, null, AutoCutLogger.elapsedSince(enterTime), lastTag, getEditModel().mShootWay, true, getEditModel().getCreationId())
    }

    fun reportLeaveSwitch() {
        AutoCutLogger.logSwitchDuration("source_switch", AutoCutLogger.elapsedSince(lastSwitchTime), lastTag, getEditModel().mShootWay, getEditModel().getCreationId())
    }

    fun publish() {
        // SafeListUtils yields null when the index falls outside themeList, so the report then
        // carries no uuid.
        if (hasThemeSelection()) {
            val index = AutoCutHelper.getCurIndex(getEditModel().creativeModel.autoCutModel, themeList)
            reportThemeApplied(index, SafeListUtils.getOrNull(index, themeList)?.uuid)
        }

        // Photo mode with AutoCutMode.NONE finishes with skipApply, and returns without
        // serializing the editor or emitting publishEvent.
        if (AutoCutModeChecker.isPhotoMode(getEditModel()) && photoMode == AutoCutMode.NONE) {
            cleanUp()
            pendingTask?.cancel()
            finishWith(AutoCutReturn(skipApply = true))
            return
        }
        // Serialization goes into the edit model first, and the anchor model copies it back, so
        // both hold the same data.
        getEditModel().setNleData(getPreviewApi().getEditContext()?.getEditor()?.serialize())
        getEditModel().creativeModel.autoCutAnchorModel.nleData = getEditModel().getNleData()
        publishEvent.emit(Unit)
        cleanUp()
        // The task is cancelled after cleanup on both exit paths of publish.
        pendingTask?.cancel()
    }

    fun updateMixEditingMaterial() {
        if (!AutoCutBranchHelper.shouldUpdateMaterial(getEditModel(), false)) {
            return
        }

        val currentTheme = AutoCutThemeHelper.currentTheme(getEditModel().creativeModel)
        val currentSource = currentTheme?.getSourceType()
        
        // Mix-editing and sound-sync themes keep their existing item and only refresh its
        // applyTimestamp; nothing changes when no item is selected.
        if (currentSource == AutoCutSource.MIX_EDITING ||
            currentSource == AutoCutSource.SOUND_SYNC) {
            getEditModel().creativeModel.mixEditingModel.selectedMaterialItem?.applyTimestamp = System.currentTimeMillis()
            return
        }

        // Collect material type by fallback layers (CC_TEMPLATE default).

        var materialType: MixEditingMaterialType? = null

        // Layer 1: theme template type mapping
        val typedTheme = AutoCutThemeHelper.currentTheme(getEditModel().creativeModel)
        if (typedTheme != null) {
            // Template types without a case leave materialType null and fall through to the next
            // layer.
            when (typedTheme.templateType) {
                TemplateType.CUT_SAME.value -> materialType = MixEditingMaterialType.CC_TEMPLATE
                TemplateType.PUGC_TEMPLATE.value -> materialType = MixEditingMaterialType.PUGC_TEMPLATE
                TemplateType.UGC_TEMPLATE.value -> materialType = MixEditingMaterialType.UGC_TEMPLATE
                TemplateType.AIGT.value -> materialType = MixEditingMaterialType.AIGT
                TemplateType.SGT.value -> materialType = MixEditingMaterialType.SGT
                TemplateType.ALGORITHM_TEMPLATE.value, TemplateType.DESIGNER_FIXED_TEMPLATE.value -> materialType = MixEditingMaterialType.AI_TEMPLATE
                TemplateType.LYRICS_RULE_TEMPLATE.value -> materialType = MixEditingMaterialType.LYRICS_RULE_TEMPLATE
            }
        }

        // Layer 2: Check NLE data to detect template type
        if (materialType == null) {
            // Each branch extracts the NLE model from the edit state again; the first true check
            // wins, and a null state or extraction fails every check.
            when {
                getPreviewApi().getEditState().value?.let { NleModelExtractor.extract(it) }?.let { EditModelChecks.isPugcTemplate(it) } == true -> {
                    materialType = MixEditingMaterialType.PUGC_TEMPLATE
                }
                getPreviewApi().getEditState().value?.let { NleModelExtractor.extract(it) }?.let { EditModelChecks.isUgcTemplate(it) } == true -> {
                    materialType = MixEditingMaterialType.UGC_TEMPLATE
                }
                getPreviewApi().getEditState().value?.let { NleModelExtractor.extract(it) }?.let { EditModelChecks.isAigtTemplate(it) } == true -> {
                    materialType = MixEditingMaterialType.AIGT
                }
                getPreviewApi().getEditState().value?.let { NleModelExtractor.extract(it) }?.let { EditModelChecks.isSgtTemplate(it) } == true -> {
                    materialType = MixEditingMaterialType.SGT
                }
            }
        }

        // Layer 3: default to CC_TEMPLATE.
        if (materialType == null) {
            materialType = MixEditingMaterialType.CC_TEMPLATE
        }

        // Uses templateId, falling back to musicId when it is empty, and to an empty string when
        // there is no theme or musicId.
        val currentTemplateId = AutoCutThemeHelper.currentTheme(getEditModel().creativeModel)?.let { theme ->
            val themeId = theme.templateId
            if (themeId.isEmpty()) {
                theme.musicId ?: ""
            } else {
                themeId
            }
        } ?: ""

        // Update MixEditingModel: template + timestamp.
        getEditModel().creativeModel.mixEditingModel.also { mixEditingModel ->
            mixEditingModel.selectedMaterialItem = SelectedMaterialItem(
                currentTemplateId,
                null,
                null,
                0,
                materialType,
                false,
                System.currentTimeMillis(),
                false,
                ""
            )
            // Mob parameters are cleared whenever a new item is written.
            mixEditingModel.templateMobParams = null
        }
    }

    var resumeTime = 0L

    override fun show() {
        // isDismissed is reset before super.show, and withDismissed below publishes that reset
        // value.
        isDismissed = false
        super.show()
        isShowing = true
        (getShowEvent() as BooleanPairSubject<Unit>).emit(Unit)

        getPanelHost()?.addPanel(getPanelToken())
        setEditEnabled(false)

        setState { it.withVisible(true) }
        setState { it.withDismissed(isDismissed) }

        if (useNewFlow) {
            // In scene mode, controls are hidden once the hub supplies an EditPlayerController;
            // otherwise they are hidden right away.
            if (SceneFlags.of(serviceLocator).isSceneMode) {
                serviceLocator.get(SceneEventHub::class.java, null).subscribe(EditPlayerController::class.java) { it.setControlsVisible(false) }
            } else {
                getPlayerController()?.setControlsVisible(false)
            }

            val bgColor = getBgColor()
            val topHeight = getTopHeight()
            val toolbarHeight = getToolbarHeight()
            val availableHeight = getAvailableHeight()
            PreviewLayoutConfig.prepare()
            val params = ExportParamsFactory.createWithOptions(bgColor, topHeight, toolbarHeight, availableHeight, false, false)
            params.keepRatio = true
            params.reuseMusic = ReuseMusicGate.check(getEditModel())
            params.animate = false
            // The enter-switch log fires when the preview applies this layout, not when show
            // returns.
            params.onApplied = { reportEnterSwitch() }
            getPreviewApi().updateLayout(params)
        } else if (AutoCutModeChecker.isAudioMode(getEditModel())) {
            getMusicPanel()?.setLocked(true)
        }

        getStateHolder()?.update { it.withVisible(true) }
        setPanelActive(true)
        getGuideController()?.onPanelShown()

        ServiceManager.get().getService(IAutoCutService::class.java).recordEnterTime(System.currentTimeMillis())
    }

    override fun hide() {
        // Captured before isShowing is cleared, so onLeave runs only on a real showing-to-hidden
        // transition, and repeated hides skip it.
        val wasShowing = isShowing
        val flags = serviceLocator.findOrNull(null, AutoCutFeatureFlags::class.java)
        val hasKey = flags != null && flags.isFromImage()
        isShowing = false

        if (wasShowing) {
            onLeave()
        }
        // The refresh runs asynchronously in lifecycleScope, after hide has returned.
        lifecycleScope.launch { refreshPlayer(true) }
        getPanelHost()?.removePanel(getPanelToken())

        setState { it.withDismissed(isDismissed) }

        if (useNewFlow) {
            val previewApi = getPreviewApi()
            val bgColor = getBgColor()
            val topHeight = getTopHeight()
            val toolbarHeight = getToolbarHeight()
            val availableHeight = getAvailableHeight()
            PreviewLayoutConfig.prepare()
            // Plain create, without the options show sets; the leave-switch log fires once the
            // layout is applied.
            val params = ExportParamsFactory.create(bgColor, topHeight, toolbarHeight, availableHeight)
            params.onApplied = { reportLeaveSwitch() }
            previewApi.updateLayout(params)
            if (SceneFlags.of(serviceLocator).isSceneMode) {
                serviceLocator.get(SceneEventHub::class.java, null).subscribe(EditPlayerController::class.java) { it.setControlsVisible(true) }
            } else {
                getPlayerController()?.setControlsVisible(true)
            }
        } else {
            if (hasKey) {
                getEditModel().creativeModel.imageEditModel.isVideoChildPageFromImage = false
            }

            // Autoplay resumes unless the UI state's keepPaused is set, which requires
            // currentState to be an AutoCutUiState.
            getPreviewApi().setAutoPlay(!(currentState() as AutoCutUiState).keepPaused)

            getPreviewApi().resetPreview(true, false)
        }

        getStateHolder()?.update { it.withVisible(false) }
        if (HideRetryGate.isEnabled()) {
            retryEvent.emit(Unit)
        }
        getPanelListener()?.onPanelHidden()
    }

    var isShowing = false
    var isDismissed = false
    var enterTime = 0L

    var photoMode: AutoCutMode? = null
    var pendingJob: JobHandle? = null

    /**
     * Current themes; onResume may replace them, and publish resolves the applied index against
     * them.
     */
    var themeList: List<AutoCutThemeData> = emptyList()
    /**
     * Passed to startAutoCut and to both switch logs.
     */
    var lastTag: String? = null
    var lastSwitchTime: Long = 0L
    private var buildFlag = -1
    /**
     * onResume reapplies the layout only when this is true, and clears it on every call.
     */
    var hasPendingRun = false
}
