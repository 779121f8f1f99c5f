/*
 * Handles theme selection for the auto-cut editor and retargets a template model's clips at user
 * media. selectTheme maps a list position to an index within a source and uses that pair to read
 * and prune the shared autoCutCache and titleCache maps. It then picks one of three apply routes
 * (AI task, AI-alive page state, or plain apply) and reports the selection. Before dispatching, it
 * cancels earlier work. applyMediaPaths works separately: it rewrites each video slot of an NLE
 * model's main track with the media at the same position.
 */
package app.ui

import android.app.Activity
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.effectmanager.common.utils.FileUtils
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom

/**
 * Acts as its own view as well as the component, so the apply callbacks created in selectTheme
 * receive this instance for both roles.
 */
class EditAutoCutComponent : BaseComponent<EditAutoCutView, AutoCutEffect, AutoCutUiState, AutoCutViewState>(), EditAutoCutView {
    public lateinit var sceneHost: ParentScene
    public lateinit var editorTag: String
    public lateinit var initState: AutoCutCallbackHost
    public lateinit var coordinatorLoader: LazyValue
    /**
     * Keyed by (index within source, source) as produced by AutoCutThemeHelper.resolveSourceIndex.
     * selectTheme removes an entry when it is expired, or when a MIX_EDITING entry belongs to a
     * different template id.
     */
    public lateinit var autoCutCache: MutableMap<Pair<Int, AutoCutSource>, AutoCutCacheData>
    /**
     * Uses the same key as autoCutCache, but it is cleared only on the MIX_EDITING template-id
     * mismatch, not on expiry. Titles can therefore outlive their cache entry.
     */
    public lateinit var titleCache: MutableMap<Pair<Int, AutoCutSource>, List<AutoCutTitle>>
    /**
     * Receives AI template ids that were selected after their AI processing had already completed.
     */
    public lateinit var appliedTemplateIds: MutableSet<String>
    public lateinit var modelSupplier: () -> AutoCutViewState
    public var clipStartMs: Long = 0L
    /**
     * Overwritten with the wall-clock time on every selectTheme call that passes the early-return
     * checks.
     */
    public var clipEndMs: Long = 0L
    public lateinit var themeList: List<AutoCutThemeData>
    public var mediaList2: List<AutoCutMediaModel>? = null
    /**
     * Set only on the AI and page-state routes when a complete cache is applied. It copies just
     * the source, index, type, template id and scene type, not the NLE model.
     */
    public var pendingCache: AutoCutCacheData? = null
    public var currentTemplateId: String? = null
    /**
     * Cancelled through AutoCutHelper.cancelTask at every selection, so a task started for an
     * earlier theme is not left running.
     */
    public var autoCutTaskId: String? = null
    /**
     * Cancelled with a null argument at every selection, alongside autoCutTaskId.
     */
    public var pendingJob: CancellableTask? = null
    public var pendingIndex: Int = 0

    fun selectTheme(index: Int, isDirectApply: Boolean?) {
        // index is a position in themeList, while resolvedIndex is the position inside `source`.
        // For example, the third theme overall could be index 0 of the MIX_EDITING source. Only
        // the pair is used as a cache key.
        val (resolvedIndex, source) = AutoCutThemeHelper.resolveSourceIndex(index, themeList)
        AutoCutReporter.log(
            LogLevel.LEVEL_INFO,
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("EditAutoCutComponent selectTheme: source = ").append(source)
                    .append(", indexFromSource ").append(resolvedIndex)
            )
        )
        // The log above runs even for rejected calls. Nothing is mutated before this check, so an
        // aborted call leaves the flags, caches and pending tasks untouched.
        if (getActivity().isFinishing || resolvedIndex < 0 || source == null) return

        val initState = this@EditAutoCutComponent.initState
        // These flags are cleared so the result of the newly chosen theme is shown and reported
        // again.
        initState.hasShownResult = false
        initState.hasReportedResult = false

