/*
 * Shows a bottom-sheet panel for random hangout matching and drives its two visual states: a
 * searching state with ring, pulse, glow and halo animations, and a matched state with both
 * avatars, the partner name and a countdown. A caller sets the public fields (flags, callbacks,
 * avatar URLs, matchType, isMatched) and then calls show, which wraps this fragment in a TuxPanel.
 * onViewCreated then looks up the views and picks the state from isMatched and isRandomMatch,
 * while setMatchingState switches the searching sub-views later. cancelMatching,
 * cleanupAndDismiss, dismiss and onDestroyView share the teardown of the countdown timer, retry
 * callbacks and animations.
 */
package com.bytedance.android.livesdk.hangout

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.AnimatedImageView
import app.ui.BuiltPanel
import app.ui.CancelDispatcher
import app.ui.CountdownPresenter2
import app.ui.CountdownTimer7
import app.ui.DimenUtils
import app.ui.GlowView2
import app.ui.HaloView
import common.HostActivity
import common.ImageLoader3
import app.ui.ImageLoaderRequest
import common.LambdaBase
import app.ui.ListUtils
import app.ui.MatchingRingView
import common.ResourceUtils
import app.ui.RingPulseView
import common.StringBuilderUtils
import app.ui.StringResolver7
import common.ViewUtils
import common.ViewUtils2
import app.ui.ViewUtils4
import Y.ACListenerS155S0100000_28_I1
import Y.ACListenerS413S0100000_28_I1
import Y.ADListenerS437S0100000_28_I1
import Y.ARunnableS124S0100000_28_I1
import Y.AUListenerS247S0100000_14_I1
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.sheet.intro.TuxPanel
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import kotlin.jvm.internal.AwS68S0210000_28_I1
import kotlin.text.b0
import online.lihon.tiktok.R

class HangoutRandomMatchPanelFragment : Fragment() {
    /**
     * Selects the random-match layout: the halo, glow, pulse and retry loop run only when true,
     * and it decides whether matchingContainer or panelRootView is shown.
     */
    @JvmField
    var isRandomMatch: Boolean = false

    @JvmField
    var closeCallback: AwS593S0100000_28_I1? = null

    @JvmField
    var layoutCallback: AwS68S0210000_28_I1? = null

    /**
     * Invoked from cancelMatching and cleanupAndDismiss, and again from onDestroyView.
     */
    @JvmField
    var cancelCallback: AwS424S0200000_28_I1? = null

    @JvmField
    var lifecycleCallback: AwS393S0200000_28_I1? = null

    @JvmField
    var clickCallback: AwS531S0100000_28_I1? = null

    @JvmField
    var matchingContainer: View? = null

    @JvmField
    var panelRootView: View? = null

    @JvmField
    var matchedContainer: View? = null

    @JvmField
    var matchingRing: MatchingRingView? = null

    @JvmField
    var topAvatarView: AnimatedImageView? = null

    @JvmField
    var retryButton: ActionButton3? = null

    @JvmField
    var statusText: TextView? = null

    @JvmField
    var contentFrame: FrameLayout? = null

    @JvmField
    var ringPulseView: RingPulseView? = null

    @JvmField
    var matchingAvatarView: AnimatedImageView? = null

    @JvmField
    var cancelContainer: View? = null

    @JvmField
    var startContainer: View? = null

    @JvmField
    var extraContainer: View? = null

    @JvmField
    var leftAvatar: AnimatedImageView? = null

    @JvmField
    var rightAvatar: AnimatedImageView? = null

    @JvmField
    var successButton: ActionButton3? = null

    @JvmField
    var successTitleText: TextView? = null

    @JvmField
    var matchingTitleText: TextView? = null

    @JvmField
    var matchingSubtitleText: TextView? = null

    @JvmField
    var countdownText: TextView? = null

    @JvmField
    var primaryActionView: View? = null

    @JvmField
    var secondaryActionView: View? = null

    @JvmField
    var tertiaryActionView: View? = null

    @JvmField
    var hintView: View? = null

    @JvmField
    var glowView: GlowView2? = null

    @JvmField
    var haloView: HaloView? = null

    @JvmField
    var glowAnimator: AnimatorSet? = null

