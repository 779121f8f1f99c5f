/*
 * Backs the lyric sticker panel. It fetches lyric effect resources, downloads an effect with
 * per-music mini drafts, turns them into LyricConfig lists, and applies them as lyric stickers on
 * the music slots of the current edit. Loading runs switchLyricResource, then loadLyricModels,
 * then loadMiniDrafts and buildLyricModels, and caches non-empty results in snapshotStore under a
 * hash of resource id and music ids, with loadMutex guarding the store. Applying runs
 * applyLyricModels, which builds stickers per slot and hands them to one of two LyricSession
 * sources chosen by the editorPro flag. Load results go out through applyStateLiveData, apply
 * results through uiEvents, and the lyric switch through globalLyricToggle.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricMiniDraftData
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.gamora.editor.lyric.api.ILyricMiniDraftService
import com.ss.android.ugc.gamora.editor.lyric.api.ILyricStickerEffectDownloadService
import com.ss.android.ugc.gamora.editor.lyric.api.LyricMiniDraftItemData
import com.ss.android.ugc.gamora.editor.lyric.api.LyricMiniDraftRespData
import com.ss.android.vesdk.VESize
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.core.listener.ActionMsg
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 歌词贴纸面板 ViewModel
 */
class LyricEffectViewModel(private val diContainer: DiContainer) : BaseComponent(), LyricPanelApi,
    DiContainerOwner {
    /**
     * Deferred apply jobs by key; onDestroy cancels every still-active one and then empties the
     * map.
     */
    private val pendingApplyJobs =
        LinkedHashMap<String, Deferred<Pair<LyricMiniDraftData, LyricDependencies>>>()
    /**
     * One mini-draft load per music cache key; loadMiniDrafts hands back the stored Deferred for a
     * key it has seen, so repeat calls for the same resource and music share one request and its
     * result.
     */
    private val pendingMiniDraftLoads = LinkedHashMap<String, Deferred<MiniDraftResponse?>>()
    /**
     * Guards snapshotStore reads and writes in switchLyricResource; downloads and network work run
     * outside the lock.
     */
    private val loadMutex = Mutex()
    private val draftCache = DraftCache()
    /**
     * Loaded (configs, dependencies) pairs keyed by buildMusicCacheKey; findAppliedLyric scans
     * every entry here when a direct key lookup misses.
     */
    private val snapshotStore = DraftSnapshotStore()
    /**
     * Applied configs keyed "resId#musicId#lyricId" by buildLyricKey; filled by
     * restoreAppliedLyrics and collectAppliedLyrics.
     */
    private val appliedLyrics = LinkedHashMap<String, AppliedLyric>()
    /**
     * Gate for collectAppliedLyrics; true after restoreAppliedLyrics, false after resetLyricCache.
     */
    private var applyEnabled = false

    // 外部 API
    val editPreviewApi: EditPreviewApi? by DiInjection.injectOptional(diContainer, EditPreviewApi::class.java, null)
    /**
     * Supplies the lyric session used when editorPro is false.
     */
    private val editStickerApi: EditStickerApi? by DiInjection.injectOptional(diContainer, EditStickerApi::class.java, null)
    /**
     * Base model of the first existing lyric sticker, captured by updatePendingSticker;
     * applyLyricModels copies its position, scale and rotation onto new stickers when keepStyle is
     * set.
     */
    private var pendingStickerModel: BaseStickerModel? = null

    // 获取歌词贴纸下载服务
    fun getLyricStickerEffectDownloadService(): ILyricStickerEffectDownloadService? {
        // The lookup can yield null, and callers treat that as no service, e.g. loadLyricModels
        // then returns null.
        return pluggableSpi(ILyricStickerEffectDownloadService::class.java)
    }

    fun getLyricMiniDraftService(): ILyricMiniDraftService? {
        return pluggableSpi(ILyricMiniDraftService::class.java)
    }

    /**
     * Lazy, so it is computed once from the editor state value at first access; if that value is
     * not an EditorSession then, it stays null and every path that needs it returns early.
     */
    private val editorContext: EditorHolder? by lazy {
        val api = editPreviewApi
        val state = api?.getEditorStateLiveData()?.value
        (state as? EditorSession)?.toEditorHolder()
    }
    private val editorProAdapterApi: EditorProAdapterApiComponent? by DiInjection.injectOptional(
        diContainer,
        EditorProAdapterApiComponent::class.java,
        null
    )

    private val editModel: VideoPublishEditModel? by DiInjection.injectOptional(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )

    // API 实现
    private val apiComponent: LyricPanelApi = this

    override fun getApiComponent(): ApiComponent = apiComponent
    override fun getDiContainer(): DiContainer = diContainer
    override fun getLyricApi(): LyricPanelApi = apiComponent

    override fun getResourceListLiveData(): LiveData<Result<Pair<List<ResourceItem>, Boolean>>> =
        resourceListLiveData

    override fun getApplyStateLiveData(): LiveData<LyricApplyState> = applyStateLiveData
    override fun getLyricToggleLiveData(): LiveData<Boolean> = globalLyricToggle

    /**
     * The switch is on when the creative model already holds lyric sticker models, the editor
     * model has a lyric track, or the stored global toggle state is true. postLyricToggle writes
     * the result back to that state, so once stored as true this method alone keeps it true.
     */
    fun refreshLyricToggle() {
        val enabled =
            editModel?.creativeModel?.stickerModel?.lyricStickerModels?.isNotEmpty() == true ||
                editorContext?.editor?.model?.let { SlotUtils.hasLyricTrack(it) } == true ||
                editModel?.creativeModel?.stickerModel?.globalLyricToggleState == true
        postLyricToggle(enabled)
    }

    // 歌词特效资源列表
    private val resourceListLiveData =
        MutableLiveData<Result<Pair<List<ResourceItem>, Boolean>>>()
    private val applyStateLiveData = MutableLiveData<LyricApplyState>()
    private val globalLyricToggle = MutableLiveData<Boolean>()

    // 特效服务（懒加载）
    val dispatcher: EffectService by lazy {
        EffectServiceFactory.create(DefaultEffectScope.INSTANCE, null)
    }

    /**
     * Fetches on the IO dispatcher and uses postValue because it is off the main thread; failures
     * are posted as the Result too.
     */
    override fun loadResourceList() {
        lifecycleScope.launch(Dispatchers.IO) {
            resourceListLiveData.postValue(fetchResourceList())
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Each refresh event from the preview re-evaluates the lyric switch.
        editPreviewApi?.getRefreshEvent()?.observe(this) {
            refreshLyricToggle()
        }
    }

    /**
     * Cancels outstanding apply jobs before resetLyricCache turns off collection and drops
     * recorded lyrics.
     */
    override fun onDestroy() {
        pendingApplyJobs.forEach { (_, deferred) ->
            if (deferred.isActive)
                deferred.cancel()
        }
        pendingApplyJobs.clear()
        resetLyricCache()
        super.onDestroy()
    }

    // EditSticker 订阅
    fun observeEditor() {
        // Uses the non-pro session; every edit event from it re-evaluates the lyric switch.
        lyricSession(false)?.getEditEvent()?.LIZ(this) {
            refreshLyricToggle()
        }
    }

    /**
     * Volatile so a value set on one thread is seen by readers on others.
     */
    @Volatile
    private var sessionId: String? = null
    override fun setSessionId(id: String?) {
        sessionId = id
    }

    override fun getSessionId(): String? {
        return sessionId
    }

    // UI 事件流
    private val uiEvents = EventLiveData<ValueHolder<LyricApplyState>>()
    override fun getUiEvents(): LiveEvent<ValueHolder<LyricApplyState>> {
        return uiEvents
    }

    // editorPro 为 true 时取剪辑专业版的歌词会话，否则取贴纸编辑的会话
    private fun lyricSession(editorPro: Boolean): LyricSession? {
        if (editorPro) {
            return editorProAdapterApi?.getLyricSessionProvider()?.get()
        }
        return editStickerApi?.getLyricSession()
    }

    /**
     * A missing session or a null model list both count as no stickers.
     */
    override fun hasLyricStickers(editorPro: Boolean): Boolean {
        val lyricStickerModels =
            lyricSession(editorPro)?.getLyricStickerModels()
                ?: return false
        return lyricStickerModels.isNotEmpty()
    }

    override fun getLyricMusicId(editorPro: Boolean): String? {
        val session = lyricSession(editorPro)
        // Only the first lyric sticker model is consulted.
        return session?.getLyricStickerModels()?.firstOrNull()?.musicId
    }

    override fun getLyricResourceId(editorPro: Boolean): String? {
        val session = lyricSession(editorPro)
        return session?.getLyricStickerModels()?.firstOrNull()?.resourceId
    }

    override fun getLyricUuid(
        editorPro: Boolean,
        musicId: String?,
    ): String? {
        // A null or empty musicId returns null without touching the session; otherwise the first
        // model with an equal musicId gives its uuid.
        if (musicId.isNullOrEmpty()) return null
        val session = lyricSession(editorPro) ?: return null
        return session.getLyricStickerModels()?.firstOrNull { it.musicId == musicId }?.uuid
    }

    private fun getPanelTag(editorPro: Boolean): String {
        return if (editorPro)
            "edit_pro_sound"
        else
            "edit_page_stickers"
    }

    /**
     * Keeps the previous pendingStickerModel when there is no session or no lyric sticker, rather
     * than clearing it.
     */
    private fun updatePendingSticker(editorPro: Boolean) {
        val session = lyricSession(editorPro) ?: return
        session.getLyricStickerModels()?.firstOrNull()?.baseStickerModel?.let {
            pendingStickerModel = it
        }
    }

    private fun clearPendingSticker(editorPro: Boolean) {
        // Callers pass the toggle visibility, so turning the switch off drops the remembered style
        // and turning it on keeps it.
        if (!editorPro) pendingStickerModel = null
    }

    /**
     * Safe to call off the main thread because it uses postValue. The flag is written into the
     * creative model first, and a post happens only when the new value differs from the current
     * LiveData value.
     */
    override fun postLyricToggle(visible: Boolean) {
        setGlobalLyricToggleState(visible)
        if (globalLyricToggle.value != visible) {
            globalLyricToggle.postValue(visible)
        }
        clearPendingSticker(visible)
    }

    /**
     * Same as postLyricToggle but sets the value directly, which LiveData allows only on the main
     * thread.
     */
    override fun setLyricToggleValue(visible: Boolean) {
        setGlobalLyricToggleState(visible)
        if (globalLyricToggle.value != visible) {
            globalLyricToggle.value = visible
        }
        clearPendingSticker(visible)
    }

    private fun setGlobalLyricToggleState(value: Boolean) {
        editModel?.creativeModel?.stickerModel?.globalLyricToggleState = value
    }

    override fun commitLyricText(
        editorPro: Boolean,
        lyric: String,
    ) {
        // The style is captured before the empty check, so even an empty lyric updates
        // pendingStickerModel.
        updatePendingSticker(editorPro)
        if (lyric.isEmpty()) return
        val session = lyricSession(editorPro)
        session?.commitLyric(lyric, CommitType.COMMIT)
    }

    override suspend fun loadMusicLyrics(
        editorPro: Boolean,
        music: List<AVMusic?>,
        videoPath: String?,
    ): Pair<List<LyricConfig>?, LyricDependencies>? =
        coroutineScope {
            // Returns null when the resource list fails or is empty; otherwise switches to the
            // default resource with no progress request.
            val item = findDefaultResource() ?: return@coroutineScope null
            switchLyricResource(false, music, item, videoPath, null)
        }

    /**
     * Returns true as "nothing to do" when there is no music model, the feature gate rejects it,
     * or the music id is empty. Otherwise it copies the first lyric sticker onto the other slots
     * of that music through applyLyricSlots with sync true.
     */
    fun applyMusicLyrics(editorPro: Boolean): Boolean {
        val musics = editModel?.creativeModel?.musicBuzModel
        musics ?: return true
        if (!MusicFeatureGate.isSupported(musics)) return true
        val musicId = MusicBuzChecker.getMusicId(musics)
        if (musicId.isEmpty()) return true
        return applyLyricSlots(musicId, true, editorPro)
    }

    override fun commitLyricSticker(editorPro: Boolean) {
        // Captures the current sticker style before submitting, so a later keepStyle apply can
        // reuse it.
        updatePendingSticker(editorPro)
        val session = lyricSession(editorPro)
        session?.submit(CommitType.COMMIT)
    }

    override fun cancelLyricEdit(editorPro: Boolean) {
        val session = lyricSession(editorPro)
        session?.cancelEdit()
    }

    /**
     * Prefers the item whose resourceId equals the configured default, else the first item.
     * Example: items [A, B] with default B gives B; a default "C" that matches nothing gives A.
     * Each call fetches the list again.
     */
    suspend fun findDefaultResource(): ResourceItem? {
        val result = fetchResourceList()
        val defaultResId = LyricsEffectSettings.CONFIG.value.defaultApplyResId
        val items = result.getOrNull()?.first ?: return null
        if (items.isEmpty()) return null
        if (!defaultResId.isNullOrEmpty()) {
            items.firstOrNull { it.resourceId == defaultResId }?.let { return it }
        }
        return ListProtector.get(items, 0)
    }

    suspend fun findResourceItem(
        resourceId: String?,
        effectId: String?,
    ): ResourceItem? {
        val items = fetchResourceList().getOrNull()?.first ?: return null
        // Matches on either id with null-safe ==, so a null argument matches an item whose field
        // is also null.
        return items.firstOrNull { it.resourceId == resourceId || it.effectId == effectId }
    }

    /**
     * Takes the first lyric model, finds the first music slot across all music tracks whose music
     * id equals the model's, and reapplies the model clipped to that slot. Any missing piece
     * returns silently.
     */
    override fun updateSlotForMusic(editorPro: Boolean) {
        val session = lyricSession(editorPro) ?: return
        val state = editPreviewApi?.getEditorStateLiveData()?.value ?: return
        val model = session.getLyricStickerModels()?.firstOrNull() ?: return
        val nleModel = editorContext?.mediaSession?.dataSource ?: return
        val trackList = SlotUtils.getMusicTracks(nleModel) ?: return
        val segments = trackList.flatMap { it?.slots.orEmpty() }
        val targetSegment = segments.find {
            SlotUtils.getMusicId(it) == model.musicId
        } ?: return
        // The update runs inside the runner's callback, which supplies the commit type handed to
        // applyStickerChange; editorContext is read again there.
        TaskRunner.runWithState("", state) { commitType: CommitType ->
            val holder = editorContext ?: return@runWithState
            val (clipStart, clipEnd) = getSlotTimeRange(targetSegment)
            applyStickerChange(
                this,
                session,
                model.copy(clipStart = clipStart, clipEnd = clipEnd),
                holder,
                commitType,
            )
        }
    }

    override fun isLyricEditable(editorPro: Boolean): Boolean {
        val session = lyricSession(editorPro) ?: return false
        return session.isEditable()
    }

    override fun getAppliedLyric(
        resId: String?,
        musicId: String?,
        lyricId: String?,
    ): AppliedLyric? {
        // The exact key lookup runs first; a null key, or a key not in the map, falls back to
        // scanning the snapshots.
        val key = buildLyricKey(resId, musicId, lyricId)
        return key?.let { appliedLyrics[it] } ?: findAppliedLyric(resId, musicId, lyricId)
    }

    private fun findAppliedLyric(
        resId: String?,
        musicId: String?,
        lyricId: String?,
    ): AppliedLyric? {
        // All three ids must be non-empty, otherwise no match is attempted.
        if ((resId == null || resId.isEmpty()) ||
            (musicId == null || musicId.isEmpty()) ||
            (lyricId == null || lyricId.isEmpty())
        ) {
            return null
        }
        // Linear scan over every cached snapshot; the first config in iteration order whose three
        // ids all match wins and is paired with that snapshot's dependencies.
        for ((configs, dependencies) in snapshotStore.snapshot().values) {
            val cfg = configs?.find {
                it.resId == resId && it.musicId == musicId && it.lyricId == lyricId
            }
            if (cfg != null) {
                return AppliedLyric(cfg, dependencies)
            }
        }
        return null
    }

    override fun resetLyricCache() {
        applyEnabled = false
        appliedLyrics.clear()
    }

    /**
     * Turns collection on and rebuilds the map only from models found in cached snapshots; models
     * with no cached match are skipped.
     */
    override fun restoreAppliedLyrics(lyricModels: List<LyricStickerModel>) {
        applyEnabled = true
        appliedLyrics.clear()
        lyricModels.forEach { model ->
            val applied =
                findAppliedLyric(model.resourceId, model.musicId, model.lyricId)
            if (applied != null) {
                val cfg = applied.config
                // The key comes from the matched config, whose ids equal the model's because
                // findAppliedLyric required equality.
                val key = buildLyricKey(cfg.resId, cfg.musicId, cfg.lyricId)
                if (key != null) {
                    appliedLyrics[key] = applied
                }
            }
        }
    }

    /**
     * Suspends until the callback given to fetchLyricEffects resumes the continuation; every call
     * starts a new fetch and nothing is cached here.
     */
    suspend fun fetchResourceList(): Result<Pair<List<ResourceItem>, Boolean>> =
        suspendCancellableCoroutine { continuation ->
            EffectFetchHelper.fetchLyricEffects(dispatcher, ResourceListCallback(continuation))
        }

    suspend fun loadMiniDrafts(
        key: String,
        music: List<AVMusic?>,
    ): Deferred<MiniDraftResponse?> =
        coroutineScope {
            // coroutineScope waits for its children, so a newly created async finishes before this
            // returns; a key that is already stored returns its existing Deferred at once.
            pendingMiniDraftLoads.getOrPut(key) {
                async(Dispatchers.IO) {
                    // Null entries and null ids are dropped; the filter then keeps at most the
                    // first draft per id, in the requested order.
                    val musicIds = music.mapNotNull { it?.musicId }
                    filterMiniDraftByMusicIds(
                        musicIds,
                        getLyricStickerEffectDownloadService()?.fetchMiniDrafts(musicIds)
                    )
                }
            }
        }

    suspend fun loadLyricModels(
        resourceItem: ResourceItem,
        music: List<AVMusic?>,
        progress: LyricProgress?,
    ): Pair<List<LyricConfig>?, LyricDependencies>? =
        coroutineScope {
            // The effect download comes first; if it yields null, the whole load returns null
            // before any mini drafts are requested.
            val dependencies =
                getLyricStickerEffectDownloadService()?.downloadEffect(resourceItem, progress)
                    ?: return@coroutineScope null
            // Uses the same key as switchLyricResource, so drafts are shared per resource and
            // music combination.
            val response = loadMiniDrafts(buildMusicCacheKey(resourceItem.resourceId, music), music).await()
            val items = filterMiniDraftByMusic(music, response)?.data?.miniDraftList
            // Configs can be null (no parser or no drafts) while dependencies are present;
            // switchLyricResource treats that as failure.
            Pair(buildLyricModels(items, music, dependencies), dependencies)
        }

    override suspend fun switchLyricResource(
        editorPro: Boolean,
        music: List<AVMusic?>,
        resourceItem: ResourceItem,
        videoPath: String?,
        request: LyricRequest?,
    ): Pair<List<LyricConfig>?, LyricDependencies>? {
        // Every exit below posts a load result to applyStateLiveData and finishes the progress
        // handle if one exists.
        val cacheKey = buildMusicCacheKey(resourceItem.resourceId, music)
        val cached = loadMutex.withLock { snapshotStore.get(cacheKey) }
        if (cached != null) {
            val models = withVideoPath(cached, videoPath)
            postLoadResult(true, resourceItem.resourceId, models)
            return models
        }
        val handle =
            if (request != null) ProgressHandleFactory.create(resourceItem.resourceId, ProgressInit(0), request) else null
        val progress = if (handle != null) LyricProgress(handle) else null
        // 再查一次缓存，可能已被其他请求写入
        val cachedAgain = loadMutex.withLock { snapshotStore.get(cacheKey) }
        if (cachedAgain != null) {
            val models = withVideoPath(cachedAgain, videoPath)
            postLoadResult(true, resourceItem.resourceId, models)
            handle?.finish()
            // Only this second cache hit records the tracking event.
            EventTracker.track(EventName.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL, true, 0L, true, 0, "")
            return models
        }
        // Runs without holding loadMutex, so a concurrent call for the same key can also get here;
        // the later put replaces the earlier entry.
        val loaded = loadLyricModels(resourceItem, music, progress)
        if (loaded == null) {
            AutoCutLogger.error(
                LogTag.LYRIC_EDIT,
                "Panel.LyricEffect.Switch",
                "FAIL resId=${resourceItem.resourceId} effectId=${resourceItem.effectId} reason=innerLoadMiniDraft-null"
            )
            postLoadResult(false, resourceItem.resourceId, null)
            handle?.finish()
            return null
        }
        val (configs, dependencies) = loaded
        // Null or empty configs count as failure and are not cached, so a later call loads again.
        if (configs.isNullOrEmpty()) {
            AutoCutLogger.error(
                LogTag.LYRIC_EDIT,
                "Panel.LyricEffect.Switch",
                "FAIL resId=${resourceItem.resourceId} reason=empty-configList depSize=${dependencies.effectDependencies.size}"
            )
            postLoadResult(false, resourceItem.resourceId, null)
            handle?.finish()
            return null
        }
        // The stored pair is the one from loadLyricModels; the video path is added only to the
        // copy returned to this caller.
        loadMutex.withLock { snapshotStore.put(cacheKey, loaded) }
        val models = withVideoPath(loaded, videoPath)
        postLoadResult(true, resourceItem.resourceId, models)
        handle?.finish()
        return models
    }

    override suspend fun switchLyricResourceById(
        editorPro: Boolean,
        music: List<AVMusic?>,
        resourceId: String?,
        effectId: String?,
        request: LyricRequest?,
    ): Pair<List<LyricConfig>?, LyricDependencies>? =
        coroutineScope {
            // Returns null when no item matches either id; the switch runs with no video path.
            val item = findResourceItem(resourceId, effectId) ?: return@coroutineScope null
            switchLyricResource(false, music, item, null, request)
        }

    /**
     * Returns null when the parser service is missing or there are no items. Null items and blank
     * drafts are dropped; missing ids become "", and musicName comes from the matching music, ""
     * when none matches.
     */
    fun buildLyricModels(
        miniItems: List<LyricMiniDraftItemData?>?,
        music: List<AVMusic?>,
        dependencies: LyricDependencies,
    ): List<LyricConfig>? {
        val parser = getLyricMiniDraftService() ?: return null
        if (miniItems.isNullOrEmpty()) return null
        return miniItems
            .filterNotNull()
            .filter { StringChecks.isNotNullOrBlank(it.miniDraft) }
            .map { item ->
                LyricConfig(
                    musicName =
                        music.find { it?.musicId == item.musicId }?.musicName ?: "",
                    musicId = item.musicId ?: "",
                    lyricId = item.lyricId ?: "",
                    resId = item.resourceId ?: "",
                    lyricModelJson = parser.parseMiniDraft(dependencies, item.miniDraft),
                )
            }
    }

    /**
     * Wraps applyLyricModels and reports its outcome as a UI event tagged with the dependencies'
     * resId.
     */
    override suspend fun applyLyrics(
        editorPro: Boolean,
        models: Pair<List<LyricConfig>?, LyricDependencies>,
        keepStyle: Boolean,
        progress: LyricProgress?,
    ): Boolean {
        val payload = models.second
        val result = applyLyricModels(editorPro, models, keepStyle, progress)
        sendApplyEvent(result, payload.resId)
        return result
    }

    /**
     * Returns false without a session or with no configs. Each config takes the next unused slot
     * of its music, and each composite of that config becomes one sticker on that slot.
     */
    override suspend fun applyLyricModels(
        editorPro: Boolean,
        models: Pair<List<LyricConfig>?, LyricDependencies>,
        keepStyle: Boolean,
        progress: LyricProgress?,
    ): Boolean {
        val lyricConfigs = models.first
        val payload = models.second
        val session = lyricSession(editorPro) ?: return false
        if (lyricConfigs.isNullOrEmpty()) return false
        // 每首音乐的片段按顺序分配给歌词配置
        val slotsByMusicId = LinkedHashMap<String, MutableList<NLETrackSlot>>()
        // Repeated music ids rebuild the same full slot list before any slot is consumed, so the
        // effect is the same as building it once. Music with no slots gets no entry.
        for (musicId in lyricConfigs.map { it.musicId }) {
            val nleModel = editorContext?.mediaSession?.dataSource ?: continue
            val slots = EditModelHelper.getSlotsByMusicId(nleModel, musicId) ?: continue
            slotsByMusicId[musicId] = ArrayList(slots)
        }
        updatePendingSticker(editorPro)
        val lyricModels =
            lyricConfigs.flatMap { config ->
                val musicId = config.musicId
                val musicName = config.musicName
                val lyricId = config.lyricId
                // Example: configs [m1, m1, m2] with m1 slots [s1, s2, s3] give s1 and s2 to the
                // two m1 configs; s3 stays unused, and a config whose music has no slot left
                // yields nothing.
                val slot = slotsByMusicId[musicId]?.removeFirstOrNull() ?: return@flatMap emptyList()
                val videoPath = config.videoPath
                val lyricModelJson = config.lyricModelJson
                val modelList = lyricModelJson?.composites ?: return@flatMap emptyList()
                modelList.mapNotNull { composite ->
                    val nleEditorMediaSession =
                        editorContext?.mediaSession ?: return@mapNotNull null
                    val mediaRuntimeApi = nleEditorMediaSession.mediaRuntimeApi
                    val m =
                        mediaRuntimeApi?.initSize ?: return@mapNotNull null
                    // The builder's return value is discarded and this object is used afterwards,
                    // so its output reaches the sticker only through the object passed in.
                    var result = LyricStickerModel(
                        BaseStickerModel(), null, 0L, 0L, null, null, null, null, null,
                        null, null, null, null, ArrayList(), null, null
                    )
                    val screenWidth = ScreenUtils.getScreenWidth(ResourceResult.getContext(this))
                    LyricModelBuilder.build(
                        result,
                        screenWidth,
                        VESize(m.first, m.second),
                        musicId,
                        lyricId,
                        musicName,
                        slot,
                        composite,
                        payload,
                        videoPath,
                        composite.fallbackFonts
                    )
                    // Only position, scale and rotation come from the remembered sticker; all
                    // other fields stay as the builder set them, and without a remembered sticker
                    // the built layout is kept.
                    if (keepStyle) {
                        val pending = pendingStickerModel
                        if (pending != null) {
                            val base = result.baseStickerModel
                            result = result.copy(
                                baseStickerModel = base.copy(
                                    translateX = pending.translateX,
                                    translateY = pending.translateY,
                                    scale = pending.scale,
                                    rotation = pending.rotation,
                                )
                            )
                        }
                    }
                    result
                }
            }
        // Progress is reported complete before the stickers are handed to the session.
        progress?.update(1f, ConvertStep.CONVERT_MINI_DRAFT_MODEL)
        // An empty list is only logged; the apply step still runs with nothing and returns true.
        if (lyricModels.isEmpty()) {
            AutoCutLogger.warn(
                LogTag.LYRIC_EDIT,
                "Panel.LyricEffect.Apply",
                "BUILD-EMPTY resId=${payload.resId} configCount=${lyricConfigs.size} — lyricModels null"
            )
        }
        // Stickers are applied on the main thread without committing; an exception thrown while
        // applying becomes a false result and is logged.
        return runCatching {
            withContext(Dispatchers.Main) {
                lyricModels.forEach { stickerModel ->
                    session.applySticker(stickerModel, CommitType.NONE)
                }
            }
        }.onSuccess {
            // Recording happens only on the editorPro path, and collectAppliedLyrics also requires
            // applyEnabled.
            if (editorPro)
                collectAppliedLyrics(models)
        }.onFailure { ex ->
            AutoCutLogger.error(
                LogTag.LYRIC_EDIT,
                "Panel.LyricEffect.Apply",
                "APPLY-EXCEPTION resId=${payload.resId} ex=${ex.message}"
            )
        }.isSuccess
    }

    /**
     * Configs missing any of the three ids are skipped; a later config with the same key replaces
     * an earlier one.
     */
    private fun collectAppliedLyrics(models: Pair<List<LyricConfig>?, LyricDependencies>) {
        if (!applyEnabled) return
        val configs = models.first
        val dependencies = models.second
        configs?.forEach { lyricConfig ->
            buildLyricKey(lyricConfig.resId, lyricConfig.musicId, lyricConfig.lyricId)?.let {
                appliedLyrics[it] = AppliedLyric(lyricConfig, dependencies)
            }
        }
    }

    private fun buildLyricKey(
        resId: String?,
        musicId: String?,
        lyricId: String?,
    ): String? {
        // Example: ("r1", "m1", "l1") gives "r1#m1#l1"; an empty or null part gives null.
        if (resId.isNullOrEmpty() || musicId.isNullOrEmpty() || lyricId.isNullOrEmpty()) return null
        return buildString {
            append(resId)
            append('#')
            append(musicId)
            append('#')
            append(lyricId)
        }
    }

    /**
     * The start is the audio clip start divided by 1000. The end is the clip end divided by 1000
     * when TimeUtils accepts it, else the slot's measured duration divided by 1000. Example: clip
     * start 2000000, invalid clip end, measured 0 to 5000000 gives (2000, 5000). When audio is
     * null, the start is 0.
     */
    fun getSlotTimeRange(slot: NLETrackSlot): Pair<Long, Long> {
        val audio = NLESegmentAudio.dynamicCast(slot.mainSegment)
        val trimIn = audio?.timeClipStart ?: 0L
        val unit = 1000L
        val clipEnd = audio?.timeClipEnd
        val trimOut =
            if (TimeUtils.isValidTime(clipEnd)) clipEnd!! / unit
            else (slot.measuredEndTime - slot.measuredStartTime) / unit

        return Pair(trimIn / unit, trimOut)
    }

    // sync 为 false 时只保留第一个歌词贴纸；否则为同一音乐的其余片段各复制一个歌词贴纸
    override fun applyLyricSlots(
        musicId: String,
        sync: Boolean,
        editorPro: Boolean,
    ): Boolean {
        val session = lyricSession(editorPro) ?: return false
        // Removes every sticker after the first by uuid, using "" when the uuid is null, and
        // returns true even when only one existed; it returns false when there are none.
        if (!sync) {
            val models = session.getLyricStickerModels()
            if (!models.isNullOrEmpty()) {
                for (model in models.drop(1)) {
                    session.removeSticker(model.uuid ?: "", CommitType.NONE)
                }
                return true
            }
            return false
        }
        // The first slot keeps the existing sticker; each later slot of this music gets a copy.
        // Example: slots [s1, s2, s3] produce two copies, for s2 and s3.
        val dataSource = editorContext?.mediaSession?.dataSource ?: return false
        val slots = EditModelHelper.getSlotsByMusicId(dataSource, musicId)
        if (slots.isNullOrEmpty()) return false
        val extraSlots = slots.drop(1)
        val model = session.getLyricStickerModels()?.firstOrNull() ?: return false
        for (slot in extraSlots) {
            val (clipStart, clipEnd) = getSlotTimeRange(slot)
            val baseStickerModel = model.baseStickerModel
            val unit = 1000L
            // Slot times divided by 1000 and turned to Float, e.g. a startTime of 3000000 gives
            // 3000f; timeline times feed start and end, measured times feed the UI times.
            val startTime = (slot.startTime / unit).toFloat()
            val endTime = (slot.endTime / unit).toFloat()
            val uiStartTime = (slot.measuredStartTime / unit).toFloat()
            val uiEndTime = (slot.measuredEndTime / unit).toFloat()
            // id is set to 0 and uuid to null below, so the copy does not carry the source
            // sticker's identity.
            val newBase = baseStickerModel.copy(
                id = 0,
                startTime = startTime,
                endTime = endTime,
                uiStartTime = uiStartTime,
                uiEndTime = uiEndTime,
            )
            // Each text sticker is copied with its own base model and its second property set to
            // null.
            val textStickerModels = model.textStickerModels.map { it.copy(it.baseStickerModel, null) }
            session.updateSticker(
                model.copy(
                    baseStickerModel = newBase,
                    uuid = null,
                    clipStart = clipStart,
                    clipEnd = clipEnd,
                    textStickerModels = ArrayList(textStickerModels),
                ),
                CommitType.NONE
            )
        }
        return true
    }

    fun postLoadResult(
        success: Boolean,
        resId: String?,
        models: Pair<List<LyricConfig>?, LyricDependencies>?,
    ) {
        // postValue lets this run from any thread; success carries the models and failure only the
        // resource id.
        applyStateLiveData.postValue(
            if (success) ResourceSuccessResult(resId, models) else ResourceFailedResult(resId),
        )
    }

    private fun sendApplyEvent(
        success: Boolean,
        resId: String?,
    ) {
        // Success events carry no models, unlike postLoadResult.
        val event =
            if (success)
                ResourceSuccessResult(resId, null)
            else
                ResourceFailedResult(resId)
        uiEvents.postValue(
            ValueHolder(
                event,
            ),
        )
    }

    fun buildMusicCacheKey(
        resId: String?,
        music: List<AVMusic?>,
    ): String {
        // Example: resId "r1" with music ids "a", null, "" and "b" gives "r1#a,b", whose hashCode
        // as a decimal string is the key. Music order changes the key, and a null resId appears as
        // "null".
        val musicIds =
            music.filterNotNull()
                .mapNotNull { it.musicId }
                .filter { it.isNotEmpty() }
                .joinToString(",")
        return "$resId#$musicIds".hashCode().toString()
    }

    private fun filterMiniDraftByMusicIds(
        musicIds: List<String>,
        response: MiniDraftResponse?,
    ): MiniDraftResponse? {
        // Null response, data or list gives null. The result follows musicIds order; an id with no
        // draft is skipped, and a repeated id adds the same draft twice.
        val miniDraftList = response?.data?.miniDraftList ?: return null
        val filtered = ArrayList<LyricMiniDraftItemData>()
        for (musicId in musicIds) {
            miniDraftList.firstOrNull { it.musicId == musicId }?.let { filtered.add(it) }
        }
        return MiniDraftResponse().apply {
            data = if (response.data != null) LyricMiniDraftRespData(filtered) else null
        }
    }

    fun filterMiniDraftByMusic(
        music: List<AVMusic?>,
        response: MiniDraftResponse?,
    ): MiniDraftResponse? {
        // Same as filterMiniDraftByMusicIds but walks AVMusic entries; a null entry compares null
        // to each draft's musicId, so it matches a draft whose musicId is null.
        val miniDraftList = response?.data?.miniDraftList ?: return null
        val filtered = ArrayList<LyricMiniDraftItemData>()
        for (a in music) {
            miniDraftList.firstOrNull { it.musicId == a?.musicId }?.let { filtered.add(it) }
        }
        return MiniDraftResponse().apply {
            data = if (response.data != null) LyricMiniDraftRespData(filtered) else null
        }
    }

    fun withVideoPath(
        cached: Pair<List<LyricConfig>?, LyricDependencies>?,
        videoPath: String?,
    ): Pair<List<LyricConfig>?, LyricDependencies>? {
        // A null pair or an empty path returns the input unchanged; otherwise the configs are
        // copied with the path, leaving the cached list untouched.
        if (cached == null || videoPath == null || videoPath.isEmpty()) return cached
        val (configs, dependencies) = cached
        val updated = configs?.map { it.copy(videoPath = videoPath) }
        return Pair(updated, dependencies)
    }

    companion object {
        /**
         * Any commit type other than NONE applies the sticker as COMMIT; DONE also finalizes the
         * editor with an edit-sticker action message.
         */
        @JvmStatic
        fun applyStickerChange(
            viewModel: LyricEffectViewModel,
            session: LyricSession,
            model: LyricStickerModel,
            holder: EditorHolder,
            commitType: CommitType,
        ) {
            val none = CommitType.NONE
            session.applySticker(model, if (commitType != none) CommitType.COMMIT else none)
            if (commitType == CommitType.DONE) {
                val msg = ActionMsg(ActionType.EDIT_STICKER.nameId, "", "", "", "")
                EditorCommitHelper.done(holder.editor, true, ActionMsgs.wrap(msg), false, true)
            }
        }
    }
}
