/*
 * Opens the auto-cut panel for a new media list and picks what to select or apply in it.
 * replaceMaterial first consumes any pending music request and disables the NLE bridge. It then
 * decides whether the cached auto-cut results survive the media change and builds a music
 * fallback. Next it resolves a theme index from the request, the passed-in task or the model's
 * current template. Finally it shows the panel and either selects a theme or applies a task,
 * ending by storing an AutoCutTask2 in appliedData. The lateinit fields it reads (serviceLocator,
 * initState, mediaList, autoCutCache, titleCache) must be set before it runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.ui

import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEResFillMode
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import org.json.JSONObject

/**
 * Acts as both the component and its own MixEditingView, so panel calls such as show,
 * onThemeListUpdated and selectTheme are made on this instance.
 */
class EditAutoCutComponent : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(), MixEditingView {
    /**
     * Passed as the page name to reportPanelShown on the main path; the photo-mode-none and isNone
     * paths report a fixed "video_edit_page" instead.
     */
    lateinit var editorTag: String

    var clipStartMs = 0L

    /**
     * Recomputed on every call that gets past the null media check, from whether the entry type is
     * NLE; it is only reported in the media-state event here.
     */
    var isFromNle = false

    /**
     * Cancelled only when the media paths really changed, so a task built for the old media is not
     * left running against the new list.
     */
    var pendingTask: AutoCutTask? = null

    /**
     * Overwritten with the data argument on each call that passes the media decision, even if the
     * call later returns early because the theme list is empty.
     */
    var appliedTheme: AutoCutTask2? = null

    /**
     * Holds the task assembled at the end of the apply path; it is also passed to setApplied.
     */
    var appliedData: AutoCutTask2? = null

    /**
     * Rebuilt on every call that reaches the fallback step; it is null unless a music object and a
     * non-blank path are both available.
     */
    var musicFallback: AutoCutFallbackData? = null

    /**
     * Copied from musicFallback only on the photo-mode-none path, where it is handed to
     * handleNoneSelected.
     */
    var pendingFallback: AutoCutFallbackData? = null

    /**
     * Wall-clock milliseconds recorded after the no-task auto-apply decision, whether or not
     * anything was applied.
     */
    var lastApplyTime = 0L

    /**
     * One-shot request: replaceMaterial reads it and clears it at once, so a stored request is
     * acted on by at most one call.
     */
    var pendingMusicRequest: AutoCutTrackInfo2? = null

    var pendingIndex = 0

    /**
     * Used to resolve the component registry for the NLE bridge and the optional feature flags.
     */
    lateinit var serviceLocator: ServiceLocator

    /**
     * Its pendingAutoSelect flag enables default-theme auto-selection and is cleared whenever a
     * theme is selected here.
     */
    lateinit var initState: AutoCutCallbackHost

    /**
     * The previously known media list, compared with mediaList2 to decide whether caches are kept;
     * it is read in the first log line, so it must be initialised before the first call.
     */
    lateinit var mediaList: List<AutoCutMediaModel>

    /**
     * Sorted theme list taken from the model; an empty list ends the call before the panel is
     * shown.
     */
    lateinit var themeList: List<AutoCutThemeData>

    var enterTime = 0L

    lateinit var templateListRepo: TemplateListRepo

    /**
     * Auto-cut results keyed by (index within source, source). On a real media change everything
     * is dropped except one sound-sync entry, which is re-stored under (0, SOUND_SYNC).
     */
    lateinit var autoCutCache: MutableMap<Pair<Int, AutoCutSource>, AutoCutTask2>

    /**
     * The incoming media list from the entry model; when the model has none, the call stops after
     * the event report.
     */
    lateinit var mediaList2: List<AutoCutMediaModel>

    lateinit var modelSupplier: () -> AutoCutEditState

    /**
     * Titles under the same key shape as autoCutCache; it is cleared together with that cache.
     */
    lateinit var titleCache: MutableMap<Pair<Int, AutoCutSource>, MutableList<AutoCutTitle>>

    var externalResourceManager: ExternalResourceManagerD? = null

