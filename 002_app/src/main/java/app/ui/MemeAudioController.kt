/*
 * Drives the meme audio flow in the video editor. startMemeAudio either hands already-loaded
 * caption texts, TTS models and music params to the caption component, or builds and runs an
 * upload and fetch task chain tracked by a RetryState. Progress goes out through progressCallback.
 * resetState stops the caption component, sends a final "cancel" progress and drops the callback.
 * onDestroy tears down the active run and clears the cached inputs, which restoreCaptionData can
 * refill from a draft's sticker model.
 */
package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS119S0100000_23_I1
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MemeSoundMusicParam
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import kotlin.jvm.internal.AwS557S0100000_23_I1

/**
 * MemeAudioController - Meme audio (caption texts + TTS voiceover) handling
 * in short video editing.
 *
 * Extends BaseComponent and implements MemeAudioEditApi.
 */
class MemeAudioController(
    override val diContainer: DiContainer
) : BaseComponent(), MemeAudioEditApi, DiContainerOwner {

    /**
     * A negative value selects the lazily built helper in getOrCreateHelper; any other value uses
     * the cached helper.
     */
    private var featureFlag: Int = FeatureFlags.defaultFlag
    private var cachedHelper: TaskHelper? = null
    private var ttsSource: TtsSource? = null
    private var uploadTask: UploadTask? = null

    // --- Callback ---

    private var progressCallback: ((Float, Int, String) -> Unit)? = null
    /**
     * RetryState of the current task chain. When it is non-null and not cancelled, startMemeAudio
     * only restarts the caption, and isMemeAudioBusy can report true.
     */
    private var activeUpload: RetryState? = null

    // --- Time tracking ---
    private var startTime = 0L

    // --- Meme sound params ---
    private var memeSoundMusicParam: MemeSoundMusicParam? = null

    private var musicCallback: ((AVMusic) -> Unit)? = null
    /**
     * Set true only by a "click_cancel" cancel, and reset to false at each startMemeAudio.
     */
    private var cancelledByUser: Boolean = false

    // region Properties
    private val apiComponent: MemeAudioEditApi = this
    /**
     * The service delegates give required dependencies that are used directly; the query delegates
     * below give nullable ones, which is why they are reached through safe calls.
     */
    val publishEditModel by diContainer.service<VideoPublishEditModel>()
    val captionApiComponent by diContainer.service<MemeAudioCaptionApiComponent>()
    /**
     * Built only if featureFlag is negative at construction; featureFlag is declared earlier, so
     * it is already initialised here.
     */
    private var lazyHelper: Lazy<TaskHelper>? = if (featureFlag < 0) lazy { TaskHelper() } else null
    /**
     * Carries the 20 s timeout post; it is cleared before each new post and on destroy.
     */
    private var handler = SafeHandler(this)
    val editPreviewApi by diContainer.service<EditPreviewApi>()
    /**
     * When this, ttsModels and memeSoundMusicParam are all present, startMemeAudio skips the
     * network chain.
     */
    private var memeTexts: List<String> = emptyList()
    private var ttsModels: List<TTSModel> = emptyList()
    val editMusicApi by diContainer.query<EditMusicApi>()
    val editorProApi by diContainer.query<EditorProApi>()
    val lighteningMusicApi by diContainer.query<LighteningMusicApi>()
    val editAutoCutApi by diContainer.query<EditAutoCutApi>()
    val editToolbarApi by diContainer.query<EditToolbarApi>()
    private val mixEditingMaterialApi by diContainer.query<VideoMixEditingAssetsApi>()
    private val editAdapterApi by diContainer.query<EditAdapterApi>()
    val fragmentActivity by diContainer.service<FragmentActivity>()
    private val editSubtitleApi by diContainer.query<EditSubtitleApi>()

    // endregion

    // region Caption flow

    override fun startMemeAudio() {
        cancelledByUser = false
        val musicParam = memeSoundMusicParam

        // Fast path, for example after restoreCaptionData: cached content goes straight to the
        // caption component. If the component is busy, it returns without adding a listener.
        if (memeTexts.isNotEmpty() && ttsModels.isNotEmpty() && musicParam != null) {
            if (captionApiComponent.isBusy()) return
            captionApiComponent.addListener(AwS557S0100000_23_I1(this, 279))
            captionApiComponent.setContent(memeTexts, ttsModels, musicParam)
            captionApiComponent.showState(false)
            return
        }

        // A run is already in progress, so only the caption display restarts and no second chain
        // is built.
        val current = activeUpload
        if (current != null && !current.cancelled) {
            captionApiComponent.startCaption()
            return
        }

        captionApiComponent.showState(false)
        // Start point for the whole-second duration that reportLoadingTime sends.
        startTime = System.currentTimeMillis()
        captionApiComponent.startCaption()

        // Tasks are added in this order; the two TTS tasks are added only when a TtsSource has
        // been set.
        val builder = TaskBuilder()
        builder.addTask("UploadVideoFrames", UploadVideoFramesTask(publishEditModel))
        builder.addTask("FetchMemeAudioText", FetchMemeAudioTextTask())
        ttsSource?.let { source ->
            builder.addTask("FetchTTSVoiceList", FetchTtsVoiceListTask(source))
            builder.addTask("FetchTTSAudio", FetchTtsAudioTask(source))
        }
        builder.addTask("FetchMusicList", FetchMusicListTask())
        builder.addTask("DownloadMusic", DownloadMusicTask())
        val task = UploadTask(builder)
        this.uploadTask = task
        task.start()

        val scheduler = FetchScheduler()
        // The new RetryState replaces activeUpload before its params and listener are attached.
        val handlerItem = RetryState(ActivityResolver.resolve(this))
        activeUpload = handlerItem

        // Keyed by this object's hashCode string; put takes the value first and the field name
        // second.
        val context = RequestParams(hashCode().toString()).apply {
            put(publishEditModel.creationId, "creation_id")
            put(publishEditModel.mShootWay, "shoot_way")
            put(publishEditModel.enterFrom, "enter_from")
        }
        handlerItem.setParams(context)

        activeUpload?.let {
            it.callbackHolder.listener = MemeAudioEventListener(scheduler, this)
        }

        // Dropping earlier posts first leaves exactly one 20000 ms timeout pending.
        handler.removeCallbacksAndMessages(null)
        ViewUtils.postDelayed(20000L, handler, ARunnableS119S0100000_23_I1(this, 65))

        activeUpload?.let {
            // lighteningMusicApi is reset before the chain runs with the current RetryState and
            // the helper from getOrCreateHelper.
            lighteningMusicApi?.reset(null, null)
            uploadTask?.execute(it, getOrCreateHelper())
        }
    }

    /** Uses the lazily created helper when featureFlag is negative, otherwise a cached instance. */
    private fun getOrCreateHelper(): TaskHelper {
        if (featureFlag < 0) {
            return lazyHelper!!.value
        }
        // Created on the first call and reused afterwards.
        return cachedHelper ?: TaskHelper().also { cachedHelper = it }
    }

    override fun removeMemeAudio(tag: String) {
        LogHelper.log(MemeAudioLogTag, "removeMemeAudio-->findMemeAudioSticker:${getStickerData()}")
        // With no current sticker, any tag except "forced" only resets state; "forced" falls
        // through to hideCaption even without a sticker.
        if (getStickerData() == null && tag != "forced") {
            resetState()
            return
        }
        captionApiComponent.hideCaption()
        // Only the "capsule" tag reports the delete event.
        if (tag == "capsule") {
            EventLogger.report("delete_meme_audio", EventParams().apply {
                put("enter_method", "capsule")
            }.params)
        }
    }

    override fun cancelMemeAudio(tag: String) {
        LogHelper.log(MemeAudioLogTag, "cancelMemeAudio ${activeUpload?.cancelled}")
        // A user cancel reports loading time with a null result, so no status is sent, before the
        // state is reset.
        if (tag == "click_cancel") {
            cancelledByUser = true
            reportLoadingTime(this.startTime, null)
            resetState()
        } else if (tag == "cancel_from_select_music") {
            // While auto-cut is selecting, a cancel coming from music selection is ignored and the
            // state is kept.
            if (editAutoCutApi?.isSelecting() == true) {
                return
            }
            resetState()
        } else {
            // Every other tag, including the empty tag from handleBackPressed, resets.
            resetState()
        }
    }

    fun resetState() {
        captionApiComponent.stop()
        val cb = progressCallback
        // The listener gets one final progress of 1.0 with state -1 and "cancel". Clearing the
        // callback afterwards also makes isMemeAudioBusy return false.
        cb?.invoke(1.0f, -1, "cancel")
        progressCallback = null
        lighteningMusicApi?.reset(null, null)
    }

    override fun isMemeAudioBusy(): Boolean {
        // Busy needs both an uncancelled RetryState and a registered progress callback; if either
        // is missing, the result is false.
        val u = activeUpload ?: return false
        return !u.cancelled && progressCallback != null
    }

    override fun handleBackPressed(): Boolean {
        // Back is consumed in two cases. A running flow is cancelled and the state view is shown;
        // otherwise, if a sticker exists, its caption is hidden. It returns false when neither
        // applies.
        if (isMemeAudioBusy()) {
            cancelMemeAudio("")
            captionApiComponent.stop()
            captionApiComponent.showState(true)
            return true
        }
        if (getStickerData() != null) {
            captionApiComponent.hideCaption()
            return true
        }
        return false
    }

    // endregion

    override fun getStickerData(): TextStickerData? {
        return captionApiComponent.currentSticker()
    }

    fun findMemeAudioSticker(): TextStickerPresenter? {
        return editAdapterApi?.stickerState()?.current()?.presenter()
    }

    override fun getCaptionText(): String {
        return captionApiComponent.captionText()
    }

    override fun setProgressCallback(callback: ((progress: Float, state: Int, selectState: String) -> Unit)?) {
        this.progressCallback = callback
    }

    // region Helpers
    override fun setMusicCallback(callback: ((AVMusic) -> Unit)?) {
        this.musicCallback = callback
    }

    override fun setTtsSource(source: TtsSource?) {
        this.ttsSource = source
    }

    fun reportLoadingTime(startTime: Long, result: Boolean?) {
        // A null result sends no status field.
        val status = when {
            result == true -> "success"
            result == false -> "fail"
            else -> null
        }
        EventLogger.report("meme_audio_loading_time", EventParams().apply {
            // Integer division truncates: 4999 ms elapsed reports 4.
            putLong((System.currentTimeMillis() - startTime) / 1000, "duration")
            if (status != null) put("status", status)
        }.params)
    }

    override fun getApiComponent(): ApiComponent {
        return apiComponent
    }

    override fun isCaptionActive(): Boolean {
        return captionApiComponent.isBusy()
    }

    fun waitForCaptionApi() {
        // Does nothing when the gate is off. The three branches are checked in order: enabled init
        // config subscribes on the event bus; an invalid model passes this and
        // Lifecycle.State.CREATED to the caption component's result event, if one exists;
        // otherwise it subscribes on the bus with a different tag.
        if (!CaptionFeatureGate.isEnabled()) {
            return
        }
        val container = diContainer
        val model = publishEditModel
        if (CaptionInitConfig.of(container).enabled) {
            container.get(ApiEventBus::class.java, null)
                .subscribe(MemeAudioCaptionApiComponent::class.java, AwS557S0100000_23_I1(this, 277))
            return
        }
        if (!ModelChecks.isValid(model)) {
            container.find(null, MemeAudioCaptionApiComponent::class.java)?.let { viewModel ->
                viewModel.resultEvent()?.let { event ->
                    event.LJII(this, Lifecycle.State.CREATED, AObjectS235S0100000_23_I1(this, 84))
                }
            }
            return
        }
        container.get(ApiEventBus::class.java, null)
            .subscribe(MemeAudioCaptionApiComponent::class.java, AwS557S0100000_23_I1(this, 278))
    }

    override fun onCreate() {
        super.onCreate()
        // Registers with this component as owner, after super.onCreate.
        editPreviewApi.liveEvent().observe(this, AObserverS211S0100000_23_I1(this, 113))
    }

    override fun onDestroy() {
        super.onDestroy()
        // resetState runs first, so the progress listener gets its cancel before the run is torn
        // down.
        resetState()
        // An uncancelled run is flagged destroyed before cancel(). The listener is then detached,
        // the reference dropped and the pending timeout removed.
        activeUpload?.let { s -> if (!s.cancelled) { s.destroyed = true; s.cancel() } }
        activeUpload?.let { it.callbackHolder.listener = null }
        activeUpload = null
        handler.removeCallbacksAndMessages(null)
        memeTexts = emptyList()
        ttsModels = emptyList()
        memeSoundMusicParam = null
    }

    // region Lifecycle
    fun restoreCaptionData() {
        // Runs only for drafts or when a caption already exists, and only if texts or models are
        // missing. Each list is replaced only when the stored one is non-empty, while the music
        // param is copied even if it is null.
        if (publishEditModel.mIsFromDraft || getCaptionText().isNotEmpty()) {
            if (memeTexts.isEmpty() || ttsModels.isEmpty()) {
                if (publishEditModel.creativeModel.stickerModel.aiCaptionShuffleTexts.isNotEmpty()) {
                    memeTexts = publishEditModel.creativeModel.stickerModel.aiCaptionShuffleTexts
                }
                if (publishEditModel.creativeModel.stickerModel.aiCaptionShuffleTTSDatas.isNotEmpty()) {
                    ttsModels = publishEditModel.creativeModel.stickerModel.aiCaptionShuffleTTSDatas
                }
                memeSoundMusicParam = publishEditModel.creativeModel.stickerModel.memeSoundMusicParam
            }
        }
    }

    fun getSelfComponent(): MemeAudioEditApi {
        return apiComponent
    }

    // endregion
}
