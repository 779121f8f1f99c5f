/*
 * Drives the main spot of a dance game seat: a container holding a preparation animation, a main
 * button, a song name and icon, a progress bar, a rank icon, a loading mask and a bottom scrim. It
 * switches these between an idle layout, a full-progress layout and an ended layout.
 * onAttachedToWindow attaches the view model, checks or starts the resource download, wires the
 * click handlers and subscribes to view model data and data channel events. onDetachedFromWindow
 * undoes those subscriptions and tears down animation state. The countdown and finish animations
 * each keep a playing flag that blocks a second start until resetCountdown, resetLayout or detach
 * clears it.
 */
package app.ui

import X._01g8
import callbacks.AnimatorEndListener
import callbacks.DelayedStartRunnable
import callbacks.ViewModelObserver
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLetsDanceDownGradeConfig
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixLetsDanceCountdownResidueSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceGameFinishEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceGameProgressChannel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceMainSpotJoinEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceMediaOnRenderStartEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceShowFinishBgEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceSongNameChannel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceStartGameEvent
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceStartGameFromSeiChannel
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS209S0300000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.math.abs
import online.lihon.tiktok.R

/**
 * Relies on the SeatView base for inflation from layoutId and for acting as the lifecycle owner
 * passed to every observe and data channel registration below.
 */
