package app.ui

import Y.ACListenerS150S0100000_23_I1
import Y.AComparatorS20S0000000_20_I1
import Y.AObjectS235S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS110S0100000_14_I1
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.bytedance.als.LiveEvent
import com.bytedance.als.MutableStateLiveData
import com.bytedance.ies.nle.editor_jni.NLEBranchListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.ies.nle.editor_jni.VecNLETrackSPtr
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.bytedance.ies.nle.editor_jni.VecNLEVideoEffectSPtr
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.EffectMobParams
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.experiment.EditEffectPanelSettings
import com.ss.android.ugc.aweme.infosticker.StickerChallenge
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.effectmanager.effect.model.Effect
import effectcheck.VideoEffectChecker
import effects.EffectSlotHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS125S0110000_23_I1
import kotlin.jvm.internal.AwS135S0101000_23_I1
import kotlin.jvm.internal.AwS20S1201000_23_I1
import kotlin.jvm.internal.AwS21S0010000_23_I1
import kotlin.jvm.internal.AwS23S0001000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS409S0200000_13_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS7S0000001_23_I1
import kotlin.jvm.internal.Ref
import layout.LayoutAdapter
import online.lihon.tiktok.R
import org.json.JSONException
import scene.BasePanelScene

class EditorPresenter(private val container: DiContainer, val hostContext: ParentScene) :
    BasePanelScene<PanelController2, UiState3, EffectPanelState, PanelCallbacks3>(hostContext), PanelController2, DiContainerOwner {
    companion object {
        init {
            SceneRegistry.register("tiktok_effect", null, EffectSceneFactory(), 6)
        }

        @JvmStatic
        fun seekToFrame(presenter: EditorPresenter, position: Int?) {
            val frame = position ?: presenter.editorState.currentFrame()
            val progress = presenter.editorState.toPlaybackTime(frame).toFloat() / presenter.getState().videoDuration
            presenter.setState(AwS7S0000001_23_I1(progress, 2))
        }

        @JvmStatic
        fun updatePlayback(presenter: EditorPresenter, playing: Boolean, updateState: Boolean, range: Pair<Long, Long>?, mode: Int) {
            if (updateState) {
                presenter.setState(AwS21S0010000_23_I1(playing, 13))
            }
            if (playing) {
                if (range != null) {
                    val controller = presenter.getPlaybackController()
                    val start = range.first
                    val end = range.second
                    val callback = RangeLoopCallback(mode, controller, start, end)
                    controller.playState.setValue(PlayerState(3, start, callback))
                } else {
                    val controller = presenter.getPlaybackController()
                    controller.pendingRange = null
                    controller.pendingMode = -1
                    (controller.loopAnimatorLazy.getValue() as ValueAnimator).start()
                    controller.player.setLoopPlay(true)
                    controller.playState.setValue(PlayerState.play())
                }
                for (params in presenter.editModel.creativeModel.mixEditingModel.effectMobParamsList) {
                    params.applyTime += System.currentTimeMillis() - presenter.effectTimingStart
                }
            } else {
                val controller = presenter.getPlaybackController()
                controller.playState.setValue(PlayerState.pause())
                (controller.loopAnimatorLazy.getValue() as ValueAnimator).cancel()
                controller.pendingRange = null
                controller.pendingMode = -1
                presenter.effectTimingStart = System.currentTimeMillis()
            }
        }

        @JvmStatic
        fun exitPanel(presenter: EditorPresenter) {
            presenter.getTrackController().runAfterCommit(AwS526S0100000_23_I1(presenter, 221))
            presenter.setState(AwS557S0100000_23_I1(presenter, 174))
            presenter.refreshState()
            presenter.setState(AwS557S0100000_23_I1(presenter, 176))
            presenter.hide()
        }
    }

    var nleEditorCache: NLEEditor? = null
    var safeHandlerCache: SafeHandler? = null
    var videoModelCache: EditEffectVideoModel? = null
    var trackControllerCache: TrackController? = null
    var previewHelperCache: ReversePreviewHelper? = null
    var effectPanelCache: EffectPanel2? = null
    var accessCheckerCache: EffectAccessChecker? = null
    lateinit var editorState: EditorSession
    var modelSnapshot: NLEModel? = null
    var sessionKey: String? = null
    var lastSyncTime: Long = 0L
    var effectTimingStart: Long = 0L
    var dragRange: Pair<String, String>? = null
    var lastToastTime: Long = 0L
    var lazyStateListener: Pair<Long, Long>? = null
    var isReady: Boolean = false
    var uiState: UiState3? = null

    // A negative mode serves the helpers below from lazy holders; otherwise they are cached in fields on first use.
    var lazyMode: Int = LazyInitConfig.mode
    val captionLiveData: StateLiveData<Int> = MutableStateLiveData<Int>(null)
    val dismissEvent: LiveEvent<Unit> = SimpleLiveEvent()
    val indexEvent: LiveEvent<Unit> = SimpleLiveEvent()
    val refreshEvent: LiveEvent<Int> = SimpleLiveEvent()
    val activity: FragmentActivity by DiInject.required(getDiContainer(), FragmentActivity::class.java, null)
    val editModel: VideoPublishEditModel by DiInject.required(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val stickerChallengeManager: StickerChallengeManager? by DiInject.optional(getDiContainer(), StickerChallengeManager::class.java, null)
    private val editAutoSaveDraftApi: EditAutoSaveDraftApi? by DiInject.optional(getDiContainer(), EditAutoSaveDraftApi::class.java, null)
    val mixEditingMaterialApi: MixEditingApi? by DiInject.optional(getDiContainer(), MixEditingApi::class.java, null)
    private val video2ImageApi: Video2ImageSwitchWithoutMixEditingApi? by DiInject.optional(getDiContainer(), Video2ImageSwitchWithoutMixEditingApi::class.java, null)
    var nleEditorLazy: LazyHolder<NLEEditor>? =
        if (lazyMode < 0) LazyProvider.create(AFwS144S0000000_23_I1.`get$arr$`(195)) else null
    var trackControllerLazy: LazyHolder<TrackController>? =
        if (lazyMode < 0) LazyProvider.create(AwS526S0100000_23_I1(this, 227)) else null
    private val memeAudioCaptionApiComponent: MemeAudioCaptionApiComponent? by DiInject.optional(getDiContainer(), MemeAudioCaptionApiComponent::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi by DiInject.required(getDiContainer(), TiktokEditPreviewApi::class.java, null)
    private val editSecondPageState: EditSecondPageState? by DiInject.optional(getDiContainer(), EditSecondPageState::class.java, null)
    private val editEffectModelApiComponent: EditEffectModelApiComponent? by DiInject.optional(getDiContainer(), EditEffectModelApiComponent::class.java, null)
    var accessCheckerLazy: LazyHolder<EffectAccessChecker>? =
        if (lazyMode < 0) LazyProvider.create(AFwS144S0000000_23_I1.`get$arr$`(194)) else null
    var effectPanelLazy: LazyHolder<EffectPanel2>? =
        if (lazyMode < 0) LazyProvider.create(AwS526S0100000_23_I1(this, 223)) else null
    val playbackControllerLazy: LazyHolder<EffectPlaybackController> = LazyProvider.create(AwS526S0100000_23_I1(this, 226))
    var videoModelLazy: LazyHolder<EditEffectVideoModel>? =
        if (lazyMode < 0) LazyProvider.create(AwS526S0100000_23_I1(this, 228)) else null
    val backPressInterceptors: MutableList<Function0<Boolean>> = ArrayList()
    var safeHandlerLazy: LazyHolder<SafeHandler>? =
        if (lazyMode < 0) LazyProvider.create(AwS526S0100000_23_I1(this, 230)) else null
    val previewListenerLazy: LazyHolder<PlayerStateListener> = LazyProvider.create(AwS526S0100000_23_I1(this, 222))
    var previewHelperLazy: LazyHolder<ReversePreviewHelper>? =
        if (lazyMode < 0) LazyProvider.create(AwS526S0100000_23_I1(this, 229)) else null
    val minDuration: EffectDurationLimits =
        EffectDurationLimits(DimenUtils.dp2px(if (ScreenInfo.screenWidth() > DimenUtils.dp2px(360.0f)) 28.0f else 20.0f))
    @Suppress("UNCHECKED_CAST")
    val stateSupplierFn: Function0<EffectPanelState> = AwS526S0100000_23_I1(this, 224) as Function0<EffectPanelState>
    @Suppress("UNCHECKED_CAST")
    val controlsSupplierFn: Function0<PanelCallbacks3> = AwS526S0100000_23_I1(this, 231) as Function0<PanelCallbacks3>
    @Suppress("UNCHECKED_CAST")
    val uiStateSupplierFn: Function0<UiState3> = AwS526S0100000_23_I1(this, 232) as Function0<UiState3>
    var panelCallbacksListener: NleCommitConsumer = EffectCommitConsumer(this)
    var branchListener: NLEBranchListener = EffectBranchListener(this)
    val shortcutListener: EffectPanelObserver = EffectPanelObserver(this)
    val panelListener: EffectPanelListener = EffectPanelListener(this)
    val hasTargetEffect: Boolean

    init {
        val argumentsSafely: BaseBundle? =
            (getDiContainer().get(ArgumentsApi::class.java, null) as ArgumentsHolder).getArgumentsSafely()
        hasTargetEffect = StringUtils4.isNotEmpty(argumentsSafely?.getString("extra_edit_effect_uid"))
    }

    override fun getDiContainer(): DiContainer = container

    private fun applyVideoAnimEffect(model: EffectModel, index: Int, silent: Boolean): Boolean {
        if (getAccessChecker().isGranted()) {
            SeekLogger.markEffectEdited(editModel)
            return applyAnimSlot(model, getTrackController().applyVideoAnimation(model))
        }
        if (!silent) {
            getAccessChecker().request(activity, editModel, AwS419S0200000_23_I1(this, model, 17))
        }
        return false
    }

    private fun getSafeHandler(): SafeHandler {
        if (lazyMode < 0) {
            return safeHandlerLazy!!.getValue()
        }
        var handler = safeHandlerCache
        if (handler == null) {
            handler = SafeHandler(this)
            safeHandlerCache = handler
        }
        return handler
    }

    private fun syncStickerChallenges() {
        val arrayList = ArrayList<AVChallenge>()
        val manager = stickerChallengeManager
        if (manager != null) {
            val stickerChallengeList = manager.challengeInfo().editEffectStickerChallengeList
            if (stickerChallengeList != null) {
                for (challenge in stickerChallengeList) {
                    stickerChallengeManager?.removeChallenge(challenge.cid)
                }
            }
        }
        for (model in editModel.effectList) {
            if (StringUtils4.isNotEmpty(model.challenge)) {
                val aVChallenge = stickerChallengeManager?.challengeInfo()?.stickerToChallenge?.get(model.challenge)
                if (aVChallenge != null) {
                    arrayList.add(aVChallenge)
                    continue
                }
                val a2 = stickerChallengeManager
                if (a2 != null) {
                    val challenge = model.challenge
                    ChallengeFetcher(challenge, this).fetch(ChallengeResultHandler(a2, challenge))
                }
            }
        }
        stickerChallengeManager?.challengeInfo()?.editEffectStickerChallengeList = arrayList
    }

    private fun fillEffectDefaults(list: List<EffectPointModel>) {
        for (model in list) {
            val selectFrom = model.selectFrom
            if (selectFrom.isNullOrEmpty()) {
                model.setSelectFrom(editModel.mShootWay)
                model.setIndex(-1)
                model.setEntrancePoint("null")
            }
            if (StringUtils4.isNotEmpty(model.challenge)) {
                val sameKey = list.firstOrNull { it.key == model.key }
                sameKey?.setChallenge(model.challenge)
            }
        }
    }

    private fun recordEffectMobParams() {
        effectTimingStart = System.currentTimeMillis()
        editModel.creativeModel.mixEditingModel.effectMobParamsList.clear()
        for (model in editModel.creativeModel.editEffectModel.effectList) {
            val effectMobParamsList = editModel.creativeModel.mixEditingModel.effectMobParamsList
            val key = model.key ?: ""
            val entrancePoint = model.entrancePoint ?: ""
            val resourceId = model.resourceId ?: ""
            val index = model.index
            val isFromEditPro = model.isFromEditPro
            val hasTag = ExtraParser.extractTag(model.extra).length > 0
            val category = model.category ?: ""
            val tag = ExtraParser.extractTag(model.extra)
            effectMobParamsList.add(
                EffectMobParams(index, 1280, 0L, entrancePoint, key, resourceId, "", category, tag, isFromEditPro, hasTag)
            )
        }
    }

    private fun getPlayerListenerRegistry(): PlayerListenerRegistry? {
        val registry = getDiContainer().getOrNull(null, PlayerListenerRegistry::class.java) as PlayerListenerRegistry?
        return registry ?: PlayerListeners.defaultRegistry(hostContext)
    }

    private fun prepareReversePreview() {
        val helper = getPreviewHelper()
        val session = helper.editorSession
        if (session != null && helper.reverseTask == null) {
            val task: ReverseVideoTask
            if (helper.editModel.isMultiVideoEdit()) {
                val multiEditVideoRecordData: MultiEditVideoStatusRecordData =
                    requireNotNull(helper.editModel.multiEditVideoRecordData)
                val curMultiEditVideoRecordData: MultiEditVideoRecordData = multiEditVideoRecordData.curMultiEditVideoRecordData
                val previewInfo: EditPreviewInfo = helper.editModel.previewInfo
                val data: LiveData<EffectTabInfo> = helper.tabData
                task = MultiVideoReverseTask(session, curMultiEditVideoRecordData, previewInfo, data)
            } else {
                val previewInfo: EditPreviewInfo = helper.editModel.previewInfo
                task = SingleVideoReverseTask(session, previewInfo)
            }
            task.onPrepared = AwS557S0100000_23_I1(helper, 170)
            helper.reverseTask = task
        }
    }

    private fun getPreviewListener(): PlayerStateListener = previewListenerLazy.getValue()

    private fun isTrickEffectsTab(): Boolean {
        return "trick_effects" == getState().currentTab?.tabKey
    }

    private fun getPreviewHelper(): ReversePreviewHelper {
        if (lazyMode < 0) {
            return previewHelperLazy!!.getValue()
        }
        var helper = previewHelperCache
        if (helper == null) {
            helper = ReversePreviewHelper(editPreviewApi, editModel, getVideoModel().currentTabData())
            previewHelperCache = helper
        }
        return helper
    }

    private fun resetPlayback() {
        setState(AwS557S0100000_23_I1(this, 187))
        updatePlayback(this, false, true, null, -1)
        getPlaybackController().playState.setValue(PlayerState(3, 0L, null))
        seekToFrame(this, 0)
    }

    private fun isCursorInSelectedSlot(): Boolean {
        val cursor = getState().cursor
        val time = DensityUtils.roundToInt((cursor?.progress ?: 0.0f) * getState().videoDuration) * 1000L
        val holder = getState().selectedSlot
        var inside = false
        if (holder != null) {
            val node = holder.node as NLETimeSpaceNode?
            if (node != null && time >= node.startTime && time <= node.endTime) {
                inside = true
            }
        }
        return inside
    }

    private fun applyDefaultEffectIfNeeded(list: List<EffectPointModel>) {
        if (list.size == 1 && (ListProtector.get(list, 0) as EffectPointModel).category == "") {
            val defaultIndex = editModel.creativeModel.editEffectModel.defaultEffectList.indexOfFirst { effect ->
                (ListProtector.get(list, 0) as EffectPointModel).resourceId == effect.resourceId
            }
            if (defaultIndex != -1) {
                return
            }
            fetchEffects(listOf((ListProtector.get(list, 0) as EffectPointModel).key), false)
        }
    }

    private fun applyServerEffect(model: EffectModel, s: String, i1: Int, z: Boolean): Boolean {
        if (getAccessChecker().isGranted()) {
            return applyClientEffect(model, s, i1)
        }
        if (!z) {
            getAccessChecker().request(activity, editModel, AwS20S1201000_23_I1(this, model, s, i1, 0))
        }
        return false
    }

    private fun showToast(messageRes: Int) {
        val context = activity
        val creativeToastBuilder = CreativeToastBuilder()
        creativeToastBuilder.messageRes(messageRes)
        creativeToastBuilder.duration(4000L)
        creativeToastBuilder.isTuxToast(true)
        ToastHelper3.show(context, 3010, creativeToastBuilder)
    }

    private fun showDurationToast(isTimeEffect: Boolean) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastToastTime < 3000L) {
            return
        }
        lastToastTime = curTime
        val str = if (isTimeEffect) {
            activity.getString(2131860479, minDuration.minTimeEffectDuration / 1000.0f)
        } else {
            activity.getString(2131834202)
        }
        val context = activity
        val creativeToastBuilder = CreativeToastBuilder()
        creativeToastBuilder.message(str)
        ToastHelper3.show(context, 3010, creativeToastBuilder)
    }

    private fun observeEditorEvents() {
        editPreviewApi.previewReadyEvent().observe(this, AObjectS235S0100000_23_I1(this, 45))
        getVideoModel().effectSelectEvent().observe(this, AObserverS211S0100000_23_I1(this, 69))
    }

    private fun fetchMissingChallenges(model: EffectModel) {
        if (!DebugFlags23.enabled) {
            return
        }
        val challenge = model.challenge
        if (challenge != null) {
            val strArr = challenge.split(",").toTypedArray()
            for (str in strArr) {
                val challengeInfo: StickerChallenge? = stickerChallengeManager?.challengeInfo()
                val stickerToChallenge = challengeInfo?.stickerToChallenge
                if (stickerToChallenge != null && !stickerToChallenge.containsKey(str)) {
                    val a2 = stickerChallengeManager
                    if (a2 != null) {
                        ChallengeFetcher(str, this).fetch(ChallengeResultHandler(a2, str))
                    }
                }
            }
        }
    }

    private fun applyNormalEffect(model: EffectModel, z: Boolean): Boolean {
        fetchMissingChallenges(model)
        val ca = getPlaybackController()
        ca.playState.setValue(PlayerState.pause())
        (ca.loopAnimatorLazy.getValue() as ValueAnimator).cancel()
        ca.pendingRange = null
        ca.pendingMode = -1

        val nLEVideoTrackSlot = getState().selectedSlot?.node as NLETrackSlot?
        val first: Boolean? = getState().pendingCommit.first

        val arrayList = TrackUtils.effectTracks(getEditor().model).flatMap { it.slots }
        val isFixDurationEffect: Boolean = model.hasRealDuration()
        val flag =
            SettingsManager2.getInstance().getInt(31744, 0, "studio_normal_effect_default_duration_type", true) == 2 &&
                !isFixDurationEffect && (arrayList.isEmpty() || first == true && arrayList.size == 1)
        lastSyncTime = System.currentTimeMillis()
        val rect: Rect = editorState.previewRect()

        var startTime = 0L
        var newSlot: NLETrackSlot? = null
        if (nLEVideoTrackSlot != null && first != null && isCursorInSelectedSlot() && !TrackQuery.isLockedSlot(nLEVideoTrackSlot)) {
            if (model.key == TrackUtils.effectKeyOf(nLEVideoTrackSlot)) {
                return false
            }
            if (!flag) {
                startTime = nLEVideoTrackSlot.startTime
            }
            val trackController = getTrackController()
            val uuid = nLEVideoTrackSlot.uuid
            val durationProvider = EffectDurationProvider(first, this, startTime, model, flag)
            if (SettingsManager2.getInstance().getBoolean(31744, "studio_enable_global_effect_canvas_adapt_android", true, false)) {
                trackController.adaptCanvas()
            }
            val keepLayer = LayerUtils.keepsOriginalLayer(trackController.nleModel())
            for (track in TrackUtils.effectTracks(trackController.nleModel())) {
                val oldSlot = track.slots.firstOrNull { it.uuid == uuid } ?: continue
                track.removeSlot(oldSlot)
                val duration: Long? = durationProvider.invoke()
                val replaced = EffectSlotFactory.create(model, startTime, if (duration == null) oldSlot.endTime else duration + startTime)
                replaced.setTransformZ(if (keepLayer) oldSlot.transformZ else track.layer + 10000)
                EffectSlotHelper.attachEffectInfo(replaced, model, trackController.nleModel(), EffectSource.EDIT)
                track.addSlot(replaced)
                newSlot = replaced
                break
            }
            getTrackController().commit(ActionType8.REPLACE_VIDEO_EFFECT.nameId, CommitMode.COMMIT)
        } else {
            val cs = getState().cursor ?: return false
            val f4 = cs.progress
            val start: Long = if (flag) 0L else (f4 * getState().videoDuration).toInt() * 1000L
            val duration = computeEffectDuration(start, model, true, flag) ?: return false
            commitPendingEffect()
            SeekLogger.markEffectEdited(editModel)
            newSlot = TrackController.addEffect(getTrackController(), model, start, duration, minDuration.minEffectDuration, false, 48)
            setState(AFwS191S0000000_23_I1.`get$arr$`(96))
        }

        getPlaybackController().restorePreview(rect)
        if (newSlot != null) {
            setState(AwS557S0100000_23_I1(newSlot, 181))
            val startTimeSeconds = newSlot.startTime / 1000L
            val endTimeSeconds = newSlot.endTime / 1000L
            Pair(
                editorState.toOriginalTime(startTimeSeconds.toInt()).toLong(),
                editorState.toOriginalTime(endTimeSeconds.toInt()).toLong()
            )
            val pointRange = Pair(startTimeSeconds, endTimeSeconds)
            updatePlayback(this, true, true, if (!z) null else pointRange, -1)
            return true
        }
        return false
    }

    private fun getAccessChecker(): EffectAccessChecker {
        if (lazyMode < 0) {
            return accessCheckerLazy!!.getValue()
        }
        var checker = accessCheckerCache
        if (checker == null) {
            checker = EffectAccessChecker()
            accessCheckerCache = checker
        }
        return checker
    }

    private fun fetchEffectResources() {
        val arrayList = ArrayList<String>()
        for (model in editModel.creativeModel.editEffectModel.effectList) {
            if (StringUtils4.isNotEmpty(model.key)) {
                arrayList.add(model.key)
            }
        }
        fetchEffects(arrayList, true)
    }

    private fun syncEffectMusic(list: ArrayList<EffectPointModel>) {
        val musicEffect = editModel.effectList.firstOrNull { StringUtils4.isNotEmpty(it.musicId) } ?: return
        val pointModel = list.firstOrNull { it.key == musicEffect.key }
        if (pointModel != null) {
            pointModel.musicId = musicEffect.musicId
        } else {
            mixEditingMaterialApi?.applyMusic(musicEffect.musicId, "from_effect_panel")
        }
    }

    private fun fetchEffects(list: List<String>, z: Boolean) {
        val serviceFunction = EffectBatchServiceFunction()
        val callback = EffectFetchCallback(z, this)
        serviceFunction.service().fetchEffects(list, false, null, callback)
    }

    private fun showDisabledToast(model: EffectModel): Boolean {
        if (model.isServerOrCombinedEffect()) {
            showToast(2131834092)
        } else if (model.isClientEffect()) {
            showToast(2131834093)
        }
        return false
    }

    private fun getLocalEditor(): NLEEditor {
        if (lazyMode < 0) {
            return nleEditorLazy!!.getValue()
        }
        var editor = nleEditorCache
        if (editor == null) {
            editor = NleEditorFactory.create()
            nleEditorCache = editor
        }
        return editor
    }

    override fun refreshEffectList() {
        val effectList = editModel.effectList
        val magicList = effectList.filter { it.isMagic() }
        applyDefaultEffectIfNeeded(magicList)
        syncEffectMusic(effectList)
        fillEffectDefaults(effectList)
        if (DebugFlags23.enabled) {
            syncStickerChallenges()
        }
    }

    override fun stateFactory(): Function0<EffectPanelState> = stateSupplierFn

    fun applyAnimSlot(model: EffectModel, pair: Pair<NLETrackSlot?, NLETrackSlot?>): Boolean {
        val second = pair.second
        if (second != null) {
            setState(AwS388S0200000_23_I1(second, model, 45))
            updatePlayback(this, true, true, null, -1)
            return true
        }
        return false
    }

    override fun dismissEvents(): LiveEvent<Unit> = dismissEvent

    override fun refreshDuration(i1: Int) {
        val i11 = Ref.IntRef()
        i11.element = editorState.videoLength()
        setState(AwS557S0100000_23_I1(i11, 173))
        cancelReverse()
    }

    override fun callbacksFactory(): Function0<PanelCallbacks3> = controlsSupplierFn

    fun prepareReverseVideo() {
        val rect = editorState.previewRect()
        val ce = getPreviewHelper()
        val onReady = AwS419S0200000_23_I1(rect, this, 16)
        val onCancel = AwS526S0100000_23_I1(this, 225)
        val qr = ce.reverseTask
        if (qr != null) {
            if (qr.isReady()) {
                onReady.invoke()
            } else {
                val qr1 = ce.reverseTask
                if (qr1 != null && qr1.isRunning) {
                    return
                }
                ce.onCancel = onCancel
                if (qr1 != null) {
                    val pending = qr1.prepare()
                    pending?.continueWith(ReverseReadyListener(ce, onReady, onCancel), PendingTask.UI_THREAD_EXECUTOR, null)
                }
            }
        }
    }

    fun seekToProgress(z: Boolean, f: Float?) {
        val f6 = f ?: getState().cursor?.progress ?: return
        if ((getState().videoDuration * f6).isNaN()) {
            return
        }
        val i1 = DensityUtils.roundToInt(getState().videoDuration * f6)
        val longValue = editorState.toOriginalTime(i1).toLong()
        if (!z) {
            getPlaybackController().playState.setValue(PlayerState.seek(longValue))
            return
        }
        getPlaybackController().playState.setValue(PlayerState(3, longValue, null))
    }

    fun getEditor(): NLEEditor {
        return NleModelUtil.holderOf(editorState)?.editor ?: getLocalEditor()
    }

    override fun applyEffect(model: EffectModel, s: String, i1: Int, enter: Boolean, z2: Boolean): Boolean {
        if (getState().cursor == null) {
            setState(AFwS191S0000000_23_I1.`get$arr$`(93))
        }
        if (!model.isEnabled) {
            return showDisabledToast(model)
        }
        if (model.isServerOrCombinedEffect()) {
            return applyServerEffect(model, s, i1, enter)
        }
        if (model.isClientEffect()) {
            return applyClientEffect(model, s, i1)
        }
        if (model.isVideoAnimEffect()) {
            return applyVideoAnimEffect(model, i1, enter)
        }
        return applyNormalEffect(model, z2)
    }

    override fun indexEvents(): LiveEvent<Unit> = indexEvent

    override fun applyEditorEffect(model: EffectModel, s: String, i1: Int) {
        if (!EffectEventHelper.canAddEffect(editModel, false)) {
            return
        }
        if (getState().cursor == null) {
            setState(AFwS191S0000000_23_I1.`get$arr$`(108))
        }
        val nleEditor = getEditor()
        val slot = MixEditingMaterialUtils.addEffectSlot(nleEditor)
        if (slot != null) {
            setState(AwS557S0100000_23_I1(slot, 172))
            val startTimeSeconds = slot.startTime / 1000L
            val endTimeSeconds = slot.endTime / 1000L
            Pair(
                editorState.toOriginalTime(startTimeSeconds.toInt()).toLong(),
                editorState.toOriginalTime(endTimeSeconds.toInt()).toLong()
            )
            updatePlayback(this, true, true, Pair(startTimeSeconds, endTimeSeconds), -1)
        }
    }

    fun applyTimeEffect(i1: Int): Boolean {
        val targetPlayMode = getState().timeEffectType
        val isRepeat = i1 == 1
        val bitmap = editorState.previewRect()
        val loopMode = 3

        if (i1 != 1) {
            if (i1 == 2 || i1 == 3) {
                val cs = getState().cursor ?: return false
                val i4 = (cs.progress * getState().videoDuration).toInt()
                val remainingDur = getState().videoDuration - i4
                if (remainingDur < minDuration.minTimeEffectDuration) {
                    showDurationToast(true)
                    return false
                }
                setState(AwS23S0001000_23_I1(i1, 16))
                val dur = Math.min(remainingDur, Math.max(minDuration.minTimeEffectDuration, getState().videoDuration / 5))
                getTrackController().applyTimeEffect(i1, Pair(i4.toLong(), (i4 + dur).toLong()))
            }
        } else {
            if (getPreviewHelper().reverseTask?.isReady() != true) {
                dragRange = Pair(i1.toString(), "time")
                val ce = getPreviewHelper()
                val context: Context = activity
                val handler: Handler = getSafeHandler()
                val toastView = ToastView.show(context, context.getString(R.string.v4f))
                val cancelListener = ACListenerS150S0100000_23_I1(ce, 13)
                val closeView = toastView.findViewById(R.id.khi) as TuxIconView?
                if (closeView != null) {
                    ViewUtils.setSafeClickListener(closeView, cancelListener)
                }
                handler.postDelayed(ARunnableS110S0100000_14_I1(toastView, 40), 5000L)
                DelayedExecutor.runDelayed(0L, AwS135S0101000_23_I1(ce, 0, 1))
                ce.tipToast = toastView
                prepareReverseVideo()
                return false
            }
            setState(AwS23S0001000_23_I1(i1, 15))
            getTrackController().applyTimeEffect(i1, null)
        }

        getPlaybackController().restorePreview(bitmap)

        val trackController = getTrackController()
        trackController.commit(
            if (targetPlayMode != null && targetPlayMode in 1..3) ActionType8.REPLACE_VIDEO_EFFECT.nameId
            else ActionType8.ADD_VIDEO_EFFECT.nameId,
            CommitMode.DONE
        )

        val track = TrackQuery.timeEffectTrack(getEditor().model)
        if (track != null) {
            val trackSlot = track.getSlotByIndex(0)
            if (trackSlot != null) {
                val typeController = getTrackController()
                val model = getEditor().model
                trackSlot.setExtra("nleExtraEffectTIME", typeController.timeEffectTypeOf(model).toString())
                setState(AwS557S0100000_23_I1(trackSlot, 185))
                if (isRepeat) {
                    getPlaybackController().playState.setValue(PlayerState(3, 0L, null))
                    updatePlayback(this, true, true, null, -1)
                    return true
                }
                val nextMode = if (i1 != 2) -1 else loopMode
                val startTime = trackSlot.startTime / 1000L
                val endTime = trackSlot.endTime / 1000L - 1L
                updatePlayback(this, true, true, Pair(startTime, endTime), nextMode)
                return true
            }
        }
        return false
    }

    fun getPlaybackController(): EffectPlaybackController = playbackControllerLazy.getValue()

    fun getEffectPanel(): EffectPanel2 {
        if (lazyMode < 0) {
            return effectPanelLazy!!.getValue()
        }
        var panel = effectPanelCache
        if (panel == null) {
            panel = EffectPanel2(activity, editModel, hostContext)
            effectPanelCache = panel
        }
        return panel
    }

    fun applyClientEffect(model: EffectModel, buttonName: String, buttonNum: Int): Boolean {
        fetchMissingChallenges(model)
        if (model.isCombinedEffect()) {
            updatePlayback(this, true, true, null, -1)
        }
        val currentTimeMillis = System.currentTimeMillis()
        model.index = buttonNum
        model.selectFrom = "effect_panel_$buttonName"
        model.entrancePoint = "edit_page_panel"

        getTrackController().downloadEffect(
            model,
            ScopeUtils.lifecycleScope(this),
            ProgressCallback2(this, model, buttonName, buttonNum, currentTimeMillis),
            FailureCallback3(this, model, buttonName, buttonNum, currentTimeMillis)
        )
        return true
    }

    override fun refreshState() {
        setState(AFwS191S0000000_23_I1.`get$arr$`(102))
    }

    fun mainTrackDuration(): Long {
        if (editModel.isMvThemeVideoType()) {
            return editorState.playDuration() * 1000L
        }
        val mainTrack = getEditor().model.mainTrack
        var totalDurationMs = 0L
        if (mainTrack != null) {
            val slots = mainTrack.slots
            if (slots != null) {
                for (timeSpaceNode in slots) {
                    totalDurationMs += timeSpaceNode.endTime - timeSpaceNode.startTime
                }
            }
        }
        return totalDurationMs
    }

    override fun selectionData(): StateLiveData<Int> = captionLiveData

    override fun uiStateFactory(): Function0<UiState3> = uiStateSupplierFn

    fun isSpecialTab(): Boolean {
        return ProgressPresenter.isSpecialTab(getState().currentTab?.tabKey)
    }

    fun computeEffectDuration(timePoint: Long, effectModel: EffectModel, isPreRemoveEffect: Boolean, isTimeEffect: Boolean): Long? {
        val hasRealDuration: Boolean = effectModel.hasRealDuration()
        val nleSlots = TrackUtils.effectTracks(getEditor().model).flatMap { it.sortedSlots }
        // The first slot, in comparator order, that starts after the requested point bounds the new effect.
        val nextSlot = nleSlots.sortedWith(AComparatorS20S0000000_20_I1(13)).firstOrNull { it.startTime > timePoint }

        val nextPoint = nextSlot?.startTime ?: getState().videoDuration * 1000L
        val effectiveDur = if (hasRealDuration) {
            Math.min(nextPoint - timePoint, effectModel.duration * 1000L)
        } else {
            nextPoint - timePoint
        }

        if (isPreRemoveEffect && effectiveDur < minDuration.minEffectDuration * 1000L) {
            showDurationToast(false)
            return null
        }

        if (!hasRealDuration && !isTimeEffect) {
            return Math.min(effectiveDur, minDuration.defaultEffectDuration * 1000L)
        }
        return effectiveDur
    }

    fun isServerEffect(effect: Effect): Boolean? {
        val s = effect.extra ?: return false
        if (s.length == 0) {
            return false
        }
        return try {
            val extraVal = EffectExtraParser.getExtraValue(effect, "game_play_type")
            extraVal == EditEffectType.EDIT_EFFECT_SERVER.type || extraVal == EditEffectType.EDIT_EFFECT_COMBINED.type
        } catch (e: JSONException) {
            Logger6.error("Editing Effect", "isServerEffect :: ${e.message}")
            false
        }
    }

    fun isTemplateShootWay(entrance: String?): Boolean {
        return TextUtils.equals(entrance, "ugc_template") || TextUtils.equals(entrance, "pugc_template")
    }

    override fun cancelReverse() {
        getPreviewHelper().reverseTask?.cancel()
    }

    fun confirmExit() {
        if (!getEditor().canUndo()) {
            hide()
            return
        }
        val dialogBuilder = DialogBuilder2(activity)
        dialogBuilder.setMessage(if (FeatureGate16.isEnabled()) 2131831188 else 2131833159)
        DialogActions.setConfirmAction(dialogBuilder, AwS557S0100000_23_I1(this, 171))
        DialogPresenter(dialogBuilder).show()
    }

    override fun clearSelection() {
        setState(AFwS191S0000000_23_I1.`get$arr$`(103))
    }

    fun distinctByKey(list: List<EffectPointModel>): List<EffectPointModel> {
        val uniqueList = ArrayList<EffectPointModel>()
        for (effect in list) {
            if (uniqueList.firstOrNull { it.key == effect.key } == null) {
                uniqueList.add(effect)
            }
        }
        return uniqueList
    }

    override fun resetTimeRange(i1: Int) {
        val trackController = getTrackController()
        trackController.resetTimeEffectRange(editorState.playDuration() * 1000L, true)
        syncEffectList()
    }

    override fun hide() {
        setState(AFwS191S0000000_23_I1.`get$arr$`(105))
        super.hide()
        getEditor().removeConsumer(panelCallbacksListener)
        getEditor().setBranchListener(null)
        getPlayerListenerRegistry()?.removeListener(getPreviewListener())
        val ca = getPlaybackController()
        val hasEffects = !TrackUtils.effectTracks(getEditor().model).isEmpty()
        val host = ca.surfaceHost
        val backgroundColor = ThemeUtils.colorOf(R.attr.ed, ca.activity)
        val topMargin = DisplayUtils.dpToPx(44.0f, ca.activity).toInt() + ScreenUtils.getStatusBarHeight(ca.activity)
        val hostActivity: Activity = ca.activity
        val panelHeight = DisplayUtils.dpToPx(ca.panelHeightDp, hostActivity).toInt()
        val bottomMargin = ca.bottomMargin()
        LayoutAdapter.prepare()
        val layoutParams = PreviewLayoutFactory.restoreLayout(backgroundColor, topMargin, panelHeight, bottomMargin)
        layoutParams.onApplied = AwS125S0110000_23_I1(ca, hasEffects, 1)
        host.updatePreviewLayout(layoutParams)
        PreviewHostUtils.resetPreview(ca.surfaceHost, true, false, false, false, 12)
        setState(AFwS191S0000000_23_I1.`get$arr$`(106))
        val hasClippedEffect = EffectSlotHelper.hasClippedEffect(getEditor().model)
        if (editEffectModelApiComponent != null) {
            editEffectModelApiComponent?.setHasClippedEffect(hasClippedEffect)
        } else {
            editModel.creativeModel.editEffectModel.hasClippedEffect = hasClippedEffect
        }
        editSecondPageState?.updateState(AFwS191S0000000_23_I1.`get$arr$`(107))
        val captionComponent = memeAudioCaptionApiComponent
        if (captionComponent != null) {
            CaptionPanelHelper.setCaptionVisible(captionComponent, false, false, false, null, false, 30)
        }
        if (!editModel.creativeModel.imageEditModel.isVideoChildPageFromImage ||
            !TrackUtils.effectTracks(getEditor().model).isEmpty()
        ) {
            mixEditingMaterialApi?.setEntryVisible(true)
            video2ImageApi?.setEntryVisible(true)
        }
    }

    fun commitPendingEffect() {
        val first = getState().pendingCommit.first
        if (first != null) {
            if (!getState().pendingCommit.second) {
                return
            }
            getTrackController().commit(
                (if (first) ActionType8.ADD_VIDEO_EFFECT else ActionType8.REPLACE_VIDEO_EFFECT).nameId,
                CommitMode.DONE
            )
            setState(AFwS191S0000000_23_I1.`get$arr$`(101))
        }
    }

    fun shouldAutoApplyFirstEffect(model: VideoPublishEditModel): Boolean {
        if (!SettingsManager2.getInstance().getBoolean(31744, "editing_effect_auto_apply_first_effect", true, false)) {
            return false
        }
        return CaptionModelUtil.templateTypeOf(model, null, false) !=
            SoundSyncTemplateCheck.templateNameOf(AutoCutTemplateType.AUTO_PICK_TEMPLATE)
    }

    fun panelColumnCount(): Int {
        val isTablet = activity.resources.configuration.smallestScreenWidthDp >= 600
        if (HomeAIBindListSetting.isEnabled() && isTablet) {
            return 7
        }
        return EditEffectPanelSettings.getSettings().panelColumn
    }

    fun adjustSlotEdge(slot: NLETrackSlot, f: Float, z: Boolean, z2: Boolean) {
        commitPendingEffect()
        var timePoint = DensityUtils.roundToInt(getState().videoDuration * f)
        val isEffectPreState = TrackQuery.isTimeEffectSlot(slot)
        val endpoint = if (isEffectPreState) {
            TrackQuery.timeEffectEnd(slot)
        } else {
            (slot.endTime / 1000).toInt()
        }
        val limits = minDuration
        val minFrames = if (isEffectPreState) limits.minTimeEffectDuration else limits.minEffectDuration
        if (z) {
            if (endpoint - timePoint <= minFrames) {
                showDurationToast(isEffectPreState)
                timePoint = endpoint - minFrames
            }
        } else if (timePoint - slot.startTime / 1000L <= minFrames) {
            showDurationToast(isEffectPreState)
            timePoint = (slot.startTime / 1000L).toInt() + minFrames
        }
        var newTimePoint = timePoint * 1000L
        val previousRange = lazyStateListener
        val actionType: String
        if (previousRange != null) {
            if (Math.abs(newTimePoint - previousRange.first) <= minDuration.snapThreshold * 1000L ||
                Math.abs(newTimePoint - previousRange.second) <= minDuration.snapThreshold * 1000L
            ) {
                return
            }
            actionType = if (z) {
                if (previousRange.first > newTimePoint) "head_left" else "head_right"
            } else {
                if (previousRange.second > newTimePoint) "tail_left" else "tail_right"
            }
        } else {
            actionType = ""
        }
        SeekLogger.markEffectEdited(editModel)
        if (!isEffectPreState) {
            val nleModel = getTrackController()
            val slots = TrackUtils.effectTracks(nleModel.nleModel()).flatMap { it.slots }
            val targetSlot = slots.firstOrNull { it.uuid == slot.uuid }
            if (targetSlot != null) {
                if (z2) {
                    val innerSlots = if (TrackUtils.isAnimationSlot(slot)) {
                        slots.filter { TrackUtils.isAnimationSlot(it) }
                    } else {
                        slots.filter { !TrackUtils.isAnimationSlot(it) }
                    }
                    var newLocalTimePoint = newTimePoint
                    for (nLETrackSlot in innerSlots) {
                        if (nLETrackSlot.uuid != slot.uuid) {
                            if (z) {
                                if (nLETrackSlot.startTime < newTimePoint && nLETrackSlot.endTime > newTimePoint) {
                                    newLocalTimePoint = nLETrackSlot.endTime
                                }
                                continue
                            }
                            if (nLETrackSlot.startTime < newTimePoint && nLETrackSlot.endTime > newTimePoint) {
                                newLocalTimePoint = nLETrackSlot.startTime
                            }
                        }
                    }
                    newTimePoint = newLocalTimePoint
                }
                if (z) {
                    targetSlot.setStartTime(newTimePoint)
                } else {
                    targetSlot.setEndTime(newTimePoint)
                }
                if (TrackUtils.isAnimationSlot(targetSlot)) {
                    val mainTrack: NLETrack
                    if (TrackQuery.isMultiTrackMode(nleModel.nleModel()) && !TrackQuery.videoTracks(nleModel.nleModel()).isEmpty()) {
                        mainTrack = ListProtector.get(TrackQuery.videoTracks(nleModel.nleModel()), 0) as NLETrack
                    } else if (nleModel.nleModel().mainTrack == null) {
                        val track = NLETrack()
                        track.setMainTrack(true)
                        nleModel.nleModel().addTrack(track)
                        mainTrack = track
                    } else {
                        mainTrack = nleModel.nleModel().mainTrack
                    }
                    val firstSlot = mainTrack.slots.firstOrNull()
                    if (firstSlot != null) {
                        val animation: NLEVideoAnimation? = firstSlot.videoAnims.firstOrNull {
                            it.getExtra("anim_type") == targetSlot.getExtra("anim_type")
                        }
                        if (animation != null) {
                            if (z) {
                                animation.setStartTime(newTimePoint)
                            } else {
                                animation.setEndTime(newTimePoint)
                            }
                        }
                    }
                }
            }
            if (!z2) {
                nleModel.commit("", CommitMode.COMMIT)
                return
            }
            nleModel.commit(ActionType8.CLIP.nameId, CommitMode.DONE)
        } else {
            val nleUIType = getTrackController()
            val type = nleUIType.timeEffectTypeOf(nleUIType.nleModel())
            if (type != null && (type == 2 || type == 3)) {
                val finalSlotStartTime: Long = if (z) newTimePoint else slot.startTime
                val timeEffectEnd = TrackQuery.timeEffectEnd(slot)
                val durationLimit: Long
                if (z) {
                    slot.setStartTime(newTimePoint)
                    durationLimit = timeEffectEnd * 1000L - newTimePoint
                } else {
                    durationLimit = newTimePoint - slot.startTime
                }
                val state = TimeEffectState.create(
                    finalSlotStartTime / 1000L,
                    (finalSlotStartTime + durationLimit) / 1000L,
                    type.toString()
                )
                nleUIType.timeEffectState.setValue(state)
                if (z2) {
                    nleUIType.commit(ActionType8.CLIP.nameId, CommitMode.DONE)
                } else {
                    nleUIType.commit("", CommitMode.COMMIT)
                }
            }
            val trackHelper = getTrackController()
            val magicTrackSlot = trackHelper.findTimeEffectSlot(getEditor().model)
            if (magicTrackSlot != null) {
                setState(AwS557S0100000_23_I1(magicTrackSlot, 177))
            }
            if (!z2) {
                return
            }
        }
        var index = -1
        if (TrackUtils.isAnimationSlot(slot)) {
            val parsed = slot.getExtra("nleExtraEffectIndex").toIntOrNull()
            index = -1 + (parsed ?: 0)
        } else {
            val mainSegment = slot.mainSegment
            if (mainSegment != null) {
                val extra = mainSegment.getExtra("nleExtraEffectIndex")
                if (extra != null) {
                    val parsed = extra.toIntOrNull()
                    if (parsed != null) {
                        index = parsed
                    }
                }
            }
        }
        val publishModel = editModel
        val effectName = getTrackController().effectIdOf(slot)
        val panelName = getTrackController().effectCategoryOf(slot)
        val eventParams = EffectEventLogger.baseParams(publishModel)
        eventParams.put("effect_id", effectName)
        eventParams.put("tab_name", EffectEventLogger.tabNameOf(panelName ?: ""))
        val reportIndex = index + 1
        eventParams.putInt(reportIndex, "effect_index")
        eventParams.putInt(reportIndex, "index")
        eventParams.putInt(0, "is_editor_pro")
        eventParams.putInt(0, "is_multi_track")
        eventParams.put("action_type", actionType)
        eventParams.put("effect_entrance_position", publishModel.creativeModel.effectEntrancePosition)
        EventReporter6.report("edit_effect_duration", eventParams.params)
        val trackController = getTrackController()
        val node: NLENode? = if (!TrackQuery.isTimeEffectSlot(slot) && !SlotFinder.isGlobalEffectSlot(slot)) {
            TrackUtils.effectTracks(trackController.nleModel()).flatMap { it.slots }.firstOrNull { it.uuid == slot.uuid }
        } else {
            trackController.findTimeEffectSlot(trackController.nleModel())
        }
        node?.setExtra("is_edit_effect_duration", "true")
    }

    fun confirmPendingEffect() {
        commitPendingEffect()
        setState(AFwS191S0000000_23_I1.`get$arr$`(98))
    }

    override fun clearTimeEffect(z: Boolean) {
        editModel.setTimeEffect(null)
        val trackController = getTrackController()
        trackController.timeEffectState.setValue(TimeEffectState.empty())
        if (z) {
            ReverseCleaner.release(trackController.reverseHandle)
        }
        cancelReverse()
        setState(AFwS191S0000000_23_I1.`get$arr$`(104))
    }

    override fun onCreate() {
        val traced = MethodIDManager.begin(202411)
        super.onCreate()
        val value = editPreviewApi.editorSessionData().value as EditorSession?
        if (value == null) {
            if (traced) {
                MethodIDManager.end()
            }
            return
        }
        editorState = value
        if (getVideoModel().effectPanelHost == null) {
            getVideoModel().effectPanelHost = EffectPanelEntry(this)
        }
        observeEditorEvents()
        sessionKey = SessionRegistry.register(SessionEntry(hostContext))
        val isTemplate = isTemplateShootWay(editModel.mShootWay)
        val hasEffectTracks = EditModelChecks.hasEffectTracks(getEditor().model)
        if (editModel.mIsFromDraft || editModel.isRestoreFromSaveInstance() || isTemplate || hasEffectTracks) {
            syncEffectList()
            if (MultiTrackGate.isEnabled() && !editModel.editEffectModel.forceEnterMultiTrack) {
                val model = editPreviewApi.currentModel()
                if (model != null) {
                    val tracks: VecNLETrackSPtr? = model.tracks
                    if (tracks != null && !tracks.isEmpty()) {
                        val multiTrackCount = tracks.count { it.enable && it.trackType == NLETrackType.EFFECT }
                        if (multiTrackCount > 1) {
                            editModel.editEffectModel.forceEnterMultiTrack = true
                        }
                    }
                }
            }
            fetchEffectResources()
            val hasTemplateEffects = EditModelChecks.hasTemplateEffects(getEditor().model)
            if (!isTemplate && !hasTemplateEffects) {
                val trackController = getTrackController()
                val sortedSlots: VecNLETrackSlotSPtr? = if (TrackQuery.isMultiTrackMode(trackController.nleModel())) {
                    TrackQuery.videoTracks(trackController.nleModel()).getOrNull(0)?.sortedSlots
                } else {
                    trackController.nleModel().mainTrack?.sortedSlots
                }
                if (sortedSlots != null) {
                    // Re-download effects whose resources are missing on disk.
                    for (slot in sortedSlots) {
                        val videoEffects: VecNLEVideoEffectSPtr? = slot.videoEffects
                        if (videoEffects != null) {
                            val effect: NLEVideoEffect? = videoEffects.firstOrNull()
                            if (effect != null && VideoEffectChecker.isSupported(effect) && effect.getExtra("I2V") != "I2V") {
                                val clonedSlot = Ref.ObjectRef<NLENode>()
                                clonedSlot.element = slot.deepClone()
                                val effectModel = EffectModel()
                                effectModel.key = effect.getExtra("nleExtraEffectKey")
                                effectModel.name = effect.getExtra("original_effect_name")
                                effectModel.resourceId = effect.getExtra("ep_magic_resource_id")
                                effectModel.resDir = effect.getExtra("nleExtraEffectDirectory")
                                effectModel.extra = effect.getExtra("nleExtraEffectTag")
                                val effectDir = effectModel.resDir
                                if (StringUtils4.isNotEmpty(effectDir) && LocalFile(effectDir).exists()) {
                                    continue
                                }
                                trackController.downloadEffect(
                                    effectModel,
                                    trackController.scope,
                                    AwS557S0100000_23_I1(trackController, 169),
                                    AwS409S0200000_13_I1(sortedSlots, clonedSlot, 11)
                                )
                            }
                        }
                    }
                }
            }
        }
        if (traced) {
            MethodIDManager.end()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SessionRegistry.unregister(sessionKey)
    }

    fun getTrackController(): TrackController {
        if (lazyMode < 0) {
            return trackControllerLazy!!.getValue()
        }
        var controller = trackControllerCache
        if (controller == null) {
            val api = editPreviewApi.trackController()
            controller = if (api is TrackController) api else null
            if (controller == null) {
                controller = TrackController(
                    getEditor(),
                    NleModelUtil.holderOf(editorState),
                    editPreviewApi.previewSurface(),
                    activity,
                    editModel.creativeInfo
                )
            }
            trackControllerCache = controller
        }
        return controller
    }

    override fun show() {
        super.show()
        if (hasTargetEffect) {
            setState(AwS557S0100000_23_I1(this, 175))
        } else if (ImageModeConfig.enabled && isKeepEditFromImage()) {
            val target = (mainTrackDuration() / 1000).toInt()
            val duration = Math.max(target, editorState.videoLength())
            setState(AwS23S0001000_23_I1(duration, 14))
        } else if (editModel.isMultiVideoEdit()) {
            val i = Ref.IntRef()
            i.element = editorState.videoLength()
            setState(AwS557S0100000_23_I1(i, 178))
            "show duration: ${i.element}"
        }
        val usuallyWatched = getTrackController()
        for (track in TrackQuery.allEffectTracks(usuallyWatched.nleModel())) {
            if (track.slots.isEmpty()) {
                usuallyWatched.nleModel().removeTrack(track)
            }
        }
        getEditor().commit()
        editModel.setNleModel(NLEModel.dynamicCast(getEditor().model.deepClone()))
        modelSnapshot = if (isKeepEditFromImage()) {
            NLEModel.dynamicCast(getEditor().model.deepClone())
        } else {
            null
        }
        getEditor().done()
        getEditor().trim(0L, 0L)
        getEditor().addConsumer(panelCallbacksListener)
        getEditor().setBranchListener(branchListener)
        prepareReversePreview()
        resetPlayback()
        refreshState()
        getPlayerListenerRegistry()?.addListener(getPreviewListener())
        val ca = getPlaybackController()
        val host = ca.surfaceHost
        val backgroundColor = ThemeUtils.colorOf(R.attr.ed, ca.activity)
        val topMargin = DisplayUtils.dpToPx(44.0f, ca.activity).toInt() + ScreenUtils.getStatusBarHeight(ca.activity)
        val hostActivity: Activity = ca.activity
        val panelHeight = DisplayUtils.dpToPx(ca.panelHeightDp, hostActivity).toInt()
        val bottomMargin = ca.bottomMargin()
        LayoutAdapter.prepare()
        val layoutParams = PreviewLayoutFactory.panelLayout(backgroundColor, topMargin, panelHeight, bottomMargin, false, false, 1984)
        layoutParams.onApplied = AFwS144S0000000_23_I1.`get$arr$`(196)
        layoutParams.onUpdate = AFwS144S0000000_23_I1.`get$arr$`(197)
        host.updatePreviewLayout(layoutParams)
        setState(AFwS191S0000000_23_I1.`get$arr$`(94))
        editSecondPageState?.updateState(AFwS191S0000000_23_I1.`get$arr$`(95))
        val captionComponent = memeAudioCaptionApiComponent
        if (captionComponent != null) {
            CaptionPanelHelper.setCaptionVisible(captionComponent, true, false, false, null, false, 30)
        }
        recordEffectMobParams()
    }

    fun getVideoModel(): EditEffectVideoModel {
        if (lazyMode < 0) {
            return videoModelLazy!!.getValue()
        }
        var model = videoModelCache
        if (model == null) {
            model = SceneViewModels.of(hostContext, null, null, 6).get(EditEffectVideoModel::class.java)
            videoModelCache = model
        }
        return model
    }

    fun saveAndExit() {
        syncEffectList()
        hide()
        editAutoSaveDraftApi?.autoSave(false)
        EffectEventLogger.reportExit(editModel, AwS557S0100000_23_I1(this, 186))
    }

    fun isKeepEditFromImage(): Boolean {
        return editModel.creativeModel.imageEditModel.needToKeepEdit &&
            editModel.creativeModel.imageEditModel.isVideoChildPageFromImage
    }

    override fun refreshEvents(): LiveEvent<Int> = refreshEvent

    override fun clearEffects() {
        editModel.effectList.clear()
        getTrackController().clearAllEffects()
    }

    fun selectTimeEffect(i1: Int): Boolean {
        val current = getState().timeEffectType
        if (current != null && current == i1) {
            return false
        }
        if (PanelLimitCheck.exceedsLimit(getState().videoDuration, i1)) {
            val context = activity
            val creativeToastBuilder = CreativeToastBuilder()
            creativeToastBuilder.messageRes(2131834336)
            ToastHelper3.show(context, 3010, creativeToastBuilder)
            return false
        }
        return applyTimeEffect(i1)
    }

    override fun syncEffectList() {
        val previewInfo = NleModelUtil.holderOf(editorState) ?: return
        val timeEffectMode = getTrackController().timeEffectTypeOf(getEditor().model)
        val isReverse = timeEffectMode != null && timeEffectMode == 1
        val videoEffects = ArrayList<EffectPointModel>()
        for (videoSegment in EffectSegments.collect(getEditor().model)) {
            videoEffects.add(EffectPointConverter.toPoint(videoSegment, isReverse, previewInfo.videoInfo().duration))
        }

        val timeEffect = editModel.timeEffect
        val currentTimeEffectKey = timeEffect?.key
        val currentTypeKey = getTrackController().timeEffectTypeOf(getEditor().model).toString()
        if (!currentTimeEffectKey.equals(currentTypeKey, ignoreCase = false)) {
            val targetSlot = getTrackController().findTimeEffectSlot(getEditor().model)
            getTrackController().reversePlayer()?.setReverse(isReverse)
            val publishModel = editModel
            val newEffect: EffectPointModel?
            if (targetSlot != null && timeEffectMode != null && timeEffectMode in 1..3) {
                val models = TimeEffectCatalog.timeEffects()
                var effectIndex = -1
                val filteredModels = models.getOrNull(timeEffectMode)
                val key = timeEffectMode.toString()
                var editEffectIdType = ""
                val name = filteredModels?.name ?: ""
                val startSec = targetSlot.startTime / 1000L
                val endSec = if (TrackQuery.isTimeEffectSlot(targetSlot)) {
                    TrackQuery.timeEffectEnd(targetSlot).toLong()
                } else {
                    targetSlot.endTime / 1000L
                }
                if (filteredModels != null) {
                    effectIndex = filteredModels.index
                    val selectFrom = filteredModels.selectFrom
                    if (selectFrom != null) {
                        editEffectIdType = selectFrom
                    }
                }
                val effectPointModel = EffectPointModel()
                effectPointModel.setType(2)
                effectPointModel.setCategory("time")
                effectPointModel.setKey(key)
                effectPointModel.setName(name)
                effectPointModel.setUiStartPoint(startSec.toInt())
                effectPointModel.setUiEndPoint(endSec.toInt())
                effectPointModel.setStartPoint(startSec.toInt())
                effectPointModel.setEndPoint(endSec.toInt())
                effectPointModel.setSelectFrom(editEffectIdType)
                effectPointModel.setEntrancePoint("edit_page_panel")
                effectPointModel.setIndex(effectIndex)
                newEffect = effectPointModel
            } else {
                newEffect = null
            }
            publishModel.setTimeEffect(newEffect)

            if (isReverse) {
                val ce = getPreviewHelper()
                val paths = Triple(
                    ce.reverseTask?.reverseVideoPaths(),
                    ce.reverseTask?.reverseAudioPaths(),
                    ce.reverseTask?.reverseExtraPaths()
                )
                editModel.previewInfo.updateReverseVideoContent(paths.first, paths.second, paths.third)
            }
        }
        val currentTimeEffect = editModel.timeEffect
        if (currentTimeEffect != null) {
            videoEffects.add(currentTimeEffect)
        }
        ReverseModelCheck.syncToEditModel(getEditor().model, editModel, null)
        val nLEProtocolSegments = editPreviewApi.pendingEffectPoints()
        if (nLEProtocolSegments != null) {
            applyDefaultEffectIfNeeded(nLEProtocolSegments)
            videoEffects.addAll(nLEProtocolSegments)
        }
        videoEffects.addAll(editPreviewApi.extraEffectPoints())
        syncEffectMusic(videoEffects)
        editModel.effectList.clear()
        editModel.effectList.addAll(videoEffects)
        fillEffectDefaults(videoEffects)
        if (DebugFlags23.enabled) {
            syncStickerChallenges()
        }
    }
}
