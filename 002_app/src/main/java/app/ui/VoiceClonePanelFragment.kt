/*
 * Drives a voice-clone panel inside an inflated container. onActivityCreated binds the child
 * views, fills in a hint view, loads a looping Lottie animation, subscribes four state observers
 * and attaches click and touch listeners. animateSlidePanel shows or hides the audition panel, and
 * animateIconPanel does the same for the slide panel. Each calls the callback at once if its panel
 * is already visible (show) or gone (hide); otherwise it uses slideUp or slideDown to translate
 * the view vertically by its own height. The screen height comes either from a lazy value or from
 * the activity, read once and cached, depending on the sign of layoutMode.
 */
package app.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS45S2100000_21_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import listeners.AnimatorEndListener
import listeners.LayoutChangeListener
import listeners.TouchListener
import online.lihon.tiktok.R
import app.listeners.ViewClickLambda

/**
 * 声音克隆面板 Fragment，包含试听面板、Lottie 动画和提示视图。
 */
class VoiceClonePanelFragment(
    val hostCallback: EditorHost3?
) : BaseFragment2<PanelUiState, PanelEventState>() {

    var pendingAlpha: Float? = null
    /**
     * Holds the screen height for getScreenHeight when layoutMode is not negative; it stays null
     * until the first call.
     */
    var cachedScreenHeight: Int? = null

    var audioPanelView: AuditionView? = null
    var slidePanelView: View? = null
    var closeButton: View? = null
    var entryView: View? = null
    var secondaryView: View? = null
    var playIconView: TuxIconView? = null
    var titleTextView: TextView? = null
    var helpView: View? = null
    var statusContainer: ViewGroup? = null
    var hintView: View? = null
    var containerView: ViewGroup? = null
    var lottieView: LottieAnimationView? = null
    var bounceAnimator: ObjectAnimator? = null

    // Negative value: the screen height comes from a lazy value instead of the activity
    val layoutMode: Int = FeatureFlags52.value

    /**
     * Both lazy values exist only when layoutMode is negative. Because layoutMode is a val, the
     * non-null assertion in getScreenHeight is reached only when the lazy value was created.
     */
    val lazyScreenHeight: LazyValue<Int>? =
        if (layoutMode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 824)) else null
    val lazyPanelHeight: LazyValue<Int>? =
        if (layoutMode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 825)) else null

    /**
     * With a negative layoutMode the lazy value is returned. Otherwise the first call reads the
     * height from the activity and stores it, so later calls return that same number without
     * asking the activity again.
     */
    fun getScreenHeight(): Int {
        if (layoutMode < 0) return lazyScreenHeight!!.getValue()
        cachedScreenHeight?.let { return it }
        val h = DensityUtils3.screenHeight(activity)
        cachedScreenHeight = h
        return h
    }

    /**
     * onComplete runs immediately if no animation is needed; otherwise it is passed to the end
     * action of the slide.
     */
    fun animateSlidePanel(show: Boolean, onComplete: Function0<Unit>?) {
        if (show) {
            // Slide-up branch: show audio panel
            if (audioPanelView?.visibility == View.VISIBLE) {
                onComplete?.invoke()
                return
            }
            containerView?.let { ViewUtils.setGroupVisibility(0, it) }
            val panel = audioPanelView
            if (panel != null) {
                val oldVis = panel.visibility
                panel.visibility = View.VISIBLE
                VisibilityAnimator.animate(oldVis, View.VISIBLE, panel)
            }
            // The screen mode depends on the panel type: TTS_PANEL posts "editor_pro_tts" and any
            // other type posts "editor_pro_sound", both together with "half_screen", on the main
            // thread.
            audioPanelView?.let { panel ->
                val type = stateFlow().value.panelType
                val screenMode = if (type == PanelType.TTS_PANEL) "editor_pro_tts" else "editor_pro_sound"
                MainThreadExecutor4.post(AwS45S2100000_21_I1(panel, "half_screen", screenMode, 0))
            }
            // The audition path is read fresh from the event state every time the panel is shown.
            audioPanelView?.setAuditionFilePath(eventState().pathProvider.invoke())

            val panelView = audioPanelView
            if (panelView != null) {
                // Resetting the panel state needs a finished layout, so a pending layout defers
                // the reset to a layout change listener.
                if (panelView.isLaidOut && !panelView.isLayoutRequested) {
                    audioPanelView?.let { InstantVoiceCloneView.resetPanelState(it) }
                } else {
                    panelView.addOnLayoutChangeListener(LayoutChangeListener(this, 4))
                }
            }
            val panel2 = audioPanelView
            // Showing slides up over 350 ms, while hiding takes 300 ms.
            slideUp(350L, ShowEndAction(onComplete), panel2)
        } else {
            // Slide-down branch: hide audio panel
            if (audioPanelView?.visibility == View.GONE) {
                onComplete?.invoke()
                return
            }
            val panel2 = audioPanelView
            slideDown(300L, HideEndAction(this, onComplete), panel2)
        }
    }

    /**
     * Follows the same show and hide rules as animateSlidePanel, but for the slide panel, with 300
     * ms up and 250 ms down.
     */
    fun animateIconPanel(show: Boolean, onComplete: Function0<Unit>?) {
        if (show) {
            if (slidePanelView?.visibility == View.VISIBLE) {
                onComplete?.invoke()
                return
            }
            containerView?.let { ViewUtils.setGroupVisibility(0, it) }
            slidePanelView?.let { ViewUtils.applyVisibility(0, it) }
            val panel = slidePanelView
            slideUp(300L, ShowIconEndAction(onComplete), panel)
        } else {
            if (slidePanelView?.visibility == View.GONE) {
                onComplete?.invoke()
                return
            }
            val panel = slidePanelView
            slideDown(250L, HideIconEndAction(this, onComplete), panel)
        }
    }

    /**
     * A null view returns at once, so neither the end action nor its callback runs.
     */
    fun slideUp(duration: Long, action: SlideEndAction, view: View?) {
        if (view == null) return
        // The height is meaningful only after layout. A view that is not laid out waits for
        // SlideUpLayoutListener, which receives the same duration and action.
        if (view.isLaidOut && !view.isLayoutRequested) {
            val h = view.height.toFloat()
            hostCallback?.let {
                val event = PanelBounceEvent(h, "voice_clone_panel", true)
                it.getTrackManager().send(event, "panel_bounce_event", false)
            }
            // Example: a panel 600 px tall is placed at translationY 600 and then moves by -600 to
            // 0 while decelerating, so it rises from one full height below its resting place.
            ViewUtils.setTranslationYValue(view, h)
            view.animate()
                .translationYBy(-h)
                .setDuration(duration)
                .setInterpolator(InterpolatorFactory.decelerate())
                .setListener(AnimatorEndListener(action, 3))
        } else {
            view.addOnLayoutChangeListener(SlideUpLayoutListener(this, duration, action))
        }
    }

    /**
     * Moves the view down by its current height from its current translation, accelerating. Unlike
     * slideUp it does not wait for layout, and it sends the bounce event after the animation
     * starts, with the flag set to false.
     */
    fun slideDown(duration: Long, action: SlideEndAction, view: View?) {
        if (view == null) return
        val h = view.height.toFloat()
        view.animate()
            .translationYBy(h)
            .setDuration(duration)
            .setInterpolator(InterpolatorFactory.accelerate())
            .setListener(AnimatorEndListener(action, 4))
        hostCallback?.let {
            val event = PanelBounceEvent(h, "voice_clone_panel", false)
            it.getTrackManager().send(event, "panel_bounce_event", false)
        }
    }

    /**
     * Cancels the bounce animation only if it is running, sets the icon's animated value to 0 and
     * switches the icon back to the play glyph.
     */
    fun resetPlayIcon() {
        val anim = bounceAnimator
        if (anim != null && anim.isRunning) {
            anim.cancel()
        }
        playIconView?.let { ViewUtils.setAnimatedValue(it, 0f) }
        playIconView?.setIconRes(R.raw.icon_play_fill)
    }

    /**
     * Every view is looked up by id, so these lookups rely on onCreateView_2 having inflated the
     * layout; the casts throw if a view has a different type.
     */
    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)

        audioPanelView = requireViewById(R.id.h7e) as AuditionView
        slidePanelView = requireViewById(2131402290)
        entryView = requireViewById(2131402289)
        closeButton = requireViewById(2131402288)
        secondaryView = requireViewById(2131402294)
        playIconView = requireViewById(2131402293) as TuxIconView
        titleTextView = requireViewById(2131402295) as TextView
        helpView = requireViewById(2131402280)
        statusContainer = requireViewById(2131402296) as ViewGroup
        // The hint layout is inflated into statusContainer, and then its text is set and the
        // visibility of three of its children is adjusted.
        hintView = ViewUtils.inflate(ViewUtils.inflaterOf(mActivity), R.layout.evr, statusContainer, true)
        hintView?.let { hint ->
            hint.findViewById<TextView>(R.id.x40)?.let {
                it.text = getText(2131820779)
            }
        }
        hintView?.findViewById<View>(R.id.vyh)?.let {
            ViewUtils.applyVisibility(8, it)
        }
        hintView?.findViewById<View>(2131402276)?.let {
            ViewUtils.applyVisibility(8, it)
        }
        hintView?.findViewById<View>(2131402277)?.let {
            ViewUtils.applyVisibility(0, it)
        }
        // The non-null assertion throws if the Lottie view is missing; the animation is loaded
        // from an asset file, and a repeat count of -1 makes it loop indefinitely.
        lottieView = (requireViewById(R.id.ohh)) as LottieAnimationView
        val lottie = lottieView!!
        lottie.setAnimation("creation_instantclone_playing_tux_lottie.json")
        lottie.setRepeatCount(-1)

        // The audition panel gets a PanelAbility bound to this fragment.
        audioPanelView?.let {
            it.setInstantClonePanelAbility(PanelAbility(this))
        }

        // Four slices of the state flow are observed, each active only while the lifecycle is at
        // least STARTED.
        observeState(stateFlow(), PanelTitleSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 676))
        observeState(stateFlow(), LoadingSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 677))
        observeState(stateFlow(), ErrorSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 678))
        observeState(stateFlow(), IconSelector.INSTANCE, Lifecycle.State.STARTED, AwS557S0100000_23_I1(this, 679))

        // Each clickable view gets a ViewClickLambda with its own number, from 18 to 24; the last
        // two are looked up inside the hint view and are skipped if absent.
        entryView?.let { ViewUtils.bindClickListener(ViewClickLambda(this, 18), it) }
        secondaryView?.let { ViewUtils.bindClickListener(ViewClickLambda(this, 19), it) }
        titleTextView?.let { ViewUtils.bindClickListener(ViewClickLambda(this, 20), it) }
        helpView?.let { ViewUtils.bindClickListener(ViewClickLambda(this, 21), it) }
        closeButton?.let { ViewUtils.bindClickListener(ViewClickLambda(this, 22), it) }
        hintView?.findViewById<View>(R.id.x3x)?.let { ViewUtils.bindClickListener(ViewClickLambda(this, 23), it) }
        hintView?.findViewById<View>(R.id.fwh)?.let { ViewUtils.bindClickListener(ViewClickLambda(this, 24), it) }

        // Touch listeners go on the container and the slide panel; the container's visibility is
        // set last, after all listeners are attached.
        containerView?.setOnTouchListener(TouchListener(this, 5))
        slidePanelView?.setOnTouchListener(TouchListener(this, 6))
        containerView?.let { ViewUtils.setGroupVisibility(8, it) }
    }

    /**
     * Inflates the panel layout without attaching it, keeps it as containerView for
     * onActivityCreated and the animations, and returns it.
     */
    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val group = ViewUtils.inflate(inflater, R.layout.evf, container, false) as ViewGroup
        containerView = group
        return group
    }

    companion object {
        const val DEFAULT_HEIGHT: Int = 0
    }
}
