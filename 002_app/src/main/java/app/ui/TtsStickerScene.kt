/*
 * Connects TTS sticker parameters to the editor's audio tracks and to the text sticker in the
 * preview. Audio is requested either through loadTtsAudio, which is gated on the account and runs
 * as a coroutine, or through submitTtsRequest, which builds an Rx chain. When audio is added, any
 * earlier track named by the param's nleUuid is removed and a new track is added. Its uuid is then
 * written back through the param holder, and the sticker data is pushed to the preview.
 * Collaborators are fetched on first use and cached in nullable fields, and Rx subscriptions
 * collect in a bag that clearDisposables empties.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.audio.tts.base.model.TTSAudioParam
import com.ss.android.ugc.gamora.editor.audio.tts.network.TextToSpeechApi
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean

/**
 * TtsStickerScene - TTS (Text-To-Speech) sticker scene that manages TTS audio
 * loading, audio track synchronization and the text sticker shown in the editor.
 *
 * Extends BaseComponent, implements TtsSceneApi and DiContainerOwner.
 */
class TtsStickerScene(
    parentScene: SceneHost,
    diContainer: DiContainer,
    ttsTrackController: TtsTrackController,
    creativeInfoHolder: CreativeInfoHolder
) : BaseComponent(), TtsSceneApi, DiContainerOwner {

    private val parentScene: SceneHost = parentScene
    private val diContainer: DiContainer = diContainer
    private val ttsTrackController: TtsTrackController = ttsTrackController
    private val creativeInfoHolder: CreativeInfoHolder = creativeInfoHolder

    /**
     * Each of these stays null until its matching getter first runs, and after that it holds the
     * cached value.
     */
    private var creativeInfo: CreativeInfo? = null
    private var ttsApi: TextToSpeechApi? = null
    private var adapterApi: ExtendedEffectService? = null
    private var publishEditModel: VideoPublishEditModel? = null
    private var disposables: DisposableBag? = null

    var lastTime = 0L

    /**
     * This dependency is optional: if it cannot be resolved, getPlayerApi returns null and
     * syncParamToPlayer does nothing. editPreviewApi, by contrast, is resolved as required.
     */
    private val editAdapterApi: EditStateApi? by DiProvider.resolveOrNull(
        diContainer, EditStateApi::class.java, null
    )
    private val editPreviewApi: EditPreviewApi2 by DiProvider.resolve(
        diContainer, EditPreviewApi2::class.java, null
    )

    fun applyReadTextEffect(
        stickerItem: ReadTextEffectBean?,
        paramHolder: TtsParamProvider<TTSAudioParam, TextStickerData>
    ) {
        // A null item returns early, so neither the hashtag update nor the effect is applied.
        if (stickerItem == null) return

        val params = paramHolder.getParam()
        val hashTags = stickerItem.effect.challenge
        if (hashTags != null) {
            params.ttsHashTagIds.addAll(hashTags)
        }
        // Writing back is needed because getParam refills the param from the sticker data on each
        // call, so the added hashtags must be stored in the data.
        paramHolder.setParam(params)

        val editModel = getPublishEditModel()
        ReadTextEffectHelper.applyEffect(ContextFactory.create(parentScene), editModel, stickerItem.effect)
    }

    fun submitTtsRequest(
        creativeInfoData: CreativeInfo,
        paramHolder: TtsParamProvider<TTSAudioParam, TextStickerData>,
        hashTags: String,
        requestId: String,
        callback: TtsCallback
    ) {
        // The param is taken once at call time and that same object is handed to both the request
        // source and the result observer.
        val params = paramHolder.getParam()
        val source = TtsRequestSource(creativeInfoData, requestId, params, hashTags)
        val subscription = Observable2.create(source)
            .subscribeOn(ComputationScheduler.create())
            .observeOn(SchedulerProvider.io())
            .subscribe(
                TtsResultObserver(paramHolder, params, this, callback)
            )
        // Keeping the subscription in the bag lets clearDisposables dispose it later.
        getDisposables().add(subscription)
    }

    /**
     * Loads a TTS audio track for the given parameters in a coroutine.
     * Does nothing unless a user is logged in and not restricted.
     *
     * @param paramHolder Holder for the TTS audio parameters
     * @param callback Receives the result of the load
     */
    override fun loadTtsAudio(
        paramHolder: TtsParamProvider<TTSAudioParam, TextStickerData>,
        hashTags: String,
        requestId: String,
        callback: TtsCallback
    ) {
        val accountService = ServiceLocator.get().getAccountService()
        // This returns without calling the callback, so a caller that is logged out or restricted
        // gets no result at all.
        if (!accountService.isLogin() || accountService.isRestricted()) {
            return
        }

        // A new scope is made on each call and is not kept, so clearDisposables and release do not
        // stop this load.
        val scope = CoroutineScopeFactory.create(Dispatchers2.IO)
        CoroutineLauncher.launch(
            scope,
            null, null,
            TtsLoadRoutine(requestId, this, hashTags, paramHolder, callback, null)
        )
    }

    override fun onTtsAudioAdded(paramHolder: TtsParamProvider<TTSAudioParam, TextStickerData>) {
        val params = paramHolder.getParam()
        // An empty nleUuid means no track has been recorded yet; otherwise the old track is
        // removed before a new one is added.
        if (params.nleUuid.isNotEmpty()) {
            ttsTrackController.removeTrack(params.nleUuid)
        }

        // With no file path, only the removal, the write-back and the preview sync happen.
        if (params.audioTrackFilePath != null) {
            val captionSource = editPreviewApi.getCaptionSource()
            val videoDuration = if (captionSource != null) captionSource.getTrack().getDuration() else -2L

            var endTime = videoDuration
            // Example: startTime 1000, duration 3000, video 10000 gives 10000 >= 4000, so endTime
            // is 4000; a video of 3500 keeps endTime at 3500. With no caption source the video
            // length is -2, so for a non-negative sum endTime stays -2.
            if (videoDuration >= params.audioTrackDuration + params.startTime) {
                endTime = params.audioTrackDuration.toLong() + params.startTime
            }

            val trackInfo = MusicTrackInfo(DubType.TEXT_SPEAK).apply {
                filePath = params.audioTrackFilePath
                startClip = 0L
                duration = params.audioTrackDuration
                startTime = params.startTime
                this.endTime = endTime
                volume = VolumeConfig.VALUE * 1.0f
            }

            ttsTrackController.addTrack(trackInfo)

            // The uuid is read after addTrack; if it is still null, an empty string is stored and
            // the next add skips the removal step.
            val trackUuid = trackInfo.nleUuid ?: ""
            params.nleUuid = trackUuid
            params.hasReadTextAudio = true

            val logTag = ReadTextViewModel.TAG
            Logger11.info(logTag, "addTtsAudioTrack-->" +
                    StringBuilder().append("filePath:${params.audioTrackFilePath}")
                        .append(" timeClipStart:0 timeClipEnd:${params.audioTrackDuration}")
                        .toString())
            Logger11.info(logTag, "addTtsAudioTrack-->" +
                    StringBuilder().append("startTime:${params.startTime}")
                        .append(" endTime:${endTime}")
                        .append(" volume:${trackInfo.volume}")
                        .append(" nleUuid:${trackInfo.nleUuid}")
                        .toString())
        }

        // setParam must run before syncParamToPlayer, because the sync reads the sticker data and
        // not the param.
        paramHolder.setParam(params)
        syncParamToPlayer(paramHolder)
    }

    /**
     * This follows the same steps as onTtsAudioAdded but sets the track volume to zero and logs
     * nothing; the uuid and hasReadTextAudio are still recorded.
     */
    override fun onTtsAudioAddedMuted(paramHolder: TtsParamProvider<TTSAudioParam, TextStickerData>) {
        val params = paramHolder.getParam()
        if (params.nleUuid.isNotEmpty()) {
            ttsTrackController.removeTrack(params.nleUuid)
        }

        if (params.audioTrackFilePath != null) {
            val captionSource = editPreviewApi.getCaptionSource()
            val videoDuration = if (captionSource != null) captionSource.getTrack().getDuration() else -2L

            var endTime = videoDuration
            if (videoDuration >= params.audioTrackDuration + params.startTime) {
                endTime = params.audioTrackDuration.toLong() + params.startTime
            }

            val trackInfo = MusicTrackInfo(DubType.TEXT_SPEAK).apply {
                filePath = params.audioTrackFilePath
                startClip = 0L
                duration = params.audioTrackDuration
                startTime = params.startTime
                this.endTime = endTime
                volume = 0.0f
            }

            ttsTrackController.addTrack(trackInfo)

            val trackUuid = trackInfo.nleUuid ?: ""
            params.nleUuid = trackUuid
            params.hasReadTextAudio = true
        }

        paramHolder.setParam(params)
        syncParamToPlayer(paramHolder)
    }

    /**
     * Only the track is removed: params.nleUuid is not cleared and setParam is not called, so the
     * data keeps the old uuid.
     */
    override fun onTtsAudioRemoved(paramHolder: TtsParamProvider<TTSAudioParam, TextStickerData>) {
        val params = paramHolder.getParam()
        if (params.nleUuid.isNotEmpty()) {
            ttsTrackController.removeTrack(params.nleUuid)
        }
    }

    override fun pauseVideo() {
        ttsTrackController.pauseVideo()
    }

    override fun clearDisposables() {
        // The bag itself is kept, so later calls to submitTtsRequest add to the same instance.
        getDisposables().clear()
    }

    override fun release() {
        ttsTrackController.release()
    }

    fun getSelfComponent(): TtsSceneApi = this

    override fun getApiComponent(): ApiComponent = this

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * A null at any step of the chain yields null, which turns syncParamToPlayer into a no-op.
     */
    private fun getPlayerApi(): TextStickerPresenter? {
        val editorState = editAdapterApi
        val captionLiveState = editorState?.captionLiveData()
        return captionLiveState?.getValue()?.getCaptionTimeline()
    }

    fun syncParamToPlayer(paramHolder: TtsParamProvider<TTSAudioParam, TextStickerData>) {
        val presenter = getPlayerApi()
        // The whole sticker is rebuilt from the current data on each sync, not patched.
        presenter?.getTextStickerEditor()?.setTextSticker(
            TextStickerConverter.toTextSticker(paramHolder.getData(), true, null)
        )
    }

    /**
     * The holder's value is read once and cached; later changes to the holder are not seen by this
     * class.
     */
    fun getCreativeInfo(): CreativeInfo {
        var info = creativeInfo
        if (info == null) {
            info = creativeInfoHolder.creativeInfo
            creativeInfo = info
        }
        return info
    }

    fun getTtsApi(): TextToSpeechApi {
        var api = ttsApi
        if (api == null) {
            api = TextToSpeechApi()
            ttsApi = api
        }
        return api
    }

    fun getAdapterApi(): EffectService {
        var api = adapterApi
        if (api == null) {
            // The service is built with this component's context and cached for all later calls.
            val service = EffectServiceFactory.create(ActivityResolver.getContext(this), null)
            api = service
            adapterApi = api
        }
        return api
    }

    fun getPublishEditModel(): VideoPublishEditModel {
        var model = publishEditModel
        if (model == null) {
            // The model is resolved from the DI container on first use and the same instance is
            // reused, including by applyReadTextEffect.
            model = diContainer.resolve(VideoPublishEditModel::class.java, null)
            publishEditModel = model
        }
        return model
    }

    fun getDisposables(): DisposableBag {
        var bag = disposables
        if (bag == null) {
            bag = DisposableBag()
            disposables = bag
        }
        return bag
    }

    fun getParentScene(): SceneHost = parentScene
}
