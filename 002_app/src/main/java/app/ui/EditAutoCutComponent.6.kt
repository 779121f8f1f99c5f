/*
 * Keeps the edit page's auto-cut theme list and its generation caches in step with the publish
 * model. Incoming theme lists are merged with the mix-editing templates already stored in the
 * model, and the sorted result is kept in themeList. Other methods look up themes by their index
 * in themeList. Generated results and titles are cached by (index within source, source) in
 * autoCutCache and titleCache. reindexMixTemplates drops the mix-editing cache keys and sets
 * needsRefresh when those indexes shift, and refreshTemplates then cancels and releases the
 * pending task.
 */
package app.ui

import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel
import kotlin.Pair

class EditAutoCutComponent : BaseComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(), EditAutoCutView {

    val serviceLocator: ServiceLocator = ServiceLocator()
    var pendingMusicRequest: AutoCutTrackInfo2? = null
    var pendingTask: AutoCutSessionHolder? = null
    /**
     * Keys are (indexFromSource, source), so a key is only valid while that source's themes keep
     * their positions; reindexMixTemplates removes the mix-editing keys when the positions change.
     */
    val autoCutCache = mutableMapOf<Pair<Int, AutoCutSource>, AutoCutCacheData>()
    var clipStartMs = 0L
    var clipEndMs = 0L
    var appliedData: AutoCutCacheData? = null
    var appliedTheme: AutoCutCacheData? = null
    /**
     * Set by reindexMixTemplates when mix-editing indexes shift, and read at the end of
     * refreshTemplates to cancel and release pendingTask.
     */
    var needsRefresh = false
    /**
     * Sorted copy of the model's templateList; the index-based lookups in updateSelectedTemplate,
     * setResourcePath, setCoverPath and processPlaceholderTemplate all read this list.
     */
    var themeList: MutableList<AutoCutThemeData> = mutableListOf()
    val titleCache = mutableMapOf<Pair<Int, AutoCutSource>, MutableList<AutoCutTitle>>()
    val removedIds = mutableSetOf<String>()
    val callbackHost = AutoCutCallbackHost()
    val editScope = EditScope()

    val cancelEvent = LiveEvent<Unit>()
    val pageChangeEvent = LiveEvent<Pair<Int, Int>>()
    var lastTag: String? = null

    fun filterThemesByMusic(list: List<AutoCutThemeData>): List<AutoCutThemeData> {
        // With both gates off, the input list is returned untouched.
        if (!ForceOverrideGate.isEnabled() && !MusicFallbackGate.isEnabled()) return list
        val category = AutoCutCategoryUtils.getCategoryName(getPublishModel())
        val music = getPublishModel().creativeFlowData.flowDataMusicInfo
        // Missing music info counts as auto-selected, so a non-"single_song" category with no
        // music also returns the list unchanged.
        val isAuto = music?.isSelectedByAuto ?: true
        if (category != "single_song" && isAuto) return list
        // Falls back to the first theme when the model has no selected theme, and to null when the
        // list is empty.
        val selected = AutoCutSourceHelper.getSelectedTheme(getPublishModel().creativeModel.autoCutModel) ?: list.firstOrNull()
        val musicInfo = AutoCutEditPolicy.getMusic(getPublishModel())?.let { AutoCutMusicMapper.map(it) }
        return AutoCutHelper.applyReuseMusic(list, selected, musicInfo, category, isAuto)
    }

    fun emitPageChange(pair: Pair<Int, Int>) {
        pageChangeEvent.postValue(pair)
    }