    @JvmField
    var haloAnimator: AnimatorSet? = null

    @JvmField
    var backgroundImageView: AnimatedImageView? = null

    @JvmField
    var countdownPresenter: CountdownPresenter2? = null

    /**
     * The local user's avatar, loaded into the top, matching, background or left avatar views;
     * null or empty skips every load.
     */
    @JvmField
    var avatarUrl: String? = null

    /**
     * Read back in onViewCreated only when isMatched is true, together with partnerAvatarUrl and
     * partnerName.
     */
    @JvmField
    var savedStartTime: Long = 0L

    @JvmField
    var partnerAvatarUrl: String? = null

    @JvmField
    var partnerName: String? = null

    @JvmField
    var tuxPanel: TuxPanel? = null

    /**
     * Set to true by cancelMatching and reset to false by show.
     */
    @JvmField
    var isDismissed = false

    @JvmField
    var isMatching = false

    @JvmField
    var canRetry = false

    /**
     * Chosen before the view is created; onViewCreated builds the matched layout when true and the
     * searching layout otherwise.
     */
    @JvmField
    var isMatched = false

    @JvmField
    var destroyCallback: LambdaBase? = null

    /**
     * At most one timer is held: every start first cancels the previous one, and teardown cancels
     * it too.
     */
    @JvmField
    var countdownTimer: CountdownTimer7? = null

    /**
     * Reset to 0 right before retryRunnable is run for a random match.
     */
    @JvmField
    var retryCount = 0

    /**
     * Checked against "random_chat" to pick the ring color and the status string.
     */
    @JvmField
    var matchType: String = ""

    /**
     * Used both for the countdown label and for the timer length, e.g. 30 gives 30000 ms.
     */
    @JvmField
    var countdownSeconds: Int = 30

    @JvmField
    var isDismissible = true

    @JvmField
    var isDraggable = true

    @JvmField
    var isButtonEnabled = true

    /**
     * Bound to the main looper; retryRunnable callbacks are removed from this handler whenever
     * matching stops.
     */
    @JvmField
    val handler = BPEAHandler(Looper.getMainLooper())

    /**
     * Added to panelRootView in onViewCreated and removed in onDestroyView, so the two calls stay
     * paired.
     */
    @JvmField
    val layoutChangeListener = ACListenerS413S0100000_28_I1(this, 2)

    @JvmField
    val retryRunnable = ARunnableS124S0100000_28_I1(this, 87)

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9ICQiLiHELIOSAmPGsEKCE0JzA4Gy49LCohBC4nKy0cKCE2JAM+KCg+LSs4"

        @JvmField
        val messageResIds = intArrayOf(
            2131856370, 2131856366, 2131856364, 2131856362, 2131856365, 2131856367, 2131856363,
            2131856369
        )