        // isDirectApply is nullable, and only an explicit true counts. Null behaves like false
        // here and in the later direct-apply checks.
        if (isDirectApply == true) {
            reportThemeClick(index)
        }

        reportTemplateUsage()
        this@EditAutoCutComponent.clipEndMs = System.currentTimeMillis()
        val themeData = themeList.getOrNull(index)
        // A mutable holder rather than a local value, because the holder itself is handed to the
        // apply callbacks further down.
        val cacheRef = ValueRef<AutoCutCacheData?>()
        cacheRef.element = autoCutCache[Pair(resolvedIndex, source)]

        if (themeData != null) {
            val currentCache = cacheRef.element
            // Example: the cached entry was built for template "a" but the theme now carries "b".
            // Both the cache and its titles are dropped, so the selection rebuilds from scratch.
            if (source == AutoCutSource.MIX_EDITING && currentCache != null && currentCache.templateId != themeData.templateId) {
                autoCutCache.remove(Pair(resolvedIndex, source))
                titleCache.remove(Pair(resolvedIndex, source))
                cacheRef.element = null
            }
            val currentCache2 = cacheRef.element
            // Runs on whatever survived the previous step. An expired entry is removed from
            // autoCutCache only, and titleCache keeps its titles.
            if (AutoCutHelper.isCacheExpired(themeData, currentCache2)) {
                autoCutCache.remove(Pair(resolvedIndex, source))
                cacheRef.element = null
            }
        }

        val currentCache = cacheRef.element
        // A missing cache entry counts as incomplete, which later forces either loading or the
        // apply-blocked check.
        val hasCacheDataComplete = currentCache?.isComplete() ?: false
        val currentCache2 = cacheRef.element
        // This is true if either the cached data or the theme marks a lyrics/rule template. It
        // only gates the diagnostic trace below.
        val isLyricsOrRuleTemplate =
            (currentCache2 != null && currentCache2.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value) ||
                    themeList.getOrNull(index)?.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value

        if (isLyricsOrRuleTemplate) {
            val currentCache3 = cacheRef.element
            ApplyTraceLogger.trace(
                LogTags.EDITOR,
                "Apply.AutoCut.SelectTheme",
                "themeIndex=$index (indexFromSource=$resolvedIndex source=$source) cacheData=${cacheRef.element != null} " +
                    "cacheDataAvMusic=${currentCache3?.avMusic != null} cacheDataMusicPath=${currentCache3?.musicPath.isNullOrEmpty().not()} " +
                    "cacheDataTemplateId=${currentCache3?.templateId} hasCacheDataComplete=$hasCacheDataComplete"
            )
        }

        // AI templates go through the AI task route; AI-alive models through the page-state route
        var appliedFromCache = false
        var useAiRoute = false
        var isAICompleted = false
        var usePageStateRoute = false
        if (themeData != null) {
            // The AI route needs both a non-empty template id and the AI feature flag.
            // isAICompleted is queried once here and reused by every later branch.
            if (themeData.templateId.isNotEmpty() && TemplateFeatureFlags.isAiTemplate(themeData.featureBits, themeData.featureCode)) {
                useAiRoute = true
                isAICompleted = isAiTemplateCompleted(themeData.templateId)
            } else {
                val model = cacheRef.element?.nleModel
                val needsAi = TemplateFeatureFlags.needsAiProcessing(themeData.featureBits, themeData.featureCode)
                // With a cached model, the model's own matting or AI-graph needs decide. Without
                // one, the global AI-alive switch and the theme's feature flags decide.
                val matchesAiAlive = if (model != null) {
                    (AiAliveTemplateChecker.isAiAliveModel(model) && AiAliveTemplateChecker.needsMatting(model)) ||
                        (AiAliveTemplateChecker.isAiAliveModel(model) && AiAliveTemplateChecker.needsAiGraph(model))
                } else {
                    AiAliveConfig.isEnabled() && needsAi
                }
                if (matchesAiAlive) {
                    if (isDirectApply == true) {
                        // Only a direct apply records the template on the creation's session. The
                        // lock is taken so the mark does not race with other users of the same
                        // session.
                        val session = AutoCutSessionRegistry.get(getPublishModel().creationId)
                        if (session != null) {
                            val templateId = themeData.templateId
                            synchronized(session.lock) {
                                session.markTemplate(templateId)
                            }
                        }
                    }
                    // If the cached result can be applied immediately, the preload and
                    // loading-state update below are skipped, and the method goes straight to
                    // applyCallback.
                    appliedFromCache = AiAliveTemplateChecker.tryApplyCached(themeData.templateId, model, AiAliveCacheCallback(this))
                    usePageStateRoute = true
                }
            }
        }

