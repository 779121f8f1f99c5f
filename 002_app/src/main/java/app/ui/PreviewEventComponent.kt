/*
 * Runs the music capsule of an edit screen. It decides whether the capsule applies to the edit
 * model, attaches the choose-music scene, and starts an automatic, restored or recommended music
 * flow when created. All capsule UI goes through the MutableLiveValue fields bundled into
 * editorStateHolder, so each title, visibility, ellipsize or progress change is a write to one of
 * those values. Recommendations come from one shared capsuleLoader, whose subscriptions sit in
 * disposables and are torn down by the cancel methods. Play timing in lastPlayStartTime links
 * onMusicPlay, onMusicPlayEnd, onPause and onResume for play-end reporting, and
 * updateCanvasDuration rewrites preview info and the first main-track slot when the canvas length
 * changes.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.bytedance.als.MutableLiveValue
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMusic
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.FlowDataMusicInfo
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.addtodsp.spi.IMusicAddToDspService
import com.ss.android.ugc.aweme.music.model.MatchedSoundInfo
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.music.understanding.IContentUnderstandingService
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.property.CanvasDurationConfig
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.StoryEditUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import com.ss.android.ugc.tiktok.tools.performance.api.settings.VeMusicStreamTimeoutOpt
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.clipparam.VEClipTimelineParam
import dmt.av.video.VEPreviewMusicParams
import kotlin.jvm.internal.AwS119S1100000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS88S0210000_23_I1
import lambdas.MergedObjectLambda
import lambdas.MergedObserverLambda
import lambdas.MergedRunnableLambda
import online.lihon.tiktok.R

/**
 * isStandalone makes onCreate build and attach its own StoryChooseMusicScene; otherwise only a
 * chooseMusicScene assigned beforehand is attached. isLightMode moves toolbar wiring to the light
 * path and may hide the scene. editEnabled only seeds the live value of the same name.
 */
