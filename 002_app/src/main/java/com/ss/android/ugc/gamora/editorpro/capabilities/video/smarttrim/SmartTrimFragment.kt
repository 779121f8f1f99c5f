package com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim

import X.ActionDispatcher7
import X.ActionMsgFactory
import X.ActionType8
import X.ActivityHelper
import X.ConsoleBarApi
import X.CoroutineLauncher
import X.CustomView39
import X.DensityUtils7
import X.DimenUtils5
import X.EditViewModels
import X.EditorLogger
import X.EditorStateListener
import X.FeatureFlags16
import X.FeatureFlags52
import X.FrameCacheCallback
import X.FrameRateDefaults
import X.KeyframeUtils
import X.LazyFactory
import X.LazyValue
import X.LoadingDialog4
import X.LoadingDismissListener
import X.LoadingKeyListener
import X.LogTag7
import X.Logger24
import X.MainHandler3
import X.NoopSeekListener
import X.PlayerUpdater
import X.ResourceSelection
import X.SceneFinder
import X.SceneHost
import X.SeekDoneListener3
import X.SlotUtils
import X.SmartTrimApplyTask
import X.SmartTrimPlayerObserver
import X.SmartTrimResultCallback
import X.SmartTrimVideoOutputListener
import X.TimeConverter2
import X.TimelineScrollListener
import X.TimelineView
import X.TimelineView2
import X.TrimError
import X.TrimJobBlock
import X.ViewLifecycleProvider
import X.ViewUtils
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.keva.Keva
import com.ss.android.ugc.gamora.editorpro.framework.panel.legacy.fragment.TTResourcePanelFragment
import com.ss.ugc.android.editor.components.base.FrameInterpolator
import com.ss.ugc.android.editor.core.listener.ActionMsg
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import com.ss.ugc.android.editor.core.vm.BaseViewModel
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS26S0200100_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.math.max
import online.lihon.tiktok.R

class SmartTrimFragment : TTResourcePanelFragment() {
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    var frameCacheViewModel: FrameCacheViewModel? = null
    @JvmField
    var timelineView: TimelineView? = null
    @JvmField
    var loadingDialog: LoadingDialog4? = null

