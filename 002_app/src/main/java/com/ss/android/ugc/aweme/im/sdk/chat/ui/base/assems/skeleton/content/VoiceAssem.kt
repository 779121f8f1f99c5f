/*
 * Drives one voice-message bubble in a chat list: it binds the waveform and duration, starts
 * playback or a download on tap, and resizes the bubble to show a transcript section under the
 * audio row. Binding enters through dh, which does either a full or a payload-driven partial
 * rebind, or through onBind. Both run bindContent, bindWidth, bindPadding, bindStyle and
 * bindTranscript, and bindWidth picks a layout per transcript state and drives setBubbleSize and
 * the three visibility setters. Jobs and animators are kept in fields so each rebind cancels the
 * previous ones, and cleanup cancels them, drops the transcript anchor and releases the
 * voice-message capability. The divider, speaker icon and transcript view are created on first use
 * and reused afterwards.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content

import app.ui.AbilityHost
import app.ui.AbilityLookup
import app.ui.AlphaHooks
import app.ui.AssemBindable
import app.ui.AssemScopes
import app.ui.AssemViewModels
import app.ui.AttrResolver
import app.ui.BindUpdateTask
import app.ui.BindableItem
import app.ui.BubbleCentering
import app.ui.BubbleSpec
import app.ui.BubbleWidthCalculator
import app.ui.BusinessDomain
import app.ui.CancellableHandle
import app.ui.Capability
import app.ui.CapabilityResults
import app.ui.CapabilityServiceLoader
import app.ui.ChatMessage
import app.ui.ChatRoomConfig
import app.ui.ConflictListener
import app.ui.DarkModeChecker
import app.ui.DefaultPlayTrigger
import app.ui.DefaultStoreOwner
import app.ui.DimenUtils
import app.ui.DurationTextPaint
import app.ui.HighlightTimer
import app.ui.HostServices
import app.ui.IdlePlayState
import app.ui.InteractionState
import app.ui.KeyStrategies
import app.ui.ListOps
import app.ui.LoadingIndicatorView
import app.ui.LocalFile
import app.ui.MessageItem
import app.ui.MessageItems
import app.ui.MessageSides
import app.ui.MutableObservableValue
import app.ui.ObservableValue
import app.ui.PanelMode
import app.ui.PayloadItem
import app.ui.PendingPlayRegistry
import app.ui.PlayStateError
import app.ui.PlayStatePaused
import app.ui.PlayStatePlaying
import app.ui.PlayTrigger
import app.ui.PlaybackStateTask
import app.ui.PresetViewModelFactory
import app.ui.PressLatencyTracker
import app.ui.ReadonlyObservableValue
import app.ui.RecordPanelState
import app.ui.RecordState
import app.ui.RefreshFlags
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.SpeakerIconHolder
import app.ui.SpeakerIconView
import app.ui.SupervisorLazy
import app.ui.TextLayoutBuilder
import app.ui.ToastBuilder
import app.ui.TranscriptAnchor
import app.ui.TranscriptClickHandler
import app.ui.TranscriptFailed
import app.ui.TranscriptHidden
import app.ui.TranscriptLoading
import app.ui.TranscriptReady
import app.ui.TranscriptSyncTask
import app.ui.TranscriptTextView
import app.ui.TtDispatcher
import app.ui.ViewMargins
import app.ui.ViewModelStores
import app.ui.ViewUtils
import app.ui.VisibilityHooks
import app.ui.VoiceAttachListener
import app.ui.VoiceBubbleStyle
import app.ui.VoiceCallConflictCallback
import app.ui.VoiceContent
import app.ui.VoiceContentType
import app.ui.VoiceDownloadSetting
import app.ui.VoiceDownloadTask
import app.ui.VoiceFilePrefetchTask
import app.ui.VoiceFlowSetting
import app.ui.VoiceMessageItem
import app.ui.VoicePlayContext
import app.ui.VoicePlayer
import app.ui.VoicePlayerProvider
import app.ui.WaveformView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewAnimator

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IMVoiceMessageUtil
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.sdk.chat.feature.voice.IMVoiceTranscriptPlaybackViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.voice.IMVoiceTranscriptViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.transcript.IMVoiceTranscribeModel
import com.ss.android.ugc.aweme.views.InterceptingConstraintLayout

import java.util.Locale

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Subclasses supply the two bubble styles and applyStyle. Binding, sizing, playback and transcript
 * display are shared here. One instance is rebound to successive items, so every per-message job,
 * listener and animator held in a field must be cancelled or replaced on rebind.
 */
abstract class VoiceAssem : ReusedUISlotAssem<VoiceAssem>(), AssemBindable, ScopeProvider {

    /**
     * Filled on the first getPanelStateFlow call when flowMode is not negative. It stays null when
     * flowMode is negative, because the lazy is used instead.
     */
    @JvmField
    var panelStateCache: MutableObservableValue<RecordPanelState>? = null

    /**
     * Filled on the first getRecordStateFlow call when flowMode is not negative, mirroring
     * panelStateCache.
     */
    @JvmField
    var recordStateCache: ReadonlyObservableValue<RecordState>? = null

    /**
     * The view given to onViewCreated, kept so LJJI can remove the attach listener from that same
     * view.
     */
    @JvmField
    var attachedView: View? = null

    /**
     * Null until getDividerView creates it. A null value means the divider was never shown, which
     * setDividerVisible and bindPadding check before touching it.
     */
    @JvmField
    var dividerView: View? = null

    /**
     * Null until getSpeakerIconHolder creates it. bindStyle and the non-animated hide path only
     * touch it when it already exists.
     */
    @JvmField
    var speakerIconHolder: SpeakerIconHolder? = null

    /**
     * Null until getTranscriptView creates it. Hiding never creates it.
     */
    @JvmField
    var transcriptView: TranscriptTextView? = null

    /**
     * Coroutine running PlaybackStateTask for the bound audio. Each bindContent call cancels it
     * first, and so does cleanup, so a recycled bubble stops following the previous message.
     */
    @JvmField
    var bindJob: Job? = null

    /**
     * BindUpdateTask launched at the end of every dh call and cancelled at the start of the next
     * one.
     */
    @JvmField
    var updateJob: Job? = null

    @JvmField
    var progressAnimator: ValueAnimator? = null

    /**
     * VoiceDownloadTask coroutine. It is cancelled by bindContent, by startVoiceDownload before a
     * new download starts, and when downloads are switched off.
     */
    @JvmField
    var downloadJob: Job? = null

    /**
     * Path of the last started download. It is set to null when downloads are switched off.
     */
    @JvmField
    var downloadingPath: String? = null

    /**
     * Cancelled on every bindContent and in cleanup.
     */
    @JvmField
    var playbackHandle: CancellableHandle? = null

    /**
     * Only the full onBind path sets it; payload rebinds in dh keep the previous value. cleanup
     * removes the transcript anchor registered under this id.
     */
    @JvmField
    var boundMsgId: Long? = null

    /**
     * Ancestor found by the upward walk in bindTranscript, cached so the walk happens at most once
     * per instance.
     */
    @JvmField
    var interceptingLayout: InterceptingConstraintLayout? = null

    /**
     * TranscriptSyncTask coroutine. Every bindWidth call and cleanup cancels it, so only the
     * latest transcript state drives the highlight.
     */
    @JvmField
    var transcriptJob: Job? = null