    fun refreshTemplates(list: MutableList<AutoCutThemeData>) {
        val model = getPublishModel().creativeModel.autoCutModel
        // Resolves to an empty set when no AiSessionState service is registered.
        val appendIds = serviceLocator.getService(null, AiSessionState::class.java)
            ?.pendingIds ?: emptySet()
        addTemplatesFromDrafts(model)
        var themes = model.templateList
            .filter { it.source == AutoCutSource.MIX_EDITING }
        val drafts = getPublishModel().creativeModel.autoPickModel.templateInfos
            .filter { it.source == "chat" }
            .mapTo(LinkedHashSet()) { it.taskId }
        drafts.addAll(appendIds)
        val wasMixed = list.any { it.source == AutoCutSource.MIX_EDITING }
        // Stored mix-editing themes are filtered only when the incoming list already contains
        // mix-editing entries; otherwise all of them are kept.
        themes = themes.filter { !wasMixed || it.templateId in drafts }
        val merged: MutableList<AutoCutThemeData> = if (themes.isNotEmpty()) {
            // A theme is identified by templateId, or by musicId when templateId is null or empty.
            // For example, a stored theme with no templateId and musicId "m1" removes an incoming
            // theme keyed "m1", so the stored copy wins.
            val idSet = themes.mapNotNull { it.templateId.orEmpty().ifEmpty { it.musicId } }
            val set = idSet.toSet()
            val rest = list.filter { it.templateId.orEmpty().ifEmpty { it.musicId } !in set }
            // Stored themes come first, followed by the remaining incoming themes in their
            // original order.
            ArrayList(themes + rest)
        } else {
            ArrayList(list)
        }
        // Reindexing must happen before templateList is assigned and sorted, because it may also
        // reorder the list and clear caches.
        model.reindexMixTemplates(merged)
        model.templateList = merged
        themeList = AutoCutHelper.sortReuseMusicThemes(model)
        val displayList = themeList.takeIf {
            it.isNotEmpty() && (ForceOverrideGate.isEnabled() || MusicFallbackGate.isEnabled())
        } ?: merged
        refreshThemeList(displayList)
        val current = AutoCutSourceHelper.getCurrentTheme(model)
        if (!callbackHost.enabled) {
            val cancelled = serviceLocator.getService(null, AiSessionState::class.java)?.isCancelled == true
            if (!cancelled && current != null) {
                val idx = displayList.indexOf(current)
                // Auto-selection runs only without an enabled callback host and an uncancelled
                // session, and only when the current theme is actually in displayList.
                if (idx >= 0) onVideoTemplateSelected(this, idx, true)
            }
        }
        if (needsRefresh) {
            pendingTask?.cancel()
            releaseTask()
        }
    }

    fun notifyEditing(editing: Boolean) {
        setState { copy(isEditing = editing) }
    }

    fun shouldKeepMusic(queryMusic: AutoCutFallbackData?): Boolean {
        val curMusic = buildMusicParams()
        Logger6.info(LogSink.DEFAULT, "EditAutoCutComponent#keepMusic: curMusic path = ${curMusic?.path}, curNleModelMusicPath = ${getSceneString()}")
        // Both conditions must hold. If there is no current music, the scene string is compared
        // against a null path.
        return isMusicSame(queryMusic, curMusic) && getSceneString() == curMusic?.path
    }

    override fun setCreationId(themeId: String?) {
        // Nothing happens unless the move-to-BGM flag is on.
        if (!MusicMoveToBgmFlag.isMoveToBgmEnabled()) return
        val selectedTheme = AutoCutThemeHelper.getCurrentTheme(getPublishModel().creativeModel)
        val themeMusicId = selectedTheme?.musicId
        val avMusic = getPublishModel().creativeModel.musicBuzModel.extractAVMusic()
        val avMusicId = avMusic?.musicId
        // Each CC-template local music whose id is non-blank and differs from themeId, the current
        // theme's music and the AV music is written to the event holder, so with several matches
        // the last one is what remains set.
        getEventHolder()?.musicList?.filter { it.isCCTemplateLocalMusic() }?.forEach { music ->
            if (StringUtils2.hasText(music.musicId)
                && music.musicId != themeId
                && music.musicId != themeMusicId
                && music.musicId != avMusicId
            ) {
                getEventHolder()?.setMusicId(music.musicId)
            }
        }
    }

    fun updateSelectedTemplate(index: Int) {
        // An out-of-range index yields null, which still counts as a change when the controller
        // holds a model.
        val newTemplateId = themeList.getOrNull(index)?.templateId
        val curId = getMusicRecommendController()?.getCurrentModel()?.id
        if (curId != newTemplateId) {
            getMusicRecommendController()?.reset()
            // A reset always happens on change, but cancellation needs a previous id. For example,
            // moving from "a" to "b" resets, removes "a" from removedIds and cancels "a".
            if (curId != null) {
                removedIds.remove(curId)
                getMusicRecommendController()?.cancelTemplate(curId)
            }
        }
    }

    override fun setDraftPath(resourcePath: String?) {
        applyAutoCutEdit(this, resourcePath)
    }

    override fun isSelectedPair(source: Pair<Int, AutoCutSource?>): Boolean {
        val value = source.second ?: return false
        // True only when a cache entry exists for that key and it has a cardEntry; a null source
        // is always false.
        return autoCutCache[source.first to value]?.cardEntry != null
    }

