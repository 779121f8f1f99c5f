package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import X.Ability
import X.AbilityLocator
import X.AbilityProvider
import X.ActivityFinder
import X.AnimationParticipant
import X.AppDispatchers
import X.AssemParamAccessor
import X.AssemParamLazy
import X.AssemVMKeyDefaults
import X.AssemVMLazies
import X.AssemVMScopeDefault
import X.BulletinBoardParam
import X.BulletinKeva
import X.BulletinLogger
import X.BulletinMessageSender
import X.ConfirmDialogBuilder
import X.CoroutineLauncher
import X.DialogActions
import X.DialogShower
import X.DpUtils
import X.DraftRestoreJob
import X.FadeInterpolator
import X.HapticEngine
import X.InputStateObserver
import X.KeyboardStateObserver
import X.LayoutTracer
import X.MediaListenerRegistry
import X.MediaVmDefaults
import X.MotionInterpolators
import X.PageStatusProperty
import X.PageStatusVmDefaults
import X.PanelScope
import X.PanelTransition
import X.PermissionCompat
import X.PermissionDenialChecker
import X.PermissionRequests
import X.PixelRounding
import X.PlatformHooks
import X.PopupAction
import X.PreviewPlaybackObserver
import X.PublishVmDefaults
import X.InputStateVmDefaults
import X.RecordDurationObserver
import X.RecordEndAction
import X.RecordPanelObserver
import X.RecordPermissionCallback
import X.RecordState
import X.RecordStateObserver
import X.RecordTouchMode
import X.RecordVmDefaults
import X.RoundRectDrawableBuilder
import X.SampleLists
import X.ScopeTransition
import X.TouchModeObserver
import X.TransitionController
import X.TransitionEvent
import X.TransitionPhase
import X.TuxIconSpec
import X.ViewVisibilityHelper
import X.VisibilityHelper
import X.VoiceRecordActionPopup
import X.VoiceRecordInputHandler
import X.VoiceRecordLockPopup
import X.VoiceRecordPageListener
import X.VoiceRecordSettings
import X.VoiceSeekView
import X.VoiceSendPayload
import X.VoiceTrackStage
import X.WaveformBuffer
import X.WaveformObserver

import Y.ACListenerS142S0100000_15_I1
import Y.AObjectS81S0100000_15_I1
import Y.ARunnableS111S0100000_15_I1
import Y.AUListenerS248S0100000_15_I1

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListPageStatusViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMediaViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinVoiceRecordViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinVoiceRecordUiAbility

import java.util.Arrays

import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import online.lihon.tiktok.R

/**
 * Voice record panel.
 *
 * Manages two mutually-exclusive layouts:
 *  - **Record card** (TAP / LOCKED mode): red dot + waveform + duration + delete + play + send
 *  - **Hold card** (HOLD mode): red dot + slide hint + duration
 */
