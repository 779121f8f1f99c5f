package app.ui

import Y.TrimObserver
import androidx.lifecycle.Observer
import com.bytedance.ies.nle.editor_jni.NLEAudioFadeType
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS7S0000001_23_I1

class SmartTrimPanelPresenter(host: SceneHost, override val diContainer: DiContainer) :
    BasePanelPresenter2<CutoutResetHost, TimelineController2, EditState, PanelContext>(
        host,
        diContainer
    ),
    CutoutResetHost {

    var trimStartTime = 0L
    var trimEndTime = 0L
    var seekTimeMs: Long = 0L

    val consoleApi: PanelConsoleBarApiComponent? by
    DiProvider.provide(
        diContainer,
        PanelConsoleBarApiComponent::class.java,
        null
    )

    private val draftApi: PanelNavApiComponent? by
    DiProvider.provide(
        diContainer,
        PanelNavApiComponent::class.java,
        null
    )

    val bottomApi: BottomApiComponent? by
    DiProvider.provide(
        diContainer,
        BottomApiComponent::class.java,
        null
    )
    val trimTrackHelper: PlayerSeekHelper = PlayerSeekHelper(editorContext)

    var trimHelper: SmartTrimHelper = SmartTrimHelper(editorContext)

    val smartTrimContext: PanelContext = SmartTrimPanelContextImpl(this)

    private val panelContext: SoundAdjustPanelContext? by
    DiProvider.provide(
        diContainer,
        SoundAdjustPanelContext::class.java,
        null
    )

    val mainViewModelObserver: Observer<Int> = TrimObserver(this, 205)

    val videoOutputListener = SmartTrimVideoOutputListener2(this)

    public override fun contextFactory(): () -> PanelContext {
        return { smartTrimContext }
    }

    override fun stateFactory(): () -> EditState = AFwS144S0000000_23_I1.`get$arr$`(436)

    public override fun cancel() {
        panelContext?.loader?.let { loader ->
            postAction(AFwS191S0000000_23_I1.`get$arr$`(258))
            unregisterListeners()
            loader.exit(ExitCallback(loader, this), false)
        }
    }

    public fun setScaleRatio(f: Float) {
        postAction(AwS7S0000001_23_I1(f, 12))
    }

    public fun unregisterListeners() {
        editorContext?.getPlayer()?.pause(false)
        editorContext?.getPlayer()?.removeVideoOutputListener(videoOutputListener)
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
                .removeObserver(mainViewModelObserver)
    }

    public override fun save() {
        panelContext?.loader?.let { loader ->
            postAction(AFwS191S0000000_23_I1.`get$arr$`(259))
            unregisterListeners()
            loader.exit(
                    SaveCallback(loader, trimHelper),
                    false
            )
        }
    }

    fun initTrimState() {
        editorContext?.let { context ->
            val player = context.getPlayer()
            val currentPlaybackTimeMs = player.currentPlayTime()
            seekTimeMs = currentPlaybackTimeMs * 1000
        }

        val nav = panelContext
        if (nav != null && nav.timeline != null) {
            nav.let { current ->
                current.loader?.reset()

                val timeline = current.timeline
                if (timeline != null) {
                    val duration = (timeline.getDuration() as Long)
                    val seconds = SlotUtils.toSeconds(duration)
                    consoleApi?.setDurationLabel(seconds)
                }
            }

            val videoTrack = nav.timeline?.getTracks()?.find { track ->
                track != null && (!SlotUtils.isVideoTrack(track) && !SlotUtils.isStickerTrack(track)) == false
            }

            if (videoTrack != null) {
                val slotsVec = videoTrack.getSlots()
                if (slotsVec != null) {
                    val firstSlot = slotsVec.firstOrNull()
                    if (firstSlot != null) {
                        val startSec = SlotUtils.toSeconds(firstSlot.getStartTime() as Long)
                        consoleApi?.setStartLabel(startSec)
                    }
                }
            }

            val helper = trimHelper
            helper.timerState.lastTick = System.currentTimeMillis()

            val ctx = helper.editorContext
            run {
                val evaluator = ctx?.nleEditor()
                TrackLib.refresh(
                    evaluator?.currentState(),
                    false,
                    true
                )
            }

            /** Trim Slot Backing up. */
            helper.getTrimSlot()?.let { slot ->
                val seg = slot.getMainSegment()
                val audio = NLESegmentAudio.dynamicCast(seg)
                if (audio != null) {
                    val speed = audio.getAbsSpeed()
                    val clipStart = audio.getTimeClipStart()
                    val clipEnd = audio.getTimeClipEnd()
                    val range = TrimRange(
                        slot.getStartTime(),
                        slot.getEndTime(),
                        (clipStart / speed).toLong(),
                        (clipEnd / speed).toLong(),
                        false
                    )
                    helper.pendingTrim = range
                    helper.trimResult = range.copy()
                }
            }

            if (run {
                    val holder = EditModelHolder.get()
                    holder.bgmSoundTrimModel
                } == null
            ) {
                helper.getTrimSlot()?.let { slot ->
                    val seg = slot.getMainSegment()
                    val audio = NLESegmentAudio.dynamicCast(seg)
                    if (audio != null) {
                        val scale = 1000
                        val model = BgmSoundTrimModel(
                            slot.getDuration() / scale,
                            slot.getStartTime() / scale,
                            slot.getEndTime() / scale,
                            (audio.getTimeClipStart() / scale).toLong(),
                            (audio.getTimeClipEnd() / scale).toLong()
                        )
                        run {
                            val holder = EditModelHolder.get()
                            holder.bgmSoundTrimModel = model
                        }
                    }
                }
            }

            helper.getTrimSlot()?.let { slot ->
                postAction(AwS557S0100000_23_I1(slot, 655))
                val evaluator = editorContext?.nleEditor()
                val pair = evaluator?.getAudioFade(
                    slot,
                    CommitMode.COMMIT,
                    null
                )
                if (pair != null) {
                    trimStartTime = pair.first
                    trimEndTime = pair.second
                }
            }

            registerListeners()
        }
    }

    public override fun onCreate() {
        super.onCreate()
        initTrimState()
    }

    private fun registerListeners() {
        editorContext?.getPlayer()?.addVideoOutputListener(videoOutputListener)
        trimHelper.setActive(true)
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
                .observe(this, mainViewModelObserver)
    }

    public override fun onDestroy() {
        super.onDestroy()
        unregisterListeners()
        if (trimStartTime > 0L || trimEndTime > 0L) {
            editorContext?.nleEditor()?.let {
                val start = trimStartTime
                val end = trimEndTime
                val segmentEditSpec = SegmentEditSpec(
                    Math.min(start, (nodeState as EditState).node?.getDuration()?.div(2) ?: start),
                    Math.min(end, (nodeState as EditState).node?.getDuration()?.div(2) ?: end),
                    NLEAudioFadeType.Sine
                )
                it.setAudioFade(segmentEditSpec, null, CommitMode.COMMIT, null)
            }
        }
    }

    public override fun reset() {
        trimTrackHelper.reset()
        trimHelper.run {
            trimResult?.let { trim ->
                trim.copy().let { trimCopy ->
                    getTrimSlot()?.let { targetSlot ->
                        SmartTrimHelper.apply(targetSlot, trimCopy)
                        this.pendingTrim = trimCopy
                        editorContext?.let { applyFrameOnComplete(it, false) }
                        seekTimeMs = targetSlot.getStartTime()
                        consoleApi?.setStartLabel(SlotUtils.toSeconds(targetSlot.getStartTime()))
                        postAction(AwS557S0100000_23_I1(targetSlot, 656))
                        setActive(true)
                        bottomApi?.setEnabled(ResetMode.RESET, false)
                    }
                }
            }
        }
    }
}