    override fun removeAsset(source: AutoCutSource) {
        SafeListUtils.removeIf(getPublishModel().creativeModel.autoCutModel.templateList) { it.source == source }
        // Clears the model's selection, using -1 for both indexes, nulls for the other arguments
        // and the first-generate source value.
        AutoCutSourceHelper.updateAutoCutModel(
            getPublishModel().creativeModel.autoCutModel, -1, null, -1, null, null, null,
            GenerateSource.FIRST_GENERATE_AUTOCUT.value, null
        )
        appliedData = null
    }

    fun processPlaceholderTemplate(index: Int) {
        // Exits while the activity is finishing, and also when neither legacy mode is on nor the
        // model has valid auto-cut data.
        if (activity.isFinishing) return
        val legacyMode = AutoCutViewModelFlags.isEnabled()
        val isUseAdded = AutoCutDataChecker.hasValidData(getPublishModel().creativeModel.autoCutModel)
        if (!legacyMode && !isUseAdded) return
        // At most one placeholder is handled per call.
        themeList.filter { it.source == AutoCutSource.PLACE_HOLDER }.take(1).forEach {
            val model = getPublishModel().creativeModel.autoCutModel
            // The save path, theme id and style type are taken from the first entry of themeList,
            // with AUTO_CUT as the default source.
            val savePath = ModelSaver.buildSavePath(getPublishModel(), themeList.getOrNull(0)?.source ?: AutoCutSource.AUTO_CUT, null)
            val reuseType = AutoCutHelper.getReuseMusicType(model, null, null)
            val themeId = themeList.getOrNull(0)?.let { theme ->
                theme.templateId.orEmpty().ifBlank { theme.musicId }
            }
            val styleType = themeList.getOrNull(0)?.templateType
            AutoCutReporter.reportPlaceholder(index, savePath, styleType, "2", reuseType, themeId)
            // The loading state is cleared either through the static helper or through the process
            // ViewModel, depending on the protocol flag.
            if (AutoCutProtocolFlags.isLegacyProtocol()) {
                AutoCutHelper.setProcessPending(false)
            } else {
                AutoCutViewModelProvider.getProvider(activity)?.get(AutoCutProcessViewModel::class.java)?.setLoading(false)
            }
            val mediaList = AutoCutEditPolicy.buildMediaList(activity, getPublishModel(), serviceLocator, true)
            // Generation is dispatched only for a non-empty media list. The first callback applies
            // the resulting template and the second forwards the theme and entry together with the
            // model captured above.
            if (!mediaList.isNullOrEmpty()) {
                serviceLocator.getService(null, AutoCutApi::class.java)?.dispatchAutoCut(
                    mediaList, AutoCutSourceHelper.getSelectedTheme(getPublishModel().creativeModel.autoCutModel),
                    lastTag, 15,
                    pluggableSpi(ICommerceMediaService::class.java)?.isCommerceEnabled() ?: false,
                    getPublishModel().creativeInfo, ClickFromResolver.resolve(getPublishModel().creativeModel.autoCutModel.clickFrom),
                    getPublishModel().mShootWay, AutoCutEditPolicy.getAutoCutExtra(getPublishModel()),
                    { result -> handleApplyTemplate(this, result, false) },
                    { theme, entry -> onAutoCutResult(theme, entry, model) }
                )
            }
        }
    }

    override fun setResourcePath(resourcePath: String?) {
        // Selects the first theme whose templateId equals the path; when nothing matches, nothing
        // happens.
        themeList.indexOfFirst { it.templateId == resourcePath }.takeIf { it >= 0 }?.let { selectTheme(it, true) }
    }

    fun NLEModel.hasTimelineSlots(): Boolean {
        // True when any slot in any track is an image, or is a video whose features do not include
        // "UGC_ASYNC_I2V".
        return tracks.flatMap { it.slots }.any { it.isImageSlot || (it.isVideoSlot && !it.featureList.contains("UGC_ASYNC_I2V")) }
    }

    fun cancelAutoCut(index: Int) {
        clearState()
        val cacheKey = 0 to AutoCutSource.SOUND_SYNC
        reportGenerateResult(this, true)
        // A negative index clears the caches, unless the "maintain_autocut_data_after_cancel"
        // setting (default true) says to keep them.
        if (index < 0) {
            Logger6.debug(LogSink.DEFAULT, "EditAutoCutComponent", "EditAutoCutComponent cancel: clear cache, beforeEnterTheme=$appliedTheme")
            val keepData = SettingsManager2.getInstance()
                .getBoolean(31744, "maintain_autocut_data_after_cancel", true, false)
            if (!keepData) {
                // The sound-sync entry is saved before clearing so it can be restored; it may be
                // null.
                val saved = autoCutCache[cacheKey]
                autoCutCache.clear()
                titleCache.clear()
                // The sound-sync key is put back even when it held no entry
                @Suppress("UNCHECKED_CAST")
                val rawCache = autoCutCache as MutableMap<Pair<Int, AutoCutSource>, AutoCutCacheData?>
                rawCache[cacheKey] = saved
            }
        }
        val mv = getPublishModel().mvCreateVideoData
        // When MV data exists, the caption style's resolution is restored from its destination
        // size and fill mode.
        if (mv != null) {
            getEditorSession().getCaptionSource()?.style.applyResolution(mv.resDestWidth, mv.resDestHeight, mv.resFillMode)
        }
        // The cancel event is posted only after the caches and style have been reset.
        cancelEvent.postValue(Unit)
    }