    /**
     * Cancelled together with transcriptJob in bindWidth and cleanup.
     */
    @JvmField
    var transcriptAnimator: Animator? = null

    /**
     * Current bubble resize animation. setBubbleSize cancels it before any new size is applied, so
     * two animations never write the layout params at once.
     */
    @JvmField
    var sizeAnimator: Animator? = null

    /**
     * Fade animation of the divider, replaced on each animated setDividerVisible call.
     */
    @JvmField
    var dividerAnimator: Animator? = null

    /**
     * Fade animation of the speaker icon container, replaced on each animated setSpeakerVisible
     * call.
     */
    @JvmField
    var speakerAnimator: Animator? = null

    /**
     * Fade animation of the transcript view, replaced on each animated setTranscriptVisible call
     * and cancelled in cleanup.
     */
    @JvmField
    var transcriptFadeAnimator: Animator? = null

    @Volatile
    @JvmField
    var messagePowerListAbilityCache: MessagePowerListAbility? = null

    @Volatile
    @JvmField
    var chatRoomEventAbility: ChatroomEventAbility? = null

    /**
     * Filled once by the ttDispatcher getter using the same double-checked pattern.
     */
    @Volatile
    @JvmField
    var ttDispatcherCache: TtDispatcher? = null

    /**
     * Built once by getDefaultViewModelProviderFactory under a lock and returned on later calls.
     */
    @JvmField
    var viewModelFactory: PresetViewModelFactory? = null

    /**
     * Cache for getAbilityHost, so the scope node is resolved only once.
     */
    @JvmField
    var scopeNode: ScopeNode? = null

    /**
     * Cache for getAbilityHost. A null result is not treated as cached, so the lookup repeats
     * until a host is found.
     */
    @JvmField
    var abilityHost: AbilityHost? = null

    /**
     * Read once when the instance is built. A negative value makes the record and panel flows come
     * from the lazies below; any other value uses the cache fields.
     */
    @JvmField
    val flowMode: Int = VoiceFlowSetting.value

    /**
     * getMaxBubbleWidth returns 0 while this resolves to null.
     */
    @JvmField
    val chatRoomConfig = SupervisorLazy<ChatRoomConfig>(
        checkSupervisorPrepared(),
        AbilityLookup(this, ChatRoomConfig::class.java, null)
    )

    @JvmField
    val voiceRootLazy: Lazy<View> = lazy { findView<View>(R.id.voice_root) }

    /**
     * playVoice returns without playing when this resolves to null; otherwise its scene is handed
     * to the playback view model.
     */
    @JvmField
    val playContext = SupervisorLazy<VoicePlayContext>(
        checkSupervisorPrepared(),
        AbilityLookup(this, VoicePlayContext::class.java, null)
    )

    /**
     * Holds the anchors list that bindTranscript adds to and that cleanup removes from. It is
     * keyed by the class name.
     */
    val voiceTranscriptViewModel: IMVoiceTranscriptViewModel by AssemViewModels.create(
        this,
        ViewModelStores.storeFor(this, IMVoiceTranscriptViewModel::class),
        DefaultStoreOwner,
        KeyStrategies.DEFAULT,
        { IMVoiceTranscriptViewModel::class.java.name },
        { this },
        { it }
    )

    /**
     * onBind reports the bound message here only when the bubble's content type is a
     * VoiceContentType.
     */
    @JvmField
    val pressLatencyTracker = PressLatencyTracker()

    /**
     * Created through the preset factory from getDefaultViewModelProviderFactory. It supplies the
     * record panel that playVoice may close.
     */
    val singleChatInputVM: SingleChatInputViewModel by AssemViewModels.create(
        this,
        ViewModelStores.storeFor(this, SingleChatInputViewModel::class),
        DefaultStoreOwner,
        KeyStrategies.DEFAULT,
        { SingleChatInputViewModel::class.java.name },
        null,
        { it }
    )

    /**
     * Built only when flowMode is negative. getRecordStateFlow dereferences it with !! under that
     * same condition, so it is non-null whenever it is read.
     */
    @JvmField
    val recordStateLazy: Lazy<ObservableValue<RecordState>>? =
        if (flowMode < 0) lazy { singleChatInputVM.getRecordPanel().recordState } else null

    /**
     * Non-null exactly when flowMode is negative, matching the !! in getPanelStateFlow.
     */
    @JvmField
    val panelStateLazy: Lazy<ObservableValue<RecordPanelState>>? =
        if (flowMode < 0) lazy { singleChatInputVM.getRecordPanel().panelState } else null

    @JvmField
    val bubbleRootLazy: Lazy<View> = lazy { findView<View>(R.id.voice_bubble_root) }

    /**
     * One listener instance, added in onViewCreated and removed in LJJI. Removal only works when
     * the same instance is passed both times.
     */
    @JvmField
    val attachListenerLazy: Lazy<VoiceAttachListener> = lazy { VoiceAttachListener(this) }

    /**
     * Each of these view lazies calls findView once on first access and returns the cached view
     * after that.
     */
    @JvmField
    val bubbleContainerLazy: Lazy<FrameLayout> = lazy { findView<FrameLayout>(R.id.voice_bubble_container) }

    @JvmField
    val playAreaLazy: Lazy<View> = lazy { findView<View>(R.id.voice_play_area) }

    @JvmField
    val playIconLazy: Lazy<View> = lazy { findView<View>(R.id.voice_play_icon) }

    @JvmField
    val pauseIconLazy: Lazy<View> = lazy { findView<View>(R.id.voice_pause_icon) }

    @JvmField
    val loadingIndicatorLazy: Lazy<LoadingIndicatorView> =
        lazy { findView<LoadingIndicatorView>(R.id.voice_loading) }

    @JvmField
    val durationViewLazy: Lazy<TuxTextView> = lazy { findView<TuxTextView>(R.id.voice_duration) }

    @JvmField
    val waveformLazy: Lazy<WaveformView> = lazy { findView<WaveformView>(R.id.voice_waveform) }

    /**
     * Child 0 is shown by showIdleState, and child 2 by startVoiceDownload while a download runs.
     */
    @JvmField
    val stateSwitcherLazy: Lazy<ViewAnimator> = lazy { findView<ViewAnimator>(R.id.voice_state_switcher) }

    @JvmField
    val contentLayoutLazy: Lazy<LinearLayout> = lazy { findView<LinearLayout>(R.id.voice_content_layout) }

    /**
     * Obtained once per instance. Its play state and position drive the duration text and the
     * transcript highlight.
     */
    @JvmField
    val player: VoicePlayer = VoicePlayerProvider.getPlayer()

    /**
     * Used by bindWidth to measure the duration text, so the bubble width depends on this size and
     * style.
     */
    @JvmField
    val durationPaint: DurationTextPaint = DurationTextPaint().apply {
        textSize = DimenUtils.dpToPx(14)
        textAlign = Paint.Align.CENTER
        textLocale = Locale.ENGLISH
        applyTextStyle(52)
    }

    /**
     * Reused output buffer for getTextBounds, refilled on every bindWidth call.
     */
    @JvmField
    val textBounds = Rect()

    val voicePlaybackVM: IMVoiceTranscriptPlaybackViewModel by AssemViewModels.create(
        this,
        ViewModelStores.storeFor(this, IMVoiceTranscriptPlaybackViewModel::class),
        DefaultStoreOwner,
        KeyStrategies.DEFAULT,
        { IMVoiceTranscriptPlaybackViewModel::class.java.name },
        null,
        { it }
    )

