/*
 * Hosts a bottom bar whose content sits in a centred container, with optional side rails placed in
 * the free space beside it. setRailView stores each rail as a RailLayoutState, and every layout
 * change replays those states through layoutRail and recomputes the content view's side padding. A
 * rail shows only when contentView is set, widths are measured, extraInset is zero and
 * isRailFitting finds room. While attached, the view observes break-point updates and a home-state
 * LiveData, and it drops both on detach.
 */
package app.ui

import Y.AObserverS225S0100000_37_I1
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

class TabletBottomBarLayout @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0), RiskIdProvider {

    val barBackground = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }
    val contentContainer = FrameLayout(context).apply {
        id = R.id.y5c
        ViewUtils.setLayoutParams(this, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM))
    }
    val startRailContainer: FrameLayout = FrameLayout(context).apply {
        id = R.id.y5e
        ViewUtils.setVisibility(View.GONE, this)
    }
    val endRailContainer: FrameLayout = FrameLayout(context).apply {
        id = R.id.y5f
        ViewUtils.setVisibility(View.GONE, this)
    }
    /**
     * Rail placement and padding depend on this view's measured width; while it is null, rails
     * stay hidden and applyContentPadding does nothing.
     */
    var contentView: BarHost? = null
    /**
     * Holds the last rail set for each side, which is replayed on every layout change; null means
     * that side has no rail.
     */
    var startRailState: RailLayoutState? = null
    var endRailState: RailLayoutState? = null
    /**
     * FLOAT narrows the content container itself, while COMPACT keeps the container full width and
     * pads the content view instead.
     */
    var displayMode: BarStyle = BarStyle.COMPACT
    var breakPointChangeListener: (() -> Unit)? = null
    val breakPointCallback = BreakPointCallback(this)
    var breakPointObserver: Observer<BreakPointUpdate>? = null
    var stateLiveData: MutableLiveData<Int>? = null
    val liveDataObserver = AObserverS225S0100000_37_I1(this, 52)
    var clickEnabled: Boolean = false
    /**
     * Any positive value hides both rails, and isRailFitting then returns false.
     */
    var extraInset: Int = DEFAULT_INSET

    init {
        clipChildren = false
        clipToPadding = false
        addView(contentContainer)
        addView(startRailContainer)
        addView(endRailContainer)
        updateContentWidth()
        // Content padding and rail placement both depend on the current width, so they are worked
        // out again on every layout change.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyContentPadding()
            refreshRails()
        }
        clickEnabled = true
    }

    fun setEnableClick(enableClick: Boolean) {
        this.clickEnabled = enableClick
    }

    fun setRailView(
        widthPx: Int,
        groupGapPx: Int,
        edgeInsetPx: Int,
        view: View?,
        isStart: Boolean
    ) {
        val container = if (isStart) startRailContainer else endRailContainer
        if (view == null) {
            if (isStart) startRailState = null else endRailState = null
            ViewUtils.removeAllViews(container)
            ViewUtils.setVisibility(View.GONE, container)
            return
        }
        val state = RailLayoutState(
            content = view,
            railWidthPx = widthPx,
            groupGapPx = groupGapPx,
            edgeInsetPx = edgeInsetPx
        )
        if (isStart) startRailState = state else endRailState = state
        (view.parent as? ViewGroup)?.let { ViewUtils.removeFromParent(view, it) }
        ViewUtils.removeAllViews(container)
        container.addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The state is read again when the runnable runs, so a later setRailView call for the same
        // side wins, including one that clears the rail.
        HandlerHook.viewPost(container, Runnable {
            (if (isStart) startRailState else endRailState)?.let {
                layoutRail(it.railWidthPx, it.groupGapPx, it.edgeInsetPx, it.bottomMarginPx, isStart)
            }
        })
    }

    fun refreshRails() {
        startRailState?.let {
            layoutRail(it.railWidthPx, it.groupGapPx, it.edgeInsetPx, it.bottomMarginPx, true)
        }
        endRailState?.let {
            layoutRail(it.railWidthPx, it.groupGapPx, it.edgeInsetPx, it.bottomMarginPx, false)
        }
    }

    /**
     * Before the first layout the parent width falls back to the screen width. In FLOAT mode a
     * configured width of 900 in an 800-wide bar is rejected and 800 is used. Margins are zeroed
     * so the centred container leaves equal space on both sides.
     */
    fun updateContentWidth() {
        val parentWidth = if (width > 0) width else DimensionUtils.getScreenWidth(context)
        val screenWidth = DimensionUtils.getScreenWidth(context)
        val desiredWidth = when (displayMode) {
            BarStyle.FLOAT -> AppContext.INSTANCE.config().breakPointConfig().contentWidth(screenWidth)
                .takeIf { it <= parentWidth } ?: parentWidth
            BarStyle.COMPACT -> parentWidth
        }
        val params = contentContainer.layoutParams as? LayoutParams
            ?: LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM)
        params.width = desiredWidth
        params.height = LayoutParams.MATCH_PARENT
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        params.leftMargin = 0
        params.rightMargin = 0
        params.topMargin = 0
        params.bottomMargin = 0
        ViewUtils.setLayoutParams(contentContainer, params)
    }

    fun layoutRail(
        railWidthPx: Int,
        groupGapPx: Int,
        edgeInsetPx: Int,
        bottomMarginPx: Int,
        isStart: Boolean
    ) {
        val container = if (isStart) startRailContainer else endRailContainer
        val contentView = contentView
        // With unmeasured widths the fit cannot be judged, so the rail stays hidden until the next
        // layout pass.
        if (contentView == null || width == 0 || contentView.width == 0) {
            ViewUtils.setVisibility(View.GONE, container)
            return
        }
        if (extraInset > 0) {
            ViewUtils.setVisibility(View.GONE, container)
            return
        }
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In RTL with isStart true, useStart is false and the check below gives false != true, so
        // gravity is START; LTR also gives START, so gravity always follows isStart.
        val useStart = if (isRtl) !isStart else isStart
        if (isRailFitting(railWidthPx, groupGapPx, edgeInsetPx) != true) {
            ViewUtils.setVisibility(View.GONE, container)
            return
        }
        // START/END are already relative, so the RTL flip is undone here
        val gravity = if (useStart != isRtl) Gravity.START else Gravity.END
        val layoutParams = container.layoutParams as? LayoutParams
            ?: LayoutParams(railWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT, gravity or Gravity.BOTTOM)
        layoutParams.apply {
            width = railWidthPx
            height = LayoutParams.WRAP_CONTENT
            this.gravity = gravity or Gravity.BOTTOM
            marginStart = if (gravity == Gravity.START) edgeInsetPx else 0
            topMargin = 0
            marginEnd = if (gravity == Gravity.END) edgeInsetPx else 0
            bottomMargin = bottomMarginPx
        }
        ViewUtils.setLayoutParams(container, layoutParams)
        ViewUtils.setVisibility(View.VISIBLE, container)
    }

    /**
     * Returns null before widths are known and false when extraInset is set; otherwise it tells
     * whether the space beside the content can hold the rail, its inset and the gap.
     */
    fun isRailFitting(
        railWidthPx: Int,
        groupGapPx: Int,
        edgeInsetPx: Int
    ): Boolean? {
        val contentView = contentView ?: return null
        if (width == 0 || contentView.width == 0) {
            return null
        }
        if (extraInset > 0) {
            return false
        }
        val gap = maxOf(groupGapPx, DensityUtils.toPx(DimensionUtils.dp(20))) // 至少 20dp 组间距
        // A positive layout-params width is used first; MATCH_PARENT is negative, so in that case
        // the measured width is used.
        val contentWidth = contentContainer.layoutParams?.let { (it as? LayoutParams)?.width }
            ?.takeIf { it > 0 }
            ?: contentContainer.width
        // Only one side is measured because the content is centred, so both sides have the same
        // free width. For example, width 1200 and content 800 give contentLeft 200; with inset 16
        // and rail 120, available is 64, which fits if gap is at most 64.
        val contentLeft = ((width - contentWidth) / 2).let { if (it < 0) 0 else it }
        val available = contentLeft - edgeInsetPx - railWidthPx
        return available >= gap
    }

    /**
     * In COMPACT mode the padding narrows the visible content to the configured width, plus 14dp
     * on each side: a bar of 1200 and content of 900 give 150 plus 14dp. FLOAT needs no padding
     * because the container is already narrowed.
     */
    fun applyContentPadding() {
        val contentView = contentView ?: return
        val breakPoint = AppContext.INSTANCE.config().breakPointConfig()
        if (!breakPoint.isEnabled()) {
            return
        }
        val padding = when (displayMode) {
            BarStyle.FLOAT -> 0
            BarStyle.COMPACT -> {
                val barWidth = if (width > 0) width else (DimensionUtils.getScreenWidth(context) - extraInset).coerceAtLeast(0)
                val contentWidth = breakPoint.contentWidth(DimensionUtils.getScreenWidth(context))
                    .let { if (it > barWidth) barWidth else it }
                ((barWidth - contentWidth) / 2 + DensityUtils.toPx(DimensionUtils.dp(14))).coerceAtLeast(0)
            }
        }
        // setPadding requests a new layout, so skipping unchanged values keeps the layout listener
        // from setting itself off again.
        if (contentView.paddingLeft != padding || contentView.paddingRight != padding) {
            contentView.setPadding(padding, contentView.paddingTop, padding, contentView.paddingBottom)
        }
    }

    override fun getRiskId(): String {
        return "tablet_bottom_bar_host"
    }

    override fun getCustomRiskId(): String? {
        return null
    }

    fun setCustomRiskId(customRiskId: String?) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = ActivityResolver.resolve(context) ?: return
        // The observer is created once per attach; onDetachedFromWindow clears it so the next
        // attach registers again.
        if (breakPointObserver == null) {
            breakPointObserver = ScreenSizeUtils2.observe(breakPointCallback, BreakPointRequest(this), false)
        }
        // Removing the observer first stops it from being registered twice if a previous LiveData
        // is still held.
        stateLiveData?.removeObserver(liveDataObserver)
        val liveData = HomeStateHolder.get(activity).stateData()
        // observeForever ignores lifecycle, so onDetachedFromWindow must remove this observer.
        liveData.observeForever(liveDataObserver)
        stateLiveData = liveData
    }

    override fun onDetachedFromWindow() {
        breakPointObserver?.let { _: Observer<BreakPointUpdate> ->
            ScreenSizeUtils2.removeObserver(breakPointObserver!!)
        }
        breakPointObserver = null
        stateLiveData?.removeObserver(liveDataObserver)
        stateLiveData = null
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        ViewAnimationTracker.onBefore(ViewEventType2.V_VISIBLITY, this, visibility)
        super.setVisibility(visibility)
        ViewAnimationTracker.onAfter(ViewEventType2.V_VISIBLITY, this, visibility)
    }

    override fun setAlpha(alpha: Float) {
        if (ViewTrackFilter.shouldSkip(ViewEventType2.V_ALPHA, alpha)) {
            super.setAlpha(alpha)
            return
        }
        ViewAnimationTracker.onBefore(ViewEventType2.V_ALPHA, this, alpha)
        super.setAlpha(alpha)
        ViewAnimationTracker.onAfter(ViewEventType2.V_ALPHA, this, alpha)
    }

    override fun animate(): ViewPropertyAnimator {
        ViewAnimationTracker.onBefore(ViewEventType2.V_ANIMATE, this, "")
        val animator = super.animate()
        ViewAnimationTracker.onAfter(ViewEventType2.V_ANIMATE, this, "")
        return animator
    }

    /**
     * With clicks disabled every touch is intercepted, so children never receive it and it goes to
     * this view's own onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (clickEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            true
        }
    }

    fun setOnBreakPointChange(listener: (() -> Unit)?) {
        breakPointChangeListener = listener
    }

    companion object {
        const val DEFAULT_INSET = 0
    }
}