    @Volatile
    @JvmField
    var pendingSeekTime: Long = 0L
    @JvmField
    var skipCleanup = false
    @JvmField
    var exitHandled = false
    @JvmField
    var initialSnapshot: NLENode? = null
    @JvmField
    var startTime = 0L
    @JvmField
    var panelController: TimelineView2? = null
    @JvmField
    var trimService: ConsoleBarApi? = null
    @JvmField
    val ownerMode: Int = FeatureFlags52.MODE
    @JvmField
    var savedEditorState: String = ""
    @JvmField
    var isMainMenu = true
    @JvmField
    var selectedSlotIndex = -1
    @JvmField
    val scaleThresholdPx: Int = DimenUtils5.dp(15f)
    @JvmField
    var minScale: Float = FrameRateDefaults.defaultScale
    @JvmField
    val candidateRanges = ArrayList<Pair<Long, Long>>()
    @JvmField
    val toastRepo: Keva = Keva.getRepo("ep_smart_trim_toast_repo")
    @JvmField
    val frameInterpolator: FrameInterpolator = FrameInterpolator(FrameCacheCallback(this))
    @JvmField
    val lifecycleOwnerLazy: LazyValue? = if (ownerMode < 0) {
        LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(502))
    } else null
    @JvmField
    val playerListener = SmartTrimVideoOutputListener(this)
    @JvmField
    val mainViewModelObserver = SmartTrimPlayerObserver<Int>(this)

    fun restoreEditorState() {
        val context = featureEnabledCache ?: return
        val resetSuccess = context.segmentProvider.editor.resetHead()
        val model = context.segmentProvider.editor.model
        val tracks = model?.tracks
        val isEmpty = model != null && tracks != null && tracks.size == 0
        if (!resetSuccess || isEmpty) {
            val state = savedEditorState
            val result = context.segmentProvider.editor.restore(state)
            if (result.swigValue() != NLEError.SUCCESS.swigValue()) {
                Logger24.log(
                    LogTag7.TAG,
                    "smartTrim",
                    "restore failed "
                )
            } else {
                Logger24.log(
                    LogTag7.TAG,
                    "smartTrim",
                    "restore success "
                )
            }
        }
        KeyframeUtils.cache.map.clear()
    }

    fun cancelTrim() {
        val time = System.currentTimeMillis() - startTime
        val x = TrimError.USER_CANCEL
        EditorLogger.report(
            x.msg, time, 1,
            x.code
        )
        restoreEditorState()
        dismissPanel()
    }

    override fun onResourceSelected(selection: ResourceSelection) {

    }

    override fun getLayoutId(): Int {
        return R.layout.c4_
    }

    override fun createViewModel(): ViewModel {
        return EditViewModels.get(SmartTrimViewModel::class.java)
    }

    override fun getActionMsgJson(): String {
        return ActionMsgFactory.toJson(
            ActionMsg(
                ActionType8.SMART_TRIM.nameId,
                "",
                "",
                "",
                ""
            )
        )
    }

    fun seekToSlot(time: Long, slot: NLETrackSlot?) {
        seekTo(this, time, SeekDoneListener3(this, slot, 5), 6)
    }

    fun jumpToCandidate(current: Long) {
        val validRanges = candidateRanges.filter { it.second - it.first >= 100L }
        // Range containing the current position: keep the same offset inside the matching slot
        val hitIndex = validRanges.indexOfFirst { current <= it.second && it.first <= current }
        if (hitIndex != -1) {
            val hitRange = validRanges.getOrNull(hitIndex) ?: return
            val offset = current - hitRange.first
            val slotIndex = if (isMainMenu) hitIndex else hitIndex + selectedSlotIndex
            val context = featureEnabledCache ?: return
            val sortedSlots = ActionDispatcher7.editPage(context).mainTrack?.sortedSlots ?: return
            sortedSlots.getOrNull(slotIndex)?.let {
                seekToSlot(it.startTime + TimeConverter2.toLong(offset), it)
            }
            return
        }
        // Otherwise jump to the start of the next range
        val nextIndex = validRanges.indexOfFirst { current < it.first }
        if (nextIndex != -1) {
            val slotIndex = if (isMainMenu) nextIndex else nextIndex + selectedSlotIndex
            val context = featureEnabledCache ?: return
            ActionDispatcher7.editPage(context).mainTrack?.sortedSlots?.getOrNull(slotIndex)?.let {
                seekToSlot(it.startTime, it)
            }
            return
        }
        // Past the last range: jump to the end
        if (isMainMenu) {
            val lastSlot = featureEnabledCache?.currentTrack?.sortedSlots?.lastOrNull()
            featureEnabledCache?.currentTrack?.let {
                seekToSlot(it.maxEnd, lastSlot)
            }
            return
        }
        val lastIndex = selectedSlotIndex + validRanges.size - 1
        val context = featureEnabledCache ?: return
        ActionDispatcher7.editPage(context).mainTrack?.sortedSlots?.getOrNull(lastIndex)?.let {
            seekToSlot(it.endTime, it)
        }
    }

    override fun getPanelTag(): String {
        return "smart_trim_panel"
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!FeatureFlags16.isEnabled()) return
        if (!skipCleanup) {
            val cache = featureEnabledCache
            if (cache != null) {
                cache.player.removeListener(playerListener)
                featureEnabledCache?.trackManager?.putFlag(true, "IS_ACTIVE_TRACKPANEL", false)
                restoreEditorState()
                ActionDispatcher7.restore(cache, false)
            }
        }
        skipCleanup = false
        exitHandled = false
        frameInterpolator.LIZ()
        timelineView?.apply {
            scrollContainer?.timelineTrack?.let { track ->
                track.scope?.let { scope ->
                    CoroutineLauncher.launch(scope, scope.jobContext, null, TrimJobBlock(scope, track.jobState, null), 2)
                }
            }
            scrollContainer?.setScrollChangeListener(null)
            scrollListener = null
        }
        featureEnabledCache?.segmentProvider?.release()
    }

    override fun onResume() {
        super.onResume()
        if (featureEnabledCache?.player?.isPlaying() == true) {
            featureEnabledCache?.player?.pause(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!FeatureFlags16.isEnabled()) return
        val scene = SceneFinder.findScene(this.view)
        if (scene is SceneHost) {
            val registry = (ActivityHelper.unwrap(scene) as FeatureAlsLogicContainer).LLJL
            if (registry != null) {
                trimService = registry.resolve(null, ConsoleBarApi::class.java) as ConsoleBarApi?
            }
        }
        adjustPanelHeightDelayed()
        initPanelViews()
        val title = getString(com.ss.ugc.android.editor.base.resources.R.string.s7u)
        getTitleView()?.text = title
        featureEnabledCache?.player?.getCurrentPosition()
        savedEditorState = featureEnabledCache?.segmentProvider?.editor?.store() ?: ""
        panelController?.setSnapEnabled(false, false)
        featureEnabledCache?.player?.setActive(false)
        isMainMenu = arguments?.getBoolean("is_main_menu_smart_trim", true) ?: true
        (getPanelViewModel() as SmartTrimViewModel).disableAudioTracks()
        if (!isMainMenu) {
            selectedSlotIndex = featureEnabledCache?.selectedSlot?.let {
                featureEnabledCache?.currentTrack?.getSlotIndex(it)
            } ?: -1
            featureEnabledCache?.selectedSlot?.let { selected ->
                (getPanelViewModel() as SmartTrimViewModel).smartTrimAtSlot(selected)
            }
        }
        initialSnapshot = featureEnabledCache?.let {
            ActionDispatcher7.editPage(it).deepClone(false)
        }
        seekTo(this, 0L, null, 14)
        val shortestDuration = featureEnabledCache?.let {
            ActionDispatcher7.editPage(it).mainTrack
        }?.slots?.minOfOrNull { it.duration }
        if (shortestDuration != null) {
            val px = TimeConverter2.toFloat(shortestDuration)
            val scaled = DensityUtils7.scale() * px
            val limit = scaleThresholdPx.toFloat()
            val baseScale = DensityUtils7.baseScale / (limit / px)
            val target = 1000 / baseScale
            if (scaled < limit)
                DensityUtils7.density = baseScale.toInt()
            minScale = max(target, FrameRateDefaults.defaultScale)
        }
        (view.findViewById<CustomView39>(R.id.k7i))
            ?.apply{
                setPlayHeadWidth(DimenUtils5.dp(2f))
                setGapWidth(0f)
                invalidate()
            }
        timelineView = view.findViewById(R.id.k7l)
        timelineView?.apply {
            setLimitedMinScale(minScale)
        }
        timelineView?.scrollListener = TimelineScrollListener(this@SmartTrimFragment)
        frameCacheViewModel = ViewModelProviders.of(requireActivity()).get(FrameCacheViewModel::class.java)
        featureEnabledCache?.currentTrack?.sortedSlots?.let{
            timelineView?.bindSlots(
                it,
                frameCacheViewModel!!.p53()
            )
        }
        if (
            loadingDialog != null
        ) {
            loadingDialog?.setProgress(0.0f, false)
        } else {
            loadingDialog = LoadingDialog4(requireActivity()).apply {
                setAllowCancel(false)
                setMessage(
                    requireActivity().getString(com.ss.ugc.android.editor.base.resources.R.string.s7r)
                )
                MainHandler3.postDelayed(3000L, AwS419S0200000_23_I1(this, this@SmartTrimFragment, 157))
                dismissListener = LoadingDismissListener(this@SmartTrimFragment)
                setOnKeyListener(LoadingKeyListener(this, this@SmartTrimFragment))
            }
        }
        startTime = System.currentTimeMillis()
        loadingDialog?.let { ViewUtils.showDialog(it) }
        val baseViewModel = getPanelViewModel() as BaseViewModel
        val stateListener = EditorStateListener()
        baseViewModel.editorContext?.segmentProvider?.addOrUpdateListener(stateListener)
        (getPanelViewModel() as SmartTrimViewModel).updateCanvasSize(SmartTrimResultCallback(this))
        featureEnabledCache?.player?.addListener(playerListener)
        val data = LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
        val owner: LifecycleOwner = if (ownerMode < 0) {
            lifecycleOwnerLazy!!.value as LifecycleOwner
        } else {
            lifecycleOwner ?: ViewLifecycleProvider.create().also { lifecycleOwner = it }
        }
        data.observe(owner, mainViewModelObserver)
        val scene2 = SceneFinder.findScene(view)
        if (scene2 is SceneHost) {
            val registry = (ActivityHelper.unwrap(scene2) as FeatureAlsLogicContainer).LLJL ?: return
            panelController = registry.resolve(null, TimelineView2::class.java) as TimelineView2?
        }
    }

    override fun onConfirmClick() {
        if (exitHandled) return
        exitHandled = true
        skipCleanup = true
        val context = featureEnabledCache
        if (context != null) {
            context.player.removeListener(playerListener)
            LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
                .removeObserver(this.mainViewModelObserver)
            context.player.pause(false)
            val currentTime = featureEnabledCache?.player?.getCurrentPosition() ?: 0L
            PlayerUpdater.update(
                featureEnabledCache,
                true,
                delayMs = 16L,
                callback = AwS26S0200100_23_I1(this, context, currentTime, 3)
            )
        }
    }

    override fun onPanelClose(animated: Boolean) {
        if (exitHandled) return
        exitHandled = true
        val context = featureEnabledCache
        if (context != null) {
            context.player.removeListener(playerListener)
            LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
                .removeObserver(this.mainViewModelObserver)
            context.player.pause(false)
            val currentTime = featureEnabledCache?.player?.getCurrentPosition() ?: 0L
            val mainTrackEnd = featureEnabledCache?.let {
                ActionDispatcher7.editPage(it).mainTrack?.maxEnd
            } ?: 0L
            PlayerUpdater.update(
                featureEnabledCache,
                true,
                delayMs = 16L,
                callback = SmartTrimApplyTask(this, context, mainTrackEnd, currentTime)
            )
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiItJCAhKWspLSYnJzc8OyB9KyQ8KC06HELIOSJCw4ICogZjMlLSo8ZjYhKD0nPDclJGEAJSQ+PRshISgKOy40JSAiPQ=="

        /**
         * Seeks the player. Flag bits: 2 = exact seek by time, 4 = also move the cover,
         * 8 = use the no-op seek listener instead of [seek].
         */
        @JvmStatic
        fun seekTo(fragment: SmartTrimFragment, l: Long, seek: INLEListenerSeek?, flags: Int) {
            var listener = seek
            val exact = (flags and 2) != 0
            val updateCover = (flags and 4) != 0
            if ((flags and 8) != 0) {
                listener = NoopSeekListener.instance
            }
            if (updateCover) {
                fragment.trimService?.seekCover(TimeConverter2.toFloat(l).toLong(), null)
            }
            val ab = AtomicBoolean(false)
            val seekListener = SeekDoneListener3(ab, listener, 11)
            if (exact) {
                fragment.featureEnabledCache?.player?.seekTo(l, seekListener)
            } else {
                fragment.featureEnabledCache?.player?.seekToPosition(SlotUtils.toTrackPosition(l), seekListener)
            }
            MainHandler3.postDelayed(600L, AwS526S0100000_23_I1(seekListener, 1787))
        }
    }

}
