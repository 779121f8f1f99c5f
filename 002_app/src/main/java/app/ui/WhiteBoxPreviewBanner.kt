/*
 * Shows a preview banner whose text comes from the realtime white-box preview message passed in.
 * One layout listener is created with the item, added in bind and removed in cancelPending, so
 * both calls work on the same instance. animateIn fades the banner in and posts a ten-second
 * auto-hide. animateOut reports one disappear event with the time shown, sends a cue event,
 * cancels the auto-hide and fades out. Every event's params carry the preview's viewer count.
 */
package app.ui

import adapters.AnimatorListenerAdapter
import adapters.AnimatorUpdateListenerAdapter
import adapters.RunnableAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.bytedance.android.livesdk.broadcast.LiveCenterCueEvent
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import online.lihon.tiktok.R
import webcast.data.RealtimeLiveCenterWhiteBoxPreviewIM

class WhiteBoxPreviewBanner(view: View, val preview: RealtimeLiveCenterWhiteBoxPreviewIM) : BaseCenterItem(ItemType5.PREVIEW_WATCH_XL, 6, 0) {
    val backgroundView: AlphaViewWrapper? = view.findViewById(R.id.bsz)
    val container: ViewGroup? = view.findViewById(R.id.sth)
    val textView: TextView? = view.findViewById(R.id.stf)
    /**
     * Created once, so the instance that bind adds is the one that cancelPending removes.
     */
    val layoutListener = GlobalLayoutDispatcher3(this, 7)

    init {
        view.findViewById<View>(R.id.unc)
    }

    val autoHideRunnable = RunnableAdapter(this, 224)
    val interpolatorLazy = LazyFactory2.create { LookupInterpolator() }
    var showStartTime: Long = 0L
    /**
     * Ensures the disappear report goes out at most once per instance.
     */
    var disappearSent = false

    override fun canReplace(other: BaseCenterItem): Boolean = other is ViolationState

    override fun bind(anim: ConstraintSetBuilder) {
        // bigCardText is shown unchanged.
        textView?.text = preview.bigCardText
        anim.setHeight(R.id.sth, ResourceUtils.dpToPx(64f).toInt())
        updateBackground(enable = true)
        getEntranceWidget()?.view?.requestLayout()
        container?.viewTreeObserver?.apply {
            addOnGlobalLayoutListener(layoutListener)
            ListenerRegistry.register(this, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    override fun animateIn() {
        showStartTime = System.currentTimeMillis()
        // The fade runs for 300 ms, or 0 when live-center animation is disabled.
        ViewUtils.startAnimation(ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f).setDuration(if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 300L))
        // Hide the banner automatically after ten seconds.
        MainHandler2.postDelayed(autoHideRunnable, 10_000L)
    }

    override fun animateOut(onFinish: () -> Unit) {
        if (!disappearSent) {
            disappearSent = true
            // Shown time is now minus showStartTime, or 0 if animateIn never set it.
            LiveCenterReporter.reportCuesMsgClick(getDataChannel(), "0", NoticeSubType.SUB_TYPE_DISAPPEAR.type, if (showStartTime != 0L) System.currentTimeMillis() - showStartTime else 0L, "", "", false, null)
        }
        MainHandler2.removeCallbacks(autoHideRunnable)
        // Sends LiveCenterCueEvent with 0f through the data channel before the fade starts.
        getDataChannel()?.wI0(LiveCenterCueEvent::class.java, 0f)
        updateBackground(enable = false)
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = (if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L)
            // The interpolator is built on first use and reused by later fade-outs.
            interpolator = this@WhiteBoxPreviewBanner.interpolatorLazy.value
            addUpdateListener(AnimatorUpdateListenerAdapter(this@WhiteBoxPreviewBanner, 61))
            addListener(AnimatorListenerAdapter(this@WhiteBoxPreviewBanner, onFinish, 16))
        }.start()
    }

    /**
     * run {} makes the result Unit whether or not the observer chain is null. Both the observer
     * and ListenerRegistry drop the listener.
     */
    override fun cancelPending() = container?.viewTreeObserver?.apply {
        removeOnGlobalLayoutListener(layoutListener)
        ListenerRegistry.unregister(this, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
    }.run {}

    override fun getRootView(): View? = container

    /**
     * Ignores name: every event gets the viewer count, as a string, under preview_viewer_cnt.
     */
    override fun getEventParams(name: String): Map<String, String> =
        MapUtils.of("preview_viewer_cnt" to preview.viewer.toString())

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

    override fun getDisplayOrder(): Int = 72

    override fun getSizeTier(): Int = 1

    override fun getLegacyType(): Int = 37
}
