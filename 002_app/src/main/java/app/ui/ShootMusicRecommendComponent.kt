package app.ui

import android.text.TextUtils
import android.util.LruCache
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.recorder.camera.api.CommonCameraApiComponent
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.toJSONObject
import com.ss.android.ugc.aweme.music.service.IMusicStreamDownloadService
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.monitor.music.MusicMonitorTaskQueueService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.choosemusic.recommend.model.RecommendMusic
import kotlin.jvm.internal.AFwS235S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1
import kotlin.jvm.internal.AwS615S0100000_20_I1
import kotlin.jvm.internal.AwS85S1200000_20_I1
import lambda.ComponentAction
import lambda.ComponentLiveDataObserver
import lambda.ComponentObserver
import lambda.ComponentStringCallable
import lambda.FunctionConsumer
import lambda.ObjectCallable
import lambda.ServiceFunction
import music.MusicServiceBridge
import org.json.JSONObject
import panel.core.StickerApiComponent

open class ShootMusicRecommendComponent(
    final override val diContainer: DiContainer,
    val isEffectMode: Boolean
) : BaseComponent(), ChooseMusicRecommend, StateSubscriberView, DiContainerOwner {

    val effectMusicCache: LruCache<String, MusicNotFound> by lazy {
        LruCache<String, MusicNotFound>(10)
    }
    val recommendMusicCache: LruCache<String, AVMusic> by lazy {
        LruCache<String, AVMusic>(10)
    }
    val apiComponentImpl: ShootMusicRecommendComponent = this
    val musicPanelModel: MusicPanelModel by ApiComponentLocator.locate(this, MusicPanelModel::class.java)
    private val stickerApiComponent: StickerApiComponent by ApiComponentLocator.locate(this, StickerApiComponent::class.java)
    val shortVideoContext: ShortVideoContext by DiInjection.inject(
        diContainer,
        ShortVideoContext::class.java,
        null
    )
    private val musicRecommendEnabled: Boolean by lazy {
        HasMusicRecommend.isEnabled()
    }
    val recordControlApi: RecordControlApi by ApiComponentLocator.locate(this, RecordControlApi::class.java)
    private val cameraApiComponent: CommonCameraApiComponent by DiInjection.inject(
        diContainer,
        CommonCameraApiComponent::class.java,
        null
    )
    override val recommendMusicLiveData: MutableLiveData<MusicNotFound> by lazy {
        MutableLiveData<MusicNotFound>()
    }

    private var isStopped = false
    private var musicPanelHidden = false
    private var userSelectedMusic = false
    private var musicPanelShown = false
    private var hasMusicTrack = false
    private var playbackController: MusicPlaybackController? = null
    private var selectedEffect: Effect? = null

    private fun checkPresetMusic() {
        if (shortVideoContext.recordPresetResource != null
            && (!TextUtils.isEmpty(shortVideoContext.recordPresetResource.musicId)
                    || shortVideoContext.recordPresetResource.musicModel != null)
        ) {
            isUserSelectedMusic = true
        }
        if (shortVideoContext.musicPath != null
            && shortVideoContext.creativeModel.musicBuzModel.extractAVMusic() != null
        ) {
            isUserSelectedMusic = true
        }
    }

    private fun refreshMusicSelection() {
        val pair =
            recommendMusicLiveData.value?.let { it1 ->
                if (isDuetShootMode || isMvShootMode) {
                    it1.shootMusic
                } else {
                    it1.thumbnailMusic
                }
            }
        musicPanelHidden = false
        playbackController?.controlAndObserve()?.applyMusic(pair?.first, false)
        musicPanelModel.setAttachMask(true)
    }

    override val lifecycleOwner: LifecycleOwner
        get() {
            return this
        }

    override val receiver: ChildStateScope
        get() {
            return this
        }

    override fun getRecommendedMusicModel(): MusicModel? {
        return recommendMusicLiveData.value?.let { it1 ->
            (if (isDuetShootMode || isMvShootMode) {
                it1.shootMusic
            } else {
                it1.thumbnailMusic
            })
        }?.first
    }

    val isDuetShootMode: Boolean
        get() {
            return shortVideoContext.shootMode == 14
        }

    override fun findMusicIdForEffect(id: String): Long? {
        val simpleMusic = effectMusicCache.get(id)?.simpleMusicList?.let { ListHelper.itemOrNull(it) }
        simpleMusic?.musicModel?.let { return it.id }
        val useCount = effectMusicCache.get(id)?.musicRecommend?.musicList?.let { ListHelper.itemOrNull(it) }
        if (useCount != null) {
            return useCount.musicId
        }
        return recommendMusicCache.get(id)?.id
    }

    override var isUserSelectedMusic: Boolean
        get() = userSelectedMusic
        set(value) {
            userSelectedMusic = value
            if (value) {
                musicPanelShown = false
            }
        }

    private fun hasLyricFormats(effect: Effect): Boolean {
        return EffectExtraParser.parseExtra(effect)
            ?.optJSONObject("tool_music")
            ?.optJSONArray("required_lyric_formats")
            ?.length()
            ?.let { length ->
                return length > 0
            } == true
    }

    fun showMusicPopup(musicData: Pair<out MusicModel?, Long>?) {
        if (musicData == null || musicData.first == null) {
            return
        }
        if (shortVideoContext.recordedSegments().size > 0) {
            return
        }
        val cameraLayoutModel = shortVideoContext.creativeModel.cameraLayoutModel
        if (cameraLayoutModel != null && CameraLayoutCounter.countLayouts(cameraLayoutModel) > 0) {
            return
        }
        if (userSelectedMusic) {
            return
        }
        musicData.first?.musicId?.let { musicId ->
            val creationId = shortVideoContext.currentCreationId()
            val eventParams = EventParams6()
            eventParams.appendParam("enter_from", "video_shoot_page")
            eventParams.appendParam("music_id", musicId)
            eventParams.appendParam("creation_id", creationId)
            EventLogger2.onEvent("show_music_popup", eventParams.values)
        }
        refreshMusicSelection()
    }

    override fun setMusicPanelShown(shown: Boolean) {
        musicPanelShown = shown
    }

    val isMvShootMode: Boolean
        get() {
            return shortVideoContext.shootMode == 18
        }

    fun fetchEffectMusic(effect: Effect) {
        this.selectedEffect = effect
        val lyricGame =
            ExperimentManager.getInstance()
                .getBooleanValue(31744, "enable_eh_lyric_game_label_fetch_music", true, true) && hasLyricFormats(
                effect
            )
        val lyricEffect = EffectAvailability.isAvailable(shortVideoContext) && EffectKind.isSupported(effect)
                && EffectTagChecker.isTagged(effect) && !EffectTagCheck.matches(effect)
        if (ExperimentManager.getInstance()
                .getBooleanValue(31744, "fix_lyric_effect_user_music_priority", true, true)
        ) {
            if (userSelectedMusic || (!lyricGame && lyricEffect)) return
        } else if (!lyricGame && (userSelectedMusic || lyricEffect)) {
            return
        }

        if (effectMusicCache.get(effect.effectId) != null) {
            recommendMusicLiveData.value = effectMusicCache.get(effect.effectId)
            recommendMusicLiveData.value!!.notifyRestored()
            return
        }

        // Business effects are requested without an effect id
        val effectId: String? = if (!effect.isBusiness) effect.effectId else null
        if (effectId == null) {
            val musicList = effect.music
            if (musicList == null || musicList.isEmpty()) return
        }

        val recommendEnabled = musicRecommendEnabled
        var segment: android.util.Pair<String, Double>? = null
        if (recommendEnabled && MusicReuseChecker.hasMusicAndTime(effect)) {
            val musicId = MusicReuseChecker.getMusicAndTime(effect)?.musicID ?: ""
            segment = android.util.Pair<String, Double>(musicId, 0.0)
        } else if ((MusicFallback.isEnabled() || isEffectMode) && effect.music.isNullOrEmpty()) {
            segment = EffectTagChecker.parseMusicSegment(EffectTagChecker.getMusicExtra(effect))
        } else if (!SettingsManager.LIZLLL().LIZ("recommend_music_tool_extra_killswitch", false)) {
            val extra = EffectTagChecker.getMusicExtra(effect)
            if (!TextUtils.isEmpty(extra)) {
                val notRecommend = try {
                    JSONObject(extra).optBoolean("not_recommend_music", false)
                } catch (e: Exception) {
                    false
                }
                if (notRecommend) {
                    segment = android.util.Pair<String, Double>("", null)
                }
            }
        }

        if (segment == null) {
            if (!SettingsManager.LIZLLL().LIZ("recommend_music_tool_extra_killswitch", false)) {
                val extra = EffectTagChecker.getMusicExtra(effect)
                if (!TextUtils.isEmpty(extra)) {
                    val notRecommend = try {
                        JSONObject(extra).optBoolean("not_recommend_music", false)
                    } catch (e: Exception) {
                        false
                    }
                    if (notRecommend) {
                        recommendMusicLiveData.value = MusicNotFound.EMPTY
                        return
                    }
                }
            }
        } else {
            val cachedMusic = effectId?.let { recommendMusicCache.get(it) }
            if (!TextUtils.isEmpty(segment.first) && segment.second != null) {
                TaskRunner.call(
                    if (cachedMusic != null && cachedMusic.musicId == segment.first) {
                        ComponentStringCallable(this, effectId, 0)
                    } else {
                        ObjectCallable(segment, 5)
                    }
                ).continueWith(SegmentMusicContinuation(this, segment, effectId), TaskRunner.UI_EXECUTOR, null)
                return
            }
            val extra = EffectTagChecker.getMusicExtra(effect)
            if (!TextUtils.isEmpty(extra)) {
                val notRecommend = try {
                    JSONObject(extra).optBoolean("not_recommend_music", false)
                } catch (e: Exception) {
                    false
                }
                if (notRecommend) {
                    recommendMusicLiveData.value = MusicNotFound.EMPTY
                    return
                }
            }
        }

        // Request the effect's bound music and the recommended music together
        val resourceId = effect.resourceId
        val musicList = effect.music ?: emptyList()
        val videoContext = shortVideoContext
        val sdkExtra = effect.sdkExtra
        val onResult = AwS85S1200000_20_I1(effectId, this, effect, 5)
        val musicSingle = if (musicList.isEmpty()) {
            RxSingle.from(EmptyMusicListSupplier.INSTANCE)
        } else {
            val recommendApi = ServiceLocator.get().networkService
                .createRetrofit(ServiceLocator.get().networkService.apiHost, true, RecommendMusicApi::class.java)
            val musicObservable = RxObservable.fromIterable(musicList).flatMap(ServiceFunction(recommendApi, 20))
            ListCollectingSingle(musicObservable).map(MusicListMapper.INSTANCE)
        }
        val musicResult = musicSingle.toObservable()
        val recommendResult = if (RecommendRequestGuard.shouldSkip()) {
            RxObservable.just(RecommendMusic.EMPTY)
        } else {
            val recommendApi = ServiceLocator.get().networkService
                .createRetrofit(ServiceLocator.get().networkService.apiHost, true, RecommendMusicApi::class.java)
            if (effectId == null) {
                RxObservable.just(RecommendMusic.EMPTY)
            } else {
                val requestExtra = LinkedHashMap<String, Any>()
                requestExtra["resource_id"] = resourceId
                requestExtra["effect_id"] = effectId
                requestExtra["record_mode"] = RecordModeHelper.getRecordMode(videoContext)
                if (sdkExtra != null && sdkExtra.length != 0) {
                    requestExtra["sdk_extra"] = sdkExtra
                }
                val requestParam = MusicRequestParamBuilder.buildDefault(
                    videoContext, 0L, null, null, null, requestExtra, false, 380
                )
                val shootWay = requestParam.shootWay
                val contentType = requestParam.contentType
                val contentSource = requestParam.contentSource
                val infoStickerList = requestParam.infoStickerList
                val mvId = requestParam.mvId
                val challengeId = requestParam.challengeId
                val textContent = requestParam.textContent
                val creationId = requestParam.creationId
                val videoDuration = requestParam.videoDuration
                val recommendExtra = requestParam.recommendExtra
                recommendApi.fetchRecommendMusic(
                    effectId, resourceId, shootWay, contentType, contentSource, infoStickerList, mvId,
                    challengeId, textContent, creationId, videoDuration,
                    recommendExtra?.toJSONObject(null)
                )
            }
        }
        musicResult.zipWith(recommendResult, MusicResultCombiner.INSTANCE)
            .subscribeOn(IoSchedulerProvider.get())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(FunctionConsumer(onResult, 170), FunctionConsumer(onResult, 171))
    }

    override val lifecycleOwnerHolder: LifecycleHolderProvider
        get() {
            return this
        }

    override val receiverHolder: ReceiverProvider<ChildStateScope>
        get() {
            return this
        }

    override fun getApiComponent(): ComponentApi {
        return apiComponentImpl
    }

    open fun isEmptyState(effectState: EffectState): Boolean {
        return when (effectState) {
            is EffectStateRecover -> true
            is EffectStateHolder -> false
        }
    }

    open fun canHandleEffect(effect: Effect): Boolean {
        return true
    }

    fun showRecommendMusicDialog(
        recommendMusic: AVMusic,
        musicStartTime: Double,
        effectId: String?
    ) {
        MusicServiceBridge.impl.downloadMusic(
            "effect_recommend",
            ServiceLocator.application,
            recommendMusic,
            6,
            false,
            MusicDownloadListener(this, recommendMusic, musicStartTime, effectId),
            false
        )
    }

    fun applyRecommendedMusic(musicModel: MusicModel, sourceId: String) {
        val sticker = stickerApiComponent.getCurrentSticker()
        val musicIds = sticker?.musicIds
        val musicType = if (musicIds != null && musicIds.contains(musicModel.musicId)) {
            "prop_music_soft_bind"
        } else {
            "prop_music_recommended"
        }
        val avMusic = MusicServiceBridge.impl.transformMusicModel(musicModel)
        avMusic?.setMusicPriority(-1)
        musicPanelModel.setDefaultMusic(true)
        musicPanelModel.setAttachMask(false)
        musicPanelModel.selectMusic(false, musicType, avMusic, sourceId)
        musicPanelModel.updateMusicSelection(
            MusicUseCase.fetchMusicSelection(
                false, musicType, avMusic, sourceId, null, true, null, -1L, "DEFAULT", false
            )
        )
        MusicBeanUtil.withToggleAble(avMusic, false, shortVideoContext.creativeModel.musicBuzModel)
        shortVideoContext.setMusicOrigin(musicType)
        if (MusicRecommendFlag.isEnabled()) {
            ServiceManager.get().getService(MusicMonitorTaskQueueService::class.java).enqueue(
                MusicMonitorTask(shortVideoContext)
            )
        }
    }

    fun downloadAndPlayMusic(
        recommendMusic: AVMusic,
        musicStartTime: Double,
        effectId: String?
    ) {
        val service = pluggableSpi(IMusicStreamDownloadService::class.java)
        if (service != null) {
            service.downloadAndPlay(
                recommendMusic,
                false,
                true,
                StreamDownloadScene.DEFAULT,
                StreamDownloadListener(this, recommendMusic, musicStartTime, effectId),
                StreamPlaySettings.get().startPlayProgress,
                StreamPlaySettings.get().netLevelThreshold
            )
            return
        }
        showRecommendMusicDialog(recommendMusic, musicStartTime, effectId)
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    override fun <VM1 : JediViewModel<S1>, S1 : PanelState2, R> withState(
        viewModel1: VM1,
        block: (S1) -> R
    ): R {
        return block(viewModel1.y53())
    }

    override fun onCreate() {
        super.onCreate()
        if (ServiceManager.get().getService(ICommerceToolsMusicService::class.java).isCommerceMusicOnly()
            && !ServiceManager.get().getService(IMusicPublishBridgeService::class.java)
                .enableBAUserMusicExperienceOpt()
        ) {
            return
        }
        if (!shortVideoContext.isSpecialShootMode() && !shortVideoContext.isSpecialRecordMode()
            && !shortVideoContext.isSpecialCreationMode()
        ) {
            stickerApiComponent.addStickerMusicObserver(EffectMusicObserver(AwS585S0100000_20_I1(this, 68)))
        }
        playbackController = MusicPlaybackController(
            ContextHelper.getHost(this) as HostActivity,
            AFwS235S0000000_20_I1.`get$arr$`(8),
            AwS615S0100000_20_I1(this, 8),
            AwS585S0100000_20_I1(this, 69),
            AwS523S0100000_20_I1(this, 408)
        )
        recommendMusicLiveData.observe(this, ComponentObserver(this, 291))
        stickerApiComponent.effectController().selectedState().effectLiveData()
            .observe(this, ComponentLiveDataObserver(this, 61))
        val event = recordControlApi.recordEvent()
        val state = Lifecycle.State.CREATED
        event.LJII(this, state, ComponentObserver(this, 292))
        recordControlApi.recordSegmentEvent().LJII(this, state, ComponentObserver(this, 293))
        recordControlApi.recordStatusData().observe(this, ComponentAction(this, 27))
        cameraApiComponent.JP1().LIZ(this, PresetObserver.INSTANCE)
        checkPresetMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        playbackController?.controlAndObserve()?.stop()
        playbackController?.controlAndObserve()?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        playbackController?.controlAndObserve()?.pause()
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
        playbackController?.controlAndObserve()?.pause()
    }

    override val isMusicSwitching: Boolean
        get() {
            return hasMusicTrack
        }

    override fun setHasMusicTrack(hasTrack: Boolean) {
        hasMusicTrack = hasTrack
    }

    fun applyEffectMusic(
        recommendedMusic: AVMusic,
        sourceId: String,
        musicStartTime: Double,
        effectId: String?
    ) {
        if (ExperimentManager.getInstance()
                .getBooleanValue(31744, "fix_add_music_for_effect", true, true)
        ) {
            if (musicPanelModel?.musicAddingState()?.currentValue() == true) {
                return
            }
        }

        if (ExperimentManager.getInstance()
                .getBooleanValue(31744, "fix_lyric_effect_user_music_priority", true, true) && userSelectedMusic
        ) {
            if (effectId != null) {
                recommendMusicCache.put(effectId, recommendedMusic)
            }
            return
        }
        val startTimeInMilliseconds = musicStartTime.toInt() * 1000
        recommendedMusic.setMusicStart(startTimeInMilliseconds)
        recommendedMusic.setPreviewStartTime(musicStartTime.toFloat() * 1000.0f)
        recommendedMusic.setMusicStartFromCut(startTimeInMilliseconds)
        recommendedMusic.setMusicPriority(-1)
        recommendedMusic.setTrimPointRecommended(true)
        musicPanelModel.selectMusic(false, "prop_music_tool_music", recommendedMusic, sourceId)
        musicPanelModel.updateMusicSelection(
            MusicUseCase.fetchMusicSelection(
                false,
                "prop_music_tool_music",
                recommendedMusic,
                sourceId,
                null,
                true,
                null,
                -1L,
                "DEFAULT",
                false
            )
        )
        MusicBeanUtil.withToggleAble(
            recommendedMusic,
            shortVideoContext.isPhotoMvMode,
            shortVideoContext.creativeModel.musicBuzModel
        )
        shortVideoContext.cameraComponentModel.mMusicStart = recommendedMusic.getMusicStart()
        if (effectId != null) {
            recommendMusicCache.put(effectId, recommendedMusic)
        }
    }

    override val shouldIgnoreRapidClick: Boolean
        get() {
            return musicPanelShown
        }

    fun hideMusicPanel() {
        playbackController?.controlAndObserve()?.applyMusic(null, true)
        musicPanelHidden = true
        musicPanelModel.setAttachMask(false)
    }
}