    fun setTemplatesVisible(visible: Boolean) {
        // dispatchFlag receives the inverse of visibility, and the empty-state LiveData is set to
        // shown or hidden to match.
        dispatchFlag(!visible)
        getEditorSession().getEmptyStateLiveData().value = if (visible) AiLiveEmptyState.shown() else AiLiveEmptyState.hidden()
    }

    fun exitPhotoMode(exitPhotoMode: Boolean) {
        // Locks the track controller and turns off photo mode, marking the page as a video child
        // page opened from an image.
        getNleTrackController()?.setInteractive(false)
        getPublishModel().creativeModel.imageEditModel.isVideoChildPageFromImage = true
        getPublishModel().creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut = false
        getEditorSession().setPhotoMode(false)
    }

    override fun setCoverPath(templateId: String?) {
        // The query entry is built before clearCache runs below.
        val queryMusic = AutoCutEditPolicy.buildEntry(activity, getPublishModel(), serviceLocator, false)
        getPublishModel().creativeModel.autoCutModel.let {
            // clickFrom defaults to "edit_page" only when it is unset.
            if (it.clickFrom.isNullOrEmpty()) it.clickFrom = "edit_page"
        }
        themeList.indexOfFirst { it.templateId == templateId }.takeIf { it >= 0 }?.let {
            selectTheme(it, false)
        }
        // Records the request with both flags false before the material is replaced.
        pendingMusicRequest = AutoCutTrackInfo2(templateId, false, false)
        AutoCutEditPolicy.clearCache(serviceLocator, getPublishModel())
        replaceMaterial(
            null, null, AutoCutEditPolicy.getMusic(getPublishModel()),
            getPublishModel().mMusicPath, queryMusic
        )
    }

    override fun removeMaterial(parsed: AutoCutCacheData) {
        Logger6.debug(LogSink.DEFAULT, "EditAutoCutComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyTemplate: index = ").append(parsed.index).append(", source = ").append(parsed.source.name)))
        getPublishModel().creativeModel.autoCutModel.templateList.let { list ->
            list.firstOrNull { it.indexFromSource == parsed.index && it.source == parsed.source }?.let {
                Logger6.debug(LogSink.DEFAULT, "EditAutoCutComponent", "applyTemplate: not in templateList")
                applyAutoCutData(this, parsed, false, false)
            } ?: return
        }
    }

    // Moves the mix-editing themes to the front and renumbers them
    private fun AutoCutModel.reindexMixTemplates(list: MutableList<AutoCutThemeData>) {
        // The selected id is captured before the list is reordered, so the selection can be found
        // again afterwards.
        val selectedId = curTemplateId
        val autoCutThemes = list.filter { it.source == AutoCutSource.MIX_EDITING }
        // For example, mix themes with indexFromSource 0 and 2 fail at position 1 (2 ≠ 1), so
        // needReindex is true.
        val needReindex = autoCutThemes.withIndex().any { (idx, theme) -> theme.indexFromSource != idx }
        list.removeAll { it.source == AutoCutSource.MIX_EDITING }
        list.addAll(0, autoCutThemes)
        autoCutThemes.forEachIndexed { idx, theme -> theme.indexFromSource = idx }
        if (needReindex) {
            // Cached keys for mix editing point at old positions, so they are dropped and the
            // pending task is cancelled.
            autoCutCache.keys.removeAll { it.second == AutoCutSource.MIX_EDITING }
            titleCache.keys.removeAll { it.second == AutoCutSource.MIX_EDITING }
            pendingTask?.cancel()
            needsRefresh = true
        }
        val selected = list.firstOrNull { it.source == AutoCutSource.MIX_EDITING && it.templateId == selectedId }
        selected?.let {
            // The selection is reapplied with the theme's new index.
            AutoCutSourceHelper.applySelectedTheme(this, it.indexFromSource, it)
        }
    }
}
