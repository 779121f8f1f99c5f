/*
 * Shows a fixed first-diamonds banner with text from string resources and an icon image loaded by
 * name. bind reports a cue show, fills the views, sets the container to 64 dp and attaches a
 * layout listener. animateIn fades the banner in and posts a ten-second auto-hide. animateOut
 * reports one disappear event with the time shown, cancels the auto-hide and fades out, handing
 * onFinish to the animator listener. showStartTime and disappearSent carry state from animateIn to
 * animateOut.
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
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import online.lihon.tiktok.R

class DiamondsBanner(view: View) : BaseCenterItem(ItemType5.SLR_DIAMONDS, 6, 0) {
    val backgroundView: AlphaViewWrapper? = view.findViewById(R.id.bsz)
    val container: ViewGroup? = view.findViewById(R.id.wq9)
    val countTextView: TextView? = view.findViewById(R.id.wqb)
    val iconView: LiveIconView? = view.findViewById(R.id.wq_)
    val descriptionView: TextView? = view.findViewById(R.id.wqa)

    init {
        view.findViewById<View>(R.id.unc)
    }

    /**
     * Posted in animateIn; only animateOut removes it.
     */
    val autoHideRunnable = RunnableAdapter(this, 223)
    /**
     * The interpolator is built on first use and reused by later fade-outs.
     */
    val interpolatorLazy = LazyFactory2.create { LookupInterpolator() }
    var showStartTime: Long = 0L
    /**
     * Guards the disappear report, so it is sent at most once per instance.
     */
    var disappearSent = false

    override fun canReplace(other: BaseCenterItem): Boolean = other is ViolationState

    override fun bind(anim: ConstraintSetBuilder) {
        // Every bind reports a show for the first_recieve_diamond cue.
        LiveCenterReporter.reportCuesMsgShow(getDataChannel(), "", "first_recieve_diamond", "", false, null)
        // Reset the horizontal scroll, so the count text starts at its left edge.
        countTextView?.scrollX = 0
        countTextView?.text = ResourceUtils.getString(2131858301)
        descriptionView?.text = ResourceUtils.getString(2131858300)
        // The icon is prepared before the named image is loaded into it.
        iconView?.let { ViewUtils4.prepareIcon(it) }
        ImageLoader2.loadImage(iconView, "tiktok_live_broadcast_demand_13", "ttlive_slr_diamonds.png", ImageView.ScaleType.CENTER_CROP)
        anim.setHeight(R.id.wq9, ResourceUtils.dpToPx(64f).toInt())
        updateBackground(enable = true)
        getEntranceWidget()?.view?.requestLayout()
        // A new listener is added on each bind and also recorded in ListenerRegistry.
        container?.viewTreeObserver?.apply {
            val listener = GlobalLayoutDispatcher3(this@DiamondsBanner, 6)
            addOnGlobalLayoutListener(listener)
            ListenerRegistry.register(this, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    override fun animateIn() {
        countTextView?.scrollX = 0
        // Wall-clock start time, which animateOut uses to work out how long the banner was shown.
        showStartTime = System.currentTimeMillis()
        // No duration is set here.
        ViewUtils.startAnimation(ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f))
        // Hide the banner automatically after ten seconds.
        MainHandler2.postDelayed(autoHideRunnable, 10_000L)
    }

    override fun animateOut(onFinish: () -> Unit) {
        if (!disappearSent) {
            disappearSent = true
            // Shown time is now minus showStartTime, so showing at 1,000 and hiding at 4,500 gives
            // 3,500. It is 0 if animateIn never ran.
            LiveCenterReporter.reportCuesMsgClick(getDataChannel(), "", NoticeSubType.SUB_TYPE_DISAPPEAR.type, if (showStartTime != 0L) System.currentTimeMillis() - showStartTime else 0L, "first_recieve_diamond", "", false, null)
        }
        MainHandler2.removeCallbacks(autoHideRunnable)
        updateBackground(enable = false)
        ValueAnimator.ofFloat(1f, 0f).apply {
            // A fixed 150 ms, not shortened when live-center animation is disabled.
            duration = 150L
            interpolator = this@DiamondsBanner.interpolatorLazy.value
            addUpdateListener(AnimatorUpdateListenerAdapter(this@DiamondsBanner, 60))
            addListener(AnimatorListenerAdapter(this@DiamondsBanner, onFinish, 15))
        }.start()
    }

    /**
     * Does nothing; the auto-hide posted in animateIn stays pending until animateOut removes it.
     */
    override fun cancelPending() = Unit

    override fun getRootView(): View? = container

    override fun getDisplayOrder(): Int = 141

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
}
