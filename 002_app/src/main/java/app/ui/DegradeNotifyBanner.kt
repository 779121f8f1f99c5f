/*
 * Shows a status-degradation banner whose title and subtitle are looked up from the notice's issue
 * and status code. bind fills the text, sets the container to 64 dp and attaches a layout
 * listener. animateIn fades the banner in, reports a show event and schedules the auto-hide from
 * the notice's display duration. animateOut and cancelPending both cancel that auto-hide and
 * detach the listener through removeLayoutListener; only cancelPending also blanks the views.
 * layoutListener, autoHideRunnable and showStartTime carry state between these calls.
 */
package app.ui

import adapters.AnimatorListenerAdapter
import adapters.AnimatorUpdateListenerAdapter
import adapters.RunnableAdapter
import adapters.TransitionListenerAdapter
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.broadcast.LiveCenterCueEvent
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import online.lihon.tiktok.R

class DegradeNotifyBanner(view: View, val notice: StatusDegradeNotifyConfig) : BaseCenterItem(ItemType5.STATUS_DEGRADE_NOTIFY, 6, 0) {
    val backgroundView: AlphaViewWrapper? = view.findViewById(R.id.bsz)
    val container: ConstraintLayout? = view.findViewById(R.id.x60)
    val titleView: StyledTextView? = view.findViewById(R.id.x62)
    val subtitleView: StyledTextView? = view.findViewById(R.id.x61)
    /**
     * Posted in animateIn and removed in animateOut and cancelPending, so the same instance must
     * be used each time.
     */
    val autoHideRunnable = RunnableAdapter(this, 230)
    /**
     * Holds the listener added in bind so that removeLayoutListener can detach that exact
     * instance; it is null when no listener is attached.
     */
    var layoutListener: GlobalLayoutDispatcher3? = null
    var showStartTime: Long = 0L

    /**
     * Only a ViolationState item can replace this banner; every other type gets false.
     */
    override fun canReplace(other: BaseCenterItem): Boolean = other is ViolationState