class PreviewEventComponent(
    override val diContainer: DiContainer,
    val parentScene: EditGroupScene,
    private val containerViewId: Int,
    private val isStandalone: Boolean,
    editEnabled: Boolean = true,
    private val isLightMode: Boolean = false
) : UiComponent(), MusicCapsuleApi, DiComponent, JediSubscriberComponent {

    /**
     * Invoked at the end of onCreate on both the unsupported early return and the normal path; it
     * is read there but never cleared.
     */
    var pendingCallback: (() -> Unit)? = null
    /**
     * Private and assigned only in refreshMusicTitle, when the model's music origin is
     * "single_song".
     */
    private var singleSongMusic: AVMusic? = null
    var chooseMusicScene: StoryChooseMusicScene? = null
    /**
     * Set through setMusicPanelShown and returned by isMusicPanelShown; no other logic here reads
     * it.
     */
    private var musicPanelShown: Boolean = false
    /**
     * Set when restored music is found in startMusicFlow or through setAppliedMusic, and returned
     * by getAppliedMusic.
     */
    private var appliedMusic: AVMusic? = null
    /**
     * Wall-clock millis at which the current play started; 0 means no play is being timed.
     * onMusicPlay and recordPlayStart set it, and onMusicPlayEnd always resets it to 0.
     */
    private var lastPlayStartTime: Long = 0L
    /**
     * If either of these two flags is set, recordPlayEnd reports is_from_auto_edit as 1.
     * autoEditTriggered is cleared on every onMusicPlayEnd, while fromAutoEdit keeps its value
     * until setFromAutoEdit changes it.
     */
    private var fromAutoEdit: Boolean = false
    private var autoEditTriggered: Boolean = false

    /**
     * Returned by apiComponent, so the component registers itself as its own API.
     */
    val selfComponent: PreviewEventComponent = this

    /**
     * The non-null inject delegates are used below without checks, while each injectOrNull value
     * is null-checked or safe-called at every use.
     */
    val mModel: VideoPublishEditModel by DiInject.inject(diContainer, VideoPublishEditModel::class.java, null)
    val activity: FragmentActivity by DiInject.inject(diContainer, FragmentActivity::class.java, null)
    private val rootScene: TikTokSAARootGroupScene by DiInject.inject(diContainer, TikTokSAARootGroupScene::class.java, null)
    val imageVideoSeparateModeSwitchApi: ImageVideoSeparateModeSwitchApi? by DiInject.injectOrNull(diContainer, ImageVideoSeparateModeSwitchApi::class.java, null)
    val editPreviewApi: EditPreviewApi? by DiInject.injectOrNull(diContainer, EditPreviewApi::class.java, null)
    private val editToolbarApi: BaseEditToolbarApi by DiInject.inject(diContainer, BaseEditToolbarApi::class.java, null)
    private val changeAvatarApi: ChangeAvatarApiComponent? by DiInject.injectOrNull(diContainer, ChangeAvatarApiComponent::class.java, null)
    val editExitApi: EditExitApiComponent? by DiInject.injectOrNull(diContainer, EditExitApiComponent::class.java, null)
    val musicController: IEditMusicController by DiInject.inject(diContainer, IEditMusicController::class.java, null)
    val editVolumeV2Api: EditVolumeV2Api? by DiInject.injectOrNull(diContainer, EditVolumeV2Api::class.java, null)
    val editorProApi: EditorProApi? by DiInject.injectOrNull(diContainer, EditorProApi::class.java, null)
    val editStickerApi: EditStickerApi? by DiInject.injectOrNull(diContainer, EditStickerApi::class.java, null)
    private val replaceManager: ReplaceMusicToolbarApi? by DiInject.injectOrNull(diContainer, ReplaceMusicToolbarApi::class.java, null)
    private val editMusicStreamPlaybackApi: EditMusicStreamPlaybackApi? by DiInject.injectOrNull(diContainer, EditMusicStreamPlaybackApi::class.java, null)

    /**
     * Resolved once on first use. It stays null when no EditAdapterApi is registered or it has no
     * controller yet, and updateDuration then skips the play range.
     */
    private val playbackController: PlaybackController? by lazy {
        val adapterApi = diContainer.getOrNull(null, EditAdapterApi::class.java) as EditAdapterApi?
        adapterApi?.playbackControllerState()?.get()
    }

    /**
     * Unlike playbackController this uses diContainer.get, so EditAdapterApi is expected to be
     * registered by the time text sticker durations change; the state value itself may still be
     * null.
     */
    private val stickerController: StickerController? by lazy {
        diContainer.get(EditAdapterApi::class.java, null).stickerControllerState().get() as StickerController?
    }

    /**
     * Same type as memeAudioApiComponent below; clearMusic uses this one and showNoMusicTitle uses
     * the other.
     */
    private val memeAudioComponent: MemeAudioApiComponent? by DiInject.injectOrNull(diContainer, MemeAudioApiComponent::class.java, null)
    private val editAdapterApi: EditAdapterApi? by DiInject.injectOrNull(diContainer, EditAdapterApi::class.java, null)
    private val taskScheduler: ITaskScheduler? by DiInject.injectOrNull(diContainer, ITaskScheduler::class.java, null)
    private val rememberLastSelectMusicApi: RememberLastSelectMusicApi? by DiInject.injectOrNull(diContainer, RememberLastSelectMusicApi::class.java, null)

    /**
     * These values are handed to editorStateHolder, so every title, enablement, ellipsize and
     * visibility change made by this class is a write to one of them.
     */
    private val titleText = MutableLiveValue("")
    private val enabledState = MutableLiveValue(true)
    private val ellipsizeState = MutableLiveValue(TextUtils.TruncateAt.MIDDLE)
    private val visibleState = MutableLiveValue(false)
    private val recommendState = MutableLiveValue(false)
    private val tipEnabled = MutableLiveValue(true)

    // 0: idle, 1: recommending, 2 and 4: copyright claim shown
    private val progressState = MutableLiveValue(0)
    private val copyrightState = MutableLiveValue(false)
    /**
     * Pairs the scene visibility with the callback built in setChooseMusicSceneVisible; it stays
     * null until that method first runs.
     */
    private val volumePanelState = MutableLiveValue<Pair<Boolean, () -> Unit>?>(null)

    /**
     * Chosen once on first use from the canvas data at that moment: sticker canvas first, then
     * share canvas, else the default. Later canvas changes do not switch it. It supplies the
     * default, min and max used by updateCanvasDuration.
     */
    private val canvasDurationConfig: CanvasDurationConfig by lazy {
        if (CanvasVideoUtils.isStickerCanvas(mModel.getCanvasVideoData())) {
            CanvasDurationSettings.stickerCanvasConfig
        } else if (CanvasVideoUtils.isShareCanvas(mModel.getCanvasVideoData())) {
            CanvasDurationSettings.shareCanvasConfig
        } else {
            CanvasDurationSettings.getDefaultConfig()
        }
    }

    /**
     * Shadows the constructor parameter; from here on, editEnabled inside the class means this
     * live value.
     */
    private val editEnabled = MutableLiveValue(editEnabled)
    /**
     * Creation time of the component, passed to recommend requests, error consumers and
     * capsule-show reporting.
     */
    private val startTimeMillis = System.currentTimeMillis()

    /**
     * Resolved through the SPI lookup on first use; startMusicFlow hands it the edit model when
     * present.
     */
    val musicEditService: IMusicEditService? by lazy {
        pluggableSpi(IMusicEditService::class.java)
    }

    val recentMusicAddApi: RecentMusicAddApi? by DiInject.injectOrNull(diContainer, RecentMusicAddApi::class.java, null)
    private val memeSongStickerApi: MemeSongStickerApi? by DiInject.injectOrNull(diContainer, MemeSongStickerApi::class.java, null)
    private val memeAudioApiComponent: MemeAudioApiComponent? by DiInject.injectOrNull(diContainer, MemeAudioApiComponent::class.java, null)
    private val mixEditingMaterialApi: VideoMixEditingAssetsApi? by DiInject.injectOrNull(diContainer, VideoMixEditingAssetsApi::class.java, null)
    private val autoCutPreloadApi: AutoCutPreloadingApi? by DiInject.injectOrNull(diContainer, AutoCutPreloadingApi::class.java, null)

    /**
     * Looked up once during construction, not lazily; clearMusic deselects through it.
     */
    var musicSelectViewModel: MusicSelectApi? = diContainer.getOrNull(null, MusicSelectApi::class.java) as MusicSelectApi?

    val editorStateHolder: CapsuleUiState = CapsuleUiState().also { state ->
        state.titleText = titleText
        state.ellipsizeState = ellipsizeState
        state.enabledState = enabledState
        state.visibleState = visibleState
        state.recommendState = recommendState
        state.tipEnabled = tipEnabled
        state.copyrightState = copyrightState
        state.onTitleClick = CapsuleClickCallback(this)
        state.onMusicRefreshClick = AwS526S0100000_23_I1(this, 489)
        CapsuleCallback(this)
        CapsuleActionCallback(this)
        state.progressState = progressState
        state.volumePanelState = volumePanelState
        // Every value assigned in this block is declared above editorStateHolder, so it is already
        // initialized when the block runs; moving this property higher would pass uninitialized
        // fields into the state.
        state.editEnabled = this.editEnabled
        state.onAutoMusicReady = AwS526S0100000_23_I1(this, 490)
        state.onProgressHintClick = CapsuleHintCallback(this)
    }

    /**
     * One loader serves every recommendation. cancelRecommend and cancelRecommendLoading bump its
     * task version, clear the result and mark it CANCELLED under the task lock.
     */
    private val capsuleLoader = RecommendMusicLoader()
    /**
     * A var because loadRecommendMusic swaps in a new bag once this one has been disposed.
     */
    private var disposables = DisposableBag()
    /**
     * Each assignment in this class stores (true, null). The value is exposed through both
     * getMusicSelectionState and getMusicSelectionLiveState.
     */
    private val musicSelectionState = MutableLiveValue<Pair<Boolean, AVMusic?>>(Pair(false, null))
    /**
     * Stored through setMusicCapsuleEnabled only.
     */
    private var musicCapsuleEnabled: Boolean = true

    /**
     * The component acts as its own API component, lifecycle owner and receiver, so every
     * observe(this, …) below is bound to this component's lifecycle.
     */
    override val apiComponent: ApiComponent
        get() = selfComponent

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiver: ComponentReceiver
        get() = this

    override val receiverHolder: ReceiverHolder<ComponentReceiver>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    /**
     * Changes durations only when a controller exists and holds at least one text sticker; with
     * none, nothing is touched.
     */
    private fun updateTextStickerDuration(duration: Int) {
        val controller = stickerController
        if (controller != null) {
            val stickers: List<StickerModel>? = controller.getStickers(StickerType.TEXT)
            if (stickers != null && !stickers.isEmpty()) {
                stickerController?.setStickersDuration(duration, StickerType.TEXT)
                return
            }
        }
    }

    /**
     * Called from onCreate only on the unsupported path. The music is reset only when the reset
     * checker agrees and music is actually present in the buz model.
     */
    private fun resetMusicIfUnsupported() {
        if (!isMusicCapsuleSupported() && MusicResetChecker.shouldReset(mModel)
            && extractAVMusic(mModel.creativeModel.musicBuzModel) != null
        ) {
            MusicResetHelper.reset(mModel)
        }
    }

    /**
     * Only AI live photo models carry these params; they are cleared when set.
     */
    private fun clearMusicMobParams() {
        if (AiLivePhotoUtils.isAiLivePhoto(mModel) && mModel.getAILivePhotoModel().musicMobParams != null) {
            mModel.getAILivePhotoModel().musicMobParams = null
        }
    }

    // Replaces every main track slot with a fresh video segment copy
    private fun rebuildMainTrack(model: NLEModel) {
        // Iterates the sorted slots, removing each old slot and inserting its replacement at the
        // same index so the order is kept.
        val mainTrack = model.getMainTrack()
        if (mainTrack != null) {
            val sortedSlots = mainTrack.getSortedSlots()
            if (sortedSlots != null) {
                sortedSlots.forEachIndexed { index, slot ->
                    var crop: NLEStyCrop? = null
                    val newSlot = NLETrackSlot()
                    val newVideo = NLESegmentVideo()
                    val video = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                    newVideo.setCanvasStyle(video.getCanvasStyle())
                    // The new clip always starts at 0 and ends at the full resource duration; e.g.
                    // a resource of 12000000 gives a clip of 0 to 12000000, whatever the old trim
                    // was. Speed is then reset to the default.
                    newVideo.setTimeClipStart(0L)
                    if (video.getResource() != null) {
                        newVideo.setAVFile(NLEResourceAV.dynamicCast(video.getResource().deepClone()))
                        newVideo.setTimeClipEnd(newVideo.getTimeClipStart() + video.getResource().getDuration())
                    }
                    NleUtils.applyDefaultSpeed(newVideo)
                    val mainVideo = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                    if (mainVideo != null) {
                        crop = mainVideo.getCrop()
                    }
                    // Crop is taken from the old main segment, and stays null when that cast
                    // fails.
                    newVideo.setCrop(crop)
                    // The origin media path extra is copied only when non-empty.
                    if (NleUtils.getOriginMediaPath(video).length > 0) {
                        newVideo.setExtra("ep_origin_media_path", NleUtils.getOriginMediaPath(video))
                    }
                    newSlot.setMainSegment(newVideo)
                    // Scale, translation and rotation are copied so the rebuilt slot keeps its
                    // on-screen placement.
                    newSlot.setScale(slot.getScale())
                    newSlot.setTransformX(slot.getTransformX())
                    newSlot.setTransformY(slot.getTransformY())
                    newSlot.setRotation(slot.getRotation())
                    NleUtils.setCurveSpeed(newSlot, NleUtils.getCurveSpeed(slot))
                    for (key in slot.getExtraKeys()) {
                        // The curve speed resource id extra is left out, while setCurveSpeed above
                        // carries over the curve itself.
                        if (key != "ep_curve_speed_resource_id") {
                            newSlot.setExtra(key, slot.getExtra(key))
                        }
                    }
                    model.getMainTrack().removeSlot(slot)
                    model.getMainTrack().addSlotAtIndex(newSlot, index)
                }
            }
        }
    }

    /**
     * With the slideshow setting on this checks slideshow mode, otherwise photo mode; tryAutoMusic
     * treats true as the cue for the slideshow_rec recommendation.
     */
    private fun shouldSkipMusic(): Boolean {
        if (SlideshowMusicSettings.enabled) {
            return SlideshowModeChecker.isSlideshow(mModel)
        }
        return EditModelUtils.isPhotoMode(mModel)
    }

    /**
     * Registers the loader observer first, then loads unless selection is disabled, the content is
     * an image slideshow, or the shoot way is excluded. With autoApply it only starts music
     * activity detection and returns; otherwise maybeRecommendMusic may add a second observer on
     * the same loader state.
     */
    private fun applyMusicRecommendation(scene: String, autoApply: Boolean) {
        observeMusicLoader()
        val extraShareOptions = mModel.getCreativeFlowData().getExtraShareOptions()
        // Only the value 1 disables loading; a missing key or a null options map compares unequal
        // and lets loading go ahead.
        if (extraShareOptions?.get("tiktok_videokit_disable_music_selection") != 1
            && !EditModelUtils.isImageSlideshow(mModel)
        ) {
            val context: BaseShortVideoContext = mModel
            // The shoot ways l8_music_edit_cml and l8_import never load recommendations here,
            // though auto apply still runs below.
            if ("l8_music_edit_cml" != context.mShootWay && "l8_import" != context.mShootWay) {
                loadRecommendMusic(scene, autoApply)
            }
        }
        if (autoApply) {
            EditLog.i(AutoMusicLog.TAG, "JDW: AUTO MUSIC: musicActivityDetected start loader")
            AutoMusicUtils.detectMusicActivity(mModel, AwS557S0100000_23_I1(this, 354))
            return
        }
        maybeRecommendMusic()
    }

    /**
     * With the slideshow setting on, true only for exactly one video and zero photos. Otherwise
     * true for any content that is neither photo mode nor mixed media, whatever the video count.
     */
    private fun isSingleVideoMode(): Boolean {
        if (SlideshowMusicSettings.enabled) {
            if (mModel.getVideoCount() == 1 && mModel.getPhotoCount() == 0) {
                return true
            }
        } else if (!EditModelUtils.isPhotoMode(mModel) && !EditModelUtils.isMixedMedia(mModel)) {
            return true
        }
        return false
    }

    /**
     * Sends music_play_end. play_duration is the current time minus lastPlayStartTime, so callers
     * must only reach it while a start time is set; e.g. a start at 10000 and a call at 13500
     * report 3500.
     */
    private fun recordPlayEnd(music: MusicObject) {
        val selectedFrom = MusicMobUtils.getMusicSelectedFrom(mModel)
        val flowDataMusicInfo: FlowDataMusicInfo? = mModel.getCreativeFlowData().getFlowDataMusicInfo()
        val selectedByAuto = flowDataMusicInfo != null && flowDataMusicInfo.isSelectedByAuto()
        // Auto-selected music in an image slideshow is reported as slideshow_rec; every other case
        // uses the stored selected-from value.
        val musicSelectedFrom =
            if (EditModelUtils.isImageSlideshow(mModel) && selectedByAuto) "slideshow_rec" else selectedFrom
        val params = MobParams()
        params.put("music_selected_from", musicSelectedFrom)
        params.putInt(EditModelUtils.getAutoEditMusicFlag(mModel), "is_music_from_auto_edit")
        params.put("content_source", EditModelUtils.getContentSource(mModel))
        params.put("content_type", EditModelUtils.getContentType(mModel))
        params.put("shoot_way", mModel.mShootWay)
        params.put("enter_from", "video_edit_page")
        params.put("creation_id", mModel.getCreationId())
        params.put("music_id", getMusicId(music))
        val matchedSongInfo: MatchedSoundInfo? = music.matchedSongInfo
        params.put("meta_song_id", matchedSongInfo?.getId())
        params.putInt(if (music.isPgc) 1 else 0, "is_pgc")
        params.put("music_selected_method", if (selectedByAuto) "auto" else "manual")
        val currentMusicInfo = mModel.getCreativeFlowData().getFlowDataMusicInfo()
        // Falls back to rank 1 when the flow data has no music info.
        params.putInt(currentMusicInfo?.getPosition() ?: 1, "music_show_rank")
        params.putInt(music.duration, "music_duration")
        params.putLong(System.currentTimeMillis() - lastPlayStartTime, "play_duration")
        params.putInt(0, "is_from_edit_page_panel")
        params.put("music_log_id", MusicMobUtils.getMusicLogId(mModel))
        params.putInt(if (fromAutoEdit || autoEditTriggered) 1 else 0, "is_from_auto_edit")
        // The mix request id is added only when the auto-edit music flag is exactly 1.
        if (EditModelUtils.getAutoEditMusicFlag(mModel) == 1) {
            params.put("mix_request_id", mModel.creativeModel.mixEditingModel.requestId)
        }
        MusicMobHelper.appendEditParams(mModel, params)
        MobReporter.onEvent("music_play_end", params.params)
    }

    private fun showNoMusicTitle() {
        run {
            if (titleText.get() != activity.getString(R.string.recommend_music_loading)) {
                if (diContainer.get(ApiComponentRegistry::class.java, null).findComponent(MemeAudioApiComponent::class.java) != null) {
                    val memeAudio = memeAudioApiComponent
                    if (memeAudio?.getTextStickerData() == null) {
                        val appliedMemeAudio = memeAudioApiComponent
                        if (appliedMemeAudio == null || !appliedMemeAudio.isMemeAudioApplied()) {
                            // Leaving run falls through to the default add-music title below, not
                            // out of the method.
                            return@run
                        }
                        val mixApi = mixEditingMaterialApi
                        if (mixApi != null) {
                            val mixEditing: LiveData<Boolean>? = mixApi.isMixEditing()
                            if (mixEditing != null && mixEditing.value == true) {
                                return@run
                            }
                        }
                    }
                    if (CaptionUtils.isCaptionEnabled(mModel, true)) {
                        titleText.set(activity.getString(2131838191))
                        visibleState.set(true)
                        ellipsizeState.set(TextUtils.TruncateAt.MIDDLE)
                        progressState.set(0)
                        mModel.creativeModel.audioCopyrightDetectModel.setCopyrightClaimShowing(false)
                        // This full return is the only path that leaves the capsule visible.
                        return
                    }
                }
            }
        }
        if (titleText.get() != activity.getString(R.string.recommend_music_loading)) {
            titleText.set(activity.getString(2131849666))
            visibleState.set(false)
        }
        ellipsizeState.set(TextUtils.TruncateAt.MIDDLE)
        progressState.set(0)
        mModel.creativeModel.audioCopyrightDetectModel.setCopyrightClaimShowing(false)
    }

    /**
     * True only for story mode that is not excluded and whose remote value is not 2. With the
     * default 0 an ordinary story returns true, and onCreate then hides the capsule container.
     */
    private fun shouldHideCapsuleForStory(): Boolean {
        val isStory = StoryEditUtils.isStoryMode(mModel)
        if (!isStory) {
            return false
        }
        if (EditModelUtils.isStoryExcluded(mModel)) {
            return false
        }
        return RemoteSettings.get().getInt(31744, 0, "story_auto_music_show_capsule", true) != 2
    }

    /**
     * Marks selection done at once, before the forwarded music request answers.
     */
    private fun requestForwardMusic(musicId: String) {
        musicSelectionState.set(Pair(true, null))
        AVServiceProvider.getMusicService().requestMusic(musicId, ForwardMusicCallback(this, musicId))
    }

    private fun isPresetMusicMode(): Boolean {
        return mModel.isStickPointMode() || mModel.isLinkShareWithPresetMusic()
    }

    /**
     * A new observer object is registered on each call, so every applyMusicRecommendation call
     * adds one.
     */
    private fun observeMusicLoader() {
        capsuleLoader.stateLiveData.observe(this, MergedObjectLambda(this, 137))
    }

    // Scenes that keep the capsule title unchanged while the recommendation loads
    private fun shouldShowCapsuleLoading(scene: String): Boolean {
        // Loading is always shown while the remote switch is off, and also in template, auto or MV
        // edit. Only with the switch on and outside those modes do the three listed scenes skip
        // it.
        if (!RemoteSettings.get().getBoolean(31744, "recommend_music_disable_capsule_loading", true, false)) {
            return true
        }
        if (isInSpecialMode()) {
            return true
        }
        return when (scene) {
            "profile_photo", "video_capsule_recommend", "slideshow_rec" -> false
            else -> true
        }
    }

    /**
     * The callback runs once the MusicSyncApi component becomes ready in the registry.
     */
    private fun observeMusicSyncApi() {
        diContainer.get(ApiComponentRegistry::class.java, null)
            .whenReady(MusicSyncApi::class.java, AwS557S0100000_23_I1(this, 355))
    }

    /**
     * Preset music, an MV theme or a sticker canvas counts as fixed music, except while auto cut
     * mode is on.
     */
    private fun isFixedMusicMode(): Boolean {
        return (isPresetMusicMode() || mModel.isMvThemeVideoType()
                || CanvasVideoUtils.isStickerCanvas(mModel.getCanvasVideoData()))
                && !mModel.isCurrentAutoCutMode()
    }

    /**
     * Needs the parent scene's view; when the scene has no view, the toast is silently skipped.
     */
    private fun showReplacementToast() {
        val view: View? = parentScene.mView
        if (view != null) {
            val builder = CreativeToastBuilder()
            builder.messageRes(2131821452)
            builder.duration(3000L)
            CreativeToasts.show(view, 3008, builder)
        }
    }

    /**
     * Acts only in music sync mode. When the stored match state is not NO_MATCH, the main track is
     * rebuilt before the flag is cleared and the stick point extras are removed. The toast shows
     * whenever sync mode was on, even without a preview editor.
     */
    private fun exitMusicSyncMode() {
        if (mModel.getEditMusicSyncMode()) {
            if (MusicSyncSettings.getMatchState() != MusicSyncMatchState.NO_MATCH.ordinal) {
                val previewEditor = editPreviewApi?.getPreviewEditor()?.value
                if (previewEditor != null) {
                    val model = NleEditorUtils.getModel(previewEditor)
                    if (model != null) {
                        rebuildMainTrack(model)
                    }
                }
            }
            mModel.setEditMusicSyncMode(false)
            val previewEditor = editPreviewApi?.getPreviewEditor()?.value
            if (previewEditor != null) {
                val model = NleEditorUtils.getModel(previewEditor)
                if (model != null) {
                    val mainTrack: NLENode? = model.getMainTrack()
                    if (mainTrack != null) {
                        mainTrack.removeExtraWithKey("ep_stick_point_switch")
                        mainTrack.removeExtraWithKey("stick_point_on_off_key")
                    }
                }
            }
            val toast = EditToast(activity)
            toast.setMessage(2131852046)
            toast.setDuration(2000L)
            toast.show()
        }
    }

    /**
     * Duet and stitch always return false. Forwarded video or photo needs forward music with a
     * non-empty id. Any other entry from DM returns false, whatever its media type, and all
     * remaining cases are supported.
     */
    private fun isMusicCapsuleSupported(): Boolean {
        val model = mModel
        if (!model.isDuet() && model.getStitchParams() == null) {
            if (!CanvasVideoUtils.isForwardVideo(model.getCanvasVideoData())
                && !CanvasVideoUtils.isForwardPhoto(model.getCanvasVideoData())
            ) {
                if (model.isEnterFromDM()) {
                    val dmMediaModel: DMMediaModel? = model.creativeModel.dmMediaModel
                    if (dmMediaModel != null && dmMediaModel.type == 2) {
                        return false
                    }
                }
                if (model.isEnterFromDM()) {
                    return false
                }
            } else {
                if (!CanvasVideoUtils.hasForwardMusic(model.getCanvasVideoData())) {
                    return false
                }
                val music: ForwardMusic = CanvasVideoUtils.getForwardMusic(model.getCanvasVideoData()) ?: return false
                val musicId = music.getMusicId() ?: return false
                if (musicId.length == 0) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Photo MV mode keeps the capsule enabled even when the music is fixed.
     */
    private fun shouldDisableCapsule(): Boolean {
        return !mModel.isPhotoMvMode() && isFixedMusicMode()
    }

    /**
     * Music with an extended list gets a title built from its merged list; other music uses the
     * resolver's choice of online name, matched PGC title (empty when missing) or author-based
     * title. Afterwards the title scrolls as MARQUEE unless the ellipsize mode is 2, the capsule
     * shows unless disabled, and progress returns to 0.
     */
    private fun updateMusicTitle(music: AVMusic, musicOrigin: String?) {
        if (music.hasExtendMusicList()) {
            val hostActivity: FragmentActivity? = this.activity
            val mergedMusicList: List<AVMusic> = music.getMergedMusicList()
            val title = run {
                // A single shared name is tried only when one of the name settings is on and an
                // activity is available.
                if ((MusicNameSettings.isLoopNameEnabled() || MusicTitleSettings.isMergedNameEnabled()
                            || RemoteSettings.get().getBoolean(31744, "studio_android_opt_music_name_with_loop", true, false))
                    && hostActivity != null
                ) {
                    val firstMusic = mergedMusicList.firstOrNull()
                    // A single shared name is used only when every entry is the same music
                    val allSameMusic = mergedMusicList.all { firstMusic != null && it.id == firstMusic.id }
                    if (allSameMusic) {
                        val service = pluggableSpi(IMusicNameService::class.java)
                        if (service != null) {
                            val name = service.getMusicName(hostActivity, firstMusic?.let { MusicConverter.toMusic(it) })
                            if (name != null) {
                                return@run name
                            }
                        }
                    }
                }
                // Fallback path: one name per entry, joined with " / " and reversed for RTL
                // layouts; e.g. names A and B give "A / B", or "B / A" in RTL. With an activity
                // but no name service, every entry is skipped and the title is empty.
                val names = ArrayList<String>()
                for (item in mergedMusicList) {
                    val name: String?
                    if (hostActivity != null) {
                        val service = pluggableSpi(IMusicNameService::class.java) ?: continue
                        name = service.getMusicName(hostActivity, MusicConverter.toMusic(item))
                    } else {
                        name = item.getName()
                    }
                    if (name != null) {
                        names.add(name)
                    }
                }
                (if (LayoutDirectionUtils.isRtl()) names.reversed() else names).joinToString(" / ")
            }
            titleText.set(title)
        } else {
            val name: String = when (MusicTitleResolver.resolve(music)) {
                MusicTitleType.USE_ONLINE -> music.getName()
                MusicTitleType.USE_PGC -> music.getMatchedPGCSoundInfo()?.getTitle() ?: ""
                MusicTitleType.USE_NEW_TITLE -> activity.getString(2131840202, music.authorName)
            }
            titleText.set(name)
        }
        ellipsizeState.set(
            if (MusicTitleEllipsizeSettings.mode == 2) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MARQUEE
        )
        visibleState.set(!shouldDisableCapsule())
        progressState.set(0)
    }

    // Stretches audio slots that end before the new duration
    private fun extendAudioTracks(editor: NLEEditor, duration: Int) {
        // The duration is multiplied by 1000 to match slot times; e.g. 15000 becomes 15000000.
        // Only music, audio and record tracks are touched. A slot ending at 12000000 is moved to
        // 15000000 and its clip end grows by the same 3000000, while slots ending at or after
        // endTime stay as they are.
        val endTime = duration * 1000L
        val model = editor.getModel()
        if (model != null) {
            val tracks = model.getTracks()
            if (tracks != null) {
                val audioTracks = ArrayList<NLETrack>()
                for (track in tracks) {
                    if (!NleUtils.isMusicTrack(track) && !NleUtils.isAudioTrack(track) && !NleUtils.isRecordTrack(track)) {
                        continue
                    }
                    audioTracks.add(track)
                }
                for (track in audioTracks) {
                    val sortedSlots = track.getSortedSlots()
                    if (sortedSlots != null) {
                        for (slot in sortedSlots) {
                            if (slot.getEndTime() < endTime) {
                                val audio = NLESegmentAudio.dynamicCast(slot.getMainSegment())
                                if (audio != null) {
                                    val delta = endTime - slot.getEndTime()
                                    slot.setEndTime(endTime)
                                    audio.setTimeClipEnd(audio.getTimeClipEnd() + delta)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Commits even when the model is null or nothing changed.
        editor.commit()
    }

    /**
     * Called once from onCreate after the scene and observers are wired. Auto music takes
     * precedence, then restored music, then the recommend type, and each path that settles the
     * music returns early.
     */
    private fun startMusicFlow() {
        if (MusicPipelineSettings.isEnabled()) {
            AVServiceProvider.getMusicService().prepare()
            PipelineMob.onEditEnter(
                EditModelUtils.getContentType(mModel),
                EditModelUtils.getContentSource(mModel),
                mModel.getCreationId()
            )
        }
        musicController.musicChangeEvent().observe(this, MergedObjectLambda(this, 134))
        val service = musicEditService
        service?.onEditModelReady(mModel)
        if (tryAutoMusic()) {
            return
        }
        // Restored music fills the title and appliedMusic, reports the capsule show with the
        // restored flag, and marks selection done, even when no music can be extracted.
        if (RecommendPageUtils.isMusicRestored(mModel)) {
            val music = extractAVMusic(mModel.creativeModel.musicBuzModel)
            if (music != null) {
                if (MusicRestoreSettings.isEnabled()) {
                    musicController.onMusicRestored(music.getMusicId(), mModel.getMusicOrigin())
                }
                appliedMusic = music
                refreshMusicTitle(music, null)
            }
            RecommendMob.reportCapsuleShow(startTimeMillis, mModel, true)
            musicSelectionState.set(Pair(true, null))
            return
        }
        // Type 1 picks a scene: sync page, then change-avatar as profile_photo, then non-video
        // content as slideshow_rec, else video_capsule_recommend. Type 2 loads with auto apply
        // unless the remote flag disables it. Any other non-zero type does nothing, and 0 marks
        // selection done and clears the AI live photo mob params.
        val recommendType = AutoMusicUtils.getRecommendType(mModel)
        if (recommendType != 0) {
            var scene = "video_capsule_recommend"
            if (recommendType != 1) {
                if (recommendType == 2) {
                    if (!RemoteSettings.get().getBoolean(31744, "studio_recommend_music_disable_aed", true, false)) {
                        applyMusicRecommendation("video_capsule_recommend", true)
                        return
                    }
                    applyMusicRecommendation("video_capsule_recommend", false)
                }
                return
            }
            if (RecommendPageUtils.isSyncPage(mModel)) {
                scene = "sync_page_recommend"
            } else if (mModel.creativeModel.changeAvatarModel.isFromChangeAvatar) {
                scene = "profile_photo"
            } else if (!RecommendPageUtils.isVideoContent(mModel)) {
                scene = "slideshow_rec"
            }
            applyMusicRecommendation(scene, false)
            return
        }
        musicSelectionState.set(Pair(true, null))
        clearMusicMobParams()
    }

    /**
     * Sets both ends of the play range to the duration and passes it to the avatar API; each step
     * is skipped when its target is absent.
     */
    private fun updateDuration(duration: Int) {
        val controller = playbackController
        controller?.setPlayRange(Pair(duration, duration))
        val avatarApi = changeAvatarApi
        avatarApi?.setVideoDuration(duration)
    }

    /**
     * Template, auto and MV edits always show capsule loading, whatever the scene.
     */
    private fun isInSpecialMode(): Boolean {
        if (EditModelUtils.isTemplateEdit(mModel)) {
            return true
        }
        if (EditModelUtils.isAutoEdit(mModel)) {
            return true
        }
        return EditModelUtils.isMvEdit(mModel)
    }

    // Returns true when the automatic music flow has taken over
    private fun tryAutoMusic(): Boolean {
        // A missing add-to-DSP service does not block auto music; only a present but disabled one
        // returns false.
        val service = pluggableSpi(IMusicAddToDspService::class.java)
        if (service != null && !service.isEnabled()) {
            return false
        }
        if (AutoMusicState.skipAutoMusic) {
            return false
        }
        // Existing user music returns true, so startMusicFlow skips restore and recommendation
        // entirely.
        if (StoryEditUtils.hasUserMusic(mModel.creativeModel)) {
            return true
        }
        if (AutoMusicUtils.isMusicCanceledByUser(mModel) && SkipCanceledMusicSettings.enabled) {
            EditLog.i(AutoMusicLog.TAG, "skip story auto music because user canceled music for unchanged material")
            postMusicDone(this)
            return true
        }
        // Photo slideshows and slideshow entries always start slideshow_rec without auto apply;
        // the checks inside apply only to story mode.
        if (!StoryEditUtils.isPhotoSlideshow(mModel) && !EditModelUtils.isSlideshowEntry(mModel)) {
            if (!StoryEditUtils.isStoryMode(mModel)) {
                return false
            }
            // A forwarded music id that is non-empty is requested directly and settles the flow.
            if (CanvasVideoUtils.hasForwardMusic(mModel.getCanvasVideoData())) {
                val music: ForwardMusic? = CanvasVideoUtils.getForwardMusic(mModel.getCanvasVideoData())
                if (music != null) {
                    val musicId = music.getMusicId()
                    if (musicId != null && musicId.length != 0) {
                        requestForwardMusic(musicId)
                        return true
                    }
                }
            }
            if (ForwardMusicSettings.isEnabled()
                && (CanvasVideoUtils.isForwardVideo(mModel.getCanvasVideoData()) || StoryEditUtils.hasUserMusic(mModel.creativeModel))
            ) {
                return false
            }
            // Only these two origins take part; any other origin returns false.
            val isVideo = mModel.getOrigin() == 0
            val isPhoto = mModel.getOrigin() == 1
            if (!isVideo && !isPhoto) {
                return false
            }
            if (isPhoto && extractAVMusic(mModel.creativeModel.musicBuzModel) != null) {
                return false
            }
            val slideshow = shouldSkipMusic()
            val singleVideo = isSingleVideoMode()
            // An enabled caption with an AI caption already added leaves music to the normal flow.
            if (CaptionUtils.isCaptionEnabled(mModel, true)
                && mModel.creativeModel?.stickerModel?.isAiCaptionAdded == true
            ) {
                return false
            }
            if (slideshow) {
                startRecommendForScene(this, false, "slideshow_rec")
                return true
            }
            // A single video recommends with the story auto-apply setting when story auto music is
            // on, and otherwise marks selection done. A single photo recommends unless photo auto
            // music is disabled. Both cases return true.
            if (singleVideo) {
                if (isVideo) {
                    if (StoryAutoMusicSettings.enabled) {
                        startRecommendForScene(this, StoryAutoMusicSettings.autoApply, "video_capsule_recommend")
                    } else {
                        postMusicDone(this)
                    }
                }
                if (isPhoto) {
                    if (!PhotoAutoMusicSettings.disabled) {
                        startRecommendForScene(this, StoryAutoMusicSettings.autoApply, "video_capsule_recommend")
                        return true
                    }
                    postMusicDone(this)
                }
                return true
            }
            return false
        }
        startRecommendForScene(this, false, "slideshow_rec")
        return true
    }

    fun refreshCurrentMusicTitle() {
        refreshMusicTitle(null, null)
    }

    /**
     * With no music nothing changes. If a play was already being timed and more than 800 ms have
     * passed, that play is reported before the new start time is set; e.g. a restart after 500 ms
     * only resets the start time.
     */
    override fun onMusicPlay() {
        val music = mModel.creativeModel.musicBuzModel.music
        if (lastPlayStartTime != 0L) {
            if (music == null) {
                return
            }
            if (System.currentTimeMillis() - lastPlayStartTime > 800L) {
                recordPlayEnd(music)
            }
        } else if (music == null) {
            return
        }
        lastPlayStartTime = System.currentTimeMillis()
    }

    /**
     * Reports only when the choose scene is visible, music exists, more than 800 ms have passed,
     * and the on-this-day data does not skip the end event. The timer and autoEditTriggered are
     * reset on every call.
     */
    override fun onMusicPlayEnd() {
        val music = mModel.creativeModel.musicBuzModel.music
        if (lastPlayStartTime != 0L) {
            val scene: Scene? = chooseMusicScene
            if (scene != null && scene.isVisible() && music != null
                && System.currentTimeMillis() - lastPlayStartTime > 800L
                && !mModel.creativeModel.onThisDayData.getShouldSkipMusicEnd()
            ) {
                recordPlayEnd(music)
            }
        }
        autoEditTriggered = false
        lastPlayStartTime = 0L
    }

    override fun getAppliedMusic(): AVMusic? {
        return appliedMusic
    }

    /**
     * Progress 1 is set by showRecommendLoading and showRecommendTitle.
     */
    override fun isRecommendLoading(): Boolean {
        val status = progressState.get()
        return status != null && status == 1
    }

    /**
     * Hides the capsule while the loading text shows; showNoMusicTitle leaves this title in place
     * because it compares against the same string.
     */
    override fun showRecommendLoading() {
        titleText.set(activity.getString(R.string.recommend_music_loading))
        progressState.set(1)
        visibleState.set(false)
    }

    override fun showAddMusicTitle() {
        titleText.set(activity.getString(2131849666))
        progressState.set(0)
    }

    fun setMusicPanelShown(shown: Boolean) {
        musicPanelShown = shown
    }

    /**
     * With an active claim, mode 2 shows one claim title with progress 4, mode 1 falls back to the
     * no-music title, and any other mode shows the other claim title with progress 2. Both claim
     * titles hide the capsule, scroll as MARQUEE, and set the claim flag.
     */
    fun showCopyrightOrNoMusicTitle() {
        if (CopyrightDetectUtils.isEnabled(mModel) && CopyrightDetectUtils.hasClaim(mModel)) {
            if (CopyrightDetectSettings.getMode() == 2) {
                titleText.set(activity.getString(2131838829))
                ellipsizeState.set(TextUtils.TruncateAt.MARQUEE)
                visibleState.set(false)
                progressState.set(4)
                mModel.creativeModel.audioCopyrightDetectModel.setCopyrightClaimShowing(true)
                return
            }
            if (CopyrightDetectSettings.getMode() == 1) {
                showNoMusicTitle()
                return
            }
            titleText.set(activity.getString(2131847709))
            ellipsizeState.set(TextUtils.TruncateAt.MARQUEE)
            visibleState.set(false)
            progressState.set(2)
            mModel.creativeModel.audioCopyrightDetectModel.setCopyrightClaimShowing(true)
            return
        }
        showNoMusicTitle()
    }

    /**
     * Called directly from onCreate, or when the stream API becomes ready under lazy loading; each
     * call registers new observers. The timeout state is observed only when the timeout option is
     * enabled.
     */
    fun observeMusicStream() {
        val streamApi = editMusicStreamPlaybackApi
        if (streamApi != null) {
            val state = streamApi.playbackState()
            state?.observe(this, MergedObjectLambda(this, 135))
        }
        if (VeMusicStreamTimeoutOpt.config.isEnable) {
            val timeoutApi = editMusicStreamPlaybackApi
            if (timeoutApi != null) {
                val state = timeoutApi.timeoutState()
                state?.observe(this, MergedObjectLambda(this, 136))
            }
        }
    }

    fun setAppliedMusic(music: AVMusic?) {
        appliedMusic = music
    }

    /**
     * Sets progress 1 whether or not the loading text is chosen, so isRecommendLoading reports
     * true in both cases.
     */
    override fun showRecommendTitle(loading: Boolean) {
        if (loading) {
            titleText.set(activity.getString(R.string.recommend_music_loading))
        } else {
            titleText.set(activity.getString(2131849666))
        }
        progressState.set(1)
        visibleState.set(false)
    }

    fun hideToolbarPanel() {
        editToolbarApi.setPanelState(8)
    }

    fun getMusicSelectionLiveState(): MutableLiveValue<Pair<Boolean, AVMusic?>> {
        return musicSelectionState
    }

    /**
     * Toolbar updates are bound to rootScene's lifecycle, while music panel visibility is bound to
     * this component's and only exists for DefaultEditToolbarApi.
     */
    fun observeToolbar(toolbarApi: BaseEditToolbarApi) {
        toolbarApi.getToolbarUpdates().observe(rootScene, MergedObjectLambda(this, 138))
        if (toolbarApi is DefaultEditToolbarApi) {
            val data: LiveData<Boolean>? = toolbarApi.getMusicPanelVisibility()
            if (data != null) {
                data.observe(lifecycleOwner, MergedObserverLambda(this, 138))
            }
        }
    }

    /**
     * Falls back to the model's music when none is passed. A music title shows only when music
     * exists, no claim is being displayed (a mode 1 claim counts as none), and the music is not
     * stripped. Otherwise a volume_panel refresh keeps the loading state when loading is active
     * and the panel setting is on, and every other case goes to the claim or no-music title.
     */
    override fun refreshMusicTitle(music: AVMusic?, source: String?) {
        var currentMusic = music
        if (currentMusic == null) {
            currentMusic = extractAVMusic(mModel.creativeModel.musicBuzModel)
        }
        val claimShown = CopyrightDetectUtils.isEnabled(mModel) && CopyrightDetectUtils.hasClaim(mModel)
                && CopyrightDetectSettings.getMode() != 1
        if (currentMusic != null && !claimShown) {
            val stripMusicModel: StripMusicModel? = currentMusic.getStripMusicModel()
            if (stripMusicModel == null || !stripMusicModel.getStrippedMusic()) {
                mModel.creativeModel.audioCopyrightDetectModel.setCopyrightClaimShowing(false)
                val musicOrigin = mModel.creativeModel.musicBuzModel.musicOrigin
                if (musicOrigin == "single_song") {
                    singleSongMusic = currentMusic
                }
                updateMusicTitle(currentMusic, musicOrigin)
                return
            }
        }
        if (source == "volume_panel" && isRecommendLoading() && VolumePanelCapsuleSettings.isEnabled()) {
            return
        }
        showCopyrightOrNoMusicTitle()
    }

    /**
     * When replacement is disabled, only the toast appears and no remembered music is cleared.
     */
    fun onMusicRefresh() {
        if (MusicReplaceUtils.isReplaceDisabled(mModel)) {
            showReplacementToast()
            return
        }
        if (RememberMusicSettings.isEnabled()) {
            val rememberApi = rememberLastSelectMusicApi
            rememberApi?.clearRememberedMusic()
        }
        val scene = chooseMusicScene
        scene?.setCapsuleEnabled(true)
    }

    /**
     * Showing the scene also restarts play timing. Hiding does not hide the scene here; it only
     * publishes the false visibility with its callback.
     */
    fun setChooseMusicSceneVisible(visible: Boolean, scene: StoryChooseMusicScene) {
        if (visible) {
            parentScene.show(scene)
            recordPlayStart()
        }
        volumePanelState.set(Pair(visible, AwS88S0210000_23_I1(visible, this, scene, 3)))
    }

    /**
     * LiveData.observe must run on the main thread, so calls from other threads are posted to the
     * main executor with the same observer.
     */
    override fun observeRecommendState() {
        val data: LiveData<RecommendState> = capsuleLoader.stateLiveData
        val observer = MergedObjectLambda(this, 133)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.observe(this, observer)
            return
        }
        AppExecutors.mainExecutor.execute(MergedRunnableLambda(data, this, observer, 6))
    }

    /**
     * Re-initializes the shared loader with the preview duration, which is 0 when no editor
     * exists, and installs a per-scene callback before subscribing. Stream loading needs stream
     * support, the stream switch and an image edit preview. cancelRecommendLoading later removes
     * the callback, so each load installs it again.
     */
    override fun loadRecommendMusic(scene: String, autoApply: Boolean) {
        val loader = capsuleLoader
        val context: Context = AndroidUtils.getContext(activity)
        val model = mModel
        val duration: Long = editPreviewApi?.getPreviewEditor()?.value?.getDuration() ?: 0L
        loader.init(context, model, duration, activity)
        capsuleLoader.callback = AwS119S1100000_23_I1(this, scene, 2)
        val isImageEdit = editPreviewApi is ImageEditPreviewApi || editPreviewApi is ImageMvPreviewApi
        var preloadEnabled = false
        val request = RecommendRequest(mModel, scene, startTimeMillis, AwS526S0100000_23_I1(this, 494))
        val streamEnabled = MusicStreamChecker.isSupported(mModel) && MusicStreamSwitch.isEnabled() && isImageEdit
        // On sync pages preload follows the sync page setting alone; elsewhere it depends on the
        // preload modes below.
        if (RecommendPageUtils.isSyncPage(mModel)) {
            preloadEnabled = SyncPageRecommendSettings.preload
        } else if (MusicStreamChecker.isSupported(mModel)
            && (RecommendPreloadSettings.getPreloadMode() == 1 || RecommendPreloadSettings.getPreloadMode() == 3)
            && !isImageEdit
            || (ImageRecommendSettings.getPreloadMode() == 1 || ImageRecommendSettings.getPreloadMode() == 3) && isImageEdit
        ) {
            preloadEnabled = true
        }
        val nleModel: NLEModel? = editPreviewApi?.getPreviewEditor()?.value?.let { NleEditorUtils.getModel(it) }
        val stream = RecommendMusicLoader.load(capsuleLoader, mModel, request, autoApply, streamEnabled, preloadEnabled, nleModel, 136)
        val subscription = stream.subscribe(RecommendResultConsumer(), RecommendErrorConsumer(startTimeMillis, mModel))
        // The cancel methods dispose the bag, so a fresh one is created before the new
        // subscription is added; otherwise the subscription would go into a disposed bag.
        if (disposables.disposed) {
            disposables = DisposableBag()
        }
        disposables.add(subscription)
        // The loading flag is read under the loader lock. While still loading, the loading title
        // shows if the scene allows it; a load that already finished shows the claim or no-music
        // title at once.
        val isLoading = synchronized(capsuleLoader) { capsuleLoader.isLoading }
        if (isLoading) {
            if (shouldShowCapsuleLoading(scene)) {
                showRecommendLoading()
            }
            return
        }
        showCopyrightOrNoMusicTitle()
    }

    /**
     * A zero duration, or any canvas mode other than sticker canvas, is replaced by the config
     * default, and the result is clamped to min and max. E.g. with max 60000, a sticker canvas
     * request of 90000 becomes 60000; outside canvas mode a non-zero duration is only clamped.
     */
    fun updateCanvasDuration(duration: Int) {
        var trimOut = duration
        if (trimOut == 0 || CanvasVideoUtils.isCanvasMode(mModel.getCanvasVideoData())
            && !CanvasVideoUtils.isStickerCanvas(mModel.getCanvasVideoData())
        ) {
            trimOut = canvasDurationConfig.defaultDuration
        }
        val minDuration = canvasDurationConfig.minDuration
        if (trimOut < minDuration) {
            trimOut = minDuration
        }
        val maxDuration = canvasDurationConfig.maxDuration
        if (trimOut > maxDuration) {
            trimOut = maxDuration
        }
        val editorData: LiveData<PreviewEditor>? = editPreviewApi?.getPreviewEditor()
        val previewEditor: PreviewEditor?
        if (editorData != null) {
            previewEditor = editorData.value
            if (previewEditor != null) {
                val currentTrimOut: Int? = previewEditor.getTrimOut()
                // Returns early when the editor already has this trim out, so repeated calls do
                // not rebuild the preview or restart playback.
                if (currentTrimOut != null && currentTrimOut == trimOut) {
                    return
                }
            }
        } else {
            previewEditor = null
        }
        val segment: EditVideoSegment? = mModel.getPreviewInfo().getVideoList().firstOrNull()
        val videoFileInfo: VideoFileInfo? = segment?.getVideoFileInfo()
        val firstSegment: EditVideoSegment? = mModel.getPreviewInfo().getVideoList().firstOrNull()
        // Preview info and video length are updated only when the first segment has file info.
        if (videoFileInfo != null && firstSegment != null) {
            val width = videoFileInfo.getWidth()
            val height = videoFileInfo.getHeight()
            val info = VideoFileInfo(width, height, trimOut, 30)
            val model = mModel
            val builder = PreviewInfoBuilder(videoFileInfo.getWidth(), videoFileInfo.getHeight(), 12)
            val videoPath = firstSegment.getVideoPath()
            model.setPreviewInfo(builder.build(EditVideoSegment(videoPath, null, info)))
            mModel.setVideoLength(trimOut)
            // Editor updates need a live preview editor. A fresh VEClipTimelineParam supplies
            // trimIn and speed, and the first main-track slot gets trimIn and trimOut times 1000.
            // Audio tracks may then be extended, the play range, text stickers and music
            // refreshed, and playback restarts. A preview editor without a session throws at
            // requireNotNull.
            if (previewEditor != null) {
                val param = VEClipTimelineParam()
                param.trimOut = trimOut
                val session: NleSession = requireNotNull(NleEditorUtils.getSession(previewEditor))
                val nleEditor = session.editor
                val nleModel = nleEditor.getModel()
                if (nleModel != null) {
                    val mainTrack = nleModel.getMainTrack()
                    if (mainTrack != null) {
                        val slots: VecNLETrackSlotSPtr? = mainTrack.getSlots()
                        if (slots != null) {
                            val slot: NLETrackSlot? = slots.getOrNull(0)
                            if (slot != null) {
                                slot.setStartTime(param.trimIn * 1000L)
                                slot.setEndTime(param.trimOut * 1000L)
                                val audio: NLESegmentAudio? = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                                if (audio != null) {
                                    audio.setTimeClipStart(param.trimIn * 1000L)
                                    audio.setTimeClipEnd(param.trimOut * 1000L)
                                    audio.setSpeed(param.speed.toFloat())
                                }
                                nleEditor.commit()
                            }
                        }
                    }
                }
                if (CanvasAudioExtendSettings.enabled) {
                    extendAudioTracks(nleEditor, trimOut)
                }
                updateDuration(trimOut)
                updateTextStickerDuration(trimOut)
                musicController.refreshMusic()
                previewEditor.seek(-1, VEEditor.SET_RANGE_MODE.EDITOR_TIMERANGE_FLAG_AFTER_SPEED)
                previewEditor.play()
            }
        }
    }

    /**
     * An unsupported capsule only resets music and runs pendingCallback. Otherwise the scene is
     * attached and toolbar, sync and preview music observers are registered before startMusicFlow
     * runs; story and light-mode visibility changes follow, and pendingCallback runs last.
     */
    override fun onCreate() {
        super.onCreate()
        if (!isMusicCapsuleSupported()) {
            resetMusicIfUnsupported()
            val callback = pendingCallback
            callback?.invoke()
            return
        }
        if (isStandalone) {
            // The scene receives editorStateHolder, which links it to the live values this class
            // writes.
            chooseMusicScene = StoryChooseMusicScene(diContainer, editorStateHolder)
            titleText.set(activity.getString(2131849666))
            ellipsizeState.set(TextUtils.TruncateAt.MIDDLE)
            visibleState.set(false)
            // Preset music modes turn the tip off.
            tipEnabled.set(!isPresetMusicMode())
            val scene = chooseMusicScene
            if (scene != null) {
                parentScene.add(containerViewId, scene, "StoryChooseMusicScene")
            }
            val proApi = editorProApi
            if (proApi != null) {
                val event = proApi.enterEvent()
                event?.observe(this, MergedObjectLambda(this, 139))
            }
        } else {
            // Outside standalone mode, chooseMusicScene must be assigned before onCreate, or no
            // scene is attached.
            val scene = chooseMusicScene
            if (scene != null) {
                parentScene.add(containerViewId, scene, "StoryChooseMusicScene")
            }
        }
        // Light mode registers its own toolbar callback further down instead of this one.
        if (!isLightMode) {
            diContainer.get(ApiComponentRegistry::class.java, null)
                .whenReady(DefaultEditToolbarApi::class.java, AwS557S0100000_23_I1(this, 356))
        }
        observeMusicSyncApi()
        val previewApi = editPreviewApi
        if (previewApi != null) {
            val data: LiveData<VEPreviewMusicParams>? = previewApi.getPreviewMusicParams()
            data?.observe(this, MergedObjectLambda(this, 140))
        }
        startMusicFlow()
        if (RecommendPreloadSettings.isStreamPlaybackEnabled()) {
            // Under lazy loading the stream API may not exist yet, so observation waits for it to
            // become ready in the registry.
            if (LazyComponentConfig.of(diContainer).lazyLoad) {
                diContainer.get(ApiComponentRegistry::class.java, null)
                    .whenReady(EditMusicStreamPlaybackApi::class.java, AwS557S0100000_23_I1(this, 357))
            } else {
                observeMusicStream()
            }
        }
        // Hides the whole container view, not only the capsule state.
        if (shouldHideCapsuleForStory()) {
            val view: View? = parentScene.findViewById(containerViewId)
            if (view != null) {
                AndroidUtils.setVisibility(8, view)
            }
        }
        if (isLightMode) {
            // In a light edit the scene is hidden and a follow-up action is posted to the main
            // thread.
            if (LightEditUtils.isLightEdit(mModel)) {
                val scene = chooseMusicScene
                if (scene != null) {
                    parentScene.hide(scene)
                }
                MainThreadUtils.post(AwS526S0100000_23_I1(this, 495))
            }
            diContainer.get(ApiComponentRegistry::class.java, null)
                .whenReady(DefaultEditToolbarApi::class.java, AwS557S0100000_23_I1(this, 358))
        }
        val callback = pendingCallback
        callback?.invoke()
    }

    /**
     * Releases content understanding only when the pipeline is off, clears this creation's
     * pipeline cache only when it is on and available, and resets the loader's static last load
     * time to -1.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (ContentUnderstandingSettings.isEnabled() && !MusicPipelineSettings.isEnabled()) {
            val service = pluggableSpi(IContentUnderstandingService::class.java)
            service?.release(ContentUnderstandingScope.EDIT_PAGE)
        }
        if (MusicPipelineSettings.isEnabled()) {
            val service = pluggableSpi(IAnotherMusicService::class.java)
            if (service != null && service.getPipeline() != null) {
                PipelineMusicCache.clear(mModel.getCreationId())
            }
        }
        RecommendMusicLoader.lastLoadTime = -1L
    }

    /**
     * Ends play timing first, so a qualifying play is reported before the superclass pause.
     */
    override fun onPause() {
        onMusicPlayEnd()
        super.onPause()
    }

    /**
     * The title is refreshed only when no recommendation is loading. With skip stick-point
     * resources and mode 0, the loading title shows instead. Timing restarts if music exists and
     * the scene is visible.
     */
    override fun onResume() {
        super.onResume()
        val loader = capsuleLoader
        val loading = synchronized(loader) { loader.isLoading }
        if (!loading) {
            if (mModel.creativeModel.editModel.enableSkipStickPointRes) {
                val mode = StickPointSkipSettings.mode
                if (mode != null && mode == 0) {
                    showRecommendLoading()
                } else {
                    refreshMusicTitle(null, null)
                }
            } else {
                refreshMusicTitle(null, null)
            }
        }
        recordPlayStart()
    }

    override fun onStop() {
        super.onStop()
        // Cancels any recommendation when the component stops; after this, loadRecommendMusic must
        // run again for new results.
        cancelRecommendLoading()
    }

    override fun getMusicSelectionState(): ObservableState<Pair<Boolean, AVMusic?>> {
        return musicSelectionState
    }

    fun showToolbarPanel() {
        if (MusicReplaceUtils.isReplaceDisabled(mModel)) {
            showReplacementToast()
            return
        }
        editToolbarApi.setPanelState(1)
    }

    override fun updateRecommendState(recommending: Boolean) {
        recommendState.set(recommending)
    }

    override fun setCapsuleEnabled(enabled: Boolean) {
        val scene = chooseMusicScene
        scene?.setCapsuleEnabled(enabled)
    }

    /**
     * A running load is cancelled through the loader; otherwise the task is marked CANCELLED with
     * a bumped version and cleared result under its lock. In both cases subscriptions are disposed
     * and the callback is removed.
     */
    fun cancelRecommendLoading() {
        val state = capsuleLoader.stateLiveData.value
        if (state?.status == RecommendStatus.LOADING) {
            capsuleLoader.cancel()
        } else {
            val task = capsuleLoader.task
            synchronized(task) {
                task.version += 1L
                task.result = null
                task.status = TaskStatus.CANCELLED
            }
        }
        disposables.dispose()
        capsuleLoader.callback = null
    }

    /**
     * maybeRecommendMusic uses the video_capsule_recommend scene for its check whatever scene
     * started the load.
     */
    fun maybeRecommendMusic() {
        if (!shouldShowCapsuleLoading("video_capsule_recommend")) {
            return
        }
        observeRecommendState()
    }

    override fun setMusicCapsuleEnabled(enabled: Boolean) {
        musicCapsuleEnabled = enabled
    }

    override fun markAutoEditTriggered() {
        autoEditTriggered = true
    }

    override fun setFromAutoEdit(fromAutoEdit: Boolean) {
        this.fromAutoEdit = fromAutoEdit
    }

    /**
     * Only updates visibility when music exists; with no music the current visibility is kept.
     */
    override fun refreshCapsuleVisibility() {
        if (extractAVMusic(mModel.creativeModel.musicBuzModel) != null) {
            visibleState.set(!shouldDisableCapsule())
        }
    }

    override fun isMusicPanelShown(): Boolean {
        return musicPanelShown
    }

    /**
     * Starts timing only when music exists and the choose scene is visible, the same condition
     * onMusicPlayEnd needs for reporting.
     */
    fun recordPlayStart() {
        if (mModel.creativeModel.musicBuzModel.music != null) {
            val scene: Scene? = chooseMusicScene
            if (scene != null && scene.isVisible()) {
                lastPlayStartTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Ends play timing first so the old music can still be reported, then removes meme audio and
     * leaves music sync mode, which may rebuild the main track. Only after that is the music
     * cleared from the model and the controller reset. Replace, meme song sticker, mix editing,
     * auto cut and selection are notified last.
     */
    fun clearMusic() {
        onMusicPlayEnd()
        val memeAudio = memeAudioComponent
        memeAudio?.removeMemeAudio("capsule")
        exitMusicSyncMode()
        MusicBuzHelper.applyMusic(null, false, mModel.creativeModel.musicBuzModel)
        musicController.resetMusic(true)
        val replaceApi = replaceManager
        replaceApi?.setReplaceEnabled(false)
        val songStickerApi = memeSongStickerApi
        songStickerApi?.removeMemeSongSticker()
        val mixApi = mixEditingMaterialApi
        mixApi?.onMusicChanged(null, "music_clear_from_capsule")
        val autoCutApi = autoCutPreloadApi
        autoCutApi?.onMusicCleared()
        val selectApi = musicSelectViewModel
        selectApi?.setSelected(false)
    }

    /**
     * Locked recommendations survive unless force is set. Unlike cancelRecommendLoading, this
     * neither calls the loader's cancel nor removes its callback.
     */
    override fun cancelRecommend(force: Boolean) {
        if (EditModelUtils.isRecommendLocked(mModel) && !force) {
            return
        }
        val task = capsuleLoader.task
        synchronized(task) {
            task.version += 1L
            task.result = null
            task.status = TaskStatus.CANCELLED
        }
        if (!disposables.disposed) {
            disposables.dispose()
        }
    }

    companion object {
        @JvmStatic
        fun postMusicDone(component: PreviewEventComponent) {
            // Marks music selection as done with no music, the same value startMusicFlow sets on
            // its settled paths.
            component.musicSelectionState.set(Pair(true, null))
        }

        @JvmStatic
        fun startRecommendForScene(component: PreviewEventComponent, autoApply: Boolean, scene: String) {
            // When the model asks for its selected-from scene, the stored selected-from value
            // replaces the given scene, e.g. slideshow_rec gives way to whatever the model
            // recorded.
            component.applyMusicRecommendation(
                if (EditModelUtils.useSelectedFromScene(component.mModel)) {
                    MusicMobUtils.getMusicSelectedFrom(component.mModel)
                } else {
                    scene
                },
                autoApply
            )
        }
    }
}
