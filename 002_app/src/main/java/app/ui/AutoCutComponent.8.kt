/*
 * Shows the auto-cut theme panel when replaceMaterial runs, and picks which theme card starts
 * selected. It first settles the media list and the original-media snapshot, then builds the
 * fallback music and sorts the themes. It then chooses a starting index in priority order: the
 * one-shot history in autoCutStatus, then the cache argument, then the autoCutModel's current
 * values. Two early paths show an empty or "none" selection. The main path fills template fields
 * held in Ref holders, shows the panel and dispatches an AutoCutOpenEvent that carries those
 * holders. mediaModels and serviceContainer are lateinit, so both must be assigned before this
 * method runs.
 */
package app.ui

import X._038C
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEResFillMode
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONObject

/**
 * 主组件
 */
class AutoCutComponent: BaseComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(), 
    EditAutoCutView, AutoCutEditDelegate {

    /**
     * Previous media list. The log and the path comparisons read it, so it must be assigned before
     * replaceMaterial reaches them, or Kotlin throws UninitializedPropertyAccessException. It is
     * copied into autoCutModel.oriMediaList whenever the media list is replaced.
     */
    lateinit var mediaModels: List<AutoCutMediaModel>
    
    /**
     * Fallback music saved for later use. In the code shown it is set only on the photo-mode path,
     * where the panel opens with the "none" selection.
     */
    var pendingMusic: AutoCutFallbackData? = null

    /**
     * Overwritten on every call that gets past the null media-list check, with the fallback
     * argument of replaceMaterial.
     */
    var lastCacheData: AutoCutCacheData? = null

    /** 自动剪辑历史状态 */
    var autoCutStatus: AutoCutRequest? = null
    
    var isDismissing = false

    /**
     * Service lookup used to reach ApplyCallback, AiSessionState and the delegates unwrapped from
     * them. It is lateinit, so it must be set before replaceMaterial is called.
     */
    lateinit var serviceContainer: ServiceContainer

    lateinit var bgColorHolder: LazyValue
    lateinit var lazyHolderJ: LazyValue

    /**
     * Opens the auto-cut panel for new material. All work sits under the
     * AutoCutEditPolicy.isEligible(activity) == false branch, and the method returns early when
     * entry.mediaList is null. The selected card is chosen from the consumed history, the cache,
     * the model's current template, or an auto-selected first card. If the sorted theme list is
     * empty, or the resolved initIndex is negative, or no source is found, the method only updates
     * music and media and does not show the panel.
     */
    override fun replaceMaterial(
        cache: AutoCutCacheData?,
        fallback: AutoCutCacheData?,
        musicProvider: AVMusic?,
        channel: String?,
        entry: AutoCutEntry,
    ) {
        // The callee's members resolve against holder.component, and later state changes go
        // through holder.dispatch and holder.dispatchState.
        val holder = panelHolder
        // 以下调用均作用于 holder 持有的组件
        with(holder.component) {
            // The cache is held in an ObjectRef so the same holder can be read for fallbacks and
            // passed by reference inside AutoCutOpenEvent.
            val currentCache = ObjectRef<AutoCutCacheData?>()
            currentCache.element = cache
            // The history is consumed: it is read once and the field is cleared right away. A
            // later call cannot restore the same selection again.
            val history = autoCutStatus
            autoCutStatus = null
            // Only sound-sync templates get the supplied music attached to the cache. Other
            // template types keep whatever music the cache already holds.
            if (cache != null && cache.templateType == AutoCutTemplateType.SOUND_SYNC_TEMPLATE.value) {
                cache.music = musicProvider
            }
            if (!AutoCutEditPolicy.isEligible(activity)) {
                // Sets the mix editor's fill mode to free mode, turns off goToAutoCut on the image
                // edit model and disables the NLE bridge before the panel is prepared. The safe
                // calls skip this step when the caption source or mix editor is absent.
                playerHolder.captionSource?.mixEditor?.setFillMode(0, 0, NLEResFillMode.RES_FILL_MODE_FREE_MODE.swigValue())
                model.creativeModel.imageEditModel.goToAutoCut = false
                serviceContainer.get(ApplyCallback::class.java, null).unwrap(AutoCutNleBridge::class.java)?.setNleEnabled(false)

                EditorResourceManager.reportEvent(AutoCutEvent(model.mShootWay, model.creationId))
                // With no media list in the entry, the method ends here, after the event was
                // reported and before any panel state changes.
                val mediaList = entry.mediaList ?: return
                refreshMediaList(mediaList)
                // The loading indicator is visible only when the entry comes from the NLE source.
                val isNleEntry = entry.source == AutoCutEntryType.NLE
                setLoadingVisible(isNleEntry)

                val autoCutModel = model.creativeModel.autoCutModel
                val aiSessionState = serviceContainer.getOrNull(null, AiSessionState::class.java)
                // AI live counts as off when no AiSessionState is registered. This flag later
                // forces the selected card to -1 and blocks auto-select.
                val isAiLive = aiSessionState?.isAiLive == true
                
                // 打印关键状态日志
                AutoCutLogger.info(AutoCutLogTag, "EditAutoCutComponentV2 showAutoCutPanel: useCompressMedia = " +
                    "${entry.useCompressMedia}, lastMediaList = ${mediaModels.joinToString { it.description }},\n" +
                    "autoCutModel.oriMediaList = ${autoCutModel.oriMediaList.joinToString { it.description }},\n" +
                    "newMediaList = ${safeMediaList.joinToString { it.description }}\n" +
                    "samePaths = ${AutoCutListHelper.isSamePaths(mediaModels, safeMediaList)}")

                val isAutoPick = AiLiveMixCheck.isAutoPickEnabled(model)
                val isUsingAutoPick = AudioCopyrightCheck.checkCopyright(
                    model,
                    null,
                    playerHolder?.interactionHolder?.value
                )
                val isChatTemplate = AutoCutChatTemplateCheck.isChatTemplate(model.creativeModel)
                // The chat-template media counts as really changed only in advanced edit, when the
                // media did not stay unchanged after that edit.
                val isChatTemplateMediaReallyChanged = isChatTemplate
                        && model.editorProModel.isAdvancedEdit
                        && !model.editorProModel.isMediaUnchangedAfterEP
                val isNLE = hasPendingRollback()
                // Collects every flag that drives the media-branch choice below into one JSON
                // payload, so the reported draft event records why a branch was taken.
                val mediaStateLog: JSONObject = JSONObject()
                mediaStateLog.put("useCompressMedia", entry.useCompressMedia)
                mediaStateLog.put("isFromNLE", isNLE)
                mediaStateLog.put("autopickEnabled", isAutoPick)
                mediaStateLog.put("usingAutoPick", isUsingAutoPick)
                mediaStateLog.put("usingChatTemplate", isChatTemplate)
                mediaStateLog.put("chatMediaReallyChanged", isChatTemplateMediaReallyChanged)
                mediaStateLog.put("lastMediaListCount", mediaModels.size)
                mediaStateLog.put("newMediaListCount", safeMediaList.size)
                mediaStateLog.put("samePaths", AutoCutListHelper.isSamePaths(mediaModels, safeMediaList))
                mediaStateLog.put("isAdvancedEdit", model.editorProModel.isAdvancedEdit)
                mediaStateLog.put("isAdvancedEditDraft", model.editorProModel.isAdvancedEditDraft)
                mediaStateLog.put("isMediaUnchangedAfterEP", model.editorProModel.isMediaUnchangedAfterEP)
                mediaStateLog.put("mIsFromDraft", model.mIsFromDraft)
                reportDraftEvent("show_panel_after_media_state_resolved", mediaStateLog)

                // Only the first matching branch runs. Each branch installs a copy of
                // safeMediaList and snapshots a copy of the previous mediaModels as oriMediaList.
                // The branches differ only in when they run and in the task cancelling below.
                // Example: useCompressMedia is true, mediaModels is non-empty and the edit is not
                // advanced, so no branch matches and both lists stay as they were.
                if (isAutoPick && isUsingAutoPick) {
                    setMediaList(AutoCutListHelper.copyList(safeMediaList))
                    autoCutModel.oriMediaList = AutoCutListHelper.copyList(mediaModels)
                    AutoCutLogger.info(AutoCutLogTag, "EditAutoCutComponentV2 showAutoCutPanel: AutoPick scenario, skip media change detection")
                } else if (isChatTemplate && !isChatTemplateMediaReallyChanged) {
                    setMediaList(AutoCutListHelper.copyList(safeMediaList))
                    autoCutModel.oriMediaList = AutoCutListHelper.copyList(mediaModels)
                    AutoCutLogger.info(AutoCutLogTag, "EditAutoCutComponentV2 showAutoCutPanel: Chat template scenario, skip media change detection")
                } else if (autoCutModel.requestSource == AutoCutRequestSource.PRELOADING.ordinal) {
                    setMediaList(AutoCutListHelper.copyList(safeMediaList))
                    autoCutModel.oriMediaList = AutoCutListHelper.copyList(mediaModels)
                } else if (!entry.useCompressMedia && !AutoCutListHelper.isSamePaths(mediaModels, safeMediaList)) {
                    // With a previous list present, any running AI task on the selection component
                    // is cancelled, and the preloader is handed to AutoCutPageRef.
                    if (mediaModels.isNotEmpty()) {
                        val pageComponent = holder.component
                        val applyCallbackComponent = pageComponent.serviceContainer.get(ApplyCallback::class.java, null)
                            .unwrap(AutoCutSelectionDelegate::class.java) as? AutoCutSelectionComponent
                        val preloader = pageComponent.serviceContainer.get(ApplyCallback::class.java, null)
                            .unwrap(AutoCutPreloader::class.java)
                        // If the selection component is not reachable yet, a lambda is passed to
                        // register that cancels the task on the delegate it later receives.
                        if (applyCallbackComponent != null) {
                            applyCallbackComponent.aiTaskState?.cancelTask()
                        } else {
                            pageComponent.serviceContainer.get(ApplyCallback::class.java, null)
                                .register(AutoCutSelectionDelegate::class.java) { delegate ->
                                    (delegate as? AutoCutSelectionComponent)?.aiTaskState?.cancelTask()
                                }
                        }
                        if (preloader != null) {
                            // When the component was missing at the first lookup, it is looked up
                            // again here before the preloader is registered.
                            if (applyCallbackComponent == null) {
                                val lateComponent = pageComponent.serviceContainer.get(ApplyCallback::class.java, null)
                                    .unwrap(AutoCutSelectionDelegate::class.java) as? AutoCutSelectionComponent
                                lateComponent?.aiTaskState?.cancelTask()
                            }
                            AutoCutPageRef.register(preloader)
                        } else {
                            pageComponent.serviceContainer.get(ApplyCallback::class.java, null)
                                .register(AutoCutPreloader::class.java) { registeredPreloader ->
                                    AutoCutPageRef.register(registeredPreloader)
                                }
                        }
                    }
                    setMediaList(AutoCutListHelper.copyList(safeMediaList))
                    autoCutModel.oriMediaList = AutoCutListHelper.copyList(mediaModels)
                } else if (entry.useCompressMedia && mediaModels.isEmpty()) {
                    setMediaList(AutoCutListHelper.copyList(safeMediaList))
                    autoCutModel.oriMediaList = AutoCutListHelper.copyList(mediaModels)
                } else if (model.editorProModel.isAdvancedEdit) {
                    setMediaList(AutoCutListHelper.copyList(safeMediaList))
                    autoCutModel.oriMediaList = AutoCutListHelper.copyList(mediaModels)
                }

                lastCacheData = fallback

                // Fallback music comes from the policy's pending music and model.mMusicPath for
                // preloading requests, and otherwise from the musicProvider and channel arguments.
                // Example: a preloading request with pending music but an empty mMusicPath yields
                // null, and null is then passed to setPreloader and updateMusic.
                val pendingMusicData: AutoCutFallbackData? = if (autoCutModel.requestSource == AutoCutRequestSource.PRELOADING.ordinal) {
                    val music = AutoCutEditPolicy.getPendingMusic(model)
                    val mPendingMusicPath = model.mMusicPath
                    if (music != null && StringUtils2.isNotEmpty(mPendingMusicPath)) {
                        AutoCutFallbackData(
                            music,
                            mPendingMusicPath,
                            model.mMusicStart,
                            model.musicVolume
                        )
                    } else {
                        null
                    }
                } else if (musicProvider != null && StringUtils2.isNotEmpty(channel)) {
                    AutoCutFallbackData(
                        musicProvider,
                        channel,
                        model.mMusicStart,
                        model.musicVolume
                    )
                } else {
                    null
                }

                setPreloader(pendingMusicData)
                // Every panel delegate receives the same fallback music, including null.
                setPanelCallback { delegate -> delegate.updateMusic(pendingMusicData) }

                val sortedList = AutoCutHelper.sortReuseMusicThemes(autoCutModel)
                setThemes(sortedList)
                // An empty sorted theme list ends the method here, so no panel is shown.
                if (this.themeList.isNotEmpty()) {
                    val cachedEntry = if (
                        history != null
                        && history.templateId != null
                    ) {
                        // History restores only a MIX_EDITING theme with the same templateId whose
                        // type is auto-pick or PUGC. Any other match is ignored.
                        this.themeList.firstOrNull { theme ->
                            theme.templateId == history.templateId
                                    && theme.source() == AutoCutSource.MIX_EDITING
                                    && (theme.templateType == AutoCutTemplateType.AUTO_PICK_TEMPLATE.value
                                            || theme.templateType == AutoCutTemplateType.PUGC_TEMPLATE.value)
                        }
                    } else {
                        null
                    }

                    // hasHistory also needs restoreSelected, so a matched theme alone does not
                    // count as restored history.
                    val hasHistory = history != null && history.restoreSelected && cachedEntry != null

                    // Start position in priority order: matched history entry, then the cache
                    // argument, then the model's current index and source.
                    val (initIndex, source) = if (cachedEntry != null) {
                        Pair(cachedEntry.indexFromSource, cachedEntry.source())
                    } else {
                        val cacheElement = currentCache.element
                        if (cacheElement == null) {
                            Pair(
                                autoCutModel.curIndexFromSource,
                                AutoCutListHelper.toSource(autoCutModel.curSource)
                            )
                        } else {
                            Pair(cacheElement.index, cacheElement.source)
                        }
                    }

                    // Drafts that still contain a placeholder theme ask every delegate to refresh
                    // the placeholder.
                    if (model.mIsFromDraft) {
                        val hasPlaceHolderTheme = this.themeList.any { it.source() == AutoCutSource.PLACE_HOLDER }
                        if (hasPlaceHolderTheme) {
                            setPanelCallback { delegate -> delegate.refreshPlaceHolder() }
                        }
                    }
                    
                    val source3 = source

                    // With no history match there are two early exits, and each one shows the
                    // panel, marks the popup as shown and returns before the template fields are
                    // resolved.
                    if (cachedEntry == null) {
                        if (AutoCutModeChecker.isPhotoMode(model)) {
                            this.pendingMusic = pendingMusicData
                            val isPhotoMode = AutoCutModeChecker.isPhotoMode(model)
                            val isGE = (model.creativeModel.photoModeEnterEditingStage.itemType == PhotoModeState.NONE)

                            // Photo mode at the NONE editing stage selects PHOTO_MODE_NONE and
                            // sets isNone. It also sets the AI-live state to none() and stores the
                            // fallback music in the dispatched state.
                            if (isPhotoMode && isGE) {
                                val photoModeNone = PhotoModeType.PHOTO_MODE_NONE.index
                                AutoCutReporter.reportShow(
                                    safeMediaList,
                                    "video_edit_page",
                                    model.mShootWay,
                                    model.creationId,
                                    model.origin,
                                    autoCutModel.clickFrom,
                                    { data: HashMap<String, String>? ->
                                        data?.put("creation_id", model.creationId.orEmpty())
                                    }
                                )
                                show()
                                applyThemeList(this.themeList, photoModeNone)
                                holder.dispatch { state -> state.copy(selectedIndex = photoModeNone, fallbackMusic = pendingMusicData) }
                                model.creativeModel.autoCutModel.isNone = true

                                playerHolder.captionSource?.mixEditor?.prepare()
                                playerHolder.aiLiveState.value = AiLiveEmptyState.none()

                                holder.dispatchState { state -> state.onPanelShown() }
                                autoCutModel.isAutoCutPopupShow = true
                                return
                            }
                        }
                        // A model already marked isNone opens with selection -1 and an empty()
                        // AI-live state. These values are separate from the photo-mode path above.
                        if (cachedEntry == null && autoCutModel.isNone) {
                            AutoCutReporter.reportShow(
                                safeMediaList,
                                "video_edit_page",
                                model.mShootWay,
                                model.creationId,
                                model.origin,
                                autoCutModel.clickFrom,
                                { data: HashMap<String, String>? ->
                                    data?.put("creation_id", model.creationId.orEmpty())
                                }
                            )
                            show()
                            applyThemeList(this.themeList, -1)
                            holder.dispatch { state -> state.copy(selectedIndex = -1) }

                            playerHolder.captionSource?.mixEditor?.prepare()
                            playerHolder.aiLiveState.value = AiLiveEmptyState.empty()

                            holder.dispatchState { state -> state.onPanelShown() }
                            autoCutModel.isAutoCutPopupShow = true
                            return
                        }
                    }

                    // A negative initIndex or a missing source skips the whole show path, so the
                    // panel stays hidden.
                    if (initIndex >= 0 && source3 != null) {
                        // A history entry is first matched exactly by id, source and type. If that
                        // fails, the index is resolved from initIndex and source, like the
                        // non-history case.
                        val index = if (cachedEntry != null) {
                            val autoCutIndex = this.themeList.indexOfFirst { theme ->
                                theme.templateId == cachedEntry.templateId
                                        && theme.source() == cachedEntry.source()
                                        && theme.templateType == cachedEntry.templateType
                            }
                            if (autoCutIndex >= 0) autoCutIndex
                            else AutoCutThemeHelper.resolveThemeIndex(this.themeList, initIndex, source3)
                        } else {
                            AutoCutThemeHelper.resolveThemeIndex(this.themeList, initIndex, source3)
                        }

                        // The remembered theme index is looked up only when the controller allows
                        // auto-select.
                        val cachedEntryIndex = if (panelController.autoSelectEnabled) findThemeIndex(autoCutModel, this.themeList) else null

                        // Auto-select needs all of the following: AI live is off, auto-select is
                        // enabled, there is no history match or restore request, and there is no
                        // cache. The value that _038C.LJJJLL returns for the theme list must also
                        // have a source, and either a remembered index must exist or no default
                        // theme may be found.
                        val autoSelectFirst = !isAiLive
                            && panelController.autoSelectEnabled
                            && cachedEntry == null
                            && (history == null || !history.restoreSelected)
                            && currentCache.element == null
                            && _038C.LJJJLL(this.themeList)?.let {
                                it.source() != null && (cachedEntryIndex != null || AutoCutThemeHelper.findDefaultTheme(model.creativeModel) == null)
                            } == true

                        // Example: when auto-select applies and no remembered index exists, card 0
                        // is chosen. With AI live the selection is -1. Otherwise the card is the
                        // resolved index.
                        val curCard = if (autoSelectFirst) {
                            cachedEntryIndex ?: 0
                        } else if (isAiLive) {
                            -1
                        } else {
                            index
                        }

                        // Each template field prefers the cache argument, then the history entry,
                        // then the model's current value. groupId and rawTag also fall back to the
                        // model when the history entry's own field is null, but templateId does
                        // not.
                        val resolvedTemplateType = IntRef().apply {
                            this.element =
                                currentCache.element?.templateType
                                    ?: if (cachedEntry != null) cachedEntry.templateType else autoCutModel.curTemplateType
                        }
                        
                        val templateId = ObjectRef<String?>().apply {
                            this.element =
                                currentCache.element?.templateId
                                    ?: if (cachedEntry != null) cachedEntry.templateId else autoCutModel.curTemplateId
                        }
                        
                        val groupId = ObjectRef<String?>().apply {
                            this.element =
                                currentCache.element?.groupId
                                    ?: if (cachedEntry != null) cachedEntry.templateGroupId ?: autoCutModel.curTemplateGroupId else autoCutModel.curTemplateGroupId
                        }
                        
                        val rawTag = ObjectRef<String?>().apply {
                            this.element =
                                currentCache.element?.tag
                                    ?: if (cachedEntry != null) cachedEntry.templateTag ?: autoCutModel.curTemplateTag else autoCutModel.curTemplateTag
                        }
                        
                        val extraTag = ObjectRef<String?>().apply {
                            this.element = currentCache.element?.nickName ?: cachedEntry?.nickName
                        }
                        
                        val templateEntry = ObjectRef<AutoCutThemeData?>()
                        
                        if (cachedEntry != null) {
                            templateEntry.element = cachedEntry
                        } else {
                            // Without a history entry, missing fields are filled from templateList
                            // at curIndexFromSource, but only when that index is in range.
                            // Example: index 2 works with a list of 3 and is skipped with a list
                            // of 2, which leaves templateEntry null.
                            if (autoCutModel.curIndexFromSource >= 0 && autoCutModel.curIndexFromSource < autoCutModel.templateList.size) {
                                // A type of -1 is treated as unset. The id, group and tag are
                                // treated as unset when null or empty, and the nickname only when
                                // null.
                                if (resolvedTemplateType.element == -1) {
                                    resolvedTemplateType.element = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).templateType
                                }
                                if (extraTag.element == null) {
                                    extraTag.element = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).nickName
                                }
                                if (templateId.element.isNullOrEmpty()) {
                                    templateId.element = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).templateId
                                }
                                if (groupId.element.isNullOrEmpty()) {
                                    groupId.element = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).templateGroupId
                                }
                                if (rawTag.element.isNullOrEmpty()) {
                                    rawTag.element = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).templateTag
                                }
                                templateEntry.element = _038C.LJJJLZIJ(
                                    autoCutModel.curIndexFromSource,
                                    autoCutModel.templateList
                                )
                            }
                        }

                        // This path reports under pageName, while the early-exit paths report a
                        // fixed "video_edit_page".
                        AutoCutReporter.reportShow(
                            safeMediaList,
                            pageName,
                            model.mShootWay,
                            model.creationId,
                            model.origin,
                            autoCutModel.clickFrom,
                            { data: HashMap<String, String>? ->
                                data?.put("creation_id", model.creationId.orEmpty())
                            }
                        )

                        show()
                        autoCutModel.isAutoCutPopupShow = true
                        // The panel is shown and marked as shown before the list is applied with
                        // the chosen card.
                        applyThemeList(this.themeList, curCard)

                        // The coordinator is notified only when the consumed history asked for it.
                        if (history != null && history.notifyCoordinator) {
                            setCoordinatorCallback { coordinatorCallback: AutoCutCoordinatorCallback? -> coordinatorCallback?.onChanged() }
                        }

                        val isMulti = model.creativeModel.photoModeEnterEditingStage.photoModeEntryMode == PhotoModeEntryMode.MULTI_IMAGE
                        // The item type switches to TEMPLATE, flagged as multi-image when the
                        // photo-mode entry mode is MULTI_IMAGE.
                        setItemType(PhotoModeState.TEMPLATE, isMulti)

                        // The event carries the Ref holders themselves rather than their values,
                        // so any receiver sees the values as they were filled in above.
                        val openEvent = AutoCutOpenEvent(currentCache, musicProvider, channel, initIndex, source3, cachedEntry, hasHistory, autoSelectFirst, curCard, index, isAiLive, resolvedTemplateType, templateId, groupId, rawTag, extraTag, templateEntry)
                        holder.dispatch(openEvent)
                    }
                }
            }
        }
    }
}