    override fun bind(anim: ConstraintSetBuilder) {
        super.bind(anim)
        // Both texts come from the same content lookup on the notice and its status code. If a
        // view is null, the whole chain short-circuits and the lookup is skipped for it.
        titleView?.text = titleView?.context?.getString(StatusDegradeResources.getStatusDegradeContent(notice, notice.statusCode).title)
        subtitleView?.text = subtitleView?.context?.getString(StatusDegradeResources.getStatusDegradeContent(notice, notice.statusCode).subtitle)
        anim.setHeight(R.id.x60, ResourceUtils.dpToPx(64f).toInt())
        updateBackground(enable = true)
        getEntranceWidget()?.view?.requestLayout()
        // Detach any listener left by an earlier bind before adding a new one, so repeated binds
        // do not stack listeners.
        removeLayoutListener()
        val listener = GlobalLayoutDispatcher3(this, 8)
        layoutListener = listener
        container?.viewTreeObserver?.apply {
            addOnGlobalLayoutListener(listener)
            ListenerRegistry.register(this, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    override fun animateIn() {
        // Set alpha to zero before changing visibility, so the fade-in below starts from
        // transparent.
        if (container != null) {
            ViewUtils.setAlpha(container, 0f)
        }
        if (container != null) {
            ViewUtils.setVisibility(0, container)
        }
        // elapsedRealtime is monotonic, so the recorded start is not moved by wall-clock changes.
        showStartTime = SystemClock.elapsedRealtime()
        // orEmpty gives an empty string when the view or its context is null. The same text goes
        // to both the transition listener and the report.
        val contentSubtitle = subtitleView?.context?.getString(StatusDegradeResources.getStatusDegradeContent(notice, notice.statusCode).subtitle).orEmpty()
        if (container != null) {
            ViewUtils.setTransitionListener(container, TransitionListenerAdapter(this, contentSubtitle, 2))
        }

        val channel = getDataChannel()
        val tab = EventFactory.create("live_status_icon_banner_show")
        tab.setChannel(channel)
        val trackParams1 = LiveCenterReporter.buildStatusTrackParams(channel)
        LiveCenterReporter.reportStatusTrack(tab, trackParams1, true)
        // Exhaustive when: NETWORK maps to 0, PERFORMANCE to 1 and AUDIO to 2. Adding a new issue
        // type stops compilation until it is mapped here.
        val typeValue = when (notice.issueType) {
            StatusDegradeIssueType.NETWORK -> 0
            StatusDegradeIssueType.PERFORMANCE -> 1
            StatusDegradeIssueType.AUDIO -> 2
        }
        // put takes the value first and the key second.
        tab.put(typeValue, "notification_type")
        tab.put(contentSubtitle, "notification_content")
        val notificationColor = LiveCenterReporter.notificationColor(notice.level, notice.issueType)
        tab.put(notificationColor, "notification_color")
        tab.send()
        // The fade-in runs for 300 ms, or 0 when live-center animation is disabled, which ends the
        // animator at once.
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 300L
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener(AnimatorUpdateListenerAdapter(this@DegradeNotifyBanner, 72))
        }.start()
        // Remove any earlier post first, so only one auto-hide is ever pending.
        MainHandler2.removeCallbacks(autoHideRunnable)
        MainHandler2.postDelayed(autoHideRunnable, notice.displayDuration.toLong())
    }

    override fun animateOut(onFinish: () -> Unit) {
        MainHandler2.removeCallbacks(autoHideRunnable)
        removeLayoutListener()
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        getDataChannel()?.wI0(LiveCenterCueEvent::class.java, 0f)
        updateBackground(enable = false)
        // Fades from the container's current alpha (or 1 if the container is null). An exit in the
        // middle of the fade-in continues from where it is, for example from 0.4 down to 0 over
        // 150 ms.
        ValueAnimator.ofFloat(container?.alpha ?: 1f, 0f).apply {
            this.duration = duration
            addUpdateListener(AnimatorUpdateListenerAdapter(this@DegradeNotifyBanner, 69))
            addListener(AnimatorListenerAdapter(this@DegradeNotifyBanner, onFinish, 17))
        }.start()
    }

    /**
     * Cancels without animating: drops the auto-hide, detaches the listener and clears the views
     * at once.
     */
    override fun cancelPending() {
        MainHandler2.removeCallbacks(autoHideRunnable)
        removeLayoutListener()
        resetViews()
    }

    override fun getRootView(): View? = container

    override fun getSizeTier(): Int = 1

    // Picks the background for the shown or hidden state and the current theme.
    fun updateBackground(enable: Boolean) {
        val backgroundView = backgroundView ?: return
        val context = backgroundView.context ?: return
        // Night mode uses esf when shown and esr when hidden; day mode uses ese when shown and esn
        // when hidden.
        val drawable = if (ResourceUtils.isNightMode()) {
            if (enable) {
                context.getDrawable(R.drawable.esf)
            } else {
                context.getDrawable(R.drawable.esr)
            }
        } else {
            if (enable) {
                context.getDrawable(R.drawable.ese)
            } else {
                context.getDrawable(R.drawable.esn)
            }
        }
        this.backgroundView?.background = drawable
    }

    fun removeLayoutListener() {
        val vto = container?.viewTreeObserver
        var listener = layoutListener
        // A ViewTreeObserver that is no longer alive throws on use, so removal is skipped then.
        // The field is cleared in either case.
        if (vto != null && vto.isAlive && listener != null) {
            ViewUtils.removeOnGlobalLayoutListener(vto, listener)
        }
        listener = null
        layoutListener = listener
    }

    fun resetViews() {
        // Leaves the views blank and transparent, with no transition listener and no recorded show
        // time.
        if (container != null) {
            ViewUtils.setAlpha(container, 0f)
        }
        if (container != null) {
            ViewUtils.setTransitionListener(container, null)
        }
        showStartTime = 0L
        titleView?.text = ""
        subtitleView?.text = ""
    }
}
