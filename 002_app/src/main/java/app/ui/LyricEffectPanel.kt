package app.ui

import Y.AObjectS234S0100000_21_I1
import Y.AObserverS209S0100000_21_I1

import androidx.lifecycle.lifecycleScope

import be.BaseComponent

import com.bytedance.als.LiveEvent
import com.bytedance.als.BackHandler2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.TrimPointResponse
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.lyric.api.ILyricTrimPointService
import com.ss.ugc.android.editor.base.resource.ResourceItem

import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS95S0110000_21_I1

import kotlinx.coroutines.JobSupport

class LyricEffectPanel(
    host: SceneHost,
    private val darkCardColors: DiContainer,
    val editFlags: EditFlags,
    private val FLAG_BITS: VideoPublishEditModel,
) : BaseComponent(host), DiContainerOwner, LyricComponentApi {

    companion object {
        const val currentTag = "lyric_effect"
    }

    private val apiComponent: LyricComponentApi = this

    private val adData: MutableMap<String, CoroutineTask> = LinkedHashMap()
    private val lyricJobs: MutableMap<String, CoroutineTask?> = LinkedHashMap()

    private var selectedItem: ResourceItem? = null
    private val promptText: BackHandler2<ResourceItem?> = BackHandler2(null)
    override val resourceItemSource: ValueHolder3<ResourceItem?> = promptText

    private val dismissEvent: EventLiveData2<ValueHolder2<Unit>> = EventLiveData2()

    override val stateEvent: LiveEvent<ValueHolder2<Unit>> = dismissEvent
    private val editModel: BackHandler2<ValueHolder2<Unit>?> = BackHandler2(null)

    override val iMediaDetail: ValueHolder3<ValueHolder2<Unit>?> = editModel
    private val cancelSignal: BackHandler2<ValueHolder2<Unit>?> = BackHandler2(null)

    override val configUpdated: ValueHolder3<ValueHolder2<Unit>?> = cancelSignal
    private val textSignal: EventLiveData2<String> = EventLiveData2()

    override val metaInfoUpdated: LiveEvent<String> = textSignal

    val dataApi: LyricPanelApi by DiProvider.get(darkCardColors, LyricPanelApi::class.java, null)
    private val editCutMusicApi: EditCutMusicApi? by DiProvider.getOrNull(darkCardColors, EditCutMusicApi::class.java, null)
    private val lighteningMusicApi: EditLighteningApi? by DiProvider.getOrNull(darkCardColors, EditLighteningApi::class.java, null)
    private val editStickerApi: EditStickerApi? by DiProvider.getOrNull(darkCardColors, EditStickerApi::class.java, null)
    private val editPreviewApi: EditPreviewApi2? by DiProvider.getOrNull(darkCardColors, EditPreviewApi2::class.java, null)

    private var trimCache: TrimPointCache? = null
    private var cardState: DeferredTask<Boolean>? = null
    private var livePlayer: String? = null

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        MusicBuzChecker.getMusicList(FLAG_BITS.creativeModel.musicBuzModel)
    }

    override fun getDiContainer(): DiContainer = darkCardColors

    override fun getApiComponent(): ApiComponent = apiComponent

    override fun showPanel() {
        setState(AwS555S0100000_21_I1(this, 362))
        refreshTrimCache()
        livePlayer = dataApi.getLyricEffectResId(editFlags.isEditorPro)
        Logger11.log(LogTags4.LYRIC, "showPanel lyricEffectResIdWhenEnter = $livePlayer")
        val model = FLAG_BITS
        val isEditPro = editFlags.isEditorPro
        val params = EventParams3()
        params.put("music_id", MusicIdHelper.getMusicId(model))
        params.put("creation_id", model.getCreationId())
        params.put("is_editor_pro", if (isEditPro) "1" else "0")
        EventTracker2.onEvent("ttcrt_lyrics_panel_show", params.map)
    }

    private fun applyEditFlags() {
        dataApi.removeLyricEffect(editFlags.isEditorPro)
        setState(AFwS187S0000000_21_I1.`get$arr$`(302))
    }

    override fun syncTrimPoints() {
        val cache = trimCache
        if (cache != null) {
            val modelId = MusicBuzChecker.getMusicList(FLAG_BITS.creativeModel.musicBuzModel).firstOrNull()?.let {
                MusicBuzChecker.getMusicId(it)
            }
            if (cache.matches(modelId)) {
                MainThreadExecutor4.runOnMain(AwS524S0100000_21_I1(this, 837))
                return
            }
        }
        CoroutineLauncher.launch(
            scope = lifecycleScope,
            block = LyricTrimPointSyncTask(this, null),
        )
    }

    override fun controlStateProvider(): Function0<ControlState> {
        return AwS524S0100000_21_I1(this, 836)
    }

    override fun hidePanel() {
        refreshEffectState()
        submitLyricStyle()
        closePanel()
    }

    override fun lyricStickerEffectActionProvider(): Function0<LyricStickerEffectAction> {
        return AwS524S0100000_21_I1(this, 838)
    }

    override fun onPanelChanged(panelType: PanelType) {
        val shouldHighlight = panelType == PanelType.STICKER_PANEL &&
            !dataApi.hasLyricSticker(editFlags.isEditorPro)
        setState(AwS95S0110000_21_I1(shouldHighlight, panelType, 8))
    }

    private fun submitLyricStyle() {
        val item = editPreviewApi?.previewData()?.value ?: return
        val pending = livePlayer
        val selectedStickerId = dataApi.getLyricEffectResId(editFlags.isEditorPro)
        if (pending.isNullOrEmpty() && selectedStickerId.isNullOrEmpty()) return
        if (pending == selectedStickerId) return
        val actionType8 = when {
            StringUtils6.isNotEmpty(pending) && selectedStickerId.isNullOrEmpty() -> ActionType8.REMOVE_LYRIC_STICKER
            !pending.isNullOrEmpty() || !StringUtils6.isNotEmpty(selectedStickerId) -> ActionType8.UPDATE_LYRIC_STYLE
            else -> ActionType8.ADD_LYRIC_STICKER
        }.getNameId()
        TaskRunner3.record("", item, AwS45S1000000_21_I1(actionType8, 20))
    }

    fun openPanel() {
        resetEditorState()
        if (!prepareCutMusic()) {
            cancelSignal.emit(ValueHolder2(Unit))
            return
        }
        editCutMusicApi?.show()
    }

    fun onEnterPanel() {
        dataApi.prepareLyricEffect(editFlags.isEditorPro)
        dataApi.setPanelShowing(true)
        if (editFlags.isEditorPro) {
            trySelectLyricSlot()
        }
    }

    fun dismissLyricPanel() {
        dismissEvent.postEvent(ValueHolder2(Unit))
    }

    fun closePanel() {
        setState(AFwS187S0000000_21_I1.`get$arr$`(303))
        cancelAdJobs()
        cancelCardJob()
        setState(AFwS187S0000000_21_I1.`get$arr$`(304))
    }

    private fun activeStrategy(): ILyricTrimPointService? {
        return pluggableSpi(ILyricTrimPointService::class.java)
    }

    fun dismissLyric() {
        dismissEvent.postEvent(ValueHolder2(Unit))
    }

    private fun cancelCardJob() {
        if (cardState?.isActive == true) {
            cardState?.cancel(null)
            cardState = null
        }
        cardState = null
    }

    private fun refreshEffectState() {
        if (editFlags.isEditorPro) return
        if (StringUtils6.isNotEmpty(livePlayer)) return
        if (!dataApi.hasLyricSticker(editFlags.isEditorPro)) return
        val cutType = editStickerApi?.lyricStickerController()
        cutType?.selectLyricSticker()
    }

    private fun cancelResourceJobs(cutMour: String) {
        val cardJob = adData[cutMour]
        if (cardJob?.isActive == true) {
            cardJob.cancel(null)
        }
        val job2 = lyricJobs[cutMour]
        if (job2?.isActive == true) {
            job2.cancel(null)
        }
        adData.remove(cutMour)
        lyricJobs.remove(cutMour)
    }

    fun onResourceSelected(index: Int, item: ResourceItem, isSelected: Boolean) {
        val model = FLAG_BITS
        val isEditPro = editFlags.isEditorPro
        val resourceId = item.resourceId

        val params = EventParams3()
        params.put("music_id", MusicIdHelper.getMusicId(model))
        params.put("creation_id", model.getCreationId())
        params.put("is_editor_pro", if (isEditPro) "1" else "0")
        params.put("resource_id", resourceId)

        EventTracker2.onEvent("ttcrt_select_lyrics_style", params.map)

        if (!isSelected && !editFlags.canUnselect) {
            return
        }
        cancelResourceJobs(item.resourceId)
        if (!isSelected) {
            applyEditFlags()
            return
        } else {
            selectedItem = item
            val job = CoroutineLauncher.launch(
                scope = lifecycleScope,
                context = Dispatchers2.IO,
                block = LyricResourceJob(this, item, null),
            )
            adData[item.resourceId] = job
        }
    }

    fun clearLyricConfig() {
        dataApi.clearConfig()
    }

    private fun resetEditorState() {
        editCutMusicApi?.setMusicChangeable(false)
        editCutMusicApi?.setLyricMode(true)
        editCutMusicApi?.setEnterFrom(currentTag)
        lighteningMusicApi?.setInLyricMode(true)
        editStickerApi?.stickerVisible()?.value = false
    }

    private fun refreshTrimCache() {

        val firstModel = MusicBuzChecker.getMusicList(FLAG_BITS.creativeModel.musicBuzModel).firstOrNull()
        val modelId = firstModel?.let { MusicBuzChecker.getMusicId(it) }

        val cacheHit = trimCache?.matches(modelId) == true
        if (cacheHit) return

        trimCache = TrimPointCache(modelId)
        val job = CoroutineLauncher.async(
            scope = lifecycleScope,
            block = RefreshTrimCacheTask(this, null),
        )
        cardState = job
    }

    private fun prepareCutMusic(): Boolean {
        val cutMusicApi = editCutMusicApi ?: return false
        val usable = runCatching {
            cutMusicApi.setVideoLength(FLAG_BITS.getVideoLength())
            val music = FLAG_BITS.creativeModel.musicBuzModel.music
            if (music != null) {
                cutMusicApi.setMusicRange(FLAG_BITS.getVideoLength(), music.duration)
            }
            cutMusicApi.setTrimPoints(trimCache?.trimPoints)
        }.exceptionOrNull() == null
        return usable
    }

    private fun cancelAdJobs() {
        for (entry in adData) {
            if (entry.value?.isActive == true) entry.value?.cancel(null)
        }
        adData.clear()
        for (entry in lyricJobs) {
            if (entry.value?.isActive == true) entry.value?.cancel(null)
        }
        lyricJobs.clear()
    }

    private fun bindObservers() {
        dataApi.lyricEffectList().observe(this, AObserverS209S0100000_21_I1(this, 12))
        dataApi.lyricEffectApplied().observe(this, AObserverS209S0100000_21_I1(this, 13))
        dataApi.lyricEffectEvent().observeEvent(this, AObjectS234S0100000_21_I1(this, 9))
        editCutMusicApi?.cutMusicEvent()?.observeEvent(this, AObjectS234S0100000_21_I1(this, 10))
    }

    fun postApplyState(g: LyricApplyState) {
        MainThreadExecutor4.runOnMain(AwS417S0200000_21_I1(this, g, 33))
    }

    fun postApplyFailure(g: LyricApplyState) {
        MainThreadExecutor4.runOnMain(AwS417S0200000_21_I1(this, g, 34))
    }

    fun startLyricJob(pair: Pair<List<LyricConfig>, LyricDependencies>) {
        val job = CoroutineLauncher.launch(
            scope = lifecycleScope,
            block = LyricTrimPointJob(this, pair, null),
        )
        lyricJobs[pair.second.resourceId] = job
    }

    private fun trySelectLyricSlot() {
        val music = MusicBuzChecker.getMusicList(FLAG_BITS.creativeModel.musicBuzModel).firstOrNull()
        val modelId = music?.let { MusicBuzChecker.getMusicId(it) }

        val slotId = dataApi.findLyricSlotId(editFlags.isEditorPro, modelId)

        if (slotId == null) {
            Logger11.log(LogTags4.LYRIC, "trySelectLyricSlot failed find slotId failed")
            return
        }
        if (slotId.isEmpty()) {
            Logger11.log(LogTags4.LYRIC, "trySelectLyricSlot failed find slotId empty")
            return
        }
        textSignal.sendEvent(slotId)
    }

    fun notifyEditApplied() {
        editModel.emit(ValueHolder2(Unit))
    }

    suspend fun fetchTrimPoints() {
        val music = extractAVMusic(FLAG_BITS.creativeModel.musicBuzModel)
        if (music == null || MusicMapper.convert(music).isLocalMusic) {
            if (trimCache != null) { trimCache?.trimPoints = FLAG_BITS.creativeModel.musicBuzModel.trimPointsList }
            FLAG_BITS.creativeModel.musicBuzModel.trimPointsList = trimCache?.trimPoints
            return
        }
        val musicId = MusicBuzChecker.getMusicList(FLAG_BITS.creativeModel.musicBuzModel).map {
            MusicBuzChecker.getMusicId(it)
        }.firstOrNull() ?: return

        val trimStrategy = activeStrategy() ?: return

        val fetchTask: JobSupport = CoroutineLauncher.async(
            scope = lifecycleScope,
            context = Dispatchers2.IO,
            block = TrimPointRequestTask(trimStrategy, musicId, this, null),
        )

        val service = CoroutineLauncher.async(
            scope = lifecycleScope,
            block = MusicServiceReadyTask(null),
        )

        // Takes the result of whichever of the two jobs completes first
        val awaiter = TaskAwaiter<TrimPointResponse?>(coroutineContext)
        awaiter.on(fetchTask.LJJJJZI(), AwaitDeferredTask(service, null))
        awaiter.on(service.LJJJJZI(), AwaitCompletionTask(null))
        val response: TrimPointResponse? = awaiter.await()

        if (response != null) {
            val points = if (response.trimPoints.size > 3) response.trimPoints.subList(0, 3) else response.trimPoints
            val types = response.trimTypes
            val cache = trimCache
            if (cache != null) {
                cache.trimPoints = points
                cache.trimTypes = types
            }
            val musicBuzModel = FLAG_BITS.creativeModel.musicBuzModel
            musicBuzModel.trimTypeList = types
            musicBuzModel.trimPointsList = points
        }
    }

    // Returns false only when preparing the service or fetching the trim points threw
    suspend fun isMusicServiceReady(): Boolean {
        return runCatching {
            val service = pluggableSpi(IMusicService::class.java)
            service?.prepare()
            if (service?.isAvailable() == true) {
                fetchTrimPoints()
            }
        }.exceptionOrNull() == null
    }

    fun getEditModel(): VideoPublishEditModel = FLAG_BITS

    fun shouldShowLyric(): Boolean {
        val size = MusicBuzChecker.getMusicList(FLAG_BITS.creativeModel.musicBuzModel).size
        return (size == 1 || size > 1 && AutoPickHelper2.isMultiMusicSupported(FLAG_BITS)) &&
                !editFlags.isEditorPro
    }

    fun getComponentApi(): LyricComponentApi {
        return apiComponent
    }
}