        // The block check applies only when work is still needed: an incomplete cache, or a direct
        // apply of an AI template whose processing is unfinished. When blocked, the method returns
        // whether or not a toast could be shown.
        if (!hasCacheDataComplete || (isDirectApply == true && useAiRoute && !isAICompleted)) {
            if (AutoCutHelper.isApplyBlocked()) {
                val activity: Activity? = sceneHost.mActivity
                if (activity != null) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131829790)
                    ToastHelper.show(activity, 1029, builder)
                }
                return
            }
        }

        if (themeData != null) {
            // A finished AI template is recorded and announced immediately. An unfinished one is
            // preloaded with its feature-code and feature-bit presence.
            if (useAiRoute) {
                if (isAICompleted) {
                    appliedTemplateIds.add(themeData.templateId)
                    notifyTemplateChanged(themeData.uuid)
                } else {
                    val hasFeatureCode = TemplateFeatureFlags.hasFeatureCode(themeData.featureCode)
                    val hasFeatureBits = TemplateFeatureFlags.hasFeatureBits(themeData.featureBits)
                    getMusicRecommendController()?.preloadTemplate(themeData.templateId, hasFeatureCode, hasFeatureBits)
                }
            } else if (usePageStateRoute && !appliedFromCache) {
                getMusicRecommendController()?.preloadTemplate(themeData.templateId, false, false)
                // Page states are keyed by theme uuid. If no state exists for this theme, no
                // loading state is reported, but the route continues.
                val pageState = (currentState() as AutoCutUiState).pageStates[themeData.uuid]
                if (pageState != null) {
                    val uuid = themeData.uuid
                    // Each flag is the OR of the existing page-state flag and what this theme
                    // requires, so a flag already shown is never turned off here.
                    val shouldShowHighPerformanceHint = pageState.showHighPerformanceHint ||
                        TemplateFeatureFlags.needsAiProcessing(themeData.featureBits, themeData.featureCode)
                    val shouldShowAiLabel = if (pageState.showAiLabel) {
                        true
                    } else {
                        cacheRef.element?.nleModel?.let { AiAliveTemplateChecker.needsMatting(it) } ?: false
                    }

                    reportDownloadedTemplate(
                        uuid,
                        pageState.copy(
                            loadState = TemplateLoadState.LOADING,
                            showAiLabel = shouldShowAiLabel,
                            showHighPerformanceHint = shouldShowHighPerformanceHint
                        )
                    )
                }
            }
        }

        // Cached values take precedence. The theme list is consulted only when the cache is
        // missing or holds null.
        val templateGroupId = cacheRef.element?.templateGroupId
            ?: ListProtector.get(themeList, index).templateGroupId
        val templateTag = cacheRef.element?.templateTag
            ?: ListProtector.get(themeList, index).templateTag

        // dashTab is 1-based: index of this theme within its category group
        var dashTab = index + 1
        val selectedThemeData = themeList.getOrNull(index)
        if (selectedThemeData != null && selectedThemeData.category != null) {
            var sameCategoryCount = 1
            for (theme in themeList) {
                if (theme == selectedThemeData) break
                if (theme.category == selectedThemeData.category) sameCategoryCount++
            }
            dashTab = sameCategoryCount
        }

        val mediaList = mediaList2
        val editorTag = this.editorTag
        val pickFrom = getPublishModel().mShootWay
        val creationId = getPublishModel().creationId
        val sceneId = AutoCutHelper.getSceneId(
            resolvedIndex,
            getPublishModel().creativeModel.autoCutModel,
            source
        )
        val templateId = AutoCutHelper.getSelectedTemplateId(
            getPublishModel().creativeModel.autoCutModel,
            source,
            resolvedIndex
        )
        val origin = getPublishModel().origin
        val templateSource = ModelSaver.getTemplateSource(getPublishModel(),
            cacheRef.element?.source ?: themeList.getOrNull(index)?.getSource(),
            themeList.getOrNull(index))
        val musicTemplateId = themeList.getOrNull(index)?.musicId
        val templateType = cacheRef.element?.templateType
            ?: (themeList.getOrNull(index)?.templateType ?: AutoCutTemplateType.ALGORITHM_TEMPLATE.value)
        val templateName = cacheRef.element?.templateId
            ?: themeList.getOrNull(index)?.templateId
        val sequenceId = getPublishModel().creativeModel.autoCutModel.taskId
        val titles = titleCache[Pair(resolvedIndex, source)]
        // An experiment switch chooses whether the music source comes from the selected theme or
        // from the publish model.
        val musicSelectedFrom = if (ExperimentSettings.getInstance().getBoolean(31744, "fix_autocut_select_style_music_selected_from", true, true)) {
            resolveMusicSource(selectedThemeData)
        } else {
            AutoCutCategoryUtils.getMusicSelectedFrom(getPublishModel())
        }
        val categoryName = selectedThemeData?.category?.categoryName
        val categoryKey = selectedThemeData?.category?.categoryKey
        val publishModel = getPublishModel()
        val musicClick = getPublishModel().musicId
        // AUTO_CUT themes report their own asset source, all others CLIENT_INSERT
        val assetFrom: Int? = if (selectedThemeData != null && selectedThemeData.getSource() == AutoCutSource.AUTO_CUT) {
            selectedThemeData.assetFrom
        } else {
            AssetFrom.CLIENT_INSERT.value
        }
        // This is computed from selectedThemeData, which is the same list element as themeData, so
        // it matches useAiRoute whenever the template id is non-empty.
        val isAiTemplate = if (selectedThemeData != null) {
            TemplateFeatureFlags.isAiTemplate(selectedThemeData.featureBits, selectedThemeData.featureCode)
        } else {
            false
        }
        val reuseMusicAlignBranch = selectedThemeData?.reuseMusicAlignBranch ?: 0
        val shouldApplyReuseMusicOnSelect = selectedThemeData?.shouldApplyReuseMusicOnSelect ?: false
        // With reuse-music enabled, an existing cache's sceneType is used even if null, with no
        // fallback. Otherwise the theme's value wins, and the publish model's current scene type
        // is the fallback.
        val sceneType = if (ReuseMusicConfig.isEnabled()) {
            val cache = cacheRef.element
            if (cache != null) cache.sceneType else themeList.getOrNull(index)?.sceneType
        } else {
            selectedThemeData?.sceneType ?: getPublishModel().creativeModel.autoCutModel.curSceneType
        }
        val editPolicy = AutoCutEditPolicy.getEditPolicy(getPublishModel())
        val reportExtra = selectedThemeData?.getReportExtra()

        // The splash lambda reads the mediaList2 field at the moment it runs, not the mediaList
        // snapshot taken above.
        AutoCutReporter.reportSelectTheme(
            mediaList,
            editorTag,
            pickFrom,
            creationId,
            sceneId,
            dashTab,
            templateId,
            origin,
            musicTemplateId,
            templateSource,
            templateType,
            templateName,
            sequenceId,
            titles,
            templateGroupId,
            templateTag,
            musicSelectedFrom,
            null,
            categoryName,
            categoryKey,
            true,
            publishModel,
            musicClick,
            assetFrom,
            { onSplash(mediaList2, false) },
            isAiTemplate,
            reuseMusicAlignBranch,
            shouldApplyReuseMusicOnSelect,
            sceneType,
            editPolicy,
            reportExtra
        )

        EditorResourceManager.post(AutoCutEvent(getPublishModel().mShootWay, getPublishModel().creationId))
        // Earlier tasks are cancelled before the new theme starts, so their results cannot land on
        // the new selection.
        autoCutTaskId?.let { AutoCutHelper.cancelTask(it) }
        pendingJob?.cancel(null)
        // The current theme uuid is read before clearChatState. It is posted as a deferred result
        // and also handed to each apply callback as the theme being replaced.
        val pendingThemeUuid = getCurrentThemeUuid()
        if (pendingThemeUuid != null) {
            EditAutoCutComponent.postDeferredResult(this, pendingThemeUuid, true)
        }
        clearChatState()
        if (StyleSelectionExperiment.isEnabled()) {
            // The style list is indexed with the global theme index, not resolvedIndex. A missing
            // entry sets the selection to null.
            updateState { state ->
                state.selectedStyleItem = state.styleList.getOrNull(index) as AutoCutScene?
            }
        }
        // This model is what the AI and page-state routes apply. Without it they fall back to
        // startThemeLoading.
        val content = cacheRef.element?.nleModel

        // On the AI route, a completed template applies at once. A complete cache with a model
        // starts AI tasks. Anything else requests the theme data again through startThemeLoading.
        if (useAiRoute) {
            val groupInfo = themeData?.templateId?.let { getMusicRecommendController()?.getGroupInfo(it) }
            TemplateLogger.logWithTag(
                LogTags.EDITOR, "AutoCutMattingDiag",
                "selectTheme AI id=${themeData?.templateId} isAICompleted=$isAICompleted hasCache=$hasCacheDataComplete " +
                    "groupFlags[ai=${groupInfo?.aiEnabled},mat=${groupInfo?.mattingEnabled}] " +
                    "groupStatus[ai=${groupInfo?.aiStatus},mat=${groupInfo?.mattingStatus}] groupIsCompleted=${groupInfo?.isCompleted()} " +
                    "needMatGraph=${content?.let { AiAliveTemplateChecker.needsMattingGraph(it) }}"
            )

            if (isAICompleted) {
                TemplateLogger.logWithTag(
                    LogTags.EDITOR, "AutoCutMattingDiag",
                    "selectTheme SKIP_START continueApply id=${themeData?.templateId}"
                )
                TemplateLogger.log(
                    LogTags.EDITOR,
                    "EditAutoCutComponent#selectTheme: AI template completed, templateId=${themeData?.templateId}, continueApply"
                )
                applyCallback(cacheRef, hasCacheDataComplete, this, index, pendingThemeUuid, selectedThemeData)
                return
            }
            if (hasCacheDataComplete && selectedThemeData != null && content != null) {
                onVideoTemplateSelected(this, index, true)
                // This cannot be null here, because content was just read from this same element's
                // nleModel.
                val cache = cacheRef.element!!
                pendingCache = AutoCutCacheData(
                    source = source,
                    index = resolvedIndex,
                    templateType = cache.templateType,
                    templateId = cache.templateId,
                    sceneType = cache.sceneType
                )

                val uuid = selectedThemeData.uuid
                // On this route the loading state is published before dispatchApply, with the
                // first boolean true. The page-state route passes false in the same position.
                updateLoadingState(uuid, true, 1.0f, 1.0f, false, false)

                TemplateLogger.logWithTag(
                    LogTags.EDITOR, "AutoCutMattingDiag",
                    "selectTheme CALL_startAITasks id=${themeData?.templateId}"
                )
                TemplateLogger.log(
                    LogTags.EDITOR,
                    "EditAutoCutComponent#selectTheme: AI template cache hit, templateId=${themeData?.templateId}, startAITasks"
                )
                // Each listener, callback and action is built for this specific theme.
                // AutoCutApplyCallback gets the cache holder and the replaced theme uuid so it can
                // finish the apply later.
                dispatchApply(
                    selectedThemeData,
                    content,
                    AutoCutApplyCallback(
                        this,
                        cacheRef,
                        uuid,
                        hasCacheDataComplete,
                        index,
                        pendingThemeUuid,
                        selectedThemeData
                    ),
                    createSelectionListener(resolvedIndex, source),
                    createResultCallback(selectedThemeData, mediaList2),
                    createAutoCutAction(selectedThemeData, content, mediaList2, resolvedIndex, source)
                )
                return
            }
            TemplateLogger.log(
                LogTags.EDITOR,
                "EditAutoCutComponent#selectTheme: AI template cache miss, templateId=${themeData?.templateId}, realRequestThemeData"
            )
            startThemeLoading(index)
            return
        }
        // Page-state route: either use the result already applied from cache, apply the complete
        // cached model, or start loading.
        if (usePageStateRoute) {
            if (appliedFromCache) {
                applyCallback(cacheRef, hasCacheDataComplete, this, index, pendingThemeUuid, selectedThemeData)
                return
            }
            if (hasCacheDataComplete && selectedThemeData != null && content != null) {
                onVideoTemplateSelected(this, index, true)
                val cache = cacheRef.element!!
                pendingCache = AutoCutCacheData(
                    source = source,
                    index = resolvedIndex,
                    templateType = cache.templateType,
                    templateId = cache.templateId,
                    sceneType = cache.sceneType
                )

                val uuid = selectedThemeData.uuid
                // Matting requirement of the cached model decides the high-performance flag passed
                // to the loading state.
                val isHighPerformance = AiAliveTemplateChecker.needsMatting(content)

                updateLoadingState(
                    uuid,
                    false,
                    1.0f,
                    1.0f,
                    AiAliveTemplateChecker.needsMatchLoading(selectedThemeData),
                    isHighPerformance
                )
                applyTemplate(
                    selectedThemeData,
                    content,
                    uuid,
                    resolvedIndex,
                    source,
                    AutoCutApplyCallback2(cacheRef, hasCacheDataComplete, this, index, pendingThemeUuid, selectedThemeData)
                )
                return
            }
            startThemeLoading(index)
            return
        }
        // Plain templates that match neither AI route always go straight to applyCallback, whether
        // or not the cache is complete.
        applyCallback(cacheRef, hasCacheDataComplete, this, index, pendingThemeUuid, selectedThemeData)
    }

    /**
     * Slot i is paired with mediaList[i] by position. Non-video slots are skipped but still use up
     * an index, so surplus media is ignored and slots beyond the list's end keep their old
     * resource. Example: with 3 slots and 2 media, the third slot is left unchanged.
     */
    fun applyMediaPaths(model: NLEModel, mediaList: List<AutoCutMediaModel>) {
        model.mainTrack?.sortedSlots?.forEachIndexed { index, trackSlot ->
            val videoSegment = NLESegmentVideo.dynamicCast(trackSlot.mainSegment)
            if (videoSegment != null) {
                videoSegment.avFile?.let { resourceNode ->
                    mediaList.getOrNull(index)?.let { mediaModel ->
                        if (FileUtils.checkFileExists(mediaModel.filePath)) {
                            val path = mediaModel.filePath
                            resourceNode.setResourceFile(path)
                            // The resource type follows the media item, so an image can replace a
                            // video clip and vice versa.
                            resourceNode.setResourceType(if (mediaModel.isVideoType) NLEResType.VIDEO else NLEResType.IMAGE)
                        } else {
                            val path = mediaModel.fileUriPath
                            if (!path.isNullOrEmpty()) {
                                resourceNode.setResourceFile(path)
                                resourceNode.setResourceType(if (mediaModel.isVideoType) NLEResType.VIDEO else NLEResType.IMAGE)
                            }
                        }
                    }
                }
            }
        }
    }

}