class SpotRenderController(
    context: Context,
    dataChannel: DataChannel,
    config: ElementConfig,
) : SeatView(context, dataChannel, config, null) {

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Puts a button back into its idle look. resetStyle runs first, so styling from an earlier
         * state is cleared before the background and text are set.
         */
        @JvmStatic
        fun applyIdleStyle(button: ActionButton2) {
            button.resetStyle()
            Logger7.info("dev-test", "LetsDanceMainSpotBizViewElement applyIdleStyle")
            button.setBackground(button.context.getDrawable(R.drawable.e1g))
            button.setText(ResourceStrings3.getString(2131856563))
        }
    }

    override val layoutId: Int?
        get() = R.layout.i3j

    /**
     * Overrides the base property with the constructor's channel, so every dataChannel
     * subscription in onAttachedToWindow goes to this instance.
     */
    override val dataChannel: DataChannel = dataChannel

    override fun getElementType(): SeatType {
        return SeatType.LETS_DANCE_MAIN_SPOT
    }

    /**
     * Each view below is created through FeatureFlags7.createLazy and read through a getter that
     * casts to a nullable type. Every use therefore skips its work when the view is absent rather
     * than failing.
     */
    val rootContainerLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 84))

    private val rootContainer: ConstraintLayout?
        get() = rootContainerLazy.value as ConstraintLayout?

    val animationImageViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 74))

    private val animationImageView: AvatarView?
        get() = animationImageViewLazy.value as AvatarView?

    val finishBackgroundViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 76))

    private val finishBackgroundView: AvatarView?
        get() = finishBackgroundViewLazy.value as AvatarView?

    val rankIconViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 83))

    private val rankIconView: LiveIconView?
        get() = rankIconViewLazy.value as LiveIconView?

    val musicIconViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 80))

    private val musicIconView: LiveIconView?
        get() = musicIconViewLazy.value as LiveIconView?

    val musicNameViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 81))

    val musicNameView: StyledTextView?
        get() = musicNameViewLazy.value as StyledTextView?

    val mainButtonLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 79))

    val mainButton: ActionButton2?
        get() = mainButtonLazy.value as ActionButton2?

    val musicProgressViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 82))

    val musicProgressView: SeekBar?
        get() = musicProgressViewLazy.value as SeekBar?

    val viewModelLazy = FeatureFlags7.createLazy(AwS414S0200000_18_I1(context, this, 16))

    /**
     * Unlike the view getters, this cast is non-null, so every caller assumes the lazy value is a
     * HostViewModel.
     */
    val viewModel: HostViewModel
        get() = viewModelLazy.value as HostViewModel

    val loadingMaskViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 77))

    private val loadingMaskView: View?
        get() = loadingMaskViewLazy.value as View?

    val loadingSpinnerViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 78))

    private val loadingSpinnerView: View?
        get() = loadingSpinnerViewLazy.value as View?

    val bottomScrimViewLazy = FeatureFlags7.createLazy(AwS521S0100000_18_I1(this, 75))

    private val bottomScrimView: View?
        get() = bottomScrimViewLazy.value as View?

    var playState: GamePhase? = null

    /**
     * Set when a download is started from attach or from a click. A later click while it is still
     * true shows a toast instead of starting another download.
     */
    var downloadRequested = false

    /**
     * The listener, animation, pending runnable and flag on the next lines form the countdown
     * state, and resetCountdown clears all four together.
     */
    var countdownAnimatorListener: AnimatorEndListener? = null

    var countdownAnimation: _01g8? = null

    var countdownRunnable: Runnable? = null

    var countdownPlaying = false

    var finishAnimatorListener: AnimatorEndListener? = null

    /**
     * Set by playFinishLottie to block a second finish animation. resetLayout and
     * onDetachedFromWindow clear it.
     */
    var finishLottiePlaying = false

    var finishAnimation: _01g8? = null

    /**
     * Only showEndedLayout sets this to true. showFullProgressLayout and resetLayout set it back
     * to false.
     */
    var endedLayoutShown: Boolean = false

    /**
     * Taken in onAttachedToWindow and released in onDetachedFromWindow.
     */
    var viewModelSubscription: Subscription4? = null

    val lifecycleListener = ElementLifecycleListener(this)

    fun resetCountdown() {
        // Does nothing unless the countdown residue setting is enabled. With the setting off, a
        // pending runnable and the current animation stay in place.
        if (!BugFixLetsDanceCountdownResidueSetting.INSTANCE.isEnable()) return
        // The runnable was posted on the root container, so it has to be removed from that same
        // view's queue. Otherwise a delayed countdown could still start after a reset.
        countdownRunnable?.let { runnable ->
            rootContainer?.let { container ->
                HandlerHook.viewRemoveCallbacks(container, runnable)
            }
        }
        countdownRunnable = null
        // The listener is detached before cancelling, so the cancel below cannot reach it. The
        // animation is then released.
        countdownAnimation?.let { animation ->
            countdownAnimatorListener?.let { listener ->
                animation.removeAnimatorListener(listener)
            }
            animation.cancelAnimation()
            FeatureFlags7.release(animation)
        }
        countdownAnimatorListener = null
        countdownAnimation = null
        countdownPlaying = false
    }

    fun clearFinishBackground() {
        val bgView = finishBackgroundView ?: return
        ViewUtils3.hide(bgView)
    }

    fun playFinishLottie() {
        Logger7.info("dev-test", "LetsDanceMainSpotBizViewElement playFinishLottie")
        val container = rootContainer ?: return
        // A second call during playback returns here. finishLottiePlaying is cleared only by
        // resetLayout or detach.
        if (finishLottiePlaying) {
            Logger7.info(
                "dev-test",
                "LetsDanceMainSpotBizViewElement playFinishLottie isPlayingFinishLottie = true, return"
            )
            return
        }
        finishLottiePlaying = true
        // Every call builds a new animation, so the previous one is released before the reference
        // is replaced.
        finishAnimation?.let { FeatureFlags7.release(it) }
        val animation = _01g8(getContext())
        finishAnimation = animation
        // Configures the animation for a single play from progress zero with no leftover
        // listeners, then loads the finish asset. Playback and cleanup are left to
        // FinishLottieListener.
        animation.setRepeatCount(0)
        animation.removeAllAnimatorListeners()
        animation.cancelAnimation()
        animation.setProgress(0.0f)
        ImageLoader2.loadLottie(
            animation,
            "tiktok_live_interaction_normal_4",
            "live_mg_lets_dance_finish_lottie.zip",
            false,
            FinishLottieListener(container, animation, this@SpotRenderController)
        )
    }

    fun postMainButtonUpdate() {
        val button = mainButton ?: return
        // Posts the update onto the button's message queue, so it runs after the current work
        // instead of inline.
        HandlerHook.viewPost(button, DelayedStartRunnable(this@SpotRenderController, button, 3))
    }

    fun loadFinishBackground() {
        // The URL comes from the game setting. The background view is made visible before its
        // image request is issued.
        val url = MultiGuestSocialGameLetsDanceSetting.config().mainSpotWaterMaskUrl
        val bgView = finishBackgroundView ?: return
        ViewUtils3.show(bgView)
        ImageLoader3.newRequest().setUrls(Collections.singletonList(url)).into(bgView)
    }

    /**
     * Clears any pending countdown first, so a scheduled start cannot play over this layout. Also
     * sets the progress bar to 100 of 100 and the scrim to 20 dp.
     */
    fun showFullProgressLayout() {
        resetCountdown()
        rootContainer?.let { ViewUtils.setContainerVisibility(0, it) }
        animationImageView?.let { ViewUtils3.hide(it) }
        mainButton?.let { ViewUtils3.hide(it) }
        musicNameView?.let { ViewUtils3.hide(it) }
        musicIconView?.let { ViewUtils3.hide(it) }
        rankIconView?.let { ViewUtils.setIconVisibility(it, 0) }
        musicProgressView?.let { ViewUtils.setSeekBarVisibility(it, 0) }
        musicProgressView?.setMax(100)
        musicProgressView?.setProgress(100)
        endedLayoutShown = false
        setBottomScrimHeight(20)
    }

    /**
     * Matches showFullProgressLayout except for a few points. The progress is 0, the loading views
     * are hidden, the countdown is not reset, and a play-result event is reported with an empty
     * parameter map.
     */
    fun showEndedLayout() {
        rootContainer?.let { ViewUtils.setContainerVisibility(0, it) }
        animationImageView?.let { ViewUtils3.hide(it) }
        mainButton?.let { ViewUtils3.hide(it) }
        musicNameView?.let { ViewUtils3.hide(it) }
        musicIconView?.let { ViewUtils3.hide(it) }
        rankIconView?.let { ViewUtils.setIconVisibility(it, 0) }
        musicProgressView?.let { ViewUtils.setSeekBarVisibility(it, 0) }
        musicProgressView?.setMax(100)
        musicProgressView?.setProgress(0)
        endedLayoutShown = true
        setLoadingVisible(false)
        setBottomScrimHeight(20)
        LetsDanceAnalytics.report("video_play_result", LinkedHashMap())
    }

    /**
     * Returns to the idle layout: animation, button and song info are visible, rank and progress
     * are hidden, and the scrim is 44 dp.
     */
    fun resetLayout() {
        resetCountdown()
        postMainButtonUpdate()
        animationImageView?.let { ViewUtils3.show(it) }
        mainButton?.let { ViewUtils3.show(it) }
        musicNameView?.let { ViewUtils3.show(it) }
        musicIconView?.let { ViewUtils3.show(it) }
        rankIconView?.let { ViewUtils3.hide(it) }
        musicProgressView?.let { ViewUtils3.hide(it) }
        musicProgressView?.setMax(100)
        musicProgressView?.setProgress(0)
        // The finish animation is always hidden but released only when the residue setting is
        // enabled. Clearing the flag afterwards lets playFinishLottie run again.
        finishAnimation?.let {
            ViewUtils3.hide(it)
            if (BugFixLetsDanceCountdownResidueSetting.INSTANCE.isEnable()) {
                FeatureFlags7.release(it)
            }
        }
        finishAnimation = null
        finishLottiePlaying = false
        endedLayoutShown = false
        setBottomScrimHeight(44)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger7.info(
            "LetsDanceMainSpotBizViewElement",
            "onAttachedToWindow ${hashCode()}"
        )

        // The view model is attached before its event source is subscribed, so the listener only
        // sees events from an attached model.
        viewModel.attach()
        viewModelSubscription = viewModel.eventSource()?.subscribe(lifecycleListener)

        // The downgrade config chooses between a static picture and an animated image. The
        // animated image uses loopCount Int.MAX_VALUE, so it keeps repeating.
        animationImageView?.let { imageView ->
            if (MultiGuestLetsDanceDownGradeConfig.downgradePrepareAnimation()) {
                ImageLoader2.loadImage(
                    imageView,
                    "tiktok_live_interaction_normal_4",
                    "mg_lets_dance_downgrade_prepare_pic.png"
                )
            } else {
                val request = ImageRequest5().apply {
                    channel = "tiktok_live_interaction_normal_4"
                    fileName = "live_mg_lets_dance_preparation_animation.webp"
                    view = imageView
                    autoPlay = true
                    loopCount = Int.MAX_VALUE
                    useCache = true
                }
                ImageLoader2.loadAnimated(request)
            }
        }

        mainButton?.let { button ->
            val label = button.textView
            if (label != null) {
                label.typeface = SpanFontHelper.typeface(700, 128)
            } else {
                // Reads the font table without using the result
                @Suppress("UNUSED_VARIABLE")
                val weights: SparseIntArray = SpanFontHelper.weightMap
            }
        }

        // Either way the button update is posted. The flag records whether this attach started a
        // download, which onMainSpotClicked uses to avoid starting a second one.
        val button = mainButton
        if (button != null) {
            if (viewModel.isResourceReady()) {
                Logger7.info("dev-test", "LetsDanceMainSpotBizViewElement resource is ready.")
                downloadRequested = false
                postMainButtonUpdate()
            } else {
                Logger7.info("dev-test", "LetsDanceMainSpotBizViewElement resource not ready. start download!")
                downloadRequested = true
                postMainButtonUpdate()
                viewModel.downloadResources()
            }
        }

        // Both the whole spot and the main button get click listeners debounced at 500.
        ViewUtils3.setDebouncedClickListener(500L, this, AwS552S0100000_18_I1(this, 50))

        mainButton?.let {
            ViewUtils3.setDebouncedClickListener(500L, it, AwS552S0100000_18_I1(this, 52))
        }

        // Registered on the global channel with this as the key. s53(this) in onDetachedFromWindow
        // removes it.
        DataChannelGlobal.LLJJIJI.u53(
            this,
            this,
            MultiLetsDanceMainSpotJoinEvent::class.java,
            AwS552S0100000_18_I1(this, 75)
        )

        // Game state is observed only while FeatureFlags7.isEnabled() returns false. Play state,
        // reset and resource state are always observed.
        if (!FeatureFlags7.isEnabled()) {
            viewModel.gameStateData.observe(
                this,
                ViewModelObserver(this, 12)
            )
        }
        viewModel.playStateData.observe(
            this,
            ViewModelObserver(this, 13)
        )

        // These channel subscriptions are all bound to this as the owner, so the events that reach
        // this element are song name, progress, finish, render start, finish background and
        // start-game.
        dataChannel.x53(
            this,
            MultiLetsDanceSongNameChannel::class.java,
            AwS552S0100000_18_I1(this, 36)
        )

        viewModel.resetData.observe(this, ResetObserver.INSTANCE)

        viewModel.resourceStateData.observe(
            this,
            ViewModelObserver(this, 14)
        )

        dataChannel.u53(
            this,
            MultiLetsDanceGameProgressChannel::class.java,
            AwS552S0100000_18_I1(this, 38)
        )

        dataChannel.u53(
            this,
            MultiLetsDanceGameFinishEvent::class.java,
            AwS552S0100000_18_I1(this, 40)
        )

        dataChannel.u53(
            this,
            MultiLetsDanceMediaOnRenderStartEvent::class.java,
            AwS552S0100000_18_I1(this, 43)
        )

        dataChannel.u53(
            this,
            MultiLetsDanceShowFinishBgEvent::class.java,
            AwS552S0100000_18_I1(this, 70)
        )

        dataChannel.u53(
            this,
            MultiLetsDanceStartGameFromSeiChannel::class.java,
            AwS552S0100000_18_I1(this, 72)
        )
    }

    override fun onDetachedFromWindow() {
        Logger7.info(
            "dev-test",
            "LetsDanceMainSpotBizViewElement onDetachedFromWindow"
        )
        // Disposes the view model's three subscriptions and nulls each one, so a later dispose
        // finds nothing left to unsubscribe.
        viewModelSubscription?.unsubscribe()
        // Dispose the view model's subscriptions
        val model = viewModel
        Logger7.log("BaseLetsDanceBizViewModel", "BaseLetsDanceBizViewModel dispose")
        model.stateSubscription?.unsubscribe()
        model.stateSubscription = null
        model.eventSubscription?.unsubscribe()
        model.eventSubscription = null
        model.downloadSubscription?.unsubscribe()
        model.downloadSubscription = null
        // resetCountdown can return early when the residue setting is off. The lines after it
        // therefore clear the countdown listener and flag unconditionally, and do the same for the
        // finish animation.
        resetCountdown()
        val anim = countdownAnimatorListener
        if (anim != null) {
            countdownAnimation?.removeAnimatorListener(anim)
        }
        countdownAnimatorListener = null
        countdownPlaying = false
        val finishListener = finishAnimatorListener
        if (finishListener != null) {
            finishAnimation?.removeAnimatorListener(finishListener)
        }
        finishAnimatorListener = null
        finishLottiePlaying = false
        // Global registrations are removed before the base class detaches.
        DataChannelGlobal.LLJJIJI.s53(this)
        super.onDetachedFromWindow()
    }

    fun onMainSpotClicked(view: View) {
        // Clicks on the main button's id go through the start or download path. Clicks from any
        // other view are handed to viewModel.onMainSpotClick.
        if (view.id == R.id.p0y) {
            // The button does nothing while the game is playing or a countdown animation is
            // running, which prevents a duplicate start.
            val isCountdownAnimating = countdownAnimation?.isAnimating() == true
            if (playState != GamePhase.PLAYING && !isCountdownAnimating) {
                if (viewModel.isResourceReady()) {
                    Logger7.info(
                        "LetsDanceMainSpotBizViewElement",
                        "Main button clicked"
                    )
                    HostViewModel.startGame(viewModel, null, false, 3)
                } else {
                    // If a download was already requested, the click only shows a toast. Otherwise
                    // it starts the download, marks it requested and refreshes the button.
                    if (downloadRequested) {
                        ToastHelper2.show(
                            ResourceUtils.getString(2131854637)
                        )
                        return
                    }
                    viewModel.downloadResources()
                    downloadRequested = true
                    postMainButtonUpdate()
                }
            }
        } else {
            Logger7.info(
                "LetsDanceMainSpotBizViewElement",
                "Main spot clicked"
            )
            viewModel.onMainSpotClick()
        }
    }

    /**
     * Converts the dp value to pixels and writes it back through the layout params. For example,
     * 20 is passed by both progress layouts and 44 by resetLayout, and the scrim is made visible
     * on every call.
     */
    fun setBottomScrimHeight(heightDp: Int) {
        val scrim = bottomScrimView ?: return
        ViewUtils3.show(scrim)
        val params = scrim.layoutParams
        params.height = DimensionUtils2.dpToPx(heightDp)
        ViewUtils.setLayoutParams(scrim, params)
    }

    fun setLoadingVisible(visible: Boolean) {
        // Showing the loading views hides the main button, but hiding them does not bring the
        // button back. Restoring it is left to the other layout methods.
        if (visible) {
            loadingMaskView?.let { ViewUtils3.show(it) }
            loadingSpinnerView?.let { ViewUtils3.show(it) }
            mainButton?.let { ViewUtils3.hide(it) }
        } else {
            loadingMaskView?.let { ViewUtils3.hide(it) }
            loadingSpinnerView?.let { ViewUtils3.hide(it) }
        }
    }

    /**
     * Schedules the countdown from the remaining time. That time is timeLeft when it is given,
     * otherwise startTime minus Clock.now(), and in both cases 3000 is subtracted. With timeLeft
     * 5000, the result 2000 is used as a post delay. With 2000, the result is -1000, so the
     * countdown is posted now at progress 1000/3000 ≈ 0.33. With -1000, the result is -4000, which
     * is outside the window, so no countdown plays.
     */
    fun startCountdownLottieAt(startTime: Long, timeLeft: Long?) {
        val container = rootContainer ?: return

        // A call made while a countdown is playing returns without rescheduling.
        if (countdownPlaying) {
            Logger7.info(
                "LetsDanceMainSpotBizViewElement",
                "startCountdownLottieAt isCountDownPlaying = true, timeLeftFromSei=$timeLeft"
            )
            if (!BugFixLetsDanceCountdownResidueSetting.INSTANCE.isEnable()) {
                countdownAnimation = _01g8(getContext())
            }
            return
        }

        // Clears leftover countdown state before creating a new animation. This only happens when
        // the residue setting is enabled.
        resetCountdown()
        val animation = _01g8(getContext())
        countdownAnimation = animation
        countdownPlaying = true
        animation.setRepeatCount(0)
        animation.removeAllAnimatorListeners()
        animation.cancelAnimation()
        animation.setProgress(0.0f)

        val baseTimeLeft = if (timeLeft != null) {
            timeLeft - 3000L
        } else {
            startTime - Clock.now() - 3000L
        }
        Logger7.info(
            "LetsDanceMainSpotBizViewElement",
            "startCountdownLottieAt timeLeft = $baseTimeLeft"
        )

        // This runnable is built once and shared, so it is the one wrapped in each branch below.
        val playRunnable = AwS209S0300000_18_I1(container, animation, this@SpotRenderController, 3)

        if (baseTimeLeft > 0) {
            countdownRunnable = DelayedStartRunnable(this@SpotRenderController, playRunnable, 4)
            HandlerHook.viewPostDelay(container, countdownRunnable!!, baseTimeLeft)
        } else {
            val absDelay = abs(baseTimeLeft)
            if (absDelay < 3000L) {
                countdownRunnable = CountdownRunnable2(
                    this@SpotRenderController,
                    playRunnable,
                    absDelay / 3000.0f
                )
                HandlerHook.viewPost(container, countdownRunnable!!)
            } else {
                // Too late to show any part of the countdown. The flag is cleared and a start-game
                // event is sent carrying the overrun amount, for example 4000.
                countdownPlaying = false
                dataChannel.wI0(
                    MultiLetsDanceStartGameEvent::class.java,
                    absDelay.toInt()
                )
            }
        }
    }
}