    /**
     * An alpha of 87 out of 255 is about a third of full opacity. renderTranscriptHighlight scales
     * only this alpha channel during the fade-in and keeps the RGB values.
     */
    @JvmField
    val darkSelfHighlightColor: Int = Color.argb(87, 255, 255, 255)

    @JvmField
    val darkPeerHighlightColor: Int = Color.argb(87, 255, 255, 255)

    @JvmField
    val lightSelfHighlightColor: Int = Color.argb(87, 255, 255, 255)

    /**
     * The light-mode peer colour is the only one with different RGB values and an alpha of 77.
     */
    @JvmField
    val lightPeerHighlightColor: Int = Color.argb(77, 16, 162, 197)

    /**
     * -1 means no hint is highlighted. bindWidth resets it, and renderTranscriptHighlight compares
     * against it to detect that playback moved to another hint.
     */
    @JvmField
    var highlightedHintIndex: Int = -1

    /**
     * startTimeMs marks when the current hint became highlighted. A value of 0 makes the fade
     * progress saturate at 1 at once, because the current time minus 0 far exceeds 200 ms.
     */
    @JvmField
    val highlightTimer = HighlightTimer()

    companion object {
        // Shared by all instances. bindContent shows the full duration when a preset voice path
        // equals this value.
        @JvmField
        var activeVoicePath: String? = null

        @Volatile
        @JvmField
        var prefetchDisabled: Boolean = false

        // Tension 0.6, shared by the resize and fade animations. The overshoot briefly carries
        // sizes and alphas past their targets before they settle.
        @JvmField
        val OVERSHOOT_INTERPOLATOR = OvershootInterpolator(0.6f)

        // Returns the width of the widest line, rounded up per line. Lines of 120.2 and 98.7 px
        // give 121, and a layout with no lines gives 0.
        @JvmStatic
        fun measureMaxLineWidth(layout: Layout): Int {
            val lineCount = layout.lineCount
            var maxWidth = 0
            for (line in 0 until lineCount) {
                maxWidth = max(maxWidth, ceil(layout.getLineRight(line) - layout.getLineLeft(line)).toInt())
            }
            return maxWidth
        }
    }

    fun getWaveformView(): WaveformView = waveformLazy.value

    fun getContentLayout(): LinearLayout = contentLayoutLazy.value

    /**
     * Returns true, letting playback go ahead, when no capability service is available. Otherwise
     * it prepares the voice-message domain, registers a conflict listener for voice calls and asks
     * for audio focus. A rejected request shows a toast and returns false.
     */
    fun requestAudioFocus(): Boolean {
        val service = CapabilityServiceLoader.get() ?: return true
        val domain = BusinessDomain.VOICE_MESSAGE
        service.prepare(domain)
        val listener = ConflictListener(setOf(BusinessDomain.VOICE_CALL), VoiceCallConflictCallback(this))
        if (CapabilityResults.isRejected(service.requestCapabilities(domain, setOf(Capability.AUDIO_FOCUS), listener))) {
            val toast = ToastBuilder(LJJIZ())
            toast.setTextRes(2131833033)
            toast.show()
            return false
        }
        return true
    }

    /**
     * Keeps the current left and right padding and replaces only the top and bottom.
     */
    fun setContentPadding(contentPaddingTop: Int, contentPaddingBottom: Int) {
        getContentLayout().setPadding(
            getContentLayout().paddingLeft,
            contentPaddingTop,
            getContentLayout().paddingRight,
            contentPaddingBottom
        )
    }

    /**
     * bindPadding ends with another bindWidth call, so a full bind sizes the bubble twice. The
     * content padding left in place is the one set by bindWidth's centering, not the one set by
     * bindPadding.
     */
    fun onBind(item: VoiceMessageItem) {
        if (item.getBubbleSpec().contentType is VoiceContentType) {
            pressLatencyTracker.track(item.getMessageRef().wrapper.message, "voice_assem")
        }
        boundMsgId = item.getMessageRef().wrapper.message.getMsgId()
        bindContent(item)
        bindWidth(item, false)
        bindPadding(item.getBubbleSpec(), false)
        bindStyle(item)
        bindTranscript(item)
    }

    /**
     * Detaches the listener from the same view it was added to, then releases everything cleanup
     * covers.
     */
    override fun LJJI() {
        attachedView?.removeOnAttachStateChangeListener(attachListenerLazy.value)
        attachedView = null
        cleanup()
    }

