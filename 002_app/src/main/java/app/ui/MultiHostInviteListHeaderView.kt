/*
 * Renders the header of the multi-host invite list and reconfigures it from a
 * MultiHostInviteListHeadViewConfig on each applyHeadViewConfig call. The constructor inflates the
 * layout into this view, and the lazily found child views resolve only after that. Each call swaps
 * the caller's disconnect and extension views into their containers and toggles the title, extra
 * panel and extended title. It may also queue a settings bubble and binds the countdown panel to
 * the data channel once. When the scroll state changes, it animates between the extended title and
 * the extra panel, and the two AnimatorSet fields are checked so that only one transition plays at
 * a time.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.event.QuickCoHostCountDownEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class MultiHostInviteListHeaderView : ConstraintLayout {

    /**
     * These lazy lookups run on first access, which comes after the constructor has inflated the
     * layout, so findViewById can find the children.
     */
    private val disconnectView: ViewGroup by LazyFactory3.create { findViewById<ViewGroup>(R.id.b_q) }

    private val extensionView: ViewGroup by LazyFactory3.create { findViewById<ViewGroup>(R.id.lns) }

    private val splitLine: AlphaViewWrapper by LazyFactory3.create { findViewById<AlphaViewWrapper>(R.id.upt) }

    val extendTitleContainer: ViewGroup by LazyFactory3.create { findViewById<ViewGroup>(R.id.aez) }

    private val titleTextView: StyledTextView by LazyFactory3.create { findViewById<StyledTextView>(R.id.ngd) }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = ViewUtils.getLayoutInflater(context)
        ViewUtils.inflate(inflater, R.layout.hh1, this, true)
        // The title background depends on the rollback preference as read here, so a later change
        // to that preference does not restyle a header that already exists.
        findViewById<View>(R.id.ngd)?.setBackgroundResource(if (QuickCohostPreferences.isRollbackEnabled()) R.drawable.dss else R.drawable.dzk)
    }

    /**
     * Set only at the end of a call with a non-null config; a null config leaves the previous
     * value in place.
     */
    var currentHeadViewConfig: MultiHostInviteListHeadViewConfig? = null
        private set

    /**
     * Found in the root view on the first call that needs an extra panel, then kept for all later
     * calls.
     */
    private var extraPanelView: QuickCoHostCountDownView? = null

    /**
     * Both sets are checked before a scroll transition starts; the compress branch stores its set
     * in titleExpandAnimator and the extend branch stores its set here.
     */
    private var titleCollapseAnimator: AnimatorSet? = null

    private var titleExpandAnimator: AnimatorSet? = null

    var dataChannel: DataChannel? = null

    /**
     * Holds the last scroll state applied, starting at 0; it is compared with config.scrollState
     * to decide whether a transition is needed.
     */
    @Volatile
    var inviteListScrollState: Int = 0

    fun applyHeadViewConfig(config: MultiHostInviteListHeadViewConfig?, source: String?) {
        Logger7.info(TAG, "applyMultiHostInviteListHeadViewConfig source = $source config = $config")
        // The early return leaves the current views, listeners and stored config untouched.
        if (config == null) return

        dataChannel = config.dataChannel
        if (config.showTitle) {
            VisibilityUtils.show(titleTextView)
        } else {
            VisibilityUtils.hide(titleTextView)
        }
        // The split line is hidden on every call; the container branches below may show the
        // R.id.upt view again when a disconnect or extension view is supplied.
        VisibilityUtils.hide(splitLine)
        val newDisconnectView = config.disconnectView
        ViewUtils.setVisibility(if (newDisconnectView == null) View.GONE else View.VISIBLE, disconnectView)
        // Old children are removed before the new view is added, so repeated calls never stack
        // views, and a null view leaves the container empty and gone.
        ViewUtils.removeAllViews(disconnectView)
        if (newDisconnectView != null) {
            disconnectView.rootView?.findViewById<ViewGroup>(R.id.upt)?.let {
                ViewUtils.setVisibility(View.VISIBLE, it)
            }
            disconnectView.addView(newDisconnectView)
        }

        val newExtensionView = config.extensionView
        ViewUtils.setVisibility(if (newExtensionView == null) View.GONE else View.VISIBLE, extensionView)
        ViewUtils.removeAllViews(extensionView)
        if (newExtensionView != null) {
            extensionView.rootView?.findViewById<ViewGroup>(R.id.upt)?.let {
                ViewUtils.setVisibility(View.VISIBLE, it)
            }
            extensionView.addView(newExtensionView)
        }

        rootView?.findViewById<View>(R.id.upt)?.also { dividerView ->
            val channel = dataChannel
            // When the shown count exceeds 5 (for example 6), a bubble anchored above the divider
            // is queued with a 5000 ms duration; this check runs on every call, so each call can
            // queue another bubble.
            if (MatchShownStore.shownCount.get() > 5) {
                val task = BubbleTask(dividerView)
                task.gravity = Gravity.TOP
                task.content(R.string.dgi)
                task.anim = BubbleAnimation.INSTANCE
                task.duration = 5000L
                task.foreverTimes = true
                InteractLayerTracker.INSTANCE.enqueue(
                    BubbleGuide(task),
                    GuideType.COHOST_SETTINGS_BUBBLE,
                    channel
                )
            }
        }

        // The panel is looked up, hidden and subscribed to countdown events only once; later calls
        // reuse extraPanelView and skip this block, even if the config carries a different data
        // channel.
        if (config.needExtraPanel && extraPanelView == null) {
            val panel: QuickCoHostCountDownView? = ViewCastUtils.safeCast(rootView?.findViewById<View>(R.id.nfj))
            if (panel != null) {
                extraPanelView = panel
                val currentVisibility = panel.visibility
                // set hidden first
                panel.visibility = View.GONE
                ViewAnimator2.onVisibilityChanged(currentVisibility, View.GONE, panel)
                val channel = dataChannel
                panel.dataChannel = channel
                // The panel is passed as the observer owner, and each QuickCoHostCountDownEvent is
                // forwarded to its onCountDown.
                channel?.observe(QuickCoHostCountDownEvent::class.java, panel) { panel.onCountDown(it) }
            }
        }

        val extendTitleConsumer = config.extendTitleConsumer
        val topPanelConsumer = config.topPanelConsumer
        // Both click handlers are replaced on each call, so they invoke the consumers from the
        // latest config; a null consumer makes the click do nothing.
        ViewUtils.setOnClickListener(extendTitleContainer) {
            topPanelConsumer?.invoke()
        }
        extraPanelView?.let {
            ViewUtils.setPanelClickListener(it) {
                extendTitleConsumer?.invoke()
            }
        }

        // These flags set the resting visibility; a scroll transition started below in the same
        // call may then change alpha and visibility again.
        if (config.showExtraPanel) {
            VisibilityUtils.show(extraPanelView)
        } else {
            VisibilityUtils.hide(extraPanelView)
        }

        if (config.showExtendTitle) {
            VisibilityUtils.show(extendTitleContainer)
        } else {
            VisibilityUtils.hide(extendTitleContainer)
        }

        val newState = config.scrollState
        // The new state is stored before the running-animator checks, so a change that arrives
        // mid-transition is recorded but plays no animation, and the same state sent later will
        // not start one. States other than the two handled below are stored without any animation.
        if (newState != inviteListScrollState) {
            inviteListScrollState = newState
            if (newState == InviteListScrollState.INVITE_LIST_SCROLL_UP_STATE_COMPRESS.state) {
                // If either set is still running, no new transition starts, so two transitions
                // never overlap.
                if (titleCollapseAnimator?.isRunning == true) {
                    Logger7.info(TAG, "updateTitleManagePanelByScrollState to compress title return ")
                } else if (titleExpandAnimator?.isRunning == true) {
                    Logger7.info(TAG, "updateTitleManagePanelByScrollState to compress title return ")
                } else {
                    // Compress: the title container fades out, then the extra panel fades in
                    val chatButtonAlphaAnim =
                        ObjectAnimator.ofFloat(extendTitleContainer, View.ALPHA, 1f, 0f).apply {
                            duration = 80
                        }

                    val buttonAlphaAnim = ObjectAnimator.ofFloat(extraPanelView, View.ALPHA, 0f, 1f).apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                // Showing the panel when the fade starts makes the fade-in visible
                                // even if the panel was hidden earlier.
                                VisibilityUtils.show(extraPanelView)
                            }
                        })
                        duration = 200
                        interpolator = BezierInterpolator3(0.26f, 1.0f, 0.48f)
                    }

                    // The panel slides from -8 to 0 pixels of translationY while it fades in, so
                    // it settles in from above.
                    val marginAnim = ValueAnimator.ofFloat(-8f, 0f).apply {
                        addUpdateListener {
                            val translateY = it.animatedValue as Float
                            extraPanelView?.translationY = translateY
                        }
                        duration = 200
                        interpolator = BezierInterpolator3(0.26f, 1.0f, 0.48f)
                    }

                    // This 20 ms step runs after the panel fade, and its end shows the split line.
                    // The whole compress timeline is an 80 ms title fade, a 200 ms panel fade and
                    // slide, then the 20 ms divider step, about 300 ms in total.
                    val dividerAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 20
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                VisibilityUtils.show(splitLine)
                            }
                        })
                    }

                    // The after and with calls all chain relative to buttonAlphaAnim: the title
                    // fade runs first, the slide runs with the panel fade, and the divider step
                    // follows. The title container ends at alpha 0 but is not hidden by this set.
                    titleExpandAnimator = AnimatorSet().apply {
                        play(buttonAlphaAnim).after(chatButtonAlphaAnim)
                        play(buttonAlphaAnim).with(marginAnim)
                        play(dividerAnim).after(buttonAlphaAnim)
                        start()
                    }
                }
            } else if (newState == InviteListScrollState.INVITE_LIST_SCROLL_DOWN_STATE.state) {
                if (titleCollapseAnimator?.isRunning == true) {
                    Logger7.info(TAG, "updateTitleManagePanelByScrollState to extend title return ")
                } else if (titleExpandAnimator?.isRunning == true) {
                    Logger7.info(TAG, "updateTitleManagePanelByScrollState to extend title return ")
                } else {
                    // Extend: the extra panel fades out, then the title container fades in
                    val chatButtonAlphaAnim =
                        ObjectAnimator.ofFloat(extendTitleContainer, View.ALPHA, 0f, 1f).apply {
                            duration = 80
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {
                                    // The container is made visible as its fade-in begins, which
                                    // is after the panel fade-out.
                                    VisibilityUtils.show(extendTitleContainer)
                                }
                            })
                        }

                    val buttonAlphaAnim = ObjectAnimator.ofFloat(extraPanelView, View.ALPHA, 1f, 0f).apply {
                        duration = 200
                        interpolator = BezierInterpolator3(0.26f, 1.0f, 0.48f)
                    }

                    // The panel slides from 8 to 0 pixels of translationY in parallel with its 200
                    // ms fade-out.
                    val marginAnim = ValueAnimator.ofFloat(8f, 0f).apply {
                        addUpdateListener {
                            val translateY = it.animatedValue as Float
                            extraPanelView?.translationY = translateY
                        }
                        duration = 200
                        interpolator = BezierInterpolator3(0.26f, 1.0f, 0.48f)
                    }

                    val dividerAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 20
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                VisibilityUtils.hide(splitLine)
                            }
                        })
                    }

                    // The order is the reverse of compress: the panel fade with its slide, then
                    // the title fade, then the divider step that hides the split line. The panel
                    // ends at alpha 0 but is not hidden by this set.
                    titleCollapseAnimator = AnimatorSet().apply {
                        play(chatButtonAlphaAnim).after(buttonAlphaAnim)
                        play(buttonAlphaAnim).with(marginAnim)
                        play(dividerAnim).after(chatButtonAlphaAnim)
                        start()
                    }
                }
            }
        }

        // Recorded last, so currentHeadViewConfig only reflects a config whose steps have all run.
        currentHeadViewConfig = config
    }

    companion object{
        private const val TAG = "MultiHostInviteListHeaderView"
    }
}