        // Loads a URL into an avatar view with center crop, returning without a load when the view
        // has no context.
        @JvmStatic
        fun loadImage(imageView: AnimatedImageView, url: String) {
            val context = imageView.context ?: return
            val request = ImageLoaderRequest.with(context)
            request.load(url)
            request.prepare()
            request.scaleType(ImageView.ScaleType.CENTER_CROP)
            request.into(imageView)
        }
    }

    /**
     * Unlike cleanupAndDismiss, this also marks the panel dismissed and tells countdownPresenter
     * the match was cancelled before the panel closes.
     */
    fun cancelMatching() {
        isDismissed = true
        countdownTimer?.cancel()
        cancelRetry()
        matchingRing?.stopAnimation()
        ringPulseView?.stopPulse()
        cancelCallback?.invoke()
        countdownPresenter?.onCancelled()
        dismiss()
    }

    /**
     * Clears isDismissed so a reused fragment can be shown again; the drag and cancel flags are
     * copied into the panel at this moment, so changing them afterwards has no effect on this
     * showing.
     */
    fun show(manager: FragmentManager) {
        isDismissed = false
        val builder = BuiltPanel()
        val panel = builder.panel
        panel.contentFragment = this
        panel.draggable = isDraggable
        panel.dimBehind = true
        panel.cancelable = isDismissible
        panel.fitContent = true
        panel.styleRes = R.style.y1
        panel.cancelCallback = CancelDispatcher(this, 1)
        panel.dismissListener = ADListenerS437S0100000_28_I1(this, 0)
        // Kept so dismiss can close the same panel later.
        tuxPanel = panel
        panel.show(manager, "HangoutRandomMatchPanel")
    }

    /**
     * Removes any pending retryRunnable posts; it has no effect when nothing is queued.
     */
    fun cancelRetry() {
        handler.removeCallbacks(retryRunnable)
    }

    // Sizes and offsets the halo relative to the given panel width.
    fun updateHaloSize(width: Int) {
        val view: View = haloView ?: return
        // All sizes scale from a 358-unit reference width, e.g. width 716 gives 667.0 by 483.8
        // before toIntSize and a downward shift of 278.6.
        val f = width.toFloat()
        val haloWidth = DimenUtils.toIntSize(333.5f * f / 358.0f)
        val haloHeight = DimenUtils.toIntSize(241.9f * f / 358.0f)
        if (haloWidth > 0 && haloHeight > 0) {
            val layoutParams = view.layoutParams
            // Layout params are only reassigned when the size changed, which avoids a relayout on
            // every call.
            if (layoutParams.width != haloWidth || layoutParams.height != haloHeight) {
                layoutParams.width = haloWidth
                layoutParams.height = haloHeight
                ViewUtils2.beforeViewUpdate(view)
                view.layoutParams = layoutParams
            }
            val translationY = f * 139.3f / 358.0f
            ViewUtils2.beforeViewUpdate(view)
            view.translationY = translationY
        }
    }

    /**
     * The flag z shows the content frame for the searching state and hides the idle avatar,
     * cancel, start and pulse views; 0 and 8 are View.VISIBLE and View.GONE.
     */
    fun setMatchingState(z: Boolean) {
        isMatching = z
        contentFrame?.let { ViewUtils.setVisibility(if (z) 0 else 8, it) }
        primaryActionView?.let { ViewUtils.setVisibility(if (isRandomMatch) 0 else 8, it) }
        secondaryActionView?.let { ViewUtils.setVisibility(if (isRandomMatch) 0 else 8, it) }
        // The secondary action is clickable only while searching and only if buttons are enabled.
        secondaryActionView?.isEnabled = isButtonEnabled && z
        val background = if (z) R.drawable.clp else R.drawable.clo
        primaryActionView?.setBackgroundResource(background)
        secondaryActionView?.setBackgroundResource(background)
        val iconView = primaryActionView
        if (iconView is LiveIconView) {
            iconView.setIconAttr(if (z) R.attr.er0 else R.attr.erg)
        }
        // Hint and background image appear only in the idle random-match state, i.e. random match
        // and z false.
        hintView?.let { ViewUtils.setVisibility(if (isRandomMatch && !z) 0 else 8, it) }
        backgroundImageView?.let { ViewUtils.setVisibility(if (isRandomMatch && !z) 0 else 8, it) }
        matchingAvatarView?.let { ViewUtils.setVisibility(if (!z) 0 else 8, it) }
        cancelContainer?.let { ViewUtils.setVisibility(if (!z) 0 else 8, it) }
        startContainer?.let { ViewUtils.setVisibility(if (!z) 0 else 8, it) }
        ringPulseView?.let { ViewUtils.setVisibility(if (!z) 0 else 8, it) }
        if (z) {
            ringPulseView?.stopPulse()
        } else if (isRandomMatch) {
            // The pulse starts only in the idle random-match state and is not restarted if its
            // animator is still running.
            val pulseView = ringPulseView
            if (pulseView != null) {
                val running = pulseView.pulseAnimator
                if (running != null && running.isRunning) {
                    return
                }
                // Loops 0 to 1 every 1600 ms forever (repeatCount -1) until stopPulse is called.
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 1600L
                animator.repeatCount = -1
                animator.interpolator = RingPulseView.PULSE_INTERPOLATOR
                animator.addUpdateListener(AUListenerS247S0100000_14_I1(pulseView, 91))
                animator.start()
                pulseView.pulseAnimator = animator
            }
        }
    }

    /**
     * Cancels the countdown first so it cannot fire after the panel starts closing.
     */
    fun dismiss() {
        countdownTimer?.cancel()
        tuxPanel?.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.c_y, container, false) as? View
        // Any failure while wiring the view-tree owners is swallowed, so the inflated view is
        // still returned.
        runCatching {
            if (view != null) {
                // Registers the fragment as lifecycle, ViewModel-store and saved-state owner on
                // the root so child views that look these up from the view tree find this
                // fragment.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = activity
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    /**
     * Stops every timer, retry post and animation and clears the animator fields so nothing
     * outlives the view; cancelCallback and destroyCallback are both invoked here.
     */
    override fun onDestroyView() {
        countdownTimer?.cancel()
        countdownTimer = null
        cancelRetry()
        glowAnimator?.cancel()
        glowAnimator = null
        haloAnimator?.cancel()
        haloAnimator = null
        matchingRing?.stopAnimation()
        ringPulseView?.stopPulse()
        cancelCallback?.invoke()
        // destroyCallback is cast to a no-argument function and invoked.
        destroyCallback?.let { (it as Function0<*>).invoke() }
        panelRootView?.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups must run before anything below, since every later step reads these fields.
        matchingContainer = view.findViewById(R.id.na0)
        panelRootView = view.findViewById<View>(R.id.dge)?.also { it.addOnLayoutChangeListener(layoutChangeListener) }
        matchedContainer = view.findViewById(R.id.xss)
        matchingRing = view.findViewById(R.id.na1)
        topAvatarView = view.findViewById(R.id.n_y)
        retryButton = view.findViewById(R.id.n_z)
        statusText = view.findViewById(R.id.na2)
        contentFrame = view.findViewById(R.id.sp2)
        ringPulseView = view.findViewById(R.id.blr)
        matchingAvatarView = view.findViewById(R.id.blp)
        cancelContainer = view.findViewById(R.id.bll)
        startContainer = view.findViewById(R.id.blk)
        extraContainer = view.findViewById(R.id.bpq)
        leftAvatar = view.findViewById(R.id.blq)
        rightAvatar = view.findViewById(R.id.bln)
        successButton = view.findViewById(R.id.csj)
        successTitleText = view.findViewById(R.id.tvSuccessTitle)
        matchingTitleText = view.findViewById(R.id.tvMatchingTitle)
        matchingSubtitleText = view.findViewById(R.id.tvMatchingSubtitle)
        countdownText = view.findViewById(R.id.tvCountdown)
        primaryActionView = view.findViewById(R.id.csu)
        secondaryActionView = view.findViewById(R.id.cst)
        tertiaryActionView = view.findViewById(R.id.cs9)
        hintView = view.findViewById(R.id.dgf)
        backgroundImageView = view.findViewById(R.id.blj)
        glowView = view.findViewById(R.id.h0p)
        haloView = view.findViewById(R.id.cgv)
        // Retry, success and tertiary clicks are throttled to one per 500 ms; primary and
        // secondary use a plain click binding.
        retryButton?.let { ViewUtils4.setThrottledClickListener(500L, it, AwS562S0100000_28_I1(this, 576)) }
        successButton?.let { ViewUtils4.setThrottledClickListener(500L, it, AwS562S0100000_28_I1(this, 577)) }
        primaryActionView?.let { ViewUtils.bindClickListener(ACListenerS155S0100000_28_I1(this, 177), it) }
        secondaryActionView?.let { ViewUtils.bindClickListener(ACListenerS155S0100000_28_I1(this, 178), it) }
        tertiaryActionView?.let { ViewUtils4.setThrottledClickListener(500L, it, AwS562S0100000_28_I1(this, 579)) }
        // The ring color follows the matchType check, and the same color is reused for the glow
        // and halo below.
        val ringColor = if (b0.LJJIJIIJI(matchType, "random_chat", true)) -10908429 else -2191688
        matchingRing?.setRingColor(ringColor)
        if (isRandomMatch) {
            val rootView = panelRootView
            if (rootView != null) {
                val width = rootView.width
                // A width of 0 means the root is not laid out yet, so sizing the halo is skipped
                // here.
                if (width > 0) {
                    updateHaloSize(width)
                }
            }
            glowView?.setGlowColor(ringColor)
            haloView?.setHaloColor(ringColor)
            // Any earlier glow loop is cancelled first so two loops never drive the same view.
            glowAnimator?.cancel()
            val glow = glowView
            if (glow != null) {
                // Alpha breathes 0.18 to 0.82 and back over 4200 ms, repeating forever with
                // restart mode.
                val animator = ObjectAnimator.ofFloat(glow, View.ALPHA, 0.18f, 0.82f, 0.18f)
                animator.duration = 4200L
                animator.repeatCount = -1
                animator.repeatMode = 1
                animator.interpolator = AccelerateDecelerateInterpolator()
                val animatorSet = AnimatorSet()
                animatorSet.play(animator)
                animatorSet.start()
                glowAnimator = animatorSet
            }
            haloAnimator?.cancel()
            val halo = haloView
            if (halo != null) {
                // All five halo animators share keyframe fractions 0, 0.3, 0.55, 0.8 and 1; at
                // 0.55, i.e. 2310 ms into the 4200 ms cycle, alpha reaches 1.0 and scaleX peaks at
                // 1.05.
                val alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(halo,
                    PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0f, 0.3f),
                        Keyframe.ofFloat(0.3f, 0.55f), Keyframe.ofFloat(0.55f, 1.0f), Keyframe.ofFloat(0.8f, 0.55f),
                        Keyframe.ofFloat(1.0f, 0.3f)))
                val scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(halo,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0f, 0.86f),
                        Keyframe.ofFloat(0.3f, 0.96f), Keyframe.ofFloat(0.55f, 1.05f), Keyframe.ofFloat(0.8f, 0.92f),
                        Keyframe.ofFloat(1.0f, 0.86f)))
                val scaleYAnimator = ObjectAnimator.ofPropertyValuesHolder(halo,
                    PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0f, 0.92f),
                        Keyframe.ofFloat(0.3f, 1.02f), Keyframe.ofFloat(0.55f, 1.0f), Keyframe.ofFloat(0.8f, 0.96f),
                        Keyframe.ofFloat(1.0f, 0.92f)))
                val rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(halo,
                    PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0.0f, -6.0f),
                        Keyframe.ofFloat(0.3f, -2.0f), Keyframe.ofFloat(0.55f, 0.0f), Keyframe.ofFloat(0.8f, -4.0f),
                        Keyframe.ofFloat(1.0f, -6.0f)))
                // Progress rises linearly from 0 to 1 across the cycle, matching the keyframe
                // fractions one to one.
                val progressAnimator = ObjectAnimator.ofPropertyValuesHolder(halo,
                    PropertyValuesHolder.ofKeyframe(HaloView.PROGRESS, Keyframe.ofFloat(0.0f, 0.0f),
                        Keyframe.ofFloat(0.3f, 0.3f), Keyframe.ofFloat(0.55f, 0.55f), Keyframe.ofFloat(0.8f, 0.8f),
                        Keyframe.ofFloat(1.0f, 1.0f)))
                // Duration, infinite repeat and interpolator are set on each child so they stay in
                // step inside the set.
                for (animator in ListUtils.listOf(arrayOf(alphaAnimator, scaleXAnimator, scaleYAnimator,
                        rotationAnimator, progressAnimator))) {
                    animator.duration = 4200L
                    animator.repeatCount = -1
                    animator.repeatMode = 1
                    animator.interpolator = AccelerateDecelerateInterpolator()
                }
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, rotationAnimator, progressAnimator)
                animatorSet.start()
                haloAnimator = animatorSet
            }
        }
        if (isMatched) {
            val startTime = savedStartTime
            val partnerAvatar = partnerAvatarUrl
            val name = partnerName
            savedStartTime = startTime
            partnerAvatarUrl = partnerAvatar
            partnerName = name
            cancelRetry()
            matchingRing?.stopAnimation()
            ringPulseView?.stopPulse()
            // Matched state: the searching container and random-match root are hidden and only the
            // matched container is shown.
            matchingContainer?.let { ViewUtils.setVisibility(8, it) }
            panelRootView?.let { ViewUtils.setVisibility(8, it) }
            matchedContainer?.let { ViewUtils.setVisibility(0, it) }
            val titleView = successTitleText
            if (titleView != null) {
                var displayName: String
                if (name == null) {
                    displayName = ""
                } else {
                    displayName = name
                    // Long names are cut to 20 code points followed by an ellipsis.
                    try {
                        if (displayName.codePointCount(0, displayName.length) > 20) {
                            val end = displayName.offsetByCodePoints(0, 20)
                            displayName = StringBuilderUtils.release(
                                StringBuilderUtils.acquire().append(displayName.substring(0, end)).append("\u2026"))
                        }
                    } catch (e: Exception) {
                    }
                }
                // The shortened name fills the single placeholder of the matched-notification
                // string.
                titleView.text = StringResolver7.getString(2131856845,
                    "ttlive_multiguest_randommatching_modal_matchednotification_body_copy", arrayOf<Any?>(displayName))
            }
            successButton?.setText(ResourceUtils.getString(2131856849))
            val ownAvatar = avatarUrl
            // Each avatar loads only when its URL is non-empty, so an absent partner picture
            // leaves rightAvatar untouched.
            if (!ownAvatar.isNullOrEmpty()) {
                leftAvatar?.let { loadImage(it, ownAvatar) }
            }
            if (!partnerAvatar.isNullOrEmpty()) {
                rightAvatar?.let { loadImage(it, partnerAvatar) }
            }
            // The old timer is cancelled before the label is reset and a new timer of
            // countdownSeconds is started.
            countdownTimer?.cancel()
            countdownText?.text = ResourceUtils.getFormattedString(2131856848, countdownSeconds)
            val durationMs = countdownSeconds * 1000L
            countdownTimer = CountdownTimer7(this, durationMs).also { it.start() }
        } else {
            // Searching state: a random match shows panelRootView, any other match shows
            // matchingContainer, and the matched container is always hidden.
            matchingContainer?.let { ViewUtils.setVisibility(if (!isRandomMatch) 0 else 8, it) }
            panelRootView?.let { ViewUtils.setVisibility(if (isRandomMatch) 0 else 8, it) }
            matchedContainer?.let { ViewUtils.setVisibility(8, it) }
            val ownAvatar = avatarUrl
            if (!ownAvatar.isNullOrEmpty()) {
                topAvatarView?.let { loadImage(it, ownAvatar) }
                matchingAvatarView?.let { loadImage(it, ownAvatar) }
                val background = backgroundImageView
                if (background != null) {
                    // The background image gets the same avatar URL through a separate loader with
                    // ratio 0.75.
                    val request = ImageLoader3.create().setUrls(Collections.singletonList(ownAvatar))
                    request.setRatio(0.75f)
                    request.into(background)
                }
            }
            if (isRandomMatch) {
                val frame = contentFrame
                if (frame != null) {
                    // The content frame is handed to layoutCallback before the retry loop starts.
                    layoutCallback?.invoke(frame)
                }
                matchingTitleText?.text = ResourceUtils.getString(2131856371)
                // Pending retries are removed and the counter reset so the loop starts fresh, and
                // the first run happens at once on this thread.
                handler.removeCallbacks(retryRunnable)
                retryCount = 0
                retryRunnable.run()
            } else if (b0.LJJIJIIJI(matchType, "random_chat", true)) {
                cancelRetry()
                matchingRing?.startAnimation()
                statusText?.text = ResourceUtils.getString(2131856354)
            } else {
                cancelRetry()
                matchingRing?.startAnimation()
                statusText?.text = ResourceUtils.getString(2131856353)
            }
            if (!isRandomMatch) {
                matchingRing?.startAnimation()
            }
            // countdownPresenter is told the panel was shown only when canRetry is false.
            if (!canRetry) {
                countdownPresenter?.onShown()
            }
        }
    }

    /**
     * Same teardown as cancelMatching but without setting isDismissed or notifying
     * countdownPresenter.
     */
    fun cleanupAndDismiss() {
        countdownTimer?.cancel()
        cancelRetry()
        matchingRing?.stopAnimation()
        ringPulseView?.stopPulse()
        cancelCallback?.invoke()
        dismiss()
    }
}
