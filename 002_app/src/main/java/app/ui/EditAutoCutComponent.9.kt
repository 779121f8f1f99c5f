/*
 * Caches auto-cut and cut-same template results in a map keyed by (index, source), preloads
 * visible positions that are not cached yet, and applies a chosen entry's music and text stickers
 * to the editor session. setApplied stores new results in autoCutCache or merges them into an
 * existing entry, and it starts applyAutoCutData once for the first lyrics-rule template.
 * findMaterial and setSelectedPair read and fill the same map. applyAutoCutData picks the music
 * range from flags, the template type and the entry's NLE model. applyAutoPickTextStickersAsync
 * works on a deep clone off the main thread, and epochCounter lets only the latest call's result
 * reach the editor.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.als.extensions.runOnLifecycle
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class EditAutoCutComponent : BaseComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(), EditAutoCutView {

    /**
     * Nullable, so preloading does nothing while no loader or preloader is set.
     */
    var autoCutLoader: AutoCutLoader? = null
    var templateParams: TemplateMobParams? = null
    var selectedItem: SelectedMaterialItem? = null
    /**
     * Stays null until the first lyrics-rule template is auto-applied in setApplied; once set,
     * that auto-apply is not scheduled again.
     */
    var appliedData: AutoCutCacheData? = null
    /**
     * Id of the running AutoCutHelper task; onCancelSelect cancels it through the helper when it
     * is set.
     */
    var autoCutTaskId: String? = null
    var pendingTask: AutoCutTask? = null
    /**
     * Each applyAutoPickTextStickersAsync call takes the next value, and a job writes its result
     * only if its value is still the latest.
     */
    val epochCounter = AtomicLong()
    /**
     * Holds the pair (visible, showWhenVisible) as last passed to setLoadingVisible.
     */
    val loadingState: StateValue<Pair<Boolean, Boolean>> = StateValue()

    /**
     * Must be assigned before preloadVisibleTemplates or getThemeUuid runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeList: List<AutoCutThemeData>

    // Cache for get autocut and cutsame material, key = index and source
    val autoCutCache: MutableMap<Pair<Int, AutoCutSource>, AutoCutCacheData> = mutableMapOf()

    /**
     * Preloads the cut data of the visible positions that are not cached yet.
     */
    fun preloadVisibleTemplates(firstVisible: Int, lastVisible: Int) {
        // When this setting reads true, nothing is preloaded at all.
        if (SettingsManager2.get().getBoolean(31744, "disable_autocut_preload_visible_pos", true, false)) {
            return
        }
        // Negative first positions are clamped to 0. For example, firstVisible = -1 and
        // lastVisible = 2 visits 0, 1 and 2. If lastVisible is below the clamped start, the range
        // is empty.
        for (position in maxOf(firstVisible, 0)..lastVisible) {
            // Turns an adapter position into the theme's (index, source) key, the same key shape
            // that autoCutCache uses.
            val (indexFromSource, source) = AutoCutThemeHelper.getIndexSourcePair(position, themeList)
            // Skips entries that are already cached, positions that have no source, and sound-sync
            // themes.
            if (autoCutCache[Pair(indexFromSource, source)] == null && source != null && source != AutoCutSource.SOUND_SYNC) {
                autoCutLoader?.preloader?.preload(Pair(indexFromSource, source))
            }
        }
    }

    /**
     * Applies the auto-picked text stickers of [cacheData] asynchronously, on a snapshot of its NLE model.
     */
    fun applyAutoPickTextStickersAsync(cacheData: AutoCutCacheData, startMs: Long) {
        // Returns quietly if there is no creative model, the entry has no NLE model, or the deep
        // clone cannot be cast back to NLEModel.
        val creativeModel = publishModel.creativeModel ?: return
        val oldModel = cacheData.nleModel ?: return
        val snapshot = NLEModel.dynamicCast(oldModel.deepClone()) ?: return
        // The epoch is taken before the launch, so a call made later always holds a higher epoch
        // than any job already running.
        val epoch = epochCounter.incrementAndGet()
        // Later trace events measure from this time, while the start event uses the caller's
        // startMs.
        val startTime = System.currentTimeMillis()
        val diagTextParams = JSONObject().apply { put("epoch", epoch) }
        trackApply("text_async_start", startMs, cacheData, null, snapshot, diagTextParams)
        Logger11.debug(
            LogTag2.MAIN,
            "AutoPickTextDiag",
            "EditAutoCutComponent.applyAutoPickTextStickersAsync start epoch=$epoch " +
                "templateId=${cacheData.templateId} source=${TextStickerDiagnostics.describeModel(cacheData.nleModel, 6)} " +
                "snapshot=${TextStickerDiagnostics.describeModel(snapshot, 6)} " +
                TextStickerDiagnostics.describeCloneDiff(cacheData.nleModel, snapshot) + " " +
                TextStickerDiagnostics.describeTextModels(8, creativeModel.stickerModel.textStickerModels)
        )
        Logger11.debug(
            LogTag2.MAIN,
            "AutoCutApplyTrace",
            "applyAutoPickTextStickers async start epoch=$epoch " +
                "templateId=${cacheData.templateId} thread=${Thread.currentThread().name}"
        )
        // Sticker picking runs on the IO dispatcher against the snapshot, so the cached model and
        // the editor are untouched until the gate passes.
        lifecycleScope.launch(Dispatchers.IO) {
                val stickerModel = creativeModel.stickerModel
                autoPickTextStickers(snapshot, cacheData.textClips ?: emptyList(), startMs,
                        videoDuration = DurationReader.getModelDuration(oldModel) / 1000)
                stickerModel.recoveryTextStickerScaleRecords()
                val snapshotTracks = snapshot.tracks
                val diagTracks = JSONObject().apply {
                    put("epoch", epoch)
                    put("videoTracks", snapshotTracks.count { it.isVideoTrack })
                    put("audioTracks", snapshotTracks.count { it.isAudioTrack })
                    put("subTracks", snapshotTracks.count { it.isSubTrack })
                    put("trackCount", snapshotTracks.size)
                }
                trackApply("text_async_prepared", startTime, cacheData, null, snapshot, diagTracks)
                Logger11.debug(
                    LogTag2.MAIN,
                    "AutoCutApplyTrace",
                    "applyAutoPickTextStickers async prepared epoch=$epoch templateId=${cacheData.templateId} " +
                        "snapshot=${TextStickerDiagnostics.describeModel(snapshot, 6)} " +
                        "tracks{v${snapshotTracks.count { it.isVideoTrack }}/a${snapshotTracks.count { it.isAudioTrack }}/s${snapshotTracks.count { it.isSubTrack }}}/${snapshotTracks.size}"
                )
                // Moves back to the main thread so the epoch check and the editor update happen
                // together, with no other main-thread work in between.
                withContext(Dispatchers.Main.immediate) {
                    // Example: call A gets epoch 1 and call B gets epoch 2. When A's job arrives
                    // here the counter reads 2, so A's snapshot is dropped and only B's is
                    // applied.
                    val gateAccepted = epoch == epochCounter.get()
                    trackApply("text_async_gate", startTime, cacheData, null, snapshot,
                        JSONObject().apply {
                            put("epoch", epoch)
                            put("latestEpoch", epochCounter.get())
                            put("accepted", gateAccepted)
                        })
                    if (gateAccepted) {
                        Logger11.debug(
                            LogTag2.MAIN,
                            "AutoCutApplyTrace",
                            "applyAutoPickTextStickers async apply snapshot epoch=$epoch templateId=${cacheData.templateId}"
                        )
                        trackApply("text_apply_snapshot", startTime, cacheData, null, snapshot,
                            JSONObject().apply { put("epoch", epoch) })
                        // The snapshot goes into the editor first. The text sticker applier is
                        // then given the editor's resulting model, not the snapshot itself.
                        VideoModelUtil.applyNleModelToEditor(snapshot, editorSession, apply2 = true)
                        val applied = editorSession.getModel()
                        if (applied != null) {
                            creativeModel.stickerModel.textStickerApplier.setNLEModel(applied, restore = true)
                        }
                        // The cache entry now points at the snapshot, so later applies of this
                        // entry start from the model that has the picked stickers.
                        cacheData.nleModel = snapshot
                    }
                }
        }
    }

    override fun setSelectedPair(
            indexSourcePair: Pair<Int, AutoCutSource>,
            model: NLEModel
    ) {
                        // Fills the model only when the cached entry has none. It does nothing if
                        // no entry exists for the key.
                        if (autoCutCache?.get(indexSourcePair)?.nleModel == null) {
                autoCutCache?.get(indexSourcePair)?.nleModel = model
                            }
    }

    override fun bindTemplateParams(templateParams: TemplateMobParams, selectedItem: SelectedMaterialItem) {
                this.templateParams = templateParams
        this.selectedItem = selectedItem

    }

    override fun setLoadingVisible(
            visible: Boolean,
            showWhenVisible: Boolean
    ) {
                // The pair is written at once and again in a posted runnable, so it is set a
                // second time after any work already queued ahead of it.
                loadingState.value = visible to showWhenVisible
        post {
            loadingState.value = visible to showWhenVisible
        }
    }

    /**
     * 音乐变更通知
     */
    fun notifyMusicChanged(musicId: String, isOriginalSound: Boolean) {
        // Posts the deferred result through MainThreadExecutor4 instead of sending it during the
        // caller's frame.
        MainThreadExecutor4.post {
            postDeferredResult(this, musicId, isOriginalSound)
        }
    }

    /**
     * 取消选择
     */
    fun onCancelSelect(lastIndex: Int, itemId: String) {
        LOG.log(LogLevel.LEVEL_INFO, "EditAutoCutComponent onCancelSelect: lastIndex = $lastIndex")
        // Running and pending tasks are cancelled before the state reset, so their results cannot
        // land after the previous template is reselected.
        autoCutTaskId?.let { AutoCutHelper.cancelTask(it) }
        pendingTask?.cancel(null)
        clearChatState()
        // Reselects the template at lastIndex before the deferred result for itemId is posted.
        onVideoTemplateSelected(this, lastIndex, true)
        postDeferredResult(this, itemId, true)
        // The template list is shown again only if the item already has a result and that result
        // is LOADING or FAILED.
        uiState.itemStates[itemId]
            ?.takeIf { it.hasResult }?.state?.let {
                when(it) {
                    LoadState17.LOADING, LoadState17.FAILED ->
                        setTemplatesVisible(true)
                    else -> { /* do nothing */ } }
            }
        dismissDialog()
    }


    /**
     * applyAutoCutData. apply a single auto cut data
     *
     * @param cacheData the auto cut data to be applied
     * @param lastData the previously applied auto cut data
     */
    fun applyAutoCutData(cacheData: AutoCutCacheData, lastData: AutoCutCacheData?) {
        Logger11.info(LogTag2.MAIN, "EditAutoCutComponent", "EditAutoCutComponent applyAutoCutData: avMusic=${cacheData.avMusic?.musicId}, musicPath=${cacheData.musicPath}, templateType: ${cacheData.templateType}")
                // cancel and no new music -> reset music
                if (cacheData.templateType == AutoCutTemplateType.CUT_SAME.value && !cacheData.isReady) {
            publishModel.creativeModel.musicBuzModel.extractAVMusic()?.let { clearMusic() }
            return
        }
                // When shouldChangeTemplateMusic holds, the current music is cleared and no new
                // music is applied.
                if (shouldChangeTemplateMusic(cacheData, lastData)) {
            LOG.log(LogLevel.LEVEL_INFO, "EditAutoCutComponent AIAlive - clear music")
            publishModel.creativeModel.musicBuzModel.extractAVMusic()?.let { clearMusic() }
            return
        }
        when {
            // This branch needs both a path and a music object. Entries with only one of them fall
            // through to the AI-alive check or do nothing.
            cacheData.musicPath != null && cacheData.avMusic != null -> {
                                Logger11.info(LogTag2.MAIN, "EditAutoCutComponent", "applyAutoCutData: applyMusic=${cacheData.avMusic?.musicId}, musicPath=${cacheData.musicPath}, name=${cacheData.avMusic?.name}")
                publishModel.creativeModel.musicBuzModel.extractAVMusic().also {
                    Logger11.info(LogTag2.MAIN, "EditAutoCutComponent", "applyAutoCutData: currentMusic=${it?.musicId}, musicPath=${it?.path}, name=${it?.name}")
                    // With the experiment flag off, a current track with the same path and id is
                    // cleared before it is applied again.
                    if (!AutoCutExperimentFlags.isEnabled() && it != null && it.path == cacheData.musicPath && it.musicId == cacheData.avMusic?.musicId) {
                        clearMusic()
                    }
                }
                cacheData.musicPath?.let {
                    val applyMusic = cacheData.avMusic ?: return@let
                    // 解决引用id为空问题
                    if (applyMusic.imprId.isNullOrEmpty()) {
                        // Fills a missing imprId from the entry's musicLogId, or from the auto-cut
                        // model's musicLogId when the entry has none.
                        applyMusic.imprId = if (!cacheData.musicLogId.isNullOrEmpty()) cacheData.musicLogId else publishModel.creativeModel.autoCutModel.musicLogId
                    }
                    // 卡点模板按模板音频片段的区间应用音乐
                    if (AutoCutExperimentFlags.isEnabled() && CategoryNames.isSoundSyncTemplate(cacheData.templateType)) {
                        // Sound-sync templates take the range of the first audio clip, scaled down
                        // by 1000. For example, a clip spanning 2,000,000 to 17,000,000 gives
                        // start 2000 and end 17000.
                        val autoPick = findFirstAudioClip(cacheData.nleModel)
                        val start = ((autoPick?.first ?: 0L) / 1000).toInt()
                        var end = ((autoPick?.second ?: 0L) / 1000).toInt()
                        // If there is no clip, or its end scales to 0 or less, the end falls back
                        // to musicStart + duration.
                        if (end <= 0) end = applyMusic.musicStart + applyMusic.duration
                        if (!cacheData.forceOverride) {
                            // Uses the clip's own path when it is non-empty, otherwise the entry's
                            // musicPath.
                            val path = autoPick?.third.orEmpty().ifEmpty { it }
                            applyAutoCutMusic(applyMusic, path, AutoCutHelper.getModelDurationFromTask(editorSession), start, end)
                            return
                        }
                                                        Logger11.info(LogTag2.MAIN, "AutoCutReuseAlign", "force PUGC override path=${it} musicId=${applyMusic.musicId} templateId=${cacheData.templateId}")
                        // A forced override always uses the entry's musicPath with the
                        // clip-derived range.
                        applyAutoCutMusic(applyMusic, it, AutoCutHelper.getModelDurationFromTask(editorSession), start, end)
                        return
                    }
                    // 有pick区间就用pick区间做播放区间
                    val autoPick = if (cacheData.forceOverride && ReuseGate.isEnabled() && ForceOverrideGate.isEnabled()) findFirstAudioClip(cacheData.nleModel) else null
                    val start = ((autoPick?.first ?: -1L) / 1000).toInt()
                    val end = ((autoPick?.second ?: -1L) / 1000).toInt()
                    // The clip range is used only if its path equals musicPath and the range is
                    // non-empty and starts at 0 or later.
                    if (autoPick != null && autoPick.third == it && start >= 0 && end > start) {
                        applyAutoCutMusic(applyMusic, it, AutoCutHelper.getModelDurationFromTask(editorSession), start, end)
                        return
                    }
                    val musicStart = cacheData.avMusic?.musicStart ?: 0
                    val modelDuration = AutoCutHelper.getModelDurationFromTask(editorSession)
                    if (AutoCutExperimentFlags.isEnabled() && ReuseGate.isEnabled() && modelDuration > 0L) {
                        // 用modelDuration兜底播放区间，但是不能超过音乐原长
                        val targetEnd = modelDuration.toInt() + musicStart
                        // Caps the end. targetEnd = modelDuration + musicStart, and the cap is the
                        // music's duration only when that exceeds musicStart. For example, 15000 +
                        // 5000 gives targetEnd 20000, and a duration of 12000 makes the end 12000.
                        // A duration of 3000 leaves the cap at 20000.
                        val seal = if (applyMusic.duration > musicStart) applyMusic.duration else targetEnd
                        applyMusic.setMusicEndFromCut(minOf(targetEnd, seal))
                    }
                    // An end of -1 is passed here, so the range is taken from musicStart and the
                    // model duration.
                    applyAutoCutMusic(applyMusic, it, modelDuration, musicStart, -1)
                }
            }
            // Re-applies music for AI-alive templates from buildMusicParams when the setting is
            // on. Nothing happens if buildMusicParams returns null.
            SettingsManager2.get().getBoolean(31744, "studio_ai_alive_fix_template_reapply_music", true, true) &&
                    cacheData.templateType == AutoCutTemplateType.AI_ALIVE_TEMPLATE.value -> {
                buildMusicParams()?.let {
                    applyAutoCutMusic(it.music, it.path, AutoCutHelper.getModelDurationFromTask(editorSession), it.musicStart.toInt(), -1)
                }
            }
        }
    }

    /**
     * Returns null when no theme in themeList matches the index and source.
     */
    fun getThemeUuid(indexFromSource: Int, source: AutoCutSource): String? {
                return AutoCutThemeHelper
            .findTheme(themeList, indexFromSource, source)
            ?.uuid
    }

    /**
     * addCutsame. replace the matching theme in the auto cut template list with the cut same item
     *
     * @param cutsameDataItem the cut same data item
     */
    override fun addCutsame(cutsameDataItem: CutsameDataItem, source: AutoCutSource) {
        // Builds a non-replacing cut-same item at cut-same index 0 from the given data and source.
        val data = AutoCutItemFactory.create(
            cutsame = cutsameDataItem,
            source = source,
            cutSameIndex = 0,
            musicConfig = AutoCutHelper.getMusicDetailCallConfig(false),
            replace = false,
        )
        // The new item takes the category of the first template in the list, if that template has
        // one.
        publishModel.creativeModel.autoCutModel.templateList.getOrNull(0)?.let {
            it.category?.let { category -> data.category = category }
        }
        with(publishModel.creativeModel.autoCutModel.templateList) {
            // Nothing is replaced unless an existing theme matches the new item.
            indexOfFirst { AutoCutSourceHelper.isSameTheme(it, data) }.let { idx ->
                if (idx < 0) return@with
                getOrNull(idx)?.let {
                    if (!AutoCutFlags.isEnabled()) {
                        AutoCutSourceHelper.replaceTheme(publishModel.creativeModel.autoCutModel, idx, it)
                    } else {
                        // With the flag on, the matched entry's own indexFromSource is used as the
                        // position, not its place in the list.
                        AutoCutSourceHelper.replaceTheme(publishModel.creativeModel.autoCutModel, it.indexFromSource, it)
                    }
                }
            }
        }
    }
    /**
     * Caches the auto cut data under its index and source.
     * @param cacheData cutlist
     */
    override fun setApplied(cacheData: AutoCutCacheData, forceUpdate: Boolean) {
                Logger11.log(LogTag2.MAIN, "EditAutoCutComponent#cacheAutoCutData: indexFromSource = ${cacheData.indexFromSource}, " +
                "source = ${cacheData.source}, templateType = ${cacheData.templateType}, " +
                "nleModel = ${cacheData.nleModel?.tracks?.joinToString { it.trackType.name }}")
        if (cacheData.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value) {
            AutoCutLogger.log(
                LogTag2.MAIN,
                "Cache.AutoCut",
                "key=${cacheData.avMusic?.id}#${cacheData.templateId} " +
                        "| indexFromSource=${cacheData.indexFromSource} source=${cacheData.source} " +
                        "avMusic=${cacheData.avMusic != null} musicPath=${cacheData.musicPath.isNullOrEmpty().not()} " +
                        "isComplete=${cacheData.isComplete} forceUpdate=$forceUpdate"
            )
        }
        // Incomplete data is rejected, except for sound-sync and lyrics-rule templates, which are
        // cached even while incomplete.
        if (cacheData.templateType != AutoCutTemplateType.SOUND_SYNC_TEMPLATE.value && cacheData.templateType != AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value && !cacheData.isComplete) {
                        Logger11.log(LogTag2.MAIN, "EditAutoCutComponent#cacheAutoCutData: not complete")
                        return
        }
        // If an entry exists and no update is forced, its fields are copied into the existing
        // object. Holders of that object then see the new music, flag and model.
        autoCutCache[Pair(cacheData.indexFromSource, cacheData.source)].also { cache ->
            if (cache != null && !forceUpdate) {
                Logger11.log(LogTag2.MAIN, "EditAutoCutComponent#cacheAutoCutData: has previous cache, update cache")
                cache.avMusic = cacheData.avMusic
                cache.musicPath = cacheData.musicPath
                cache.flag = cacheData.flag
                cacheData.nleModel?.let {
                    // keep the cached nleModel of PUGC templates
                    if (cache.templateType != AutoCutTemplateType.PUGC_TEMPLATE.value) cache.nleModel = it }
                applyMusicPath(cacheData)
            } else {
                                Logger11.log(LogTag2.MAIN, "EditAutoCutComponent#cacheAutoCutData: no previous cache: forceUpdate = $forceUpdate")
                // A forced update, or a key with no entry yet, stores the incoming object and
                // replaces any old one.
                autoCutCache[Pair(cacheData.indexFromSource, cacheData.source)] = cacheData
                applyMusicPath(cacheData)
            }
        }
        // 进页后只自动拉起一次第一个模板的应用流程
        if (cacheData.templateType == AutoCutTemplateType.LYRICS_RULE_TEMPLATE.value && cacheData.indexFromSource == 0 && cacheData.source == AutoCutSource.AUTO_CUT && appliedData == null) {
            // Prefers the cached entry, which after a merge is the older object holding the copied
            // fields.
            val hit = (autoCutCache[Pair(0, AutoCutSource.AUTO_CUT)] ?: cacheData)
            AutoCutLogger.log(LogTag2.MAIN, "Apply.AutoCut.LR.AutoApplyFirst", "schedule via cacheAutoCutData key=${hit.avMusic?.id}#${hit.templateId}")
            // appliedData is still null while the apply runs, so it receives no previous data.
            // Assigning hit afterwards blocks later auto-applies.
            runOnLifecycle {
                applyAutoCutData(hit, appliedData)
                appliedData = hit // 防重复拉起
            }
        }
    }

    /**
     * Get material from cache.
     *
     * @param indexFromSource index
     * @param source type: cutsame and auto cut
     */
    override fun findMaterial(
            indexFromSource: Int,
            source: AutoCutSource
    ): AutoCutCacheData? = autoCutCache[Pair(indexFromSource, source)]

}
