/*
 * Applies auto-cut templates on an editing screen and reports each outcome. Results are cached per
 * theme index and source, and download progress is tracked per template key in the UI state.
 * Themes are applied through a music recommend controller. Toolbar items and a panel are switched
 * depending on whether a template is applied. The companion's static helpers either replay a
 * cached result or start loading a theme; on failure they cancel the running task and pending job,
 * send monitoring reports, then post a toast to the main thread. The timing fields serve as start
 * points for the elapsed durations in those reports.
 */
package app.ui

import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import org.json.JSONException
import org.json.JSONObject
import settings.DmConfig

/**
 * Acts as its own view, and its UI state holds both the per-key template states and the current
 * theme index that the methods below read.
 */
class EditAutoCutComponent :
    BaseComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(), EditAutoCutView {

    /**
     * When non-null, handleFailure cancels this task through AutoCutHelper before reporting.
     */
    @JvmField
    var autoCutTaskId: String? = null

    /**
     * Cancelled with a null cause by handleFailure; a null job is skipped by the safe call.
     */
    @JvmField
    var pendingJob: PendingJob? = null

    /**
     * This is the component-level scene type, which only the switch-failure report uses; the other
     * reports take the scene type from the theme or cache data.
     */
    @JvmField
    var sceneType: String? = null

    /**
     * Entry and guide APIs are looked up here by class with a null first argument; a lookup that
     * finds nothing is skipped.
     */
    @JvmField
    val serviceLocator = DiContainer()

    /**
     * Read once when the component is built; applyCallback uses it to decide whether to push a new
     * preview config to the player.
     */
    @JvmField
    val useNewFlow = KeyboardExp.getEnabled()

    /**
     * Passed to every monitor report, and checked by updateToolbarState for any video item when a
     * template is cleared.
     */
    @JvmField
    var mediaList2: List<AutoCutMediaModel> = emptyList()

    /**
     * Keyed by theme index and source together, so the same index under two sources gives two
     * entries; a new result for a key replaces the old one.
     */
    @JvmField
    val autoCutCache = mutableMapOf<Pair<Int, AutoCutSource>, AutoCutCacheData>()

    /**
     * Reading either lateinit value before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coordinatorLoader: LazyValue<*>

    lateinit var cacheState: LazyValue<*>

    /**
     * Start point for the switch duration in reportFailure's switch-failure report.
     */
    @JvmField
    var lastSwitchTime = 0L

    /**
     * Start point for the duration in the source-switch report.
     */
    @JvmField
    var clipStartMs = 0L

    /**
     * Start point for the apply-result and template-result durations, on both the success and the
     * failure paths.
     */
    @JvmField
    var clipEndMs = 0L

    /**
     * Indexed by the state's current index to check whether the theme on screen still matches a
     * finished result.
     */
    @JvmField
    var themeList: List<AutoCutThemeData> = emptyList()

    // The calls are made for their side effects only; their results are not used.
    @Throws(JSONException::class)
    fun reportApplyEvent(
        key: String?,
        startTime: Long,
        cacheData: AutoCutCacheData?,
        previousData: AutoCutCacheData?,
        model: NLEModel?,
        extra: JSONObject?,
    ) {
        getPublishModel()
        createNleModel()
        getSwitchKey(startTime)
        buildTemplateJson(cacheData, "edit_autocut_apply")
    }

    /**
     * Has two branches. When applied is true, toolbar items are locked and the panel is shown or
     * hidden by template type. Otherwise the items are restored, and skipPanelUpdate only affects
     * this second branch. Both branches then refresh the entry, guide and panel, reset the session
     * duration and set the music volume.
     */
    fun updateToolbarState(
        applied: Boolean,
        templateType: AutoCutTemplateType?,
        skipPanelUpdate: Boolean,
        cutSameFlag: Boolean?,
        cutSameId: String?,
        cutSameGroupId: String?,
    ) {
        // Starts at full volume and is replaced only by a non-null musicVolume on the applied
        // theme; a theme with musicVolume 0.5 gives 0.5, and no applied theme keeps 1.0.
        var volume = 1.0f
        if (applied) {
            val toolbar = getTimelineView()
            if (toolbar != null) {
                // Item 15 is shown either way; the experiment only decides whether it is also
                // enabled.
                if (AutoCutToolbarExp.isEnabled(getPublishModel())) {
                    toolbar.showItem(15, true)
                    toolbar.setItemEnabled(15, true)
                } else {
                    toolbar.showItem(15, true)
                    toolbar.setItemEnabled(15, false)
                    Logger6.logDebug("NewEditToolbarScene -> EditAutoCutComponent -> EP.visible = true")
                }
                toolbar.showItem(1300, false)
                val cutSame = AutoCutTemplateType.CUT_SAME
                // Active only when the type is none of CUT_SAME, AIGT and SGT; a null type counts
                // as none of them, so the item is active.
                toolbar.setItemActive(
                    20,
                    templateType != cutSame && templateType != AutoCutTemplateType.AIGT &&
                        templateType != AutoCutTemplateType.SGT
                )
                toolbar.setItemEnabled(1104, false)
                val panel = getServiceInstance()
                if (panel != null) {
                    // The order of checks matters. A lyrics rule template always hides the panel,
                    // even when the preview experiment is on. The preview experiment is checked
                    // before the cut-same case. Cut-same shows the panel only when the checker
                    // reports no restriction.
                    if (templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE) {
                        panel.updateVisibility(false, true, true, true)
                        panel.setAlpha(0.0f)
                    } else if (AutoCutPreviewExp.isEnabled()) {
                        // With the preview experiment on, the panel depends only on whether the
                        // player's editor model is valid, not on the template type.
                        if (isEditorModelValid(getAudioPlayer())) {
                            panel.updateVisibility(true, false, true, true)
                            panel.setAlpha(1.0f)
                        } else {
                            panel.updateVisibility(false, false, true, true)
                            panel.setAlpha(0.0f)
                        }
                    } else if (templateType == cutSame &&
                        !CutSameChecker.isRestricted(cutSame, cutSameFlag, cutSameId, cutSameGroupId)
                    ) {
                        panel.updateVisibility(true, false, true, true)
                        panel.setAlpha(1.0f)
                    } else {
                        panel.updateVisibility(false, false, true, true)
                        panel.setAlpha(0.0f)
                    }
                }
                // Item 11 is always disabled after an apply, and is also hidden when
                // EditToolbarExp reports it hidden.
                toolbar.setItemEnabled(11, false)
                if (EditToolbarExp.isHidden(getPublishModel())) {
                    toolbar.showItem(11, false)
                }
            }
        } else {
            // Each getTimelineView call below is null-checked on its own, so a missing view skips
            // only that step.
            getTimelineView()?.showItem(15, true)
            if (!skipPanelUpdate) {
                // An empty list or one with only non-video items fails the any check, so the panel
                // is hidden with alpha 0.
                if (mediaList2.any { it.isVideoType }) {
                    val panel = getServiceInstance()
                    if (panel != null) {
                        panel.updateVisibility(true, true, true, true)
                        panel.setAlpha(1.0f)
                    }
                } else {
                    val panel = getServiceInstance()
                    if (panel != null) {
                        panel.updateVisibility(false, false, true, true)
                        panel.setAlpha(0.0f)
                    }
                }
            }
            // These items restore the states that the applied branch changed, except that item 11
            // is hidden again when the experiment says so.
            getTimelineView()?.setItemActive(20, true)
            getTimelineView()?.setItemEnabled(11, true)
            getTimelineView()?.setItemEnabled(1104, true)
            if (EditToolbarExp.isHidden(getPublishModel())) {
                getTimelineView()?.showItem(11, false)
            }
        }
        (serviceLocator.find(null, AutoCutEntryApi::class.java) as AutoCutEntryApi?)?.refreshEntry()
        (serviceLocator.find(null, AutoCutGuideApi::class.java) as AutoCutGuideApi?)?.updateGuide()
        // Runs after either branch so the panel reflects the toolbar and visibility changes made
        // above.
        getServiceInstance()?.refresh()
        // The session duration is reset to the player's current video duration before listeners
        // are notified of the change.
        getEditorSession()?.setDuration(AutoCutHelper.getVideoDuration(getAudioPlayer()).toInt())
        getEditorSession()?.notifyDurationChanged()
        setCreationId(null)
        // The volume is set only when the publish model's music yields an AVMusic; otherwise the
        // panel's music volume is left unchanged.
        if (extractAVMusic(getPublishModel().creativeModel.musicBuzModel) != null) {
            val theme = AutoCutThemeUtils.getAppliedTheme(getPublishModel().creativeModel)
            if (theme != null) {
                val musicVolume = theme.musicVolume
                if (musicVolume != null) {
                    volume = musicVolume
                }
            }
            getServiceInstance()?.setMusicVolume(volume)
        }
    }

    /**
     * Merges a new progress reading into the state for one template key and marks it LOADING, then
     * reports the merged state.
     */
    fun updateDownloadProgress(
        key: String,
        showDialog: Boolean,
        progress: Float,
        modelProgress: Float,
        fromCache: Boolean,
        autoApply: Boolean,
    ) {
        val current = (getState() as AutoCutUiState).templateStates[key]
        val loading = DownloadStatus.LOADING
        var newProgress = progress
        var newModelProgress = modelProgress
        var errorCode: Int
        // While the key is already LOADING, progress never goes backwards: current 0.6 with new
        // 0.4 stays 0.6. A kept error code below zero becomes -1, and any other status or a
        // missing entry resets the code to -1.
        if (current != null && current.status == loading) {
            newProgress = Math.max(progress, current.progress)
            newModelProgress = Math.max(modelProgress, current.modelProgress)
            errorCode = current.errorCode
            if (errorCode < 0) {
                errorCode = -1
            }
        } else {
            errorCode = -1
        }
        // A key with no entry starts from a fresh AutoCutPageState(0).
        val base = current ?: AutoCutPageState(0)
        // fromCache and autoApply are sticky: once true for a key they stay true on later updates.
        // silent is only carried over from an existing entry.
        val cached = fromCache || current != null && current.fromCache
        val newState = AutoCutPageState.copyOf(
            base, loading, null, false, newProgress, newModelProgress, 0.0f, 0.0f, showDialog,
            autoApply || current != null && current.autoApply,
            current != null && current.silent, cached, errorCode, 4324
        )
        // Only this key's entry is added or replaced; the other keys' states are kept.
        setState { state -> state.copy(templateStates = state.templateStates + (key to newState)) }
        reportDownloadedTemplate(key, newState)
    }

    /**
     * Routes success to onTemplateApplied with this theme index, source, key and onFinish, and
     * selection to a listener built for the same index and source; progress and error callbacks
     * are left null.
     */
    fun applyTemplate(
        themeData: AutoCutThemeData,
        model: NLEModel?,
        key: String?,
        themeIndex: Int,
        source: AutoCutSource,
        onFinish: () -> Unit,
    ) {
        applyTemplateModel(
            themeData,
            model,
            { templateId, nleModel -> onTemplateApplied(themeIndex, source, key, templateId, nleModel, onFinish) },
            createSelectionListener(themeIndex, source),
            null,
            null
        )
    }

    /**
     * Without a controller the theme is treated as applied at once, with its templateId and the
     * unchanged model; if onApplied is also null, nothing happens.
     */
    fun applyTemplateModel(
        themeData: AutoCutThemeData,
        model: NLEModel?,
        onApplied: ((String?, NLEModel?) -> Unit)?,
        onSelected: ((String, String) -> Unit)?,
        onProgress: ((ApplyProgressEvent) -> Unit)?,
        onError: ((ApplyErrorEvent) -> Unit)?,
    ) {
        val controller = getMusicRecommendController()
        if (controller != null) {
            controller.applyTheme(themeData, model, onApplied, onSelected, onProgress, onError)
        } else if (onApplied != null) {
            onApplied(themeData.templateId, model)
        }
    }

    /**
     * Progress updates are routed to onThemeProgress for this theme before the fetch starts. The
     * fetch result goes to a TemplateResourceCallback that carries this component, the index, the
     * source and both ids.
     */
    private fun downloadTemplateResource(
        resourceId: String?,
        requestKey: String?,
        music: AVMusic?,
        flag: Boolean?,
        options: TemplateFetchOptions?,
        themeIndex: Int,
        source: AutoCutSource,
    ) {
        runWithProgress(20L, themeIndex, source) { progress -> onThemeProgress(themeIndex, source, progress) }
        ServiceManager.get().getService(ITemplateResourceService::class.java)
            .fetchResource(
                getActivity(), resourceId, requestKey, music, flag, options,
                TemplateResourceCallback(this, themeIndex, source, requestKey, resourceId)
            )
    }

    /**
     * The result is cached first and applied only if the theme on screen still matches; the cache
     * entry is stored even when the apply is skipped.
     */
    fun autoApplyLyricsTemplate(
        data: AutoCutThemeData,
        themeIndex: Int,
        source: AutoCutSource,
        music: AVMusic,
        result: String?,
        key: String?,
        fromCache: Boolean,
    ) {
        val value = AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value
        val templateId = data.templateId
        val musicId = data.musicId
        val path = music.path
        val templateGroupId = data.templateGroupId
        val templateTag = data.templateTag
        val musicUrl = data.musicUrl
        val musicPostUnavailable = data.musicPostUnavailable
        // The template type is always set to the lyrics rule value, whatever the theme data holds,
        // and the media path comes from the music.
        val cacheData = AutoCutCacheData(
            source, themeIndex, value, null, music, path, null, templateId, templateGroupId, templateTag,
            null, null, null, musicUrl, musicId, musicPostUnavailable, false, 13103560
        )
        autoCutCache[Pair(themeIndex, source)] = cacheData
        // A null lookup, such as an index past the end of themeList, counts as a mismatch and
        // leads to the skip below.
        val currentIndex = ((getState() as AutoCutUiState).currentIndex.value as Number).toInt()
        val current = CollectionUtils.getOrNull(currentIndex, themeList) as AutoCutThemeData?
        // The user switched to another theme meanwhile, so the result is not applied.
        if (!(current != null && current.templateId == data.templateId && current.musicId == data.musicId)) {
            ScopedLogger.info(
                LogModule.AUTOCUT, "Apply.AutoCut.LR.AutoApply",
                "key=$key SKIP user-switched curIdx=$currentIndex curTemplateId=${current?.templateId}" +
                    " curMusicId=${current?.musicId} expected=${data.templateId}#${data.musicId}"
            )
            return
        }
        ScopedLogger.info(LogModule.AUTOCUT, "Apply.AutoCut.LR.AutoApply", "key=$key TRIGGER fromCache=$fromCache")
        // Order: post the deferred result, dismiss the dialog, apply the cached data, then report
        // success with code 0.
        postDeferredResult(this, result, true)
        dismissDialog()
        applyAutoCutData(this, cacheData, false, false)
        val duration = AutoCutMonitor.elapsedSince(clipEndMs)
        val mediaList = mediaList2
        val shootWay = getPublishModel().mShootWay
        val creationId = getPublishModel().creationId
        val templateType = cacheData.templateType
        val appliedTemplateId = cacheData.templateId
        val appliedGroupId = cacheData.templateGroupId
        // The media count is null when the cached data has no media id set.
        val mediaCount = cacheData.mediaIdSet?.size
        val model = cacheData.nleModel
        AutoCutMonitor.reportApplyResult(
            0, templateType, 6, duration, mediaCount, null, shootWay, creationId, appliedTemplateId, appliedGroupId,
            if (model != null) NleModelUtils.toReportString(model) else null,
            cacheData.sceneType, mediaList, true, false
        )
    }

    companion object {
        // Applies the cached result when it can be used, otherwise starts loading the theme.
        @JvmStatic
        fun applyCallback(
            cacheData: ElementRef<AutoCutCacheData?>,
            isTrigger: Boolean,
            component: EditAutoCutComponent,
            themeIndex: Int,
            templateId: String?,
            themeData: AutoCutThemeData?,
        ) {
            // A cached result is replayed when present and either it is a sound-sync template or
            // isTrigger is true. A sound-sync theme without a usable cache only logs and returns.
            // Every other case starts loading the theme.
            val element = cacheData.element
            if (element != null &&
                (element.templateType == AutoCutTemplateType.SOUND_SYNC_TEMPLATE.value || isTrigger)
            ) {
                onVideoTemplateSelected(component, themeIndex, true)
                applyAutoCutData(component, cacheData.element, false, false)
                // In the new flow, a preview config with zero offset, the auto-cut flag and the
                // publish model's canvas ratio is pushed to the player. DmConfig is initialised
                // before the factory runs.
                if (component.useNewFlow) {
                    val player = component.getAudioPlayer()
                    val bgColor = component.getBgColor()
                    val currentIndex = component.getCurrentIndex()
                    val toolbarHeight = component.getToolbarHeight()
                    val availableHeight = component.getAvailableHeight()
                    DmConfig.INSTANCE.ensureInit()
                    val config = PreviewConfigFactory.create(
                        bgColor, currentIndex, toolbarHeight, availableHeight, false, false, 1984
                    )
                    config.offsetMs = 0L
                    config.fromAutoCut = true
                    config.canvasRatio = CanvasRatioUtils.getRatio(component.getPublishModel())
                    player.updatePreviewConfig(config)
                }
                // The deferred result is posted only when a template id was given.
                if (templateId != null) {
                    postDeferredResult(component, templateId, true)
                }
                component.stopProgress(true)
                val duration = AutoCutMonitor.elapsedSince(component.clipEndMs)
                val mediaList = component.mediaList2
                val shootWay = component.getPublishModel().mShootWay
                val creationId = component.getPublishModel().creationId
                val applied = cacheData.element!!
                val templateType = applied.templateType
                val appliedTemplateId = applied.templateId
                val appliedGroupId = applied.templateGroupId
                val mediaCount = applied.mediaIdSet?.size
                val model = cacheData.element!!.nleModel
                // Same success report as the lyrics auto-apply path except for the last argument,
                // which is true here.
                AutoCutMonitor.reportApplyResult(
                    0, templateType, 6, duration, mediaCount, null, shootWay, creationId,
                    appliedTemplateId, appliedGroupId,
                    if (model != null) NleModelUtils.toReportString(model) else null,
                    cacheData.element!!.sceneType, mediaList, true, true
                )
                // Copies the replayed model into the publish model's auto-cut model, so it
                // reflects what was applied.
                AutoCutHelper.updateAutoCutModel(
                    component.getPublishModel().creativeModel.autoCutModel,
                    cacheData.element!!.nleModel
                )
                return
            }
            if (themeData != null && themeData.templateType == AutoCutTemplateType.SOUND_SYNC_TEMPLATE.value) {
                Logger6.logDebug("SS cache miss!!")
                return
            }
            component.startThemeLoading(themeIndex)
        }

        @JvmStatic
        fun reportFailure(
            component: EditAutoCutComponent,
            errorCode: Int,
            errorMsg: String?,
            themeIndex: Int,
            source: AutoCutSource,
            stage: Int,
        ) {
            // Two reports are always sent: an apply result carrying the error code, and a template
            // result carrying the stage. A switch-failure report follows only for the five
            // SmartMovie codes listed below.
            val data = AutoCutHelper.getThemeData(
                themeIndex, component.getPublishModel().creativeModel.autoCutModel, source
            )
            val cacheData = component.autoCutCache[Pair(themeIndex, source)]
            val templateId = data?.templateId
            // Without theme data the type is reported as -1 and the ids as null.
            val templateType = data?.templateType ?: -1
            val sceneType = data?.sceneType
            val templateGroupId = data?.templateGroupId
            val musicId = data?.musicId
            val templateData = data?.templateData
            val duration = AutoCutMonitor.elapsedSince(component.clipEndMs)
            val mediaList = component.mediaList2
            val shootWay = component.getPublishModel().mShootWay
            val creationId = component.getPublishModel().creationId
            val mediaCount = cacheData?.mediaIdSet?.size
            val model = cacheData?.nleModel
            // Null when the cache has no entry for this theme and source, or the entry has no
            // model.
            val modelInfo = if (model != null) NleModelUtils.toReportString(model) else null
            AutoCutMonitor.reportApplyResult(
                errorCode, templateType, 128, duration, mediaCount, errorMsg, shootWay, creationId, templateId,
                templateGroupId, modelInfo, sceneType, mediaList, false, false
            )
            // The duration is measured again, so this report's value may be slightly later than
            // the first one's.
            val resultDuration = AutoCutMonitor.elapsedSince(component.clipEndMs)
            val resultMediaList = component.mediaList2
            val resultShootWay = component.getPublishModel().mShootWay
            val resultCreationId = component.getPublishModel().creationId
            // True only for non-empty template data; null or empty gives false.
            val hasTemplateData = templateData != null && templateData.length > 0
            AutoCutMonitor.reportTemplateResult(
                errorCode, templateType, resultDuration, stage, errorMsg, resultShootWay, resultCreationId,
                templateId, templateGroupId, musicId, sceneType, resultMediaList, false, hasTemplateData
            )
            if (errorCode != SmartMovieErrorCode.COMPRESS_FAILURE.swigValue() &&
                errorCode != SmartMovieErrorCode.CONFIG_REQUEST_FAILURE.swigValue() &&
                errorCode != SmartMovieErrorCode.FETCH_NLEMODEL_FAILURE.swigValue() &&
                errorCode != SmartMovieErrorCode.HANDLE_TEMPLATE_FAILURE.swigValue() &&
                errorCode != SmartMovieErrorCode.INPUT_RESOURCE_EXCEPTION.swigValue()
            ) {
                // For codes outside the five, a source-switch report is sent only for 1001, 1002,
                // 1003 and 1007; any other code ends with no further report.
                if (errorCode == 1001 || errorCode == 1003 || errorCode == 1002 || errorCode == 1007) {
                    AutoCutMonitor.reportSourceSwitch(
                        "source_switch", errorCode, errorMsg, AutoCutMonitor.elapsedSince(component.clipStartMs),
                        musicId, component.getPublishModel().mShootWay, false,
                        component.getPublishModel().creationId
                    )
                }
                return
            }
            val switchDuration = AutoCutMonitor.elapsedSince(component.lastSwitchTime)
            val componentSceneType = component.sceneType
            val switchMediaList = component.mediaList2
            val switchShootWay = component.getPublishModel().mShootWay
            val switchCreationId = component.getPublishModel().creationId
            // The theme key is looked up from the auto-cut model for the same source and index as
            // the failure.
            val themeKey = AutoCutHelper.getThemeKey(
                component.getPublishModel().creativeModel.autoCutModel, source, themeIndex
            )
            val switchHasTemplateData = templateData != null && templateData.length > 0
            AutoCutMonitor.reportSwitchFailure(
                "source_switch", false, errorCode, stage, errorMsg, switchDuration, musicId, componentSceneType,
                switchMediaList, "video_edit_page", switchShootWay, switchCreationId, themeKey, templateId,
                templateType, switchHasTemplateData, templateGroupId, false, sceneType
            )
        }

        @JvmStatic
        fun handleFailure(
            component: EditAutoCutComponent,
            errorCode: Int,
            errorMsg: String?,
            themeIndex: Int,
            source: AutoCutSource,
            stage: Int,
            detail: String?,
        ) {
            // Order: log, cancel the task and pending job, report, clear chat state, then work out
            // the toast contents. The cancels run before any report is sent.
            AutoCutMonitor.log(LogLevel.LEVEL_INFO, "EditAutoCutComponent handleFailure $errorCode")
            val taskId = component.autoCutTaskId
            if (taskId != null) {
                AutoCutHelper.cancelTask(taskId)
            }
            component.pendingJob?.cancel(null)
            reportFailure(component, errorCode, errorMsg, themeIndex, source, stage)
            component.clearChatState()
            val themeUuid = component.getThemeUuid(themeIndex, source)
            val data = AutoCutHelper.getThemeData(
                themeIndex, component.getPublishModel().creativeModel.autoCutModel, source
            )
            val model = component.autoCutCache[Pair(themeIndex, source)]?.nleModel
            // True when the theme data has a special feature code or special bits, or when the
            // cached model has timeline slots; with no theme data, a cached model with slots still
            // gives true.
            val isSpecialTemplate = data != null &&
                (AutoCutFeature.isSpecialFeature(data.featureCode) || AutoCutFeature.hasSpecialBits(data.featureBits)) ||
                model != null && component.hasTimelineSlots(model)
            // The toast is posted to the main thread's queue, so it runs there whatever thread
            // handleFailure was called on.
            MainThreadUtils.post {
                component.showFailureToast(isSpecialTemplate, themeUuid, errorMsg, detail, errorCode)
            }
        }
    }
}