    /**
     * Reads all spacing from LLJJJIL?.item rather than from spec, apart from the minimum size, so
     * LLJJJIL must already hold the bound item. dp values are converted and rounded one by one; at
     * density 3, a top padding of 8 dp becomes 24 px.
     */
    open fun bindPadding(spec: BubbleSpec, animate: Boolean) {
        val container: View? = getBubbleContainer()
        if (container != null) {
            container.minimumWidth = DimenUtils.dpToPx(spec.minSize.width).roundToInt()
            container.minimumHeight = DimenUtils.dpToPx(spec.minSize.height).roundToInt()
        }
        val contentTop =
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding.top).roundToInt()
        val contentBottom =
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding.bottom).roundToInt()
        val dividerTop =
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getFooterSpec().dividerSpacing).roundToInt()
        val footerTop =
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getFooterSpec().iconSpacing).roundToInt()
        val bubble = getBubbleContainer()
        val paddingStart =
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding.start).roundToInt()
        bubble.setPadding(
            paddingStart,
            0,
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding.end).roundToInt(),
            0
        )
        // When a divider exists, the content layout gets no bottom padding because the footer row
        // below it carries the bottom spacing.
        getContentLayout().setPadding(0, contentTop, 0, if (dividerView == null) contentBottom else 0)
        playAreaLazy.value.setPadding(0, 0, 0, 0)
        dividerView?.let { ViewMargins.update(it, dividerTop) }
        // The speaker icon and transcript sit in the same footer slot, so both get the same
        // margins: iconSpacing above and the bubble's bottom padding below.
        speakerIconHolder?.container?.let { ViewMargins.update(it, footerTop, contentBottom) }
        transcriptView?.let { ViewMargins.update(it, footerTop, contentBottom) }
        // Ends by re-running the size pass, which recomputes the bubble size and content padding
        // from the new spacing.
        bindWidth(LLJJJIL?.item as VoiceMessageItem, animate)
    }

    /**
     * The guards run in order: the play context must exist, no recording may be pressed or locked,
     * and audio focus must be granted. Only then is an open record panel closed, so a refused
     * start leaves the panel untouched.
     */
    fun playVoice(message: ChatMessage, content: VoiceContent, trigger: PlayTrigger) {
        val context = playContext.value ?: return
        if (isRecordingActive()) {
            return
        }
        if (!requestAudioFocus()) {
            return
        }
        // An open record panel is closed before playback starts
        if (getPanelStateFlow().value.mode != PanelMode.NONE) {
            val panel = singleChatInputVM.getRecordPanel()
            val viewContext = getBubbleContainer().context
            panel.getPanelTracker().onPanelDismissed("record_panel")
            panel.panelAnimator?.cancel()
            panel.updatePanelState { it.copy(mode = PanelMode.NONE) }
            panel.getInputHelper().reset(viewContext)
        }
        // The scene comes from the play context resolved at the start of the method.
        voicePlaybackVM.playVoice(getBubbleContainer().context, message, content, context.scene, trigger, null)
    }

    abstract fun getInteractedStyle(): VoiceBubbleStyle

    /**
     * On first use it creates the view at alpha 0 so a later fade starts from invisible. It is 48
     * dp square, with a top margin of iconSpacing and a bottom margin of the bubble's bottom
     * padding. Later calls return the same view.
     */
    fun getTranscriptView(): TranscriptTextView {
        var view = transcriptView
        if (view == null) {
            view = TranscriptTextView(LJJIZ().context)
            transcriptView = view
            AlphaHooks.beforeSetAlpha(view)
            view.alpha = 0f
            val container: ViewGroup = getBubbleContainer()
            val params = FrameLayout.LayoutParams(
                DimenUtils.dpToPx(48f).roundToInt(),
                DimenUtils.dpToPx(48f).roundToInt(),
                8388691
            )
            params.topMargin =
                DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getFooterSpec().iconSpacing).roundToInt()
            params.bottomMargin =
                DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding.bottom).roundToInt()
            container.addView(view, params)
        }
        return view
    }

    /**
     * The container starts at alpha 0 and is sized 20 by 16 dp, the same as the icon inside it.
     * The icon tint follows the current interaction state. The holder is stored, so later calls
     * return it unchanged.
     */
    fun getSpeakerIconHolder(): SpeakerIconHolder {
        speakerIconHolder?.let { return it }
        val container = FrameLayout(LJJIZ().context)
        ViewUtils.setFrameAlpha(container, 0f)
        val parent: ViewGroup = getBubbleContainer()
        val params = FrameLayout.LayoutParams(
            DimenUtils.dpToPx(20f).roundToInt(),
            DimenUtils.dpToPx(16f).roundToInt(),
            8388691
        )
        params.topMargin =
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getFooterSpec().iconSpacing).roundToInt()
        params.bottomMargin =
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding.bottom).roundToInt()
        parent.addView(container, params)
        val icon = SpeakerIconView(LJJIZ().context)
        val tint = when ((Dq() as VoiceMessageItem).getInteractionState()) {
            InteractionState.NOT_INTERACTED -> getNotInteractedStyle().textColor
            InteractionState.INTERACTED -> getInteractedStyle().textColor
        }
        icon.setTintColor(tint)
        container.addView(
            icon,
            FrameLayout.LayoutParams(
                DimenUtils.dpToPx(20f).roundToInt(),
                DimenUtils.dpToPx(16f).roundToInt(),
                17
            )
        )
        return SpeakerIconHolder(container, icon).also { speakerIconHolder = it }
    }

    /**
     * Intentionally does nothing.
     */
    override fun Qh() {}

    /**
     * Picks the style from the item's interaction state and applies it to the waveform paints, the
     * duration text, the subclass hook and the loading indicator, whose stroke is 2.5 dp. The
     * divider and speaker icon are only recoloured if they already exist; this method never
     * creates them.
     */
    fun bindStyle(item: VoiceMessageItem) {
        val style = when (item.getInteractionState()) {
            InteractionState.NOT_INTERACTED -> getNotInteractedStyle()
            InteractionState.INTERACTED -> getInteractedStyle()
        }
        val waveform = getWaveformView()
        val progressColor = style.waveformProgressColor
        val backgroundColor = style.waveformBackgroundColor
        waveform.progressPaint.color = progressColor
        waveform.backgroundPaint.color = backgroundColor
        waveform.invalidate()
        getDurationView().setTextColor(style.textColor)
        applyStyle(style)
        val loading = loadingIndicatorLazy.value
        val strokeWidth = DimenUtils.dpToPx(2.5)
        val indicatorColor = style.loadingIndicatorColor
        val trackColor = style.loadingTrackColor
        loading.strokeWidth = strokeWidth
        loading.indicatorColor = indicatorColor
        loading.trackColor = trackColor
        dividerView?.setBackgroundColor(style.dividerColor)
        speakerIconHolder?.icon?.setTintColor(style.textColor)
    }

    /**
     * Creating the divider also clears the content layout's bottom padding, because spacing below
     * the divider belongs to the footer. The divider is 0.5 dp tall and full width, with 12 dp
     * side margins and a top margin of dividerSpacing. It starts at alpha 0.
     */
    fun getDividerView(): View {
        var view = dividerView
        if (view == null) {
            view = View(LJJIZ().context)
            dividerView = view
            ViewUtils.setViewAlpha(view, 0f)
            val topMargin =
                DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getFooterSpec().dividerSpacing).roundToInt()
            getContentLayout().setPadding(
                getContentLayout().paddingLeft,
                getContentLayout().paddingTop,
                getContentLayout().paddingRight,
                0
            )
            val parent: ViewGroup = getContentLayout()
            val params = LinearLayout.LayoutParams(-1, DimenUtils.dpToPx(0.5f).roundToInt())
            params.marginStart = DimenUtils.dpToPx(12f).roundToInt()
            params.marginEnd = DimenUtils.dpToPx(12f).roundToInt()
            params.topMargin = topMargin
            parent.addView(view, params)
            val color = when ((Dq() as VoiceMessageItem).getInteractionState()) {
                InteractionState.NOT_INTERACTED -> getNotInteractedStyle().dividerColor
                InteractionState.INTERACTED -> getInteractedStyle().dividerColor
            }
            view.setBackgroundColor(color)
        }
        return view
    }

    /**
     * Old jobs and click listeners are cleared before the new ones are set, so a recycled bubble
     * never plays, downloads or updates for the item it showed before.
     */
    fun bindContent(item: VoiceMessageItem) {
        val content = item.getVoiceContent()
        getWaveformView().set(content.waveform)
        bindJob?.cancel(null)
        playbackHandle?.cancel(null)
        downloadJob?.cancel(null)
        ViewUtils.bindClick(null, playAreaLazy.value)
        ViewUtils.setClickListener(getContentLayout(), null)
        val audio = content.audio
        if (!prefetchDisabled) {
            prefetchVoiceFile(item)
        }
        val durationView = getDurationView()
        // A preset file that is the active voice path always shows its full length. Any other file
        // shows the remaining time only while the player is playing or paused on that same path.
        // For example, a paused 15 s clip at 4.4 s shows the text for 11 s.
        val text = if (IMVoiceMessageUtil.presetVoicePaths.contains(content.audio.path) &&
            content.audio.path == activeVoicePath
        ) {
            content.duration.text
        } else {
            when (val state = player.getPlayState().value) {
                IdlePlayState -> content.duration.text
                is PlayStatePlaying -> if (state.path == audio.path) getRemainingDurationText() else content.duration.text
                is PlayStatePaused -> if (state.path == audio.path) getRemainingDurationText() else content.duration.text
                is PlayStateError -> content.duration.text
            }
        }
        durationView.text = text
        // Shared by the play area and the content layout. An existing local file plays; a missing
        // one starts a download.
        val onVoiceClick: () -> Unit = {
            if (LocalFile(audio.path).exists()) {
                playVoice(item.getMessageRef().wrapper.message, content, DefaultPlayTrigger)
            } else {
                startVoiceDownload(content)
            }
        }
        ViewUtils.bindClick(View.OnClickListener { onVoiceClick() }, playAreaLazy.value)
        ViewUtils.setClickListener(getContentLayout(), View.OnClickListener { onVoiceClick() })
        // Launched after the click listeners are set and cancelled by the next bindContent call.
        bindJob = lifecycleScope.launch(block = PlaybackStateTask(this, audio, content, item, null))
        val uuid = item.getMessageRef().wrapper.message.getUuid()
        // A play request registered for this message's uuid before the bubble was bound is
        // consumed here. The entry is removed before playing, so a later rebind does not start the
        // same message again.
        val pending = PendingPlayRegistry.pending
        if (pending[uuid] != null) {
            pending.remove(item.getMessageRef().wrapper.message.getUuid())
            playVoice(item.getMessageRef().wrapper.message, content, DefaultPlayTrigger)
        }
    }

    /**
     * Returns the bubble to its idle look: empty waveform, full duration text and switcher child
     * 0.
     */
    fun showIdleState(content: VoiceContent) {
        getWaveformView().reset()
        getDurationView().text = content.duration.text
        stateSwitcherLazy.value.displayedChild = 0
    }

    /**
     * With downloads switched off it only cancels and clears. Otherwise a download starts only
     * when there is no file key and the local file is missing; in every other case nothing
     * changes. Any earlier download job is cancelled first.
     */
    fun startVoiceDownload(content: VoiceContent) {
        if (!VoiceDownloadSetting.enabled.value) {
            downloadJob?.cancel(null)
            downloadingPath = null
            return
        }
        val audio = content.audio
        val path = audio.path
        val fileKey = audio.fileKey
        if (fileKey.isNullOrEmpty() && !LocalFile(path).exists()) {
            downloadJob?.cancel(null)
            downloadingPath = path
            getWaveformView().reset()
            stateSwitcherLazy.value.displayedChild = 2
            getDurationView().text = content.duration.text
            downloadJob = lifecycleScope.launch(block = VoiceDownloadTask(this, path, content, null))
        }
    }

    /**
     * An anchored item needs an InterceptingConstraintLayout ancestor. requireNotNull throws if
     * the walk reaches a parent that is not a View before finding one. An id already among the
     * anchors is not added twice; the anchors are only refreshed.
     */
    fun bindTranscript(item: VoiceMessageItem) {
        if (item.isTranscriptAnchored()) {
            val model = voiceTranscriptViewModel
            val anchorView: View = interceptingLayout ?: run {
                var current: View = requireNotNull(LJJIZ().parent as? View)
                // Walk up to the enclosing layout that intercepts touches
                while (current !is InterceptingConstraintLayout) {
                    current = requireNotNull(current.parent as? View)
                }
                (current as InterceptingConstraintLayout).also { interceptingLayout = it }
            }
            val msgId = item.getMessageRef().wrapper.message.getMsgId()
            if (model.anchors.any { it.msgId == msgId }) {
                voiceTranscriptViewModel.refreshAnchors()
                return
            }
            // Builds a new list rather than changing the old one, then assigns it back to the
            // model.
            model.anchors = ListOps.plus(TranscriptAnchor(msgId, anchorView), model.anchors)
        } else {
            // Items that are not anchored have their id removed, so a recycled bubble drops a
            // stale anchor.
            voiceTranscriptViewModel.removeAnchor(item.getMessageRef().wrapper.message.getMsgId())
        }
        voiceTranscriptViewModel.refreshAnchors()
    }

    /**
     * Does nothing when the audio file is already on disk. Otherwise it runs VoiceFilePrefetchTask
     * on the dispatcher from the ttDispatcher getter.
     */
    fun prefetchVoiceFile(item: VoiceMessageItem) {
        val audio = item.getVoiceContent().audio
        if (LocalFile(audio.path).exists()) {
            return
        }
        lifecycleScope.launch(ttDispatcher.dispatcher, block = VoiceFilePrefetchTask(item, null))
    }

    /**
     * Intentionally does nothing.
     */
    override fun Yc(item: Any?) {}

    /**
     * Works in pixels. The text width is at least 36 dp, and a fixed 24 + 4 + 8 dp sits beside it
     * in the row. The bubble width is the waveform plus those parts plus horizontal padding,
     * capped at getMaxBubbleWidth. Height per transcript state is built from a 24 dp audio row
     * plus padding and footer pieces.
     */
    fun bindWidth(item: VoiceMessageItem, animate: Boolean) {
        highlightedHintIndex = -1
        val padding = (LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding
        val collapsedHeight = DimenUtils.dpToPx(padding.top + padding.bottom + 24f).roundToInt()
        val durationSeconds = item.getVoiceContent().duration.seconds
        val durationText = item.getVoiceContent().duration.text
        val maxWidth = getMaxBubbleWidth()
        durationPaint.getTextBounds(durationText, 0, durationText.length, textBounds)
        var textWidth = textBounds.width()
        val minTextWidth = DimenUtils.dpToPx(36f).roundToInt()
        if (textWidth < minTextWidth) {
            textWidth = minTextWidth
        }
        // The waveform grows with the duration up to 60 seconds; longer messages use all remaining width
        var waveformWidth = maxWidth - DimenUtils.dpToPx(24f).roundToInt() - DimenUtils.dpToPx(4f).roundToInt() -
            DimenUtils.dpToPx(8f).roundToInt() - textWidth
        if (durationSeconds <= 20) {
            val shortest = DimenUtils.dpToPx(20).roundToInt()
            val longest = DimenUtils.dpToPx(80).roundToInt()
            val fraction = durationSeconds / 20f
            waveformWidth = (shortest + fraction * (longest - shortest)).toInt()
        } else if (durationSeconds <= 60) {
            val base = DimenUtils.dpToPx(100).roundToInt()
            val fraction = (durationSeconds - 20f) / 40f
            waveformWidth = (base + fraction * (waveformWidth - base)).toInt()
        }
        val spec = (LLJJJIL?.item as VoiceMessageItem).getBubbleSpec()
        val bubbleWidth = min(
            waveformWidth + DimenUtils.dpToPx(24f).roundToInt() + DimenUtils.dpToPx(4f).roundToInt() +
                DimenUtils.dpToPx(8f).roundToInt() + textWidth +
                DimenUtils.dpToPx(spec.padding.start).roundToInt() +
                DimenUtils.dpToPx(spec.padding.end).roundToInt(),
            maxWidth
        )
        val contentPadding = (LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding
        val footer = (LLJJJIL?.item as VoiceMessageItem).getFooterSpec()
        val dividerHeight = DimenUtils.dpToPx(0.5f).roundToInt()
        val minHeight =
            DimenUtils.dpToPx((LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().minSize.height).roundToInt()
        val paddingTop = DimenUtils.dpToPx(contentPadding.top).roundToInt()
        val paddingBottom = DimenUtils.dpToPx(contentPadding.bottom).roundToInt()
        // The header is the 24 dp audio row plus the top padding and the divider's top spacing.
        // The loading, ready and failed heights all start from it.
        val headerHeight = DimenUtils.dpToPx(24f).roundToInt() + paddingTop +
            DimenUtils.dpToPx(footer.dividerSpacing).roundToInt()
        val footerSpacing = DimenUtils.dpToPx(footer.iconSpacing).roundToInt()
        transcriptJob?.cancel(null)
        transcriptAnimator?.cancel()
        // Any previous sync job and highlight animation were cancelled just above, so a stale
        // transcript state cannot keep repainting.
        when (val state = item.getTranscriptState()) {
            TranscriptHidden -> {
                // Hidden state: the bubble is the 24 dp row plus vertical padding, at least the
                // minimum height. Divider, speaker and transcript are all hidden.
                val offsets = BubbleCentering.center(collapsedHeight, minHeight, paddingTop, paddingBottom)
                setContentPadding(paddingTop + offsets.top, paddingBottom + offsets.bottom)
                setBubbleSize(bubbleWidth, max(collapsedHeight, minHeight), animate)
                setDividerVisible(false, animate)
                setSpeakerVisible(false, animate)
                setTranscriptVisible(false, animate)
            }
            TranscriptLoading -> {
                // Loading state: the width leaves room for the 20 dp speaker icon. The height adds
                // the divider, footer spacing, the 16 dp icon and the bottom padding.
                val width = max(DimenUtils.dpToPx(20f).roundToInt() + getHorizontalContentPadding(), bubbleWidth)
                val height = headerHeight + dividerHeight + footerSpacing + DimenUtils.dpToPx(16f).roundToInt() +
                    paddingBottom
                val offsets = BubbleCentering.center(height, minHeight, paddingTop, paddingBottom)
                setContentPadding(paddingTop + offsets.top, 0)
                ViewMargins.update(getSpeakerIconHolder().container, footerSpacing, paddingBottom + offsets.bottom)
                setBubbleSize(width, max(height, minHeight), animate)
                setDividerVisible(true, animate)
                setSpeakerVisible(true, animate)
                setTranscriptVisible(false, animate)
            }
            is TranscriptReady -> {
                val audio = item.getVoiceContent().audio
                val model = state.model
                // Renders with reset set to true. Without playback sync it runs once here; with
                // sync, the job receives it together with the audio path and model.
                val renderTranscript = { renderTranscriptHighlight(model, true) }
                if (!VoicePlayerProvider.isPlaybackSyncEnabled()) {
                    renderTranscript()
                } else {
                    transcriptJob?.cancel(null)
                    transcriptAnimator?.cancel()
                    val path = audio.path
                    transcriptJob = lifecycleScope.launch(
                        block = TranscriptSyncTask(this, renderTranscript, path, model, null)
                    )
                }
                // The layout built below is used only for measuring. The text the view shows comes
                // from renderTranscriptHighlight.
                setTranscriptGravity(state.model.transcript)
                val builder = TextLayoutBuilder()
                builder.setText(state.model.transcript)
                builder.setTextColor(getNotInteractedStyle().textColor)
                builder.setTextStyle(111)
                val layoutWidth = getMaxBubbleWidth() - getHorizontalContentPadding()
                builder.config.maxWidth = layoutWidth
                val layout = builder.build()
                val width = max(measureMaxLineWidth(layout) + getHorizontalContentPadding(), bubbleWidth)
                // With px equal to dp, top and bottom padding 8, dividerSpacing 6, iconSpacing 4
                // and a 40 px layout: the header is 24 + 8 + 6 = 38. The total is 38 + 1 + 4 + 40
                // + 8 = 91, because the 0.5 divider rounds to 1.
                val height = headerHeight + dividerHeight + footerSpacing + layout.height + paddingBottom
                val offsets = BubbleCentering.center(height, minHeight, paddingTop, paddingBottom)
                ViewUtils.setTranscriptClickListener(
                    getTranscriptView(),
                    View.OnClickListener { TranscriptClickHandler.onClick(it, state) }
                )
                setContentPadding(paddingTop + offsets.top, 0)
                ViewMargins.update(getTranscriptView(), footerSpacing, paddingBottom + offsets.bottom)
                setBubbleSize(width, max(height, minHeight), animate)
                setDividerVisible(true, animate)
                setSpeakerVisible(false, animate)
                setTranscriptVisible(true, animate)
            }
            TranscriptFailed -> {
                // Failed state: the fixed message is laid out in the hint colour and set on the
                // view directly. The click listener is cleared, so tapping does nothing.
                val text = getBubbleContainer().context.getString(2131832951)
                setTranscriptGravity(text)
                val builder = TextLayoutBuilder()
                builder.setText(text)
                builder.setTextColor(getNotInteractedStyle().hintTextColor)
                builder.setTextStyle(111)
                val layoutWidth = getMaxBubbleWidth() - getHorizontalContentPadding()
                builder.config.maxWidth = layoutWidth
                val layout = builder.build()
                val width = max(measureMaxLineWidth(layout) + getHorizontalContentPadding(), bubbleWidth)
                val height = headerHeight + dividerHeight + footerSpacing + layout.height + paddingBottom
                val offsets = BubbleCentering.center(height, minHeight, paddingTop, paddingBottom)
                setContentPadding(paddingTop + offsets.top, 0)
                getTranscriptView().setTextLayout(layout)
                ViewMargins.update(getTranscriptView(), footerSpacing, paddingBottom + offsets.bottom)
                setBubbleSize(width, max(height, minHeight), animate)
                ViewUtils.setTranscriptClickListener(getTranscriptView(), null)
                setDividerVisible(true, animate)
                setSpeakerVisible(false, animate)
                setTranscriptVisible(true, animate)
            }
        }
    }

    abstract fun getNotInteractedStyle(): VoiceBubbleStyle

    /**
     * Adds the two dp values before converting and rounds once. At density 2.625, 12 + 12 dp gives
     * 63 px, while rounding each side gives 32 + 32 = 64 px.
     */
    fun getHorizontalContentPadding(): Int {
        val start = (LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding.start
        return DimenUtils.dpToPx(start + (LLJJJIL?.item as VoiceMessageItem).getBubbleSpec().padding.end)
            .roundToInt()
    }

    /**
     * Cancels any running resize first. When animating, it goes from the container's current
     * measured size to the target over 400 ms with overshoot, so an unmeasured container grows
     * from 0. Otherwise the target size is written directly.
     */
    fun setBubbleSize(width: Int, height: Int, animate: Boolean) {
        sizeAnimator?.cancel()
        if (animate) {
            val startWidth = getBubbleContainer().width
            val startHeight = getBubbleContainer().height
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener {
                val fraction = it.animatedValue as Float
                val view = getBubbleContainer()
                val params = view.layoutParams
                params.width = (startWidth + (width - startWidth) * fraction).toInt()
                params.height = (startHeight + (height - startHeight) * fraction).toInt()
                ViewUtils.applyLayoutParams(view, params)
            }
            animator.duration = 400L
            animator.interpolator = OVERSHOOT_INTERPOLATOR
            animator.start()
            sizeAnimator = animator
            return
        }
        val view: View = getBubbleContainer()
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        ViewUtils.applyLayoutParams(view, layoutParams)
    }

    /**
     * Finds the hint whose time range contains the current position, inclusive at both ends. The
     * loop does not stop early, so with overlapping ranges the last match wins. A reset shows the
     * highlight at full strength at once; a change of hint restarts the 200 ms fade-in.
     */
    fun renderTranscriptHighlight(model: IMVoiceTranscribeModel, reset: Boolean) {
        val builder = TextLayoutBuilder()
        val position = player.getPositionMs()
        val darkMode = DarkModeChecker.isDarkMode(getBubbleContainer().context)
        val fromSelf = MessageSides.isFromSelf(MessageItems.messageOf(Dq() as MessageItem))
        val baseColor = if (darkMode) {
            if (fromSelf) darkSelfHighlightColor else darkPeerHighlightColor
        } else if (fromSelf) {
            lightSelfHighlightColor
        } else {
            lightPeerHighlightColor
        }
        var hintIndex = -1
        var startIndex = -1
        var endIndex = -1
        model.hints.forEachIndexed { index, hint ->
            val positionMs = position.toLong()
            if (positionMs >= hint.startTimeMs && positionMs <= hint.endTimeMs) {
                startIndex = hint.startIndex.toInt()
                endIndex = hint.endIndex.toInt()
                hintIndex = index
            }
        }
        if (reset) {
            highlightedHintIndex = hintIndex
            highlightTimer.startTimeMs = 0L
        } else if (hintIndex != highlightedHintIndex) {
            highlightTimer.startTimeMs = System.currentTimeMillis()
            highlightedHintIndex = hintIndex
        }
        val transcript = model.transcript
        val text = SpannableString(transcript)
        // The character range is inclusive, so both indices must lie inside the transcript and the
        // span end is endIndex + 1.
        if (startIndex >= 0 && startIndex < model.transcript.length &&
            endIndex >= 0 && endIndex < model.transcript.length
        ) {
            val timer = highlightTimer
            // The highlight fades in over 200 ms after the spoken word changes
            val progress = ((System.currentTimeMillis() - timer.startTimeMs).toFloat() / 200L).coerceIn(0f, 1f)
            // With a base alpha of 87, 100 ms after the hint changes the progress is 0.5 and the
            // alpha is 43.
            val alpha = ((baseColor shr 24 and 0xff) * progress).toInt().coerceIn(0, 255)
            val color = Color.argb(alpha, baseColor shr 16 and 0xff, baseColor shr 8 and 0xff, baseColor and 0xff)
            val span = BackgroundColorSpan(color)
            val spanEnd = endIndex + 1
            try {
                text.setSpan(span, startIndex, spanEnd, 17)
            } catch (e: Throwable) {
                // A span that cannot be applied is left out
            }
        }
        builder.setText(text)
        builder.setTextColor(getInteractedStyle().textColor)
        builder.setTextStyle(111)
        // Uses the same maximum width as the measuring pass in bindWidth, so the view's layout
        // wraps at the same points.
        val layoutWidth = getMaxBubbleWidth() - getHorizontalContentPadding()
        builder.config.maxWidth = layoutWidth
        val layout = builder.build()
        getTranscriptView().setTextLayout(layout)
    }

    /**
     * Always returns true, whatever the item.
     */
    override fun bb(item: Any?): Boolean = true

    /**
     * Starts from the view's current alpha, so a reversed fade continues from where the cancelled
     * one stopped. A view being shown becomes VISIBLE when the fade starts; a view being hidden
     * becomes GONE when it ends. On Android, cancel also reaches onAnimationEnd, so a cancelled
     * hide still ends GONE. The animator is started here and returned so its caller can cancel it.
     */
    fun createFadeAnimator(view: View, visible: Boolean): Animator {
        val animator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, if (visible) 1f else 0f)
        animator.duration = 400L
        animator.interpolator = OVERSHOOT_INTERPOLATOR
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!visible) {
                    view.visibility = View.GONE
                }
            }
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (visible) {
                    view.visibility = View.VISIBLE
                }
            }
        })
        ViewUtils.startAnimator(animator)
        return animator
    }

    /**
     * A hide never creates the view: when animating it is skipped if the view does not exist yet,
     * and the direct path returns early on null. A direct show creates it if needed and sets full
     * visibility and alpha through the hooks.
     */
    fun setTranscriptVisible(visible: Boolean, animate: Boolean) {
        transcriptFadeAnimator?.cancel()
        if (animate) {
            if (visible || transcriptView != null) {
                transcriptFadeAnimator = createFadeAnimator(getTranscriptView(), visible)
            }
        } else if (visible) {
            val view: View = getTranscriptView()
            val oldVisibility = view.visibility
            view.visibility = View.VISIBLE
            VisibilityHooks.onChanged(oldVisibility, View.VISIBLE, view)
            AlphaHooks.beforeSetAlpha(view)
            view.alpha = 1f
        } else {
            val view: View? = transcriptView
            if (view != null) {
                val oldVisibility = view.visibility
                view.visibility = View.GONE
                VisibilityHooks.onChanged(oldVisibility, View.GONE, view)
                AlphaHooks.beforeSetAlpha(view)
                view.alpha = 0f
            }
        }
    }

    /**
     * The assem must sit under a ChatRoomScope parent.
     */
    override fun checkParentScope() {
        AssemScopes.checkParentScopes(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * Cancels every playback, transcript and fade job or animator held for the bound message. It
     * also drops that message's transcript anchor and releases the voice-message capability when a
     * capability service exists.
     */
    fun cleanup() {
        bindJob?.cancel(null)
        playbackHandle?.cancel(null)
        progressAnimator?.cancel()
        transcriptJob?.cancel(null)
        transcriptAnimator?.cancel()
        transcriptFadeAnimator?.cancel()
        val msgId = boundMsgId
        if (msgId != null) {
            voiceTranscriptViewModel.removeAnchor(msgId)
        }
        CapabilityServiceLoader.get()?.release(BusinessDomain.VOICE_MESSAGE)
    }

    /**
     * True while the recording button is pressed or locked; playVoice refuses to start in either
     * state.
     */
    fun isRecordingActive(): Boolean {
        return getRecordStateFlow().value == RecordState.LOCKED || getRecordStateFlow().value == RecordState.PRESSED
    }

    /**
     * The range checked is U+0590 up to but not including U+0700, and only the first character
     * counts. Empty text uses the default gravity. Calling this creates the transcript view if it
     * does not exist. Layout params are only reapplied when the gravity actually changes.
     */
    fun setTranscriptGravity(text: String) {
        // Text starting with a Hebrew or Arabic character is aligned to the end
        val gravity = if (text.isNotEmpty()) {
            val first = text[0]
            if (first >= '\u0590' && first < '\u0700') 8388693 else 8388691
        } else {
            8388691
        }
        val view: View = getTranscriptView()
        val params = view.layoutParams as? FrameLayout.LayoutParams
        if (params != null && params.gravity != gravity) {
            params.gravity = gravity
            ViewUtils.applyLayoutParams(view, params)
        }
    }

    /**
     * Non-empty payloads rebind only the parts their RefreshFlags name, with padding and width
     * changes animated. Payloads that hold no RefreshFlags cause no rebinding. A null or empty
     * list runs the full, non-animated onBind. For example, flags for content and width run
     * bindContent, then bindWidth with animation. BindUpdateTask is relaunched in every case.
     */
    override fun dh(item: BindableItem, payloads: List<Any?>?) {
        val voiceItem = item as VoiceMessageItem
        updateJob?.cancel(null)
        if (payloads != null && !payloads.isEmpty()) {
            payloads.filterIsInstance<PayloadItem>()
                .map { it.payload }
                .filterIsInstance<RefreshFlags>()
                .forEach { flags ->
                    if (flags.content) {
                        bindContent(voiceItem)
                    }
                    if (flags.padding) {
                        bindPadding(voiceItem.getBubbleSpec(), true)
                    }
                    if (flags.width) {
                        bindWidth(voiceItem, true)
                    }
                    if (flags.style) {
                        bindStyle(voiceItem)
                    }
                    if (flags.transcript) {
                        bindTranscript(voiceItem)
                    }
                }
        } else {
            onBind(voiceItem)
        }
        updateJob = lifecycleScope.launch(block = BindUpdateTask(this, voiceItem, null))
    }

    /**
     * Layout inflated for this assem.
     */
    override fun dr(): Int = R.layout.cqb

    /**
     * Throws if the attribute does not resolve to a colour in the bubble's context.
     */
    fun resolveAttrColor(attr: Int): Int {
        return requireNotNull(AttrResolver.resolveColor(attr, getBubbleContainer().context))
    }

    /**
     * The scope node is looked up once and kept. The host is searched among ChatRoomScope
     * ancestors and kept only once found.
     */
    fun getAbilityHost(): AbilityHost? {
        var host = abilityHost
        if (host == null) {
            var node = scopeNode
            if (node == null) {
                node = AssemScopes.scopeNodeOf(this)
                scopeNode = node
            }
            host = AssemScopes.findAbilityHost(node, arrayOf<Class<*>>(ChatRoomScope::class.java))
            abilityHost = host
        }
        return host
    }

    /**
     * Follows the same pattern as setTranscriptVisible. Hiding never creates the divider, and
     * showing without animation sets it fully visible and opaque at once.
     */
    fun setDividerVisible(visible: Boolean, animate: Boolean) {
        dividerAnimator?.cancel()
        if (animate) {
            if (visible || dividerView != null) {
                dividerAnimator = createFadeAnimator(getDividerView(), visible)
            }
        } else if (visible) {
            val view = getDividerView()
            ViewUtils.setViewVisibility(View.VISIBLE, view)
            ViewUtils.setViewAlpha(view, 1f)
        } else {
            val view = dividerView
            if (view != null) {
                ViewUtils.setViewVisibility(View.GONE, view)
                ViewUtils.setViewAlpha(view, 0f)
            }
        }
    }

    /**
     * The super factory is fetched on every call, but only the first call wraps it. The preset
     * maps SingleChatInputViewModel to a constructor lambda; every other class goes to the default
     * factory. The lock and the second check keep two threads from building two factories.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            val presets = arrayOf<Any>(SingleChatInputViewModel::class.java, { SingleChatInputViewModel() })
            return PresetViewModelFactory(presets, defaultViewModelProviderFactory).also { viewModelFactory = it }
        }
    }

    /**
     * Returns a fresh list on each call, holding only ChatRoomScope.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    abstract fun applyStyle(style: VoiceBubbleStyle)

    fun <T : View> findView(id: Int): T = LJJIZ().findViewById(id)

    /**
     * Prefers the player's reported duration when it is positive and the player is playing or
     * paused. Otherwise the message's own duration is used. The remaining time is clamped to the
     * range from 0 to the duration, then rounded to whole seconds. For example, 15000 ms minus
     * 4400 ms leaves 10600 ms, which rounds to 11 s.
     */
    fun getRemainingDurationText(): String {
        val position = player.getPositionMs()
        var durationMs = (Dq() as VoiceMessageItem).getVoiceContent().duration.durationMs
        val state = player.getPlayState().value
        if (state is PlayStatePlaying) {
            val stateDuration = state.durationMs
            if (stateDuration > 0) {
                durationMs = stateDuration
            }
        } else if (state is PlayStatePaused) {
            val stateDuration = state.durationMs
            if (stateDuration > 0) {
                durationMs = stateDuration
            }
        }
        val remaining = durationMs - position
        val clamped: Long = remaining.coerceIn(0, durationMs).toLong()
        return IMVoiceMessageUtil.formatDuration((clamped / 1000f).roundToLong())
    }

    /**
     * Follows the same pattern as setTranscriptVisible, but for the speaker icon container.
     */
    fun setSpeakerVisible(visible: Boolean, animate: Boolean) {
        speakerAnimator?.cancel()
        if (animate) {
            if (visible || speakerIconHolder != null) {
                speakerAnimator = createFadeAnimator(getSpeakerIconHolder().container, visible)
            }
        } else if (visible) {
            val container = getSpeakerIconHolder().container
            ViewUtils.setFrameVisibility(View.VISIBLE, container)
            ViewUtils.setFrameAlpha(container, 1f)
        } else {
            val container = speakerIconHolder?.container
            if (container != null) {
                ViewUtils.setFrameVisibility(View.GONE, container)
                ViewUtils.setFrameAlpha(container, 0f)
            }
        }
    }

    fun getBubbleContainer(): FrameLayout = bubbleContainerLazy.value

    fun getDurationView(): TuxTextView = durationViewLazy.value

    /**
     * Returns 0 when the chat room config cannot be resolved. Otherwise the width comes from the
     * config's layout spec and the bubble's context.
     */
    fun getMaxBubbleWidth(): Int {
        val config = chatRoomConfig.value ?: return 0
        return BubbleWidthCalculator.maxWidth(getBubbleContainer().context, config.layoutSpec)
    }

    /**
     * The untyped entry point casts and delegates, so a non-voice item throws a
     * ClassCastException.
     */
    override fun onBind(item: Any) {
        onBind(item as VoiceMessageItem)
    }

    /**
     * Turns on child clipping in the parent. It also attaches the shared listener and remembers
     * the view so LJJI can detach it later.
     */
    override fun onViewCreated(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.clipChildren = true
        }
        view.addOnAttachStateChangeListener(attachListenerLazy.value)
        attachedView = view
    }

    /**
     * Double-checked lookup in the ability host, validated by checkAbility. Without a host it
     * returns null, and a later read looks it up again.
     */
    val messagePowerListAbility: MessagePowerListAbility?
        get() {
            messagePowerListAbilityCache?.let { return it }
            synchronized(this) {
                messagePowerListAbilityCache?.let { return it }
                val host = getAbilityHost()
                val ability = if (host != null) {
                    val found = host.getAbility(MessagePowerListAbility::class.java) as MessagePowerListAbility?
                    AssemScopes.checkAbility(found, MessagePowerListAbility::class.java)
                    found
                } else {
                    null
                }
                messagePowerListAbilityCache = ability
                return ability
            }
        }

    /**
     * Fetched from HostServices once and cast. Later reads return the cached dispatcher without
     * locking.
     */
    val ttDispatcher: TtDispatcher
        get() {
            ttDispatcherCache?.let { return it }
            synchronized(this) {
                ttDispatcherCache?.let { return it }
                val dispatcher = HostServices.getTtDispatcher() as TtDispatcher
                ttDispatcherCache = dispatcher
                return dispatcher
            }
        }

    /**
     * Unbinding releases the same resources as LJJI, but leaves the attach listener in place.
     */
    override fun unBind() {
        cleanup()
    }

    /**
     * A negative flowMode uses the lazy; any other value reads the record panel once and caches
     * the flow.
     */
    fun getPanelStateFlow(): ObservableValue<RecordPanelState> {
        if (flowMode < 0) {
            return panelStateLazy!!.value
        }
        var state = panelStateCache
        if (state == null) {
            state = singleChatInputVM.getRecordPanel().panelState
            panelStateCache = state
        }
        return state
    }

    /**
     * Same choice as getPanelStateFlow. isRecordingActive reads this flow's current value twice.
     */
    fun getRecordStateFlow(): ObservableValue<RecordState> {
        if (flowMode < 0) {
            return recordStateLazy!!.value
        }
        var state = recordStateCache
        if (state == null) {
            state = singleChatInputVM.getRecordPanel().recordState
            recordStateCache = state
        }
        return state
    }
}