    /**
     * index is the caller's task and wins over cached material; data becomes appliedTheme; picList
     * and picPath are the provided music and its path; model carries the new media list and entry
     * type.
     */
    override fun replaceMaterial(
        index: AutoCutTask2?,
        data: AutoCutTask2?,
        picList: AVMusic?,
        picPath: String?,
        model: AutoCutEntry,
    ) {
        // Taken before clearing, so the request survives in cachedRequest for the theme lookup
        // further down.
        val cachedRequest = pendingMusicRequest
        pendingMusicRequest = null
        // Attaching the provided music happens before the skip check, so a sound-sync task gets it
        // even when the panel is not opened.
        if (index != null && index.templateType == TemplateType.SOUND_SYNC_TEMPLATE.value) {
            index.music = picList
        }
        // A skipped activity leaves only two effects: the request is consumed and sound-sync music
        // is attached.
        if (AutoCutContextFactory.isSkipped(getActivity())) return
        val editorHolder = getEditorSession().editorHolder
        // Puts the editor's resource fill mode into free mode before the panel is built; a missing
        // holder or editor is ignored.
        editorHolder?.editor?.setResFillMode(
            0,
            0,
            NLEResFillMode.RES_FILL_MODE_FREE_MODE.swigValue()
        )
        // Clears the image edit model's goToAutoCut flag once the panel opening has started.
        getPublishModel().creativeModel.imageEditModel.goToAutoCut = false
        val bridge =
            serviceLocator.resolve(
                ComponentRegistry4::class.java,
                null
            ).getComponent(AutoCutNleBridge::class.java)
        // The bridge may not be registered; the safe call then does nothing.
        bridge?.setNleEnabled(false)

        EditorResourceManager.reportEvent(
            AutoCutEvent(
                getPublishModel().mShootWay, getPublishModel().creationId
            )
        )

        // Returning here leaves NLE disabled and the event reported, but no media state updated.
        mediaList2 = model.mediaList ?: return
        isFromNle = model.entryType == AutoCutEntryType.NLE

        val autoCutModel = getPublishModel().creativeModel.autoCutModel

        // mediaChanged is true only when the flags object exists and isFeatureSet returns true. It
        // then blocks default auto-selection and auto-apply, and forces the default index to -1.
        val featureFlags: AutoCutFeatureFlags? =
                serviceLocator.resolveOrNull(
                null, AutoCutFeatureFlags::class.java
        ) as AutoCutFeatureFlags?

        val mediaChanged = featureFlags?.isFeatureSet() == true

        // The log prints srcPath, vid and coverUrl for the old list, the model's oriMediaList and
        // the new list, plus the same-paths result, for comparing media decisions.
        Logger11.log(
            LogTag2.AUTO_CUT,
            "EditAutoCutComponent showAutoCutPanel: useCompressMedia = ${model.useCompressMedia}, lastMediaList = ${ListUtils3.joinToString(mediaList) { media -> "srcPath=${media.srcPath}, vid=${media.vid}, coverUrl=${media.coverUrl}" }},\nautoCutModel.oriMediaList = ${ListUtils3.joinToString(autoCutModel.oriMediaList) { media -> "srcPath=${media.srcPath}, vid=${media.vid}, coverUrl=${media.coverUrl}" }},\nnewMediaList = ${ListUtils3.joinToString(mediaList2) { media -> "srcPath=${media.srcPath}, vid=${media.vid}, coverUrl=${media.coverUrl}" }}" +
                    "\nsamePaths = ${AutoCutSourceHelper.isSamePaths(mediaList, mediaList2)}"
        )

        val isAutopickEnabled = AiLiveMixCheck.isAutopickEnabled(getPublishModel())
        val isUsingAutoPick = AudioCopyrightCheck.isUsingAutoPick(
            getPublishModel(),
            null,
            getEditorSession()?.captionLiveData?.value
        )

        val isChatTemplate = ChatTemplateCheck.isUsingChatTemplate(
            getPublishModel().creativeModel,
        )

        // Counts as a real change only for a chat template in advanced edit whose media is not
        // marked unchanged after EP.
        val isReallyChanged = isChatTemplate && getPublishModel().editorProModel.isAdvancedEdit() &&
                !getPublishModel().editorProModel.isMediaUnchangedAfterEP

        // 埋点：媒体状态计算完成后（在任何媒体变更决策 if/else 之前）
        val mediaStateData = JSONObject().apply {
            put("useCompressMedia", model.useCompressMedia)
            put("isFromNLE", isFromNle)
            put("autopickEnabled", isAutopickEnabled)
            put("usingAutoPick", isUsingAutoPick)
            put("usingChatTemplate", isChatTemplate)
            put("chatMediaReallyChanged", isReallyChanged)
            put("lastMediaListCount", mediaList.size)
            put("newMediaListCount", mediaList2.size)
            put("samePaths", AutoCutSourceHelper.isSamePaths(mediaList, mediaList2))
            put("isAdvancedEdit", getPublishModel().editorProModel.isAdvancedEdit())
            put("isAdvancedEditDraft", getPublishModel().editorProModel.isAdvancedEditDraft())
            put("isMediaUnchangedAfterEP", getPublishModel().editorProModel.isMediaUnchangedAfterEP)
            put("mIsFromDraft", getPublishModel().mIsFromDraft)
        }
        // Reported before any branch runs setMediaList, so the old and new counts describe the
        // state the decision was made on.
        reportDraftEvent("show_panel_after_media_state_resolved", mediaStateData)

        // Branch order matters: auto-pick, then an unchanged chat template, then preloading, then
        // compressed or same paths, then a real change. For example, old paths [a,b] and new paths
        // [a,c], without compression or preloading, fall through to the last branch, which clears
        // the caches.
        if (isAutopickEnabled && isUsingAutoPick) {
            setMediaList(AutoCutSourceHelper.copyMediaList(mediaList2))
            autoCutModel.oriMediaList = AutoCutSourceHelper.copyMediaList(mediaList)
            Logger11.log(
                LogTag2.AUTO_CUT,
                "EditAutoCutComponent showAutoCutPanel: AutoPick scenario, skip media change detection"
            )
        } else if (isChatTemplate && !isReallyChanged) {
            // Chat 模板下无实质变更，不清空缓存
            setMediaList(AutoCutSourceHelper.copyMediaList(mediaList2))
            autoCutModel.oriMediaList = AutoCutSourceHelper.copyMediaList(mediaList)
            Logger11.log(
                LogTag2.AUTO_CUT,
                "EditAutoCutComponent showAutoCutPanel: Chat template scenario, skip media change detection"
            )
        } else {

            // 预加载状态下跳过原样切素材时的缓存清理
            if (autoCutModel.requestSource == AutoCutRequestSource.PRELOADING.ordinal) {
                setMediaList(AutoCutSourceHelper.copyMediaList(mediaList2))
                autoCutModel.oriMediaList = AutoCutSourceHelper.copyMediaList(mediaList)
            } else if (model.useCompressMedia || AutoCutSourceHelper.isSamePaths(mediaList, mediaList2)) {
                if (model.useCompressMedia && mediaList.isEmpty()) {
                    setMediaList(AutoCutSourceHelper.copyMediaList(mediaList2))
                    autoCutModel.oriMediaList = AutoCutSourceHelper.copyMediaList(mediaList)
                } else if (getPublishModel().editorProModel.isAdvancedEdit()) {
                    setMediaList(AutoCutSourceHelper.copyMediaList(mediaList2))
                    autoCutModel.oriMediaList = AutoCutSourceHelper.copyMediaList(mediaList)
                }
            } else {
                // On the first call the old list is empty, so nothing is reset; the new list is
                // simply stored.
                if (mediaList.isNotEmpty()) {
                    resetCaches()
                    // The sound-sync entry is found before the clear so it can be put back.
                    // Whatever its original key was, it returns under (0, SOUND_SYNC).
                    val syncSoundData = autoCutCache.values.firstOrNull { it != null && it.templateType == TemplateType.SOUND_SYNC_TEMPLATE.value }
                    autoCutCache.clear()
                    syncSoundData?.let {
                        autoCutCache[Pair(0, AutoCutSource.SOUND_SYNC)] = it
                    }
                    titleCache.clear()
                }
                setMediaList(AutoCutSourceHelper.copyMediaList(mediaList2))
                autoCutModel.oriMediaList = AutoCutSourceHelper.copyMediaList(mediaList)
                pendingTask?.cancel()
            }
        }
        appliedTheme = data

        // During preloading the fallback comes from the publish model's music and path. Otherwise
        // it uses the provided picList and picPath, and both need a path that passes
        // StringUtils4.isNotBlank.
        if (autoCutModel.requestSource == AutoCutRequestSource.PRELOADING.ordinal) {
            val music = AutoCutContextFactory.extractMusic(getPublishModel())
            val musicPath = getPublishModel().mMusicPath
            musicFallback = if (music != null && StringUtils4.isNotBlank(musicPath)) {
                AutoCutFallbackData(
                    music,
                    musicPath,
                    getPublishModel().mMusicStart,
                    getPublishModel().musicVolume
                )
            } else {
                null
            }
        } else if (picList != null && StringUtils4.isNotBlank(picPath)) {
            musicFallback = AutoCutFallbackData(
                picList,
                picPath!!,
                getPublishModel().mMusicStart,
                getPublishModel().musicVolume
            )
        } else {
            musicFallback = null
        }

        // Returning here happens after appliedTheme and musicFallback are updated, so those fields
        // reflect this call even though no panel is shown.
        themeList = AutoCutHelper.sortReuseMusicThemes(autoCutModel)
        if (themeList.isEmpty()) {
            return
        }

        // 查找 picList 对应的模板
        val picListInfo = cachedRequest
        // A request matches only a theme with the same templateId that comes from MIX_EDITING and
        // has the auto-pick or PUGC template type.
        val picListTemplateId = picListInfo?.templateId
        val autoCutData = if (picListInfo != null && picListTemplateId != null) {
            themeList.firstOrNull {
                it.templateId == picListTemplateId &&
                        it.getSource() == AutoCutSource.MIX_EDITING &&
                        (it.templateType == TemplateType.AUTO_PICK_TEMPLATE.value ||
                                it.templateType == TemplateType.PUGC_TEMPLATE.value)
            }
        } else {
            null
        }

        // 优先级：picList.forceSelect > picList 命中 > 原有逻辑
        val (resolvedIndex, resolvedSource, shouldAutoSelect) = when {
            // picList.forceSelect 模式：强制选中 picList 对应的模板
            picListInfo != null && picListInfo.forceSelect && autoCutData != null -> {
                Triple(
                    autoCutData.indexFromSource,
                    autoCutData.getSource(),
                    true
                )
            }
            // picList 命中：选中该模板，但不锁定
            autoCutData != null -> {
                Triple(
                    autoCutData.indexFromSource,
                    autoCutData.getSource(),
                    false
                )
            }
            // 原有逻辑：使用 index 和 source
            index != null -> {
                Triple(
                    index.index,
                    index.source,
                    false
                )
            }
            else -> {
                Triple(
                    autoCutModel.curIndexFromSource,
                    AutoCutSourceHelper.resolveSource(autoCutModel.curSource),
                    false
                )
            }
        }

        // For drafts containing a placeholder theme, processPlaceholderTemplate(0) runs and the
        // call continues normally.
        if (getPublishModel().mIsFromDraft) {
            val mockTheme =
                themeList.takeIf { it.isNotEmpty() }
                    ?.firstOrNull { it.getSource() == AutoCutSource.PLACE_HOLDER }
            if (mockTheme != null) {
                processPlaceholderTemplate(0)
            }
        }

        // Photo-mode path: it applies only when no request theme matched, the mode is eligible and
        // the entry item type is NONE. The panel opens with PHOTO_MODE_NONE, isNone is set, and
        // the call returns before any theme index is resolved.
        if (autoCutData == null) {
            if (AutoCutModeChecker.isEligible(getPublishModel())) {
                pendingFallback = musicFallback
                val needState = AutoCutModeChecker.isEligible(getPublishModel())
                val noMedia =
                    getPublishModel().creativeModel.photoModeEnterEditingStage.itemType == AutoCutMode.NONE
                if (needState && noMedia) {
                    val mediaType = PhotoModeType.PHOTO_MODE_NONE.index

                    AutoCutLogger2.reportPanelShown(
                        mediaList2,
                        "video_edit_page",
                        getPublishModel().mShootWay,
                        getPublishModel().creationId,
                        getPublishModel().origin,
                        autoCutModel.clickFrom
                    ) { onPanelShownReported() }
                    show()
                    onThemeListUpdated(themeList, mediaType)
                    handleNoneSelected(true, mediaType, pendingFallback)
                    getPublishModel().creativeModel.autoCutModel.isNone = true
                    getEditorSession().editorHolder?.editor?.prepare()
                    getEditorSession().stateLiveData.setValue(AiLiveEmptyState.photoModeState())
                    finishPanelSetup()
                    autoCutModel.isAutoCutPopupShow = true
                    return
                }
            }
        }

        // When the model is already in the none state and no request theme matched, the themes are
        // shown with -1 as the selected index, the editor session is attached, and the call
        // returns.
        if (autoCutData == null) {
            if (autoCutModel.isNone) {
                AutoCutLogger2.reportPanelShown(
                    mediaList2,
                    "video_edit_page",
                    getPublishModel().mShootWay,
                    getPublishModel().creationId,
                    getPublishModel().origin,
                    autoCutModel.clickFrom
                ) { onPanelShownReported() }
                show()
                onThemeListUpdated(themeList, -1)
                getMixEditor().attachEditorSession(this.getEditorSession())
                getEditorSession().editorHolder?.editor?.prepare()
                getEditorSession().stateLiveData.setValue(AiLiveEmptyState.defaultState())
                finishPanelSetup()
                autoCutModel.isAutoCutPopupShow = true
                return
            }
        }
        // Everything below, including finishPanelSetup and the preloading reset, runs only for a
        // non-negative index with a known source; otherwise the call ends without showing the
        // panel.
        if (resolvedIndex >= 0 && resolvedSource != null) {
            // An exact match on templateId, source and templateType is preferred;
            // resolveThemeIndex is used only when that search returns -1.
            val themeIndex = if (autoCutData != null) {
                val foundIndex = themeList.indexOfFirst {
                    it.templateId == autoCutData.templateId && it.getSource() == autoCutData.getSource() && it.templateType == autoCutData.templateType
                }
                if (foundIndex >= 0) {
                    foundIndex
                } else {
                    AutoCutThemeHelper.resolveThemeIndex(themeList, resolvedIndex, resolvedSource)
                }
            } else {
                AutoCutThemeHelper.resolveThemeIndex(themeList, resolvedIndex, resolvedSource)
            }

            val resolvedThemeIndex = if (initState.pendingAutoSelect) {
                findThemeIndex(autoCutModel, themeList)
            } else {
                null
            }

            val (autoSelectDefault, defaultIndex) = run {
                // Default auto-selection needs all of these: no mediaChanged, pendingAutoSelect
                // set, no request theme, no forceSelect request, no index task, and a first theme
                // with a source.
                val theme = if (!mediaChanged && initState.pendingAutoSelect && autoCutData == null && (picListInfo == null || !picListInfo.forceSelect) && index == null) {
                    themeList.firstOrNull()
                } else null
                // The default is also kept only if findThemeIndex found a theme or the creative
                // model has no default theme. Example: findThemeIndex returns 3, so the result is
                // (true, 3); without selection, mediaChanged gives -1 and otherwise themeIndex is
                // used.
                val selectedDef = theme != null && theme.getSource() != null &&
                        (resolvedThemeIndex != null || AutoCutThemeHelper.findDefaultTheme(getPublishModel().creativeModel) == null)
                Pair(
                    selectedDef,
                    if (selectedDef) resolvedThemeIndex ?: 0 else if (mediaChanged) -1 else themeIndex
                )
            }

            // Template fields follow the same precedence each time: the index task, then the
            // matched request theme, then the model's current values.
            var defaultTemplateType = if (index != null) {
                index.templateType
            } else {
                autoCutData?.templateType ?: autoCutModel.curTemplateType
            }
            var defaultTemplateId = if (index != null) {
                index.templateId
                    ?: if (autoCutData == null) autoCutModel.curTemplateId else autoCutData.templateId
            } else {
                if (autoCutData == null) autoCutModel.curTemplateId else autoCutData.templateId
            }
            var defaultTemplateGroupId =
                index?.templateGroupId ?: autoCutData?.templateGroupId
                ?: autoCutModel.curTemplateGroupId
            var defaultTemplateTag =
                index?.templateTag ?: autoCutData?.templateTag ?: autoCutModel.curTemplateTag

            // Without a matched theme, missing template fields fall back to the current template list entry
            var defaultNickName: String? = index?.nickName
            val theme1: AutoCutThemeData?
            if (autoCutData != null) {
                if (defaultNickName == null) {
                    defaultNickName = autoCutData.nickName
                }
                theme1 = autoCutData
            } else {
                val curIndex = autoCutModel.curIndexFromSource
                // Fallback fields are read from templateList only when curIndexFromSource is in
                // bounds. A type of -1 counts as missing, as do a null or empty id, group id or
                // tag.
                if (curIndex >= 0 && curIndex < autoCutModel.templateList.size) {
                    if (defaultTemplateType == -1) {
                        defaultTemplateType = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).templateType
                    }
                    if (defaultNickName == null) {
                        defaultNickName = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).nickName
                    }
                    if (defaultTemplateId.isNullOrEmpty()) {
                        defaultTemplateId = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).templateId
                    }
                    if (defaultTemplateGroupId.isNullOrEmpty()) {
                        defaultTemplateGroupId = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).templateGroupId
                    }
                    if (defaultTemplateTag.isNullOrEmpty()) {
                        defaultTemplateTag = ListProtector.get(autoCutModel.templateList, autoCutModel.curIndexFromSource).templateTag
                    }
                    theme1 = autoCutModel.templateList.getOrNull(autoCutModel.curIndexFromSource)
                } else {
                    theme1 = null
                }
            }

            // Unlike the two early paths, this report uses editorTag as the page name.
            AutoCutLogger2.reportPanelShown(
                mediaList2,
                editorTag,
                getPublishModel().mShootWay,
                getPublishModel().creationId,
                getPublishModel().origin,
                autoCutModel.clickFrom
            ) { onPanelShownReported() }
            show()
            autoCutModel.isAutoCutPopupShow = true

            onThemeListUpdated(themeList, defaultIndex)

            // Posted rather than run inline, so the music reuse and report happen after the theme
            // list update above.
            if (picListInfo?.needsRefresh == true) {
                postAction {
                    reuseMusicAndReport(picListInfo)
                }
            }

            // The second argument is true only when the photo-mode entry was multi-image.
            setItemType(
                AutoCutMode.TEMPLATE,
                getPublishModel().creativeModel.photoModeEnterEditingStage.photoModeEntryMode == PhotoModeEntryMode.MULTI_IMAGE
            )

            // picList forceSelect 且命中时，选中 picList 对应的模板
            if (shouldAutoSelect && autoCutData != null) {
                initState.pendingAutoSelect = false
                selectTheme(themeIndex, false)
                return
            }

            // Same early return as the forceSelect case: the default theme is selected and the
            // later apply and cleanup steps are skipped.
            if (autoSelectDefault) {
                initState.pendingAutoSelect = false
                selectTheme(defaultIndex, false)
                return
            } else {
                val material = findMaterial(resolvedIndex, resolvedSource)
                // With an index task, alreadyApplied is always true. Duration is filled from the
                // session when the task has no nleModel and a negative duration. Music reuse
                // applies only when the task's non-empty music id equals the draft's music id;
                // otherwise the task is applied directly.
                val alreadyApplied = if (index != null) {
                    if (index.nleModel == null && index.durationMs < 0L) {
                        index.durationMs = AutoCutHelper.getModelDurationFromTask(getEditorSession())
                    }
                    val draftMusicId = extractAVMusic(getPublishModel().creativeModel.musicBuzModel)?.musicId
                    val presetMusic = index.music
                    if (presetMusic != null && !presetMusic.musicId.isNullOrEmpty() && index.music?.musicId == draftMusicId) {
                        applyReuseMusic(index)
                    } else {
                        applyAutoCutData(this, index, false, false)
                    }
                    true
                } else {
                    val selectedTheme = themeList.getOrNull(AutoCutThemeHelper.resolveThemeIndex(themeList, resolvedIndex, resolvedSource))
                    // LR direct apply means a lyrics-rule theme at AUTO_CUT index 0. Together with
                    // a mock first item or preloading, it allows auto-apply without a task, unless
                    // mediaChanged is set.
                    val isLrDirectApply = selectedTheme?.templateType == TemplateType.LYRICS_RULE_TEMPLATE.value && resolvedSource == AutoCutSource.AUTO_CUT && resolvedIndex == 0
                    val shouldAutoApply =
                        !mediaChanged && (autoCutModel.isMockFirstItem || autoCutModel.requestSource == AutoCutRequestSource.PRELOADING.ordinal || isLrDirectApply)
                    val applied = if (shouldAutoApply) {
                        // A cached result for the resolved key is applied first. Without one, only
                        // the LR case starts a resource preload, and that counts as applied only
                        // if a theme uuid exists.
                        val cached = autoCutCache[Pair(resolvedIndex, resolvedSource)]
                        if (cached != null) {
                            applyAutoCutData(this, cached, true, false)
                            true
                        } else if (isLrDirectApply && selectedTheme != null) {
                            getThemeUuid(resolvedIndex, resolvedSource)?.let { uuid ->
                                AutoCutLogger.logEvent(
                                    LogTag2.AUTO_CUT,
                                    "Apply.AutoCut.LR.AutoApplyFirst",
                                    "key=${selectedTheme.musicId}#${selectedTheme.templateId} | kick SPI preload from showAutocutPanel auto-apply"
                                )
                                preloadResources(uuid, selectedTheme, resolvedIndex, resolvedSource)
                                true
                            } ?: false
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    lastApplyTime = System.currentTimeMillis()
                    applied
                }

                // The passed-in task wins over the cached material
                val effectiveTask = index ?: material
                // The task's music counts only when both the music object and its path are
                // present; otherwise the provided music is considered.
                val existingAVMusic = if (effectiveTask != null) {
                    val mp = effectiveTask.musicPath
                    val m = effectiveTask.music
                    if (mp != null && m != null) {
                        m to mp
                    } else {
                        null
                    }
                } else {
                    null
                }
                val finalMusic = existingAVMusic
                if (finalMusic == null) {
                    val provided = picList
                    val musicPath = picPath
                    if (provided != null && musicPath != null) {
                        val musicFallback = buildMusicParams()
                        // An unready CUT_SAME template whose theme fails the data check gets its
                        // music cleared, but only if buildMusicParams returned something; nothing
                        // is applied in that case.
                        if (defaultTemplateType == TemplateType.CUT_SAME.value && (effectiveTask == null || !effectiveTask.isReady()) && (theme1 == null || !AutoCutDataChecker.check(
                                theme1
                            ))
                        ) {
                            musicFallback?.let {
                                clearMusic()
                            }
                        } else {
                            val scenePath = getSceneString()
                            val materialReady =
                                (material != null && material.isReady()) || (theme1 != null && AutoCutDataChecker.check(
                                    theme1
                                ))
                            // With ready material or a valid theme, the provided music is applied
                            // only if isMusicChanged says so. Otherwise it is applied whenever the
                            // scene path differs from the provided path.
                            if (materialReady) {
                                val needsApply = isMusicChanged(
                                    scenePath,
                                    musicPath,
                                    material,
                                    theme1
                                )
                                if (needsApply) {
                                    applyAutoCutMusic(
                                        provided,
                                        musicPath,
                                        AutoCutHelper.getModelDurationFromTask(getEditorSession()),
                                        provided.musicStart,
                                        -1
                                    )
                                }
                            } else {
                                if (scenePath != musicPath) {
                                    applyAutoCutMusic(
                                        provided,
                                        musicPath,
                                        AutoCutHelper.getModelDurationFromTask(getEditorSession()),
                                        provided.musicStart,
                                        -1
                                    )
                                }
                            }
                        }
                    }
                }
                getEditorSession().editorHolder?.editor?.prepare()
                getEditorSession().stateLiveData.setValue(AiLiveEmptyState.defaultState())
                // With AutoCutFeatureFlags2 enabled, volume is on at 1.0 only for a valid editor
                // model. Otherwise volume is touched only when something was applied: on for an
                // unready CUT_SAME template and off (0.0) in every other case.
                if (AutoCutFeatureFlags2.isEnabled()) {
                    if (isEditorModelValid(getEditorSession())){
                        getAudioPlayer()?.applyVolumeState(
                            on = true,
                            isAutoApplied = false,
                            isInitialSetup = true,
                            reinitPlayer = true
                        )
                        getAudioPlayer()?.setVolume(1.0f)
                    } else {
                        getAudioPlayer()?.applyVolumeState(
                            on = false,
                            isAutoApplied = false,
                            isInitialSetup = true,
                            reinitPlayer = true
                        )
                        getAudioPlayer()?.setVolume(0.0f)
                    }
                } else if (alreadyApplied) {
                    if (defaultTemplateType == TemplateType.CUT_SAME.value && (effectiveTask == null || !effectiveTask.isReady()) && (theme1 == null || !AutoCutDataChecker.check(
                            theme1
                        ))
                    ) {
                        getAudioPlayer()?.applyVolumeState(
                            on = true,
                            isAutoApplied = false,
                            isInitialSetup = true,
                            reinitPlayer = true
                        )
                        getAudioPlayer()?.setVolume(1.0f)
                    } else {
                        getAudioPlayer()?.applyVolumeState(
                            on = false,
                            isAutoApplied = false,
                            isInitialSetup = true,
                            reinitPlayer = true
                        )
                        getAudioPlayer()?.setVolume(0.0f)
                    }
                }

                // The final task prefers the effective task's values. Music path and music fall
                // back to the publish model, and scene type falls back to the request theme and
                // then the model.
                val effectiveMusicPath = effectiveTask?.musicPath
                    ?: getPublishModel().mMusicPath
                val effectiveMusic = effectiveTask?.music
                    ?: extractAVMusic(getPublishModel().creativeModel.musicBuzModel)
                val effectiveNleModel = effectiveTask?.nleModel
                val effectiveEffectId = effectiveTask?.effectId
                val effectiveStickerId = effectiveTask?.stickerId
                val effectiveTextId = effectiveTask?.textId
                val effectiveIsMuted = effectiveTask?.isMuted
                val effectiveCoverId = effectiveTask?.coverId
                val effectiveSceneType = effectiveTask?.sceneType
                    ?: autoCutData?.sceneType ?: autoCutModel.curSceneType
                val finalAutoCutData = AutoCutTask2(
                    source = resolvedSource,
                    index = resolvedIndex,
                    templateType = defaultTemplateType,
                    nickName = defaultNickName,
                    music = effectiveMusic,
                    musicPath = effectiveMusicPath,
                    nleModel = effectiveNleModel,
                    templateId = defaultTemplateId,
                    templateGroupId = defaultTemplateGroupId,
                    templateTag = defaultTemplateTag,
                    sceneType = effectiveSceneType.takeIf { AutoCutSceneChecker.isEnabled() },
                    effectId = effectiveEffectId,
                    coverId = effectiveCoverId,
                    stickerId = effectiveStickerId,
                    textId = effectiveTextId,
                    isMuted = effectiveIsMuted
                )
                appliedData = finalAutoCutData
                // The same object is kept in appliedData and passed to setApplied with false.
                setApplied(finalAutoCutData, false)
            }

            finishPanelSetup()

            // Preloading is one-shot: once the panel is set up, the source becomes MANUAL and the
            // mock-first-item flag is cleared, so later calls take the manual paths.
            if (autoCutModel.requestSource == AutoCutRequestSource.PRELOADING.ordinal) {
                autoCutModel.requestSource = AutoCutRequestSource.MANUAL.ordinal
            }
            autoCutModel.isMockFirstItem = false
        }
    }

}
