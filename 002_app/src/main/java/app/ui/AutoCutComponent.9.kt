/*
 * Drives an auto-cut editing component: it sends telemetry when a theme's source is switched, sets
 * toolbar and music controls when auto-cut is shown or hidden, and tracks each theme's load state
 * and progress. Helper objects come from paired getters. When stateFlag is negative they read the
 * lateinit LazyValue holders. Otherwise they build the helper on first call and keep it in the
 * matching nullable field. setLoadingState puts a theme's item state into LOADING, and
 * updateProgressDialog later merges progress into that state and can promote it to SUCCESS. Both
 * store the state through setCoordinatorCallback before notifying onTemplateLoadState.
 */
package app.ui

import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog

/**
 * Serves as both the view and the edit delegate. The DI container resolves the preview and music
 * services and is also passed to CutsameHelper.create.
 */
class AutoCutComponent(val serviceContainer: DiContainer) :
    BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(),
    MixEditingView,
    AutoCutEditDelegate {

    /**
     * The getters fill these cached helpers on first use when stateFlag is not negative. Each
     * stays null until its getter runs.
     */
    var cachedTrackHelper: AutoCutTrackHelper? = null
    var cachedContext: ComponentHolder4? = null
    var cachedSceneHelper: AutoCutEditHolder? = null
    var cachedEditHelper: AutoCutEditHelper? = null
    var cachedTimelineHelper: AutoCutPageRef? = null
    var cachedStateHelper: AutoCutTemplateApplier? = null

    /**
     * applyTemplateSelection reads this for extraInfo when it records the template source. It may
     * be null.
     */
    var cacheData: AutoCutCacheData? = null

    /** 加载进度弹窗 */
    var loadingDialog: CreativeLoadingDialog? = null

    /**
     * Decides where every helper getter reads from. A negative value reads the lateinit LazyValue
     * fields below, which must be assigned before any getter runs, or access throws
     * UninitializedPropertyAccessException.
     */
    var stateFlag = FeatureFlags52.DEFAULT
    /**
     * Despite its name, this holder supplies the AutoCutEditHelper returned by getEditHelper.
     */
    lateinit var bgColorHolder: LazyValue<AutoCutEditHelper>
    lateinit var lazyHolderH: LazyValue<AutoCutPageRef>
    lateinit var lazyHolderJ: LazyValue<AutoCutTemplateApplier>
    lateinit var lazyContext: LazyValue<ComponentHolder4>
    lateinit var lazyHolderL: LazyValue<AutoCutTrackHelper>
    lateinit var lazyHolderM: LazyValue<AutoCutEditHolder>

    /**
     * Sends an entry event and a result event for the theme at groupIndex and source. It then
     * sends a switch event only when errorCode falls in the severe or degraded set.
     */
    override fun reportSourceSwitch(
        errorCode: Int,
        source: String?,
        groupIndex: Int,
        autoCutSource: AutoCutSource?,
        elapsed: Int
    ) {
        val page = getAutoCutContext().page
        val autoCutModel = page.model.creativeModel.autoCutModel
        val themeAt = AutoCutHelper.getThemeAt(groupIndex, autoCutModel, autoCutSource)
        // The result map is keyed by the pair (groupIndex, source). A null map or a missing key
        // leaves tagCount and serializedModel null in the entry event.
        val cacheData = page.autoCutResultMap?.get(groupIndex to autoCutSource)

        val templateId = themeAt?.templateId
        // With no theme found, templateType falls back to -1 and every other theme field stays
        // null.
        val templateType = themeAt?.templateType ?: -1
        val sceneType = themeAt?.sceneType
        val themeGroupId = themeAt?.templateGroupId
        val musicId = themeAt?.musicId
        val templateData = themeAt?.templateData

        val durationSec = AutoCutLogger2.toSeconds(page.taskDuration)
        val mediaList = page.safeMediaList
        val shootWay = page.model.mShootWay
        val creationId = page.model.creationId
        val tagCount = cacheData?.tags?.size
        val serializedModel = cacheData?.model?.let { ModelSerializer.serialize(it) }

        // 实体埋点
        AutoCutLogger2.reportEntry(
            errorCode, templateType, 128, durationSec, tagCount,
            source, shootWay, creationId, templateId, themeGroupId,
            serializedModel, sceneType, mediaList, false, false
        )

        // 结果埋点
        AutoCutLogger2.reportResult(
            errorCode, templateType,
            AutoCutLogger2.toSeconds(page.taskDuration),
            elapsed, source, page.model.mShootWay, page.model.creationId,
            templateId, themeGroupId, musicId, sceneType,
            page.safeMediaList, false, templateData != null && templateData.isNotEmpty()
        )

        // Compares the code against the swig integer values of the native SmartMovieErrorCode
        // entries.
        val isSevereError =
            errorCode == SmartMovieErrorCode.COMPRESS_FAILURE.swigValue() ||
            errorCode == SmartMovieErrorCode.CONFIG_REQUEST_FAILURE.swigValue() ||
            errorCode == SmartMovieErrorCode.FETCH_NLEMODEL_FAILURE.swigValue() ||
            errorCode == SmartMovieErrorCode.HANDLE_TEMPLATE_FAILURE.swigValue() ||
            errorCode == SmartMovieErrorCode.INPUT_RESOURCE_EXCEPTION.swigValue()

        // These are plain integer codes, checked apart from the native enum.
        val isDegradedResult =
            errorCode == 1001 || errorCode == 1003 || errorCode == 1002 || errorCode == 1007

        // The severe test runs first, so a code in both sets sends only the detailed event. A code
        // in neither set sends no switch event at all.
        if (isSevereError) {
            AutoCutLogger2.reportSourceSwitch(
                "source_switch", false, errorCode, elapsed, source,
                AutoCutLogger2.toSeconds(page.durationMs),
                musicId, page.taskId, page.safeMediaList, "video_edit_page",
                page.model.mShootWay, page.model.creationId,
                AutoCutHelper.getReuseMusicType(page.model.creativeModel.autoCutModel, autoCutSource, groupIndex),
                templateId, templateType,
                templateData != null && templateData.isNotEmpty(),
                themeGroupId, false, sceneType
            )
        } else if (isDegradedResult) {
            // The degraded branch takes its seconds from page.startTime2, while the severe branch
            // uses page.durationMs.
            AutoCutLogger2.reportSwitch(
                "source_switch", errorCode, source,
                AutoCutLogger2.toSeconds(page.startTime2), musicId,
                page.model.mShootWay, false, page.model.creationId
            )
        }
    }

    /**
     * Sets shareModule items and music volume for the visible and hidden cases. It then refreshes
     * the preview and music services and reapplies the music volume.
     */
    override fun updateToolbarVisibility(
        visible: Boolean,
        templateType: TemplateType?,
        imageFlag: Boolean,
        sceneFlag: Boolean?,
        scene: String?,
        payloadType: String?
    ) {
        if (visible) {
            val shareView = shareModule
            // If shareModule is null, the whole visible branch is skipped, including the music
            // controls and item 11.
            if (shareView != null) {
                // Item 15 is checked in both cases. Only its lock depends on the gate.
                if (AutoCutGate.isEnabled(model)) {
                    shareView.setItemChecked(15, true)
                    shareView.setItemLocked(15, true)
                } else {
                    shareView.setItemChecked(15, true)
                    shareView.setItemLocked(15, false)
                    Logger11.logDebug("NewEditToolbarScene -> EditAutoCutComponentV2 -> EP.visible = true")
                }
                shareView.setItemChecked(1300, false)
                // Item 20 is hidden only for CUT_SAME, AIGT and SGT. A null templateType leaves it
                // visible.
                shareView.setItemVisible(
                    20,
                    templateType != TemplateType.CUT_SAME &&
                    templateType != TemplateType.AIGT &&
                    templateType != TemplateType.SGT
                )
                shareView.setItemLocked(1104, false)

                val musicView = musicModule
                if (musicView != null) {
                    // The checks go in order: lyrics-rule template, then the feature flag, then an
                    // ineligible cut-same, then the muted default. For example, CUT_SAME with the
                    // flag off and eligibility false gives controls (true, false, true, true) at
                    // level 1.
                    if (templateType == TemplateType.LYRICS_RULE_TEMPLATE) {
                        musicView.setVolumeControls(false, true, true, true)
                        musicView.setVolumeLevel(0f)
                    } else if (AutoCutFeatureFlags2.isEnabled()) {
                        // With the feature flag on, the volume depends only on whether
                        // playerHolder holds a valid NLE model, whatever the template type.
                        if (hasValidNleModel(playerHolder)) {
                            musicView.setVolumeControls(true, false, true, true)
                            musicView.setVolumeLevel(1f)
                        } else {
                            musicView.setVolumeControls(false, false, true, true)
                            musicView.setVolumeLevel(0f)
                        }
                    } else if (templateType == TemplateType.CUT_SAME &&
                        !CutSameEligibility.isEnabledFor(TemplateType.CUT_SAME, sceneFlag, scene, payloadType)) {
                        musicView.setVolumeControls(true, false, true, true)
                        musicView.setVolumeLevel(1f)
                    } else {
                        musicView.setVolumeControls(false, false, true, true)
                        musicView.setVolumeLevel(0f)
                    }
                }

                shareView.setItemLocked(11, false)
                if (EditModelUtils.hasVideoSource(model)) {
                    shareView.setItemChecked(11, false)
                }
            }
        } else {
            shareModule?.setItemChecked(15, true)
            // When hidden, music is touched only if imageFlag is false. Any video item in
            // safeMediaList enables all controls at level 1. An all-image or empty list mutes to
            // level 0.
            if (!imageFlag) {
                if (safeMediaList.any { it.isVideoType }) {
                    musicModule?.setVolumeControls(true, true, true, true)
                    musicModule?.setVolumeLevel(1f)
                } else {
                    musicModule?.setVolumeControls(false, false, true, true)
                    musicModule?.setVolumeLevel(0f)
                }
            }
            shareModule?.setItemVisible(20, true)
            shareModule?.setItemLocked(11, true)
            shareModule?.setItemLocked(1104, true)
            // Item 11 is unchecked for models with a video source in both branches, after its lock
            // has been set.
            if (EditModelUtils.hasVideoSource(model)) {
                shareModule?.setItemChecked(11, false)
            }
        }

        (serviceContainer.resolve(null, PreviewApi::class.java) as PreviewApi?)?.refreshPreview()
        (serviceContainer.resolve(null, EditCutMusicApi::class.java) as EditCutMusicApi?)?.refreshMusic()
        // These steps run for both states. The services come from the container and are skipped
        // when it returns null. The music module is reset before its volume is set again below.
        musicModule?.reset()
        // The model duration from the task is truncated to Int before it becomes the selected
        // index.
        resolveEditPreviewApi()?.setSelectedIndex(AutoCutHelper.getModelDurationFromTask(playerHolder).toInt())
        resolveEditPreviewApi()?.refresh()
        setCreationId(null)
        // The volume is set only when the music model yields an AVMusic. A theme without
        // musicVolume, or no theme, gives 1f.
        if (model.creativeModel.musicBuzModel?.extractAVMusic() != null) {
            val vol = AutoCutThemeHelper.themeFor(model.creativeModel)?.musicVolume ?: 1f
            musicModule?.setMusicVolume(vol)
        }
    }

    /**
     * Marks the item state under key as LOADING and merges in the new progress, cover and applied
     * flags.
     */
    override fun setLoadingState(
        key: String?,
        loading: Boolean,
        progressX: Float,
        progressY: Float,
        success: Boolean,
        hasCover: Boolean
    ) {
        val page = getStateHelper().page
        val existingState = page.defaultState.itemStates[key]
        val isLoading = existingState?.loadState == LoadState17.LOADING

        // 加载中时，进度只能增不能减
        val finalProgressX = if (isLoading) maxOf(progressX, existingState?.progressX ?: 0f) else progressX
        val finalProgressY = if (isLoading) maxOf(progressY, existingState?.progressY ?: 0f) else progressY
        // reuseIndex survives only for an existing LOADING state with a non-negative index. Every
        // other case resets it to -1.
        val finalReuseIndex = if (isLoading) existingState?.reuseIndex?.takeIf { it >= 0 } ?: -1 else -1

        // The result is always LOADING with pending cleared. isCover and isApplied are sticky:
        // once true, a false argument does not clear them. The applied field takes the loading
        // argument.
        val newState = (existingState ?: AutoCutItemState()).copy(
            loadState = LoadState17.LOADING,
            pending = null,
            progressX = finalProgressX,
            progressY = finalProgressY,
            applied = loading,
            isCover = hasCover || existingState?.isCover == true,
            hasPendingAudio = existingState?.hasPendingAudio == true,
            isApplied = success || existingState?.isApplied == true,
            reuseIndex = finalReuseIndex
        )
        // Stores the new state in the coordinator, then passes the same state to
        // onTemplateLoadState.
        page.setCoordinatorCallback { it.copy(defaultState = it.defaultState.setState(key, newState)) }
        page.onTemplateLoadState(key, newState)
    }

    companion object {
        /**
         * 记录模板生成来源并更新推荐标题列表；有对应素材时通知面板，否则清空编辑器。
         */
        @JvmStatic
        fun applyTemplateSelection(
            page: AutoCutComponent,
            groupIndex: Int,
            autoCutSource: AutoCutSource?,
            postEditTriggered: Int,
            selectedCount: String?,
            previewPageIndex: String?,
            durationList: String?
        ) {
            // The service may be null. Then the title list and the material are both null, and the
            // editor is cleared.
            val preloader = page.autoCutService2
            val titleList = preloader?.titleMap()?.get(groupIndex to autoCutSource)
            // A material lookup needs both a non-null source and the service.
            val materialData = if (autoCutSource != null && preloader != null) {
                preloader.findMaterial(groupIndex, autoCutSource)
            } else null

            val autoCutModel = page.model.creativeModel.autoCutModel
            // Always records the selection with the FIRST_GENERATE_AUTOCUT entry type, whether or
            // not a material is found.
            AutoCutSourceHelper.record(
                autoCutModel, groupIndex, autoCutSource, postEditTriggered,
                selectedCount, previewPageIndex, durationList,
                AutoCutEntryType.FIRST_GENERATE_AUTOCUT.value,
                page.cacheData?.extraInfo
            )
            // Overwrites the recommended titles, with null if no list exists for this key.
            page.model.creativeModel.autoCutModel.curRecommendTitleList = titleList

            if (materialData != null) {
                // isIES is reset inside the panel callback, right after the material is attached.
                page.setPanelCallback { panel ->
                    panel.attachItem(materialData, AutoCutEntryPoint.NORMAL)
                    materialData.isIES = false
                }
            } else {
                page.autoCutHelper.clearEditor()
            }
        }
    }

    /**
     * Runs three independent steps for one theme: patch the cover cache, refresh the dialog
     * percentage, and advance the theme's load state.
     */
    override fun updateProgressDialog(
        progressX: Int,
        itemState: AutoCutSource?,
        progressX2: Float?,
        ratio: Float?,
        offsetX: Float?,
        ratio2: Float?,
        reuseIndex: Int?
    ) {
        val page = getStateHelper().page

        // 更新进度缓存
        val cacheKey = page.getThemeUuid(progressX, itemState)
        // Only an existing cache entry is changed in place: slot 0 gets progressX2 and slot 1 gets
        // ratio. A missing entry is not created.
        if (cacheKey != null) {
            val cached = page.coverCache[cacheKey]
            if (cached != null) {
                if (progressX2 != null) cached[0] = progressX2
                if (ratio != null) cached[1] = ratio
            }
        }

        // 更新加载进度弹窗
        val dialog = page.loadingDialog
        if (dialog != null) {
            // A null argument falls back to the progress or ratio the page already holds for this
            // theme.
            val effectiveProgressX = progressX2 ?: page.getLoadProgress(progressX, itemState)
            val effectiveRatio = ratio ?: page.getLoadRatio(progressX, itemState)
            val themeKey = page.getThemeUuid(progressX, itemState)
            val existingState = page.defaultState.itemStates[themeKey]

            // For a theme that is not applied, progress 0.4 and ratio 0.8 blend to 0.6, which
            // shows as 60, clamped to 0..100. An applied theme passes their average and ratio2, or
            // the stored ratio, to ProgressCalculator instead.
            val displayProgress = if (existingState?.isApplied == true) {
                ProgressCalculator.calculate(
                    (effectiveProgressX + effectiveRatio) / 2f,
                    ratio2 ?: existingState.ratio
                )
            } else {
                val blended = effectiveProgressX * 0.5f + effectiveRatio * 0.5f
                (blended * 100).toInt().coerceIn(0, 100).toFloat()
            }
            dialog.updateProgress(displayProgress)
        }

        // 更新模板加载状态
        val templateKey = page.getThemeUuid(progressX, itemState)
        if (templateKey != null) {
            val existingState = page.defaultState.itemStates[templateKey]
            // Only a state already in LOADING is advanced, so setLoadingState must run first.
            // Unknown or finished keys are ignored.
            if (existingState != null && existingState.loadState == LoadState17.LOADING) {
                // Becomes SUCCESS when offsetX or ratio2 equals exactly 1f.
                val newLoadState = if (offsetX == 1f || ratio2 == 1f) {
                    LoadState17.SUCCESS
                } else {
                    LoadState17.LOADING
                }
                // A null argument keeps the old field value.
                val newState = existingState.copy(
                    loadState = newLoadState,
                    progressX = progressX2 ?: existingState.progressX,
                    progressY = ratio ?: existingState.progressY,
                    offsetX = offsetX ?: existingState.offsetX,
                    ratio = ratio2 ?: existingState.ratio,
                    reuseIndex = reuseIndex ?: existingState.reuseIndex
                )
                // Similarity is computed from progressX, progressY, offsetX and applied, before
                // and after the merge.
                val oldSimilarity = AutoCutHelper.computeSimilarity(
                    existingState.progressX, existingState.progressY, existingState.offsetX, existingState.applied
                )
                val newSimilarity = AutoCutHelper.computeSimilarity(
                    newState.progressX, newState.progressY, newState.offsetX, newState.applied
                )
                // Stores and notifies only when similarity, load state, reuseIndex or ratio
                // changed. A progress change that leaves similarity the same is dropped.
                if (newSimilarity != oldSimilarity ||
                    newState.loadState != existingState.loadState ||
                    newState.reuseIndex != existingState.reuseIndex ||
                    newState.ratio != existingState.ratio) {
                    page.setCoordinatorCallback {
                        it.copy(defaultState = it.defaultState.setState(templateKey, newState))
                    }
                    page.onTemplateLoadState(templateKey, newState)
                }
            }
        }
    }

    override fun applyCutsameItem(
        cutsame: CutsameDataItem?,
        source: AutoCutSource?,
        pageIndex: Int,
        nleModel: NLEModel?,
        recommendPriority: AVMusic?,
        firstInEntryUrl: String?,
        isSmartVertical: Boolean,
        playbackSpeed: Int,
        hasAudioResource: Boolean
    ) {
        // Returns early if CutsameHelper.create gives null. The emptiness of autoCutMediaList is
        // passed in as a flag.
        val helperResult = CutsameHelper.create(
            model,
            activity,
            serviceContainer,
            autoCutMediaList.isEmpty(),
            cutsame,
            source,
            pageIndex,
            isSmartVertical,
            playbackSpeed,
            hasAudioResource,
            firstInEntryUrl
        ) ?: return

        // Reloads the theme list from the model's templateList when the helper asks for it.
        if (helperResult.reloadTemplates) {
            onThemesLoaded(model.creativeModel.autoCutModel.templateList)
        }

        val cacheData = CutsameHelper.buildCacheData(
            helperResult.payload,
            source,
            pageIndex,
            nleModel,
            recommendPriority
        )
        // Applies the cache data built from the helper's payload, then notifies that the cut-same
        // item was applied.
        setApplied(cacheData, true)
        CutsameHelper.notifyApplied(activity, model)
    }

    /**
     * Like every getter below, this reads the lazy holder when stateFlag is negative. Otherwise it
     * builds the helper once and caches it.
     */
    private fun getStateHelper(): AutoCutTemplateApplier {
        if (stateFlag < 0) return lazyHolderJ.value
        return cachedStateHelper ?: AutoCutTemplateApplier(this).also { cachedStateHelper = it }
    }

    private fun getTrackHelper(): AutoCutTrackHelper {
        if (stateFlag < 0) return lazyHolderL.value
        return cachedTrackHelper ?: AutoCutTrackHelper(this).also { cachedTrackHelper = it }
    }

    private fun getCoordinatorHolder(): AutoCutEditHolder {
        if (stateFlag < 0) return lazyHolderM.value
        return cachedSceneHelper ?: AutoCutEditHolder(this).also { cachedSceneHelper = it }
    }

    private fun getEditHelper(): AutoCutEditHelper {
        if (stateFlag < 0) return bgColorHolder.value
        return cachedEditHelper ?: AutoCutEditHelper(this).also { cachedEditHelper = it }
    }

    private fun getPanelHolder(): AutoCutPageRef {
        if (stateFlag < 0) return lazyHolderH.value
        return cachedTimelineHelper ?: AutoCutPageRef(this).also { cachedTimelineHelper = it }
    }

    /**
     * The public member of the getter group. reportSourceSwitch uses it to reach the page.
     */
    fun getAutoCutContext(): ComponentHolder4 {
        if (stateFlag < 0) return lazyContext.value
        return cachedContext ?: ComponentHolder4(this).also { cachedContext = it }
    }
}