class BulletinVoiceRecordAssem :
    UISlotAssem(),
    BulletinVoiceRecordUiAbility,
    AnimationParticipant,
    AbilityProvider {

    var isPanelShown = false

    // ========== Views ==========
    var panelRoot: View? = null
    var panelAnimator: ViewPropertyAnimator? = null
    var hapticFired = false
    var countdownText: TextView? = null
    var actionPopup: VoiceRecordActionPopup? = null
    var bottomArea: LinearLayout? = null
    var recordCard: FrameLayout? = null
    var waveformView: VoiceSeekView? = null
    var durationText: TextView? = null
    var voiceFilePath: String? = null
    var deleteButton: TuxIconView? = null
    var sendButton: TuxIconView? = null
    var playButton: TuxIconView? = null
    var redDot: View? = null
    var holdCard: FrameLayout? = null
    var holdDeleteIcon: TuxIconView? = null
    var holdRedDot: View? = null
    var holdDurationText: TextView? = null
    var holdHintText: TextView? = null
    var holdSlideView: View? = null
    var lockPopup: VoiceRecordLockPopup? = null
    var voiceRecordInputHandler: VoiceRecordInputHandler? = null
    var voiceRecordPageListener: VoiceRecordPageListener? = null
    var isPreviewPlaying = false
    var lastRecordState: RecordState? = null
    var holdGuideText: TextView? = null

    val boardParamLazy = AssemParamLazy<BulletinBoardParam>(
        checkSupervisorPrepared(),
        AssemParamAccessor(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    // ========== Per-assem ViewModels ==========
    val recordVm: BulletinVoiceRecordViewModel by run {
        val vmClass = BulletinVoiceRecordViewModel::class
        AssemVMLazies.create(
            this, AssemVMLazies.ownerOf(this, vmClass), AssemVMScopeDefault, AssemVMKeyDefaults.DEFAULT,
            AObjectS81S0100000_15_I1(vmClass, 147), RecordVmDefaults, null, true
        )
    }

    val publishVm: BulletinPublishViewModel by run {
        val vmClass = BulletinPublishViewModel::class
        AssemVMLazies.create(
            this, AssemVMLazies.ownerOf(this, vmClass), AssemVMScopeDefault, AssemVMKeyDefaults.DEFAULT,
            AObjectS81S0100000_15_I1(vmClass, 148), PublishVmDefaults, null, true
        )
    }

    val inputStateVm: BulletinInputStateViewModel by run {
        val vmClass = BulletinInputStateViewModel::class
        AssemVMLazies.create(
            this, AssemVMLazies.ownerOf(this, vmClass), AssemVMScopeDefault, AssemVMKeyDefaults.DEFAULT,
            AObjectS81S0100000_15_I1(vmClass, 149), InputStateVmDefaults, null, true
        )
    }

    val pageStatusVm: BulletinListPageStatusViewModel by run {
        val vmClass = BulletinListPageStatusViewModel::class
        AssemVMLazies.create(
            this, AssemVMLazies.ownerOf(this, vmClass), AssemVMScopeDefault, AssemVMKeyDefaults.DEFAULT,
            AObjectS81S0100000_15_I1(vmClass, 150), PageStatusVmDefaults, null, true
        )
    }

    val mediaVm: BulletinMediaViewModel by run {
        val vmClass = BulletinMediaViewModel::class
        AssemVMLazies.create(
            this, AssemVMLazies.ownerOf(this, vmClass), AssemVMScopeDefault, AssemVMKeyDefaults.DEFAULT,
            AObjectS81S0100000_15_I1(vmClass, 151), MediaVmDefaults, null, true
        )
    }

    /** Static scope registered with [BulletinAnimationCoordinatorAbility]; released with the same value. */
    val voiceStaticScope: PanelScope = PanelScope.VOICE_PANEL

    /** Incremented before each hold-mode recording to produce its fake id. */
    var fakeIdSeed: Long = System.currentTimeMillis()

    // ==================== Layout & Lifecycle ====================

    override fun ur(): Int = R.layout.a92

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        voiceRecordInputHandler = VoiceRecordInputHandler(this)
        voiceRecordInputHandler?.let { mediaListenerRegistry().register(it) }

        voiceRecordPageListener = VoiceRecordPageListener(this)
        voiceRecordPageListener?.let { mediaListenerRegistry().register(it) }

        CoroutineLauncher.launch(lifecycleScope, null, null, RecordPanelObserver(this, null), 3)

        panelRoot = LJJIZ().findViewById<View>(R.id.voice_record_panel_root)
        bottomArea = LJJIZ().findViewById<LinearLayout>(R.id.voice_record_bottom_area)
        countdownText = LJJIZ().findViewById<TextView>(R.id.voice_record_countdown_text)
        holdGuideText = LJJIZ().findViewById<TextView>(R.id.voice_record_hold_guide_text)
        recordCard = LJJIZ().findViewById<FrameLayout>(R.id.voice_record_card)
        waveformView = LJJIZ().findViewById<VoiceSeekView>(R.id.voice_record_seek)
        durationText = LJJIZ().findViewById<TextView>(R.id.voice_record_duration)
        deleteButton = LJJIZ().findViewById<TuxIconView>(R.id.voice_record_delete_btn)
        sendButton = LJJIZ().findViewById<TuxIconView>(R.id.voice_record_hold_delete)
        playButton = LJJIZ().findViewById<TuxIconView>(R.id.voice_record_play_btn)
        redDot = LJJIZ().findViewById<View>(R.id.voice_record_red_dot)
        holdCard = LJJIZ().findViewById<FrameLayout>(R.id.voice_record_hold_card)
        holdDeleteIcon = LJJIZ().findViewById<TuxIconView>(R.id.voice_record_hold_delete_btn)
        holdRedDot = LJJIZ().findViewById<View>(R.id.voice_record_hold_red_dot)
        holdDurationText = LJJIZ().findViewById<TextView>(R.id.voice_record_hold_duration)
        holdHintText = LJJIZ().findViewById<TextView>(R.id.voice_record_hold_hint)
        holdSlideView = LJJIZ().findViewById<View>(R.id.voice_record_hold_red_dot_root)

        holdHintText?.text = getContext_2()?.getString(2131828510)

        val context = getContext_2()
        if (context != null) {
            recordCard?.background = RoundRectDrawableBuilder().apply {
                colorAttr = R.attr.a08
                cornerRadius = DpUtils.toPx(22)
            }.build(context)
            holdCard?.background = RoundRectDrawableBuilder().apply {
                colorAttr = R.attr.a04
                cornerRadius = DpUtils.toPx(22)
            }.build(context)

            styleDeleteButton(deleteButton)
            styleDeleteButton(holdDeleteIcon)

            sendButton?.let { icon ->
                icon.setTuxIcon(TuxIconSpec().apply {
                    width = PixelRounding.round(DpUtils.toPx(20))
                    height = PixelRounding.round(DpUtils.toPx(20))
                    iconRes = R.raw.icon_arrow_up_fill
                    tintColorAttr = R.attr.er
                })
                icon.background = RoundRectDrawableBuilder().apply {
                    colorAttr = R.attr.or
                    cornerRadius = DpUtils.toPx(18)
                }.build(context)
                PlatformHooks.setIconClickListener(icon, ACListenerS142S0100000_15_I1(this, 136))
            }
            playButton?.let { icon ->
                icon.setTuxIcon(TuxIconSpec().apply {
                    width = PixelRounding.round(DpUtils.toPx(16))
                    height = PixelRounding.round(DpUtils.toPx(16))
                    iconRes = R.raw.icon_play_fill
                    tintColorAttr = R.attr.a2a
                })
                PlatformHooks.setIconClickListener(icon, ACListenerS142S0100000_15_I1(this, 137))
            }
            redDot?.background = RoundRectDrawableBuilder().apply {
                colorAttr = R.attr.a0f
                cornerRadius = DpUtils.toPx(4)
            }.build(context)
            holdRedDot?.background = RoundRectDrawableBuilder().apply {
                colorAttr = R.attr.a0f
                cornerRadius = DpUtils.toPx(4)
            }.build(context)

            // Pause / continue popup above the bottom area
            val popup = VoiceRecordActionPopup(context)
            val onActionClick = AwS518S0100000_15_I1(this, 1136)
            popup.onActionClick = onActionClick
            popup.contentView?.let { PlatformHooks.setLayoutClickListener(it, ACListenerS142S0100000_15_I1(onActionClick, 190)) }
            actionPopup = popup

            // Seek wiring
            waveformView?.setOnSeekListener(AwS549S0100000_15_I1(this, 564))
            waveformView?.setOnSeekFinishedListener(AwS518S0100000_15_I1(this, 1138))
        }

        pageStatusVm.asyncSubscribe(
            PageStatusProperty, this,
            onError = AwS549S0100000_15_I1(this, 560),
            onLoading = AwS518S0100000_15_I1(this, 1135),
            onSuccess = AwS549S0100000_15_I1(this, 561)
        )
        CoroutineLauncher.launch(lifecycleScope, null, null, RecordStateObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, TouchModeObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, RecordDurationObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, PreviewPlaybackObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, InputStateObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, WaveformObserver(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, KeyboardStateObserver(this, null), 3)

        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.registerParticipant(this)

        // Restore a saved draft only once per view model
        val model = recordVm
        val onDraftRestored = AwS549S0100000_15_I1(this, 244)
        if (model.draftRestoreAttempted) {
            onDraftRestored.invoke(false)
        } else {
            model.draftRestoreAttempted = true
            if (model.draftKey().length == 0) {
                onDraftRestored.invoke(false)
            } else {
                CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.background, null, DraftRestoreJob(model, onDraftRestored, null), 2)
            }
        }

        BulletinLogger.info("VoiceRecordAssem: onViewCreated END")
    }

    override fun onDestroy() {
        super.onDestroy()
        holdGuideText?.let { ViewVisibilityHelper.gone(it) }
        // Dismiss the action popup and remove pending callbacks to prevent leaks.
        val popup = actionPopup
        if (popup != null) {
            val anchor = popup.anchorView
            val task = popup.pendingPositionTask
            if (anchor != null && task != null) {
                HandlerHook.viewRemoveCallbacks(anchor, task)
            }
            popup.anchorView = null
            popup.pendingPositionTask = null
            val layoutView = popup.layoutView
            val layoutListener = popup.layoutListener
            if (layoutView != null && layoutListener != null) {
                layoutView.removeOnLayoutChangeListener(layoutListener)
            }
            popup.layoutView = null
            popup.layoutListener = null
            popup.contentView?.animate()?.cancel()
            runCatching { popup.popupWindow?.dismiss() }
            popup.popupWindow = null
            popup.contentView = null
            popup.icon = null
            popup.label = null
            popup.currentAction = null
        }
        actionPopup = null
        dismissLockPopup()
        panelAnimator?.cancel()
        panelAnimator = null

        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.releaseScope(voiceStaticScope)

        recordVm.waveformBuffer.listener = null
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.bind(this)
    }

    // ==================== Public API ====================

    override fun provideAbility(name: String): Ability? {
        // Only answers the lookup for this assem's own ability key.
        if (name.hashCode() != -1723234385) {
            return null
        }
        return this
    }

    override fun staticScope(): PanelScope = voiceStaticScope

    override fun enterClips(transition: ScopeTransition, event: TransitionEvent): List<Any> = emptyList()

    override fun exitClips(transition: ScopeTransition, event: TransitionEvent): List<Any> = emptyList()

    override fun participantView(): View? = panelRoot

    override fun onScopeTransition(transition: PanelTransition, phase: TransitionPhase, controller: TransitionController) {
        val view = panelRoot ?: return
        if (transition.isEntering()) {
            when (phase) {
                TransitionPhase.PREPARE -> {
                    view.layoutParams?.height = -2
                    PlatformHooks.setViewAlpha(view, 0f)
                    VisibilityHelper.setVisibility(0, view)
                }
                TransitionPhase.PERFORM -> animatePanelAlpha(view, 1f)
                TransitionPhase.COMPLETE -> {}
            }
        } else if (transition.isExiting()) {
            when (phase) {
                TransitionPhase.PREPARE, TransitionPhase.COMPLETE -> {}
                TransitionPhase.PERFORM -> {
                    animatePanelAlpha(view, 0f)
                    controller.animateCollapse(view, 300L, true, false)
                }
            }
        }
    }

    override fun onMicHoldStart() {
        val state = recordVm.recordState.value
        if (state != RecordState.INITIAL && state != RecordState.DELETED) {
            return
        }
        val context = getContext_2()
        if (context != null && PermissionCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            fakeIdSeed += 1L
            val fakeId = fakeIdSeed.toString()
            performLightHaptic()
            recordVm.startRecording(fakeId, "hold")
            return
        }
        BulletinLogger.info("BulletinVoiceRecordAssem: hold-mode missing audio permission, requesting")
        requestRecordPermission(AFwS135S0000000_15_I1.`get$arr$`(106))
    }

    override fun onMicTapped() {
        BulletinLogger.info("BulletinVoiceRecordAssem: mic tapped")
        val state = recordVm.recordState.value
        if (state != RecordState.INITIAL && state != RecordState.DELETED) {
            return
        }
        requestRecordPermission(AwS518S0100000_15_I1(this, 441))
    }

    override fun onMicRelease() {
        when (recordVm.touchMode.value) {
            RecordTouchMode.HOLD -> {
                dismissLockPopup()
                val longEnough = recordVm.recordDuration.value >= 1000L
                if (recordVm.recordState.value == RecordState.RECORDING) {
                    recordVm.stopRecording(if (longEnough) RecordEndAction.SEND else RecordEndAction.DELETE)
                }
                if (longEnough) {
                    sendRecording()
                    return
                }
                recordVm.deleteRecording()
            }
            RecordTouchMode.LOCKED -> dismissLockPopup()
            RecordTouchMode.TAP -> {}
        }
    }

    override fun onSlideToLock() {
        if (recordVm.recordState.value == RecordState.RECORDING) {
            performLightHaptic()
            val model = recordVm
            model.mutableTouchMode.value = RecordTouchMode.LOCKED
            model.session.usedLocker = true
        }
    }

    override fun onSlideToCancel() {
        if (recordVm.recordState.value == RecordState.RECORDING) {
            recordVm.stopRecording(RecordEndAction.DELETE)
            dismissLockPopup()
            recordVm.deleteRecording()
        }
    }

    override fun onCancelSlideProgress(progress: Float) {
        val interpolation = (MotionInterpolators.standardCurve() as PathInterpolator).getInterpolation(progress)
        val view = holdSlideView ?: return
        PlatformHooks.setViewTranslationX(view, (if (view.layoutDirection == 1) 1f else -1f) * DpUtils.toPx(20) * interpolation)
        if (progress >= 1f) {
            // Fire the heavy haptic once per full slide
            if (!hapticFired) {
                hapticFired = true
                val context = getContext_2()
                if (context != null) {
                    val error = runCatching { HapticEngine(context).impact(1) }.exceptionOrNull()
                    if (error != null) {
                        BulletinLogger.info("BulletinVoiceRecordAssem: haptic impact heavy failed: ${error.message}")
                        return
                    }
                }
            }
        } else if (hapticFired) {
            hapticFired = false
        }
    }

    // ==================== Internal ====================

    fun setPanelShown(shown: Boolean) {
        if (isPanelShown == shown) return
        isPanelShown = shown
        if (shown) {
            if (!canShowActionPopup()) {
                if (recordVm.recordState.value == RecordState.RECORDING) {
                    syncLockPopup(recordVm.touchMode.value)
                }
                return
            }
            when (recordVm.recordState.value) {
                RecordState.RECORDING -> {
                    showActionPopup(PopupAction.PAUSE)
                    syncLockPopup(recordVm.touchMode.value)
                }
                RecordState.PAUSED, RecordState.PREVIEW -> showActionPopup(PopupAction.CONTINUE)
                else -> {}
            }
            return
        }
        actionPopup?.dismiss()
        dismissLockPopup()
    }

    fun sendRecording() {
        if (recordVm.recordState.value == RecordState.RECORDING) {
            recordVm.stopRecording(RecordEndAction.SEND)
        }
        val model = recordVm
        if (model.timer.elapsedMs.value < 1000L) return

        if (model.isStageTrackingEnabled()) {
            model.trackStage(VoiceTrackStage.UPLOAD)
        }
        model.recorder.stop()
        model.levelMonitor?.stop()
        val timer = model.timer
        if (timer.isRunning) {
            timer.pause()
        }
        timer.tickCallback = null
        timer.tickJob?.cancel(null)
        timer.tickJob = null
        model.levelMonitor?.release()
        model.levelMonitor = null
        model.setRecordState(RecordState.SENDING)

        val durationMs = model.timer.durationMs.value
        val buffer = model.waveformBuffer
        val waveform: List<Float>
        synchronized(buffer.samples) {
            // Flush the pending samples as one bar before taking the snapshot
            if (buffer.pendingSamples.isNotEmpty()) {
                buffer.samples.add(SampleLists.summarizeOrNull(buffer.pendingSamples) ?: 0f)
                buffer.pendingSamples.clear()
            }
            val snapshot = SampleLists.copyOf(buffer.samples)
            waveform = if (snapshot.isEmpty()) {
                emptyList()
            } else {
                WaveformBuffer.normalize(snapshot).map { Math.rint((it * 100f).toDouble()).toFloat() / 100f }
            }
        }
        model.session.totalDurationMs = durationMs
        val fakeId = model.fakeId
        val absolutePath = model.recordFile?.absolutePath ?: return
        val session = model.session
        val payload = VoiceSendPayload(
            durationMs, session.totalDurationMs, fakeId, absolutePath, session.enterMethod, waveform, session.usedLocker
        )
        sendButton?.performHapticFeedback(3)

        val boardParam = boardParamLazy.value
        if (boardParam == null || boardParam.channelId == null) return

        BulletinLogger.info("BulletinVoiceRecordAssem: send voice fakeId=${payload.fakeId}, duration=${payload.durationMs}ms")
        val publishVm = publishVm
        BulletinLogger.info("publishVoice() - ${publishVm.currentBoardParam()?.channelId}, duration=${payload.durationMs}ms")
        val channelId = publishVm.currentBoardParam()?.channelId
        if (channelId != null) {
            val params = LinkedHashMap<String, String>()
            params["channel_id"] = channelId
            params["content_type"] = "voice"
            params["entrance_page"] = publishVm.currentBoardParam()?.entrancePage ?: ""
            params["enter_method"] = if (payload.enterMethod == "hold") "long_press_voice" else "click_voice_icon"
            params["is_resend"] = "0"
            params["has_used_locker"] = if (payload.usedLocker) "1" else "0"
            params["total_duration"] = payload.totalDurationMs.toString()
            BulletinMessageSender.sendVoice(
                channelId, payload.filePath, payload.durationMs, payload.waveform, false, params,
                senderProfile = ((publishVm.profileVm as Lazy<*>).value as BulletinProfileViewModel).currentSenderInfo()
            )
        }

        val vm = recordVm
        vm.previewPlayer().stop()
        vm.waveformBuffer.reset()
        vm.timer.reset()
        vm.isPreviewReady.value = false
        vm.mutableTouchMode.value = RecordTouchMode.TAP
        vm.setRecordState(RecordState.INITIAL)
    }

    fun updateTipPadding() {
        val show = canShowActionPopup()
        updateBottomPadding(countdownText, show)
        updateBottomPadding(holdGuideText, show)
    }

    fun requestRecordPermission(onGranted: Function0<Unit>) {
        val context = getContext_2() ?: return
        val activity = ActivityFinder.from(context) ?: return
        if (PermissionDenialChecker.isDeniedForever(activity, "android.permission.RECORD_AUDIO", false)) {
            showPermissionSettingsDialog(activity)
            return
        }
        PermissionRequests.DEFAULT.with(activity, TokenCert.Companion.with("bpea-bulletin_voice_record"))
            .permissions("android.permission.RECORD_AUDIO")
            .request(RecordPermissionCallback(onGranted, this, activity))
    }

    fun setWaveformStartMargin(marginDp: Int) {
        val view = waveformView ?: return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val margin = PixelRounding.round(DpUtils.toPx(marginDp))
        if (params.marginStart != margin) {
            params.marginStart = margin
            LayoutTracer.onLayoutParamsChanged(view)
            view.layoutParams = params
        }
    }

    fun styleDeleteButton(view: TuxIconView?) {
        val context = getContext_2() ?: return
        if (view != null) {
            view.setTuxIcon(TuxIconSpec().apply {
                width = PixelRounding.round(DpUtils.toPx(20))
                height = PixelRounding.round(DpUtils.toPx(20))
                iconRes = R.raw.icon_trash_bin_fill
                tintColorAttr = R.attr.er
            })
            view.background = RoundRectDrawableBuilder().apply {
                colorAttr = R.attr.a0f
                cornerRadius = DpUtils.toPx(18)
            }.build(context)
            PlatformHooks.setIconClickListener(view, ACListenerS142S0100000_15_I1(this, 77))
        }
    }

    fun showActionPopup(action: PopupAction) {
        if (!isPanelShown) return
        val anchor = bottomArea ?: return
        val popup = actionPopup ?: return
        // Build the popup views lazily on first use
        if (popup.popupWindow == null || popup.contentView == null) {
            val context = popup.context
            val content = LinearLayout(context)
            content.orientation = LinearLayout.HORIZONTAL
            content.gravity = 16
            content.setPadding(PixelRounding.round(DpUtils.toPx(16)), 0, PixelRounding.round(DpUtils.toPx(16)), 0)
            content.background = RoundRectDrawableBuilder().apply {
                colorAttr = R.attr.a08
                cornerRadius = DpUtils.toPx(18)
                strokeWidth = PixelRounding.round(DpUtils.toPx(0.5f))
                strokeColorAttr = R.attr.a0p
            }.build(context)
            content.elevation = DpUtils.toPx(4)
            PlatformHooks.setLayoutClickListener(content, ACListenerS142S0100000_15_I1(popup, 189))
            val icon = TuxIconView(context)
            PlatformHooks.setIconLayoutParams(
                icon,
                LinearLayout.LayoutParams(PixelRounding.round(DpUtils.toPx(16)), PixelRounding.round(DpUtils.toPx(16)))
            )
            popup.icon = icon
            val label = TuxTextView(context, null, 6, 0)
            val labelParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-2, -2)
            labelParams.marginStart = PixelRounding.round(DpUtils.toPx(4))
            PlatformHooks.setTextLayoutParams(label, labelParams)
            label.setTuxFont(62)
            label.setTextColorRes(R.attr.a2c)
            popup.label = label
            content.addView(popup.icon)
            content.addView(popup.label)
            popup.contentView = content
            val window = PopupWindow(content, -2, VoiceRecordActionPopup.POPUP_HEIGHT, false)
            window.isOutsideTouchable = false
            window.isFocusable = false
            window.setBackgroundDrawable(null)
            popup.popupWindow = window
        }
        val content = popup.contentView ?: return
        val window = popup.popupWindow ?: return
        content.animate().cancel()
        PlatformHooks.setLayoutAlpha(content, 1f)
        if (popup.currentAction != action) {
            popup.currentAction = action
            when (action) {
                PopupAction.PAUSE -> {
                    popup.icon?.setTuxIcon(TuxIconSpec().apply {
                        width = PixelRounding.round(DpUtils.toPx(16))
                        height = PixelRounding.round(DpUtils.toPx(16))
                        iconRes = R.raw.icon_pause_fill
                        tintColorAttr = R.attr.a2c
                    })
                    popup.label?.text = popup.context.getString(2131828509)
                }
                PopupAction.CONTINUE -> {
                    popup.icon?.setTuxIcon(TuxIconSpec().apply {
                        width = PixelRounding.round(DpUtils.toPx(16))
                        height = PixelRounding.round(DpUtils.toPx(16))
                        iconRes = R.raw.icon_mic_fill
                        tintColorAttr = R.attr.a2c
                    })
                    popup.label?.text = popup.context.getString(2131828508)
                }
            }
        }
        if (window.isShowing) {
            popup.update(anchor, content, window)
        } else if (popup.pendingPositionTask == null && popup.layoutListener == null) {
            PlatformHooks.setLayoutAlpha(content, 0f)
            popup.show(anchor, content, window)
        }
    }

    fun animatePanelAlpha(view: View, alpha: Float) {
        panelAnimator?.cancel()
        val animator = view.animate().alpha(alpha).setDuration(300L).setInterpolator(FadeInterpolator())
            .withEndAction(ARunnableS111S0100000_15_I1(this, 39))
        animator.start()
        panelAnimator = animator
    }

    fun syncLockPopup(mode: RecordTouchMode) {
        when (mode) {
            RecordTouchMode.HOLD -> {
                if (!isPanelShown) return
                val anchor = panelRoot
                if (anchor == null) {
                    BulletinLogger.info("VoiceRecordAssem: showLockPopup SKIPPED panelRoot==null")
                    return
                }
                val context = getContext_2()
                if (context == null) {
                    BulletinLogger.info("VoiceRecordAssem: showLockPopup SKIPPED context==null")
                    return
                }
                if (lockPopup == null) {
                    lockPopup = VoiceRecordLockPopup(context)
                }
                val popup = lockPopup ?: return
                if (popup.popupWindow?.isShowing == true) return

                val root = FrameLayout(popup.context)
                val width = VoiceRecordLockPopup.WIDTH
                val height = VoiceRecordLockPopup.HEIGHT
                PlatformHooks.setFrameLayoutParams(root, ViewGroup.LayoutParams(width, height))

                // Lock body: unlock icon above an upward chevron
                val body = LinearLayout(popup.context)
                body.orientation = LinearLayout.VERTICAL
                body.gravity = 1
                val bodyWidth = VoiceRecordLockPopup.BODY_WIDTH
                body.pivotX = bodyWidth / 2f
                val bodyHeight = VoiceRecordLockPopup.BODY_HEIGHT
                body.pivotY = bodyHeight.toFloat()
                body.background = RoundRectDrawableBuilder().apply {
                    colorAttr = R.attr.a04
                    cornerRadius = DpUtils.toPx(24)
                }.build(body.context)
                val bodyParams = FrameLayout.LayoutParams(bodyWidth, bodyHeight)
                bodyParams.gravity = 49
                PlatformHooks.setLinearLayoutParams(body, bodyParams)
                val horizontalPadding = (bodyWidth - PixelRounding.round(DpUtils.toPx(24))) / 2
                body.setPadding(
                    horizontalPadding, PixelRounding.round(DpUtils.toPx(12)),
                    horizontalPadding, PixelRounding.round(DpUtils.toPx(12))
                )
                popup.bodyLayout = body

                val lockIcon = TuxIconView(popup.context)
                val lockParams = LinearLayout.LayoutParams(PixelRounding.round(DpUtils.toPx(24)), PixelRounding.round(DpUtils.toPx(24)))
                lockParams.gravity = 1
                PlatformHooks.setIconLayoutParams(lockIcon, lockParams)
                lockIcon.setTuxIcon(TuxIconSpec().apply {
                    this.width = PixelRounding.round(DpUtils.toPx(24))
                    this.height = PixelRounding.round(DpUtils.toPx(24))
                    iconRes = R.raw.icon_unlock_fill
                    tintColorAttr = R.attr.a2d
                })
                popup.lockIcon = lockIcon

                val chevronIcon = TuxIconView(popup.context)
                val chevronParams = LinearLayout.LayoutParams(PixelRounding.round(DpUtils.toPx(20)), PixelRounding.round(DpUtils.toPx(20)))
                chevronParams.topMargin = PixelRounding.round(DpUtils.toPx(4))
                chevronParams.gravity = 1
                PlatformHooks.setIconLayoutParams(chevronIcon, chevronParams)
                chevronIcon.setTuxIcon(TuxIconSpec().apply {
                    this.width = PixelRounding.round(DpUtils.toPx(20))
                    this.height = PixelRounding.round(DpUtils.toPx(20))
                    iconRes = R.raw.icon_chevron_up_thin
                    tintColorAttr = R.attr.a2d
                })
                popup.chevronIcon = chevronIcon
                popup.bodyLayout?.addView(popup.lockIcon)
                popup.bodyLayout?.addView(popup.chevronIcon)

                // Microphone circle at the bottom of the popup
                val micView = TuxIconView(popup.context)
                val micSize = VoiceRecordLockPopup.TOUCH_SIZE
                val micParams = FrameLayout.LayoutParams(micSize, micSize)
                micParams.gravity = 81
                PlatformHooks.setIconLayoutParams(micView, micParams)
                micView.setTuxIcon(TuxIconSpec().apply {
                    this.width = PixelRounding.round(DpUtils.toPx(26))
                    this.height = PixelRounding.round(DpUtils.toPx(26))
                    iconRes = R.raw.icon_microphone
                    tintColorAttr = R.attr.er
                })
                micView.background = RoundRectDrawableBuilder().apply {
                    colorAttr = R.attr.a11
                    cornerRadius = DpUtils.toPx(32)
                }.build(micView.context)
                popup.micView = micView

                root.addView(popup.bodyLayout)
                root.addView(popup.micView)
                val window = PopupWindow(root, width, height, false)
                window.isOutsideTouchable = false
                window.isTouchable = false
                window.isFocusable = false
                popup.popupWindow = window
                val horizontalGravity = if (anchor.layoutDirection == 1) 3 else 5
                popup.popupWindow?.let {
                    PlatformHooks.showPopupAtLocation(
                        it, anchor, horizontalGravity or 0x50, VoiceRecordLockPopup.OFFSET_X, VoiceRecordLockPopup.OFFSET_Y
                    )
                }
                popup.clearAnimations()
                popup.pulseAnimator?.cancel()
                popup.pulseAnimator = null
                val pulse = ValueAnimator.ofFloat(0f, VoiceRecordLockPopup.PULSE_SCALE)
                pulse.duration = 700L
                pulse.repeatCount = -1
                pulse.repeatMode = 2
                pulse.interpolator = MotionInterpolators.standardCurve()
                pulse.addUpdateListener(AUListenerS248S0100000_15_I1(popup, 9))
                popup.pulseAnimator = pulse
                pulse.start()
            }
            RecordTouchMode.LOCKED -> {
                if (lockPopup == null) {
                    BulletinLogger.info("VoiceRecordAssem: syncPopup LOCKED but lockPopup==null \u2192 setLocked is no-op (race)")
                }
                val popup = lockPopup
                if (popup != null && !popup.locked) {
                    popup.locked = true
                    popup.clearAnimations()
                    popup.pulseAnimator?.cancel()
                    popup.pulseAnimator = null
                    val body = popup.bodyLayout
                    if (body == null) {
                        popup.dismiss()
                        return
                    }
                    body.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200L)
                        .setInterpolator(MotionInterpolators.standardCurve())
                        .withEndAction(ARunnableS111S0100000_15_I1(popup, 146))
                        .start()
                }
            }
            RecordTouchMode.TAP -> dismissLockPopup()
        }
    }

    fun updatePlayIcon() {
        val res = if (isPreviewPlaying) R.raw.icon_pause_fill else R.raw.icon_play_fill
        playButton?.setTuxIcon(TuxIconSpec().apply {
            width = PixelRounding.round(DpUtils.toPx(16))
            height = PixelRounding.round(DpUtils.toPx(16))
            iconRes = res
            tintColorAttr = R.attr.a2a
        })
    }

    fun applyTouchModeLayout(mode: RecordTouchMode) {
        when (mode) {
            RecordTouchMode.HOLD -> {
                actionPopup?.dismiss()
                recordCard?.let { ViewVisibilityHelper.gone(it) }
                holdCard?.let { VisibilityHelper.setVisibility(0, it) }
                // Show the max-duration guide only the first time hold mode is used
                if (!BulletinKeva.store().getBoolean("bulletin_voice_hold_guide_tip", false)) {
                    val view = holdGuideText
                    if (view != null && !view.isShown) {
                        val minutes = (VoiceRecordSettings.get().maxRecordingDurationMs / 60000L).toInt()
                        if (minutes >= 1) {
                            val quantityString: String? = view.resources.getQuantityString(2131755145, minutes, minutes)
                            view.text = quantityString?.replace("{num}", minutes.toString(), false)
                            updateBottomPadding(view, false)
                            VisibilityHelper.setVisibility(0, view)
                            BulletinKeva.store().storeBoolean("bulletin_voice_hold_guide_tip", true)
                        }
                    }
                }
                updateTipPadding()
            }
            RecordTouchMode.LOCKED, RecordTouchMode.TAP -> {
                recordCard?.let { VisibilityHelper.setVisibility(0, it) }
                holdCard?.let { ViewVisibilityHelper.gone(it) }
                showActionPopup(PopupAction.PAUSE)
                redDot?.let { ViewVisibilityHelper.gone(it) }
                playButton?.let { ViewVisibilityHelper.gone(it) }
                sendButton?.let { VisibilityHelper.setVisibility(0, it) }
                deleteButton?.let { VisibilityHelper.setVisibility(0, it) }
                setWaveformStartMargin(12)
                holdGuideText?.let { ViewVisibilityHelper.gone(it) }
                updateTipPadding()
            }
        }
    }

    fun canShowActionPopup(): Boolean {
        if (recordVm.isPanelHidden.value) {
            return false
        }
        return when (recordVm.recordState.value) {
            RecordState.RECORDING -> recordVm.touchMode.value != RecordTouchMode.HOLD
            RecordState.PAUSED, RecordState.PREVIEW -> true
            else -> false
        }
    }

    fun dismissLockPopup() {
        lockPopup?.dismiss()
    }

    fun formatDuration(durationMs: Long): String {
        val seconds = durationMs / 1000
        val args = arrayOf<Any?>(seconds / 60, seconds % 60)
        return PlatformHooks.formatString("%d:%02d", Arrays.copyOf(args, 2))
    }

    fun mediaListenerRegistry(): MediaListenerRegistry = mediaVm.listenerRegistry

    fun performLightHaptic() {
        val context = getContext_2() ?: return
        val error = runCatching { HapticEngine(context).impact(0) }.exceptionOrNull()
        if (error != null) {
            BulletinLogger.info("BulletinVoiceRecordAssem: haptic impact light failed: ${error.message}")
        }
    }

    companion object {
        @JvmStatic
        fun showPermissionSettingsDialog(activity: Activity) {
            val builder = ConfirmDialogBuilder(activity)
            builder.setTitle(activity.getString(2131828507))
            builder.setMessage(activity.getString(2131828506))
            DialogActions.setup(builder, AwS549S0100000_15_I1(activity, 245))
            DialogShower(builder).show()
        }

        @JvmStatic
        fun updateBottomPadding(view: TextView?, withPopupOffset: Boolean) {
            if (view == null) {
                return
            }
            val padding = if (withPopupOffset) {
                PixelRounding.round(DpUtils.toPx(48))
            } else {
                PixelRounding.round(DpUtils.toPx(0))
            }
            if (view.paddingBottom == padding) {
                return
            }
            view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, padding)
        }
    }
}
