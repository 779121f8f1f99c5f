/*
 * Hosts the music editing screen as a Scene whose collaborators all come out of the DI container
 * through Kotlin property delegates. Required ones come from inject, while optional ones come from
 * injectOrNull and are read with safe calls. onActivityCreated picks how the EditMusicApi entry is
 * provided and wires the panel helper's select, clear, close and show events to this scene.
 * createOriginalSoundConfig turns the edit model into an OriginalSoundConfig. It may create the
 * model's veAudioRecorderParam, and it may override the result with what getOriginalSoundState
 * reads from the live preview. The Jedi subscription overrides all pass this scene to shared
 * helpers as receiver and lifecycle owner.
 */
package app.ui

import adapters.EventLambda21
import adapters.EventLambda31
import adapters.EventLambda14
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import online.lihon.tiktok.R

class MusicEditScene2(
    override val diContainer: DiContainer,
    private val sceneArgs: SceneHost
) : Scene(), JediView, DiContainerOwner {

    /**
     * Read once when the scene is constructed; only a negative level makes debugName non-null.
     */
    private val requestCode: Int = FeatureFlags52.level
    /**
     * When requestCode is zero or above, no lazy holder is created at all and debugName stays
     * null.
     */
    private val debugName =
        if (requestCode < 0) LazyFactory.create { MusicEditScene2::class.java.simpleName } else null
    /**
     * Required dependency: mModel below reads through this delegate on every access, and the rest
     * of the scene reads and writes the edit model only through mModel.
     */
    private val modelDelegate = DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    private val mModel
            by modelDelegate

    private var cachedTag: String = ""

    private val timeoutMs = 1000

    private val editMusicApiDelegate = DiProvider.inject(diContainer, EditMusicApi::class.java, null)

    private val editMusicApi

            by editMusicApiDelegate

    /**
     * Optional dependencies from here on come from injectOrNull, and every use in this scene goes
     * through a safe call, so a missing component just skips the dependent step.
     */
    private val editorProApiDelegate = DiProvider.injectOrNull(diContainer, EditorProApi::class.java, null)

    private val editorProApi
            by editorProApiDelegate

    private val editCutMusicApiDelegate = DiProvider.injectOrNull(diContainer, EditCutMusicApi::class.java, null)

    private val editCutMusicApi
            by editCutMusicApiDelegate

    private val editToolbarApiDelegate =
        DiProvider.injectOrNull(diContainer, EditToolbarApi::class.java, null)

    private val editToolbarApi
            by editToolbarApiDelegate

    private val editPreviewApiDelegate = DiProvider.injectOrNull(
        diContainer,
        EditPreviewApi::class.java,
        null
    )

    private val editPreviewApi
            by editPreviewApiDelegate

    private val replaceManagerDelegate =
        DiProvider.injectOrNull(diContainer, ReplaceMusicToolbarApi::class.java, null)

    private val replaceManager
            by replaceManagerDelegate

    private val musicControllerDelegate = DiProvider.inject(diContainer, IEditMusicController::class.java, null)

    private val musicController
            by musicControllerDelegate

    private val editVolumeV2ApiDelegate =
        DiProvider.injectOrNull(diContainer, EditVolumeV2Api::class.java, null)

    private val editVolumeV2Api
            by editVolumeV2ApiDelegate

    private val editStickerApiDelegate = DiProvider.injectOrNull(diContainer, EditStickerApi::class.java, null)

    private val editStickerApi
            by editStickerApiDelegate

    private val editMusicStickerApiDelegate =
        DiProvider.injectOrNull(diContainer, EditMusicStickerApi::class.java, null)

    private val editMusicStickerApi
            by editMusicStickerApiDelegate

    private val lighteningMusicApiDelegate =
        DiProvider.injectOrNull(diContainer, LighteningMusicApi::class.java, null)

    private val lighteningMusicApi
            by lighteningMusicApiDelegate

    private val copyrightApiDelegate =
        DiProvider.injectOrNull(diContainer, EditAudioCopyrightDetectApi::class.java, null)

    private val editAudioCopyrightDetectApi
            by copyrightApiDelegate

    private val switchModeApiDelegate =
        DiProvider.injectOrNull(diContainer, ImageModeSwitchApi::class.java, null)

    private val switchModeApi
            by switchModeApiDelegate

    private val recentMusicApiDelegate =
        DiProvider.injectOrNull(diContainer, RecentMusicAddApi::class.java, null)

    private val recentMusicApi
            by recentMusicApiDelegate

    private val editPrePublishApiDelegate = DiProvider.injectOrNull(diContainer, EditPrePublishApi::class.java, null)

    private val editPrePublishApi
            by editPrePublishApiDelegate

    private val memeAudioComponentDelegate =
        DiProvider.injectOrNull(diContainer, MemeAudioApiComponent::class.java, null)

    private val memeAudioComponent
            by memeAudioComponentDelegate

    private val musicPanelViewHolderParamDelegate =
        DiProvider.injectOrNull(diContainer, MusicPanelViewHolderParam::class.java, null)

    private val musicPanelViewHolderParamInject
            by musicPanelViewHolderParamDelegate

    private val chooseMusicConfigDelegate =
        DiProvider.injectOrNull(diContainer, ChooseMusicConfig::class.java, null)

    private val chooseMusicConfigInject
            by chooseMusicConfigDelegate

    private val autoCutPreloadApiDelegate =
        DiProvider.injectOrNull(diContainer, AutoCutPreloadingApi::class.java, null)

    private val autoCutPreloadApi
            by autoCutPreloadApiDelegate

    private val stripPreviewApiDelegate =
        DiProvider.injectOrNull(diContainer, StripMusicPreviewApi::class.java, null)

    private val stripPreviewApi
            by stripPreviewApiDelegate

    private val collectCountApiDelegate =
        DiProvider.injectOrNull(diContainer, CollectCountApiComponent::class.java, null)

    private val collectCountApi
            by collectCountApiDelegate

    private val epRecommendApiDelegate =
        DiProvider.injectOrNull(diContainer, IEPMusicSyncApiComponent::class.java, null)

    private val epRecommendSyncApi
            by epRecommendApiDelegate

    /**
     * The helper is built only on the first read of editPanelHelper, which happens in
     * onActivityCreated, and it is given this scene.
     */
    private val lazyPanelHelper =
        LazyFactory.create { EditPanelHelper(this) }

    private val editPanelHelper: EditPanelHelper
        get() = lazyPanelHelper.getValue()

    private val modelBinder = ModelBinder2(this)

    private var musicPlayer: MusicPlayerController? = null
    private var panelHolder: MusicPanelHolder? = null

    private var onDismiss: (() -> Unit)? = null

    /**
     * Each of these getters returns the scene itself, so the subscription helpers below get this
     * one object as receiver, lifecycle owner and both holders.
     */
    override val receiver: Receiver
        get() = this

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val receiverHolder: ReceiverHolder2<JediReceiver>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    var musicEditService: IMusicEditService? = null
    var selectedIndices: List<Int>? = null
    var pathList: ArrayList<String>? = null
    var hasPendingChange = false
    var pendingPath: String? = null
    var restoredFlag = false

    var isRestored = false

    /**
     * The base teardown runs first; the player is then destroyed only if one was assigned.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        musicPlayer?.destroy()
    }

    /**
     * Builds the original sound settings of the edit model; when [refreshFromPreview] is set,
     * they may be taken from the current preview model instead.
     */
    fun createOriginalSoundConfig(refreshFromPreview: Boolean): OriginalSoundConfig {
        // Seeds the recorder param only once. The setting must be on, the initial model must ask
        // for a volume change, and no param may exist yet. Because the result is stored on mModel,
        // later calls skip this block and take the param branch below.
        if (HighlightVolumeSetting.isEnabled()
            && mModel.creativeModel.initialModel.highLightVideoParametersModel.needChangeVolume
            && mModel.veAudioRecorderParam == null
        ) {
            val param = AudioRecorderParam()
            param.hasOriginalSound = mModel.hasOriginalSound(false)
            // Example: editDefaultVolume 0.0f with editVolumeChangeMark false gives false whatever
            // the other terms are. A volume of 0.8f, with no auto-cut mode and no mute, gives
            // true.
            param.needOriginalSound = (mModel.creativeModel.micDataModel.editDefaultVolume != 0.0f
                    || mModel.creativeModel.micDataModel.editVolumeChangeMark)
                    && (!mModel.isCurrentAutoCutMode() || PublishParamsFactory.isAutoCutOriginalSound(mModel))
                    && !SoundMuteChecker.isMuted(mModel)
            param.voiceVolume = mModel.voiceVolume
            mModel.veAudioRecorderParam = param
        }
        val veAudioRecorderParam = mModel.veAudioRecorderParam
        val goMusicPage: Boolean
        // goMusicPage acts as a one-shot flag: it is cleared on the model as it is read, so only
        // the first call after it was set reports true.
        if (mModel.creativeModel.audioCopyrightDetectModel.goMusicPage) {
            mModel.creativeModel.audioCopyrightDetectModel.goMusicPage = false
            goMusicPage = true
        } else {
            goMusicPage = false
        }
        // Read once and shared by shouldRefresh and isChanged in both branches; it is null when
        // the preview API is absent or has no value.
        val previewState = editPreviewApi?.previewState()?.value
        if (veAudioRecorderParam != null) {
            // Either source can set the flag: the stored param or the model's real check.
            var hasOriginalSound = veAudioRecorderParam.hasOriginalSound || mModel.realHasOriginalSound()
            var needOriginalSound = veAudioRecorderParam.needOriginalSound
            // The preview overrides the stored flags only when the setting is on, the caller asked
            // for it and shouldRefresh agrees. Each getOriginalSoundState call rebuilds the model
            // from the preview state.
            if (PreviewSoundSetting.isEnabled() && refreshFromPreview) {
                val previewApi = editPreviewApi
                if (previewApi != null && PreviewStateChecker.shouldRefresh(previewState, mModel)) {
                    hasOriginalSound = getOriginalSoundState(previewApi).first || mModel.realHasOriginalSound()
                    needOriginalSound = getOriginalSoundState(previewApi).second
                    // Forces full volume on both the model and the param, so the voiceVolume
                    // choice below yields 1.0f whichever source it picks.
                    if (needOriginalSound) {
                        mModel.voiceVolume = 1.0f
                        veAudioRecorderParam.voiceVolume = 1.0f
                    }
                }
            }
            val muteByAudioCopyright = veAudioRecorderParam.muteByAudioCopyright
            // Chosen by the param's stored flag, not the local one. Example: a stored flag of
            // false with param.voiceVolume 0.3f yields 0.3f.
            val voiceVolume = if (veAudioRecorderParam.needOriginalSound) mModel.voiceVolume
            else veAudioRecorderParam.voiceVolume
            val currentAutoCutMode = mModel.isCurrentAutoCutMode()
            // True only in auto-cut mode with a non-zero origin.
            val autoCutWithOrigin = mModel.isCurrentAutoCutMode() && mModel.origin != 0
            val autoCutOriginalSound = PublishParamsFactory.isAutoCutOriginalSound(mModel)
            val previewChanged = PreviewStateChecker.isChanged(previewState, mModel)
            val photoMvMode = mModel.isPhotoMvMode()
            // Only a muted model can be flagged. It is true when a preview model exists and has no
            // audio track; with no preview state it stays false.
            val mutedWithoutAudio = if (SoundMuteChecker.isMuted(mModel)) {
                val nleModel = editPreviewApi?.previewState()?.value?.let { NleModelUtils.fromState(it) }
                nleModel != null && !NleAudioChecker.hasAudioTrack(nleModel)
            } else {
                false
            }
            val addedStrippedOriginSound = mModel.replaceMusicModel?.addedStrippedOriginSound == true
            // True if any one of the four locked checks (shoot, edit, import, publish) matches.
            val lockedMode = EditModeChecker.isLockedShootMode(mModel) || EditModeChecker.isLockedEditMode(mModel)
                    || EditModeChecker.isLockedImportMode(mModel) || EditModeChecker.isLockedPublishMode(mModel)
            // The constructor takes its arguments by position, so this order must match
            // OriginalSoundConfig's parameter order exactly.
            return OriginalSoundConfig(
                hasOriginalSound, needOriginalSound, muteByAudioCopyright, voiceVolume, currentAutoCutMode,
                autoCutWithOrigin, autoCutOriginalSound, previewChanged, goMusicPage, photoMvMode,
                mutedWithoutAudio, addedStrippedOriginSound, lockedMode
            )
        }
        // Same rule as the seeding step, written as a negation; && binds tighter than ||. Example:
        // a volume of 0.0f with no change mark makes the inner test true, so needOriginalSound is
        // false.
        var needOriginalSound = !(mModel.creativeModel.micDataModel.editDefaultVolume == 0.0f
                && !mModel.creativeModel.micDataModel.editVolumeChangeMark
                || mModel.isCurrentAutoCutMode() && !PublishParamsFactory.isAutoCutOriginalSound(mModel)
                || SoundMuteChecker.isMuted(mModel))
        var hasOriginalSound = mModel.hasOriginalSound(false)
        // Same preview override as in the param branch, but only the model's volume is forced,
        // since no param exists here.
        if (PreviewSoundSetting.isEnabled() && refreshFromPreview) {
            val previewApi = editPreviewApi
            if (previewApi != null && PreviewStateChecker.shouldRefresh(previewState, mModel)) {
                hasOriginalSound = getOriginalSoundState(previewApi).first || mModel.realHasOriginalSound()
                needOriginalSound = getOriginalSoundState(previewApi).second
                if (needOriginalSound) {
                    mModel.voiceVolume = 1.0f
                }
            }
        }
        val voiceVolume = mModel.voiceVolume
        val currentAutoCutMode = mModel.isCurrentAutoCutMode()
        val autoCutWithOrigin = mModel.isCurrentAutoCutMode() && mModel.origin != 0
        val autoCutOriginalSound = PublishParamsFactory.isAutoCutOriginalSound(mModel)
        val previewChanged = PreviewStateChecker.isChanged(previewState, mModel)
        val photoMvMode = mModel.isPhotoMvMode()
        val mutedWithoutAudio = if (SoundMuteChecker.isMuted(mModel)) {
            val nleModel = editPreviewApi?.previewState()?.value?.let { NleModelUtils.fromState(it) }
            nleModel != null && !NleAudioChecker.hasAudioTrack(nleModel)
        } else {
            false
        }
        val addedStrippedOriginSound = mModel.replaceMusicModel?.addedStrippedOriginSound == true
        val lockedMode = EditModeChecker.isLockedShootMode(mModel) || EditModeChecker.isLockedEditMode(mModel)
                || EditModeChecker.isLockedImportMode(mModel) || EditModeChecker.isLockedPublishMode(mModel)
        // The third argument, muteByAudioCopyright, is fixed to false because no recorder param
        // exists to carry it.
        return OriginalSoundConfig(
            hasOriginalSound, needOriginalSound, false, voiceVolume, currentAutoCutMode, autoCutWithOrigin,
            autoCutOriginalSound, previewChanged, goMusicPage, photoMvMode, mutedWithoutAudio,
            addedStrippedOriginSound, lockedMode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ViewUtils.inflate(
            inflater,
            R.layout.ev7,
            container,
            false
        )
        view.findViewById<View>(R.id.v16)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val model = mModel
        // Three cases, checked in order. With the auto-cut feature on, a factory for
        // MusicPlatformComponent is registered under EditMusicApi. Otherwise, if the model check
        // fails, an existing EditMusicApi is looked up and its start event is observed. Otherwise,
        // a factory for AutoCutMusicComponent is registered.
        if (AutoCutFeatureChecker2.from(diContainer).enabled) {
            diContainer.require(ComponentRegistry4::class.java, null)
                .register(EditMusicApi::class.java) { MusicPlatformComponent() }
        } else if (!EditModelChecker2.isEnabled(model)) {
            // If no EditMusicApi is found, the cast yields null and the observe step is skipped.
            val api = diContainer.find(null, EditMusicApi::class.java) as EditMusicApi?
            api?.observeStart()?.observe(this, EventLambda31(this, 41))
        } else {
            diContainer.require(ComponentRegistry4::class.java, null)
                .register(EditMusicApi::class.java) { AutoCutMusicComponent() }
        }

        // This first access creates the panel helper. The select, clear and close events may be
        // null and are then not observed, while the show event is always observed. Each observer
        // is tied to this scene as lifecycle owner.
        editPanelHelper.musicSelectEvent()?.observe(this, EventLambda31(this, 42))
        editPanelHelper.musicClearEvent()?.observe(this, EventLambda31(this, 43))
        editPanelHelper.panelCloseEvent()?.observe(this, EventLambda14(this, 25))
        editPanelHelper.panelShowEvent().observe(this, EventLambda21(this, 16))
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        block: (S1) -> R
    ): R {
        // Runs the block at once on the model's current state and returns its result.
        return block(model.getState())
    }

    /**
     * Like every subscription override below, this passes the scene itself so the helper can use
     * it as receiver and lifecycle owner.
     */
    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        subscriber: (JediReceiver, S) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.subscribe(this, model, config, subscriber)
    }

    /**
     * Unlike the subscribe and selectSubscribe variants, this returns no Disposable2, so callers
     * get no handle to end it early.
     */
    override fun <S : JediState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, A>,
        subscribeConfig: SubscribeConfig3<AsyncState<A>>,
        subscriber: (JediView, A) -> Unit
    ) {
        JediSelectHelper.selectNonNullSubscribe(this, model, selector, subscribeConfig, subscriber)
    }

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, A>,
        subscribeConfig: SubscribeConfig3<AsyncState<A>>,
        subscriber: (JediReceiver, A) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, model, selector, subscribeConfig, subscriber)
    }

    /**
     * Event subscription through the select helper; like selectNonNullSubscribe, it returns
     * nothing to dispose.
     */
    override fun <S : JediState, A> subscribeEvent(
        model: JediViewModel<S>,
        selector: StateSelector<S, JediEvent<A>>,
        subscribeConfig: SubscribeConfig3<AsyncState<JediEvent<A>>>,
        subscriber: (JediView, A) -> Unit
    ) {
        JediSelectHelper.subscribeEvent(this, model, selector, subscribeConfig, subscriber)
    }

    /**
     * The two- to five-selector overloads differ only in arity. The tuple type in subscribeConfig
     * must match the number of selectors passed.
     */
    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        subscribeConfig: SubscribeConfig3<Tuple22<A, B>>,
        subscriber: (JediReceiver, A, B) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            subscribeConfig,
            subscriber
        )
    }

    /**
     * Takes separate callbacks for failure, loading and success of the selected async value, and
     * forwards all three to the helper unchanged.
     */
    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, AsyncValue2<T>>,
        subscribeConfig: SubscribeConfig3<AsyncState<AsyncValue2<T>>>,
        onFailed: (JediReceiver, Throwable) -> Unit,
        onLoading: (JediReceiver) -> Unit,
        onSuccess: (JediReceiver, T) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.asyncSubscribe(
            this,
            model,
            selector,
            subscribeConfig,
            onFailed,
            onLoading,
            onSuccess
        )
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        subscribeConfig: SubscribeConfig3<Tuple32<A, B, C>>,
        subscriber: (JediReceiver, A, B, C) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            selector3,
            subscribeConfig,
            subscriber
        )
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        selector4: StateSelector<S, D>,
        subscribeConfig: SubscribeConfig3<Tuple42<A, B, C, D>>,
        subscriber: (JediReceiver, A, B, C, D) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            selector3,
            selector4,
            subscribeConfig,
            subscriber
        )
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        selector4: StateSelector<S, D>,
        selector5: StateSelector<S, E>,
        subscribeConfig: SubscribeConfig3<Tuple5<A, B, C, D, E>>,
        subscriber: (JediReceiver, A, B, C, D, E) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            selector3,
            selector4,
            selector5,
            subscribeConfig,
            subscriber
        )
    }

    companion object {
        /**
         * Returns whether any video slot of the preview model carries audio, and whether the
         * model needs its original sound. For cut-same drafts, slots tagged "CUTSAME_MUTE" are skipped.
         */
        @JvmStatic
        fun getOriginalSoundState(editPreviewApi: EditPreviewApi): Pair<Boolean, Boolean> {
            // Null when the preview has no state value; every later step then falls through to
            // empty or false.
            val model = editPreviewApi.previewState().value?.let { NleModelUtils.fromState(it) }
            val sourceType = model?.let { NleModelUtils.getSourceType(it) }
            // The source type is compared as a string against the cut-same value's string form.
            // Only cut-same drafts drop slots tagged CUTSAME_MUTE.
            val videoSlots: List<NLETrackSlot> = if (sourceType == EditSourceType.CUT_SAME.value.toString()) {
                model?.tracks
                    ?.filter { it.trackType == NLETrackType.VIDEO }
                    ?.flatMap { it.slots }
                    ?.filter {
                        NLEResourceAV.dynamicCast(it.mainSegment?.resource)?.resourceType == NLEResType.VIDEO
                                && NleSlotUtils.getMuteTag(it) != "CUTSAME_MUTE"
                    }
                    ?: emptyList()
            } else if (model != null) {
                // Other drafts keep every slot on a video track whose main resource is a video.
                model.tracks
                    ?.filter { it.trackType == NLETrackType.VIDEO }
                    ?.flatMap { it.slots }
                    ?.filter {
                        NLEResourceAV.dynamicCast(it.mainSegment?.resource)?.resourceType == NLEResType.VIDEO
                    }
                    ?: emptyList()
            } else {
                emptyList()
            }
            // An empty slot list gives false. Otherwise one slot whose resource reports audio is
            // enough to make this true.
            val hasAudio = videoSlots.any {
                NLEResourceAV.dynamicCast(it.mainSegment?.resource)?.hasAudio == true
            }
            // Example: with no preview state, the result is (false, false).
            val needOriginalSound = if (model != null) NleModelUtils.needOriginalSound(model) else false
            return Pair(hasAudio, needOriginalSound)
        }
    }
}
