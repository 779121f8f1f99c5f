/*
 * Shows one ClipView per CheckBoxInfo time range (in milliseconds) over a track slot, and converts
 * handle drags into new clip bounds. Each view is placed by marginStart and width from
 * DensityUtils7.timeToPxRatio(), plus one handle width on each side. Call setData and addClip
 * before initClipViews. initClipViews lays out the views, returns the uncovered gaps and wires the
 * handle callbacks. A drag runs selectClip (pixel limits and screen edges), then scrollChild for
 * each move (resize, clamp, onClipDrag, auto-scroll), then finishDrag, which writes the new range
 * back and calls onClipDragFinish.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector

class TrackClipLayout(context: Context) : RelativeLayout(context, null, 0) {
    /**
     * The sign of this flag decides how hapticFeedback is obtained: a negative value uses
     * hapticLazy, and any other value caches the first lookup in cachedHaptic.
     */
    private val featureFlag = FeatureFlags52.FLAG
    /**
     * Read once on first use, so later changes to the layout direction are not picked up.
     */
    private val rtlLazy: Lazy<Boolean> = lazy {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    private var cachedHaptic: HapticFeedbackHelper? = null
    /**
     * When featureFlag is negative, hapticLazy is created non-null at construction, so the !! here
     * cannot fail. Otherwise the service lookup runs once and is then reused.
     */
    private val hapticFeedback: HapticFeedbackHelper
        get() = if (featureFlag < 0) {
            hapticLazy!!.value
        } else {
            cachedHaptic ?: HapticServices.get().component.hapticFeedback
                .also { cachedHaptic = it }
        }

    private val screenWidth = DimenUtils5.getScreenWidth(context)
    /**
     * Pixel width of one drag handle. Every clip view is two of these wider than its time range in
     * pixels.
     */
    private val handleWidth = FrameRateDefaults.get(context).handleWidth
    internal var zoomScale = 1.0f
    /**
     * addClip pre-increments this, so the first clip view gets id 2002.
     */
    internal var lastViewId = 2001
    /**
     * Screen-x bounds of the selected clip, captured by setLeftAndRightPosition at selection time
     * and not updated during a drag. scrollChild uses them to drop moves made away from the
     * handle.
     */
    internal var leftEdgeX = 0
    internal var rightEdgeX = 0
    private var trackCallback: ClipTrackCallback? = null

    /**
     * Read only by scrollView, which combines it with scrollState to pick the auto-scroll
     * direction.
     */
    var clipState: DragEdge = DragEdge.NULL
        set(value) {
            if (field != value) {
                field = value
            }
        }

    private var scrollHandler: ScrollHandler? = null
    /**
     * Room in pixels between the selected clip's start and the previous clip's end (or the track
     * start). A start drag uses it up.
     */
    internal var minPx = 0f
    /**
     * Room in pixels between the selected clip's end and the next clip's start (or the track end).
     * An end drag uses it up.
     */
    internal var maxPx = 0f
    /**
     * Upper caps for minPx and maxPx: the room plus the clip's own length in pixels, set together
     * in setMinMaxPX.
     */
    private var extendedMinPx = 0f
    private var extendedMaxPx = 0f
    /**
     * Latch set when a drag hits a limit. Later move events for that drag are ignored until
     * onDragEnd clears it.
     */
    private var edgeReached = false
    private var selectedView: ClipView? = null
    /**
     * Stays null unless setData receives a video slot. Every track time derived from it then falls
     * back to 0.
     */
    internal var mainTrackSlot: NLETrackSlot? = null
    private val hapticLazy: Lazy<HapticFeedbackHelper>? =
        if (featureFlag < 0) lazy { HapticServices.get().component.hapticFeedback } else null

    /**
     * Used only as a frame ticker: the animated value is ignored and each update calls scrollView.
     */
    private val scrollAnimator = ValueAnimator.ofFloat(0f, 1f)

    var scrollState: DragEdge = DragEdge.NULL
        set(value) {
            if (field == value) return
            field = value
            // The equality guard keeps repeated drag events from restarting the animator.
            // Returning to NULL cancels it and stops auto-scroll.
            scrollAnimator.apply { if (value == DragEdge.NULL) cancel() else start() }
        }

    /**
     * A neighbour's facing handle is shown only while the gap to it is larger than this (handle
     * width minus 4dp).
     */
    private val handleEdgeThreshold = handleWidth.toFloat() - DimenUtils5.dp2px(4f)
    /**
     * Gaps and limits are computed from consecutive entries, so entries are expected in ascending
     * time order and non-overlapping.
     */
    internal var checkBoxInfoList = mutableListOf<CheckBoxInfo>()

    /**
     * A repeatCount of -1 repeats forever, so scrollView runs every frame until scrollState
     * becomes NULL.
     */
    init { scrollAnimator.apply { repeatCount = -1; addUpdateListener { scrollView() } } }

    /**
     * Returns the parts of the track not covered by any clip. Example: track 0–10000 ms with clips
     * [2000,4000] and [6000,8000] gives (0,2000), (4000,6000) and (8000,10000).
     */
    fun initClipViews(): ArrayList<Pair<Long, Long>> {
        val originTimeRangeForCallback = arrayListOf<Pair<Long, Long>>()
        // With no clips, the whole slot range is one uncovered gap.
        if (this.checkBoxInfoList.isEmpty()) {
            val startTime = mainTrackSlot?.let { TimeUtils.toMillis(it.startTime) } ?: 0
            val endTime = mainTrackSlot?.let { TimeUtils.toMillis(it.endTime) } ?: 0
            originTimeRangeForCallback.add(Pair(startTime.toLong(), endTime.toLong()))
        }
        // add clip views
        checkBoxInfoList.forEachIndexed { i, info ->
            val width = clipWidth(info)
            val startMargin = clipMarginStart(info)
            // Views are aligned to the parent start and offset by marginStart, so moving a handle
            // only needs marginStart and width changes.
            val layoutParams = LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                addRule(ALIGN_PARENT_START)
                marginStart = startMargin
            }
            addView(info.clipView, layoutParams)
            info.clipView.applyMode(ClipMode.CLIP, false)
            val startTime = info.timeRange.first
            val start = mainTrackSlot?.let { TimeUtils.toMillis(it.startTime) } ?: 0
            val endTime = info.timeRange.second
            val end = mainTrackSlot?.let { TimeUtils.toMillis(it.endTime) } ?: 0

            if (i == 0) {
                if (startTime > start.toLong()) {
                    originTimeRangeForCallback.add(Pair(start.toLong(), startTime))
                }
                // A single clip never reaches the else branch, so its trailing gap is added here.
                if (checkBoxInfoList.size == 1 && endTime < end.toLong()) {
                    originTimeRangeForCallback.add(Pair(endTime, end.toLong()))
                }
            } else {
                // Despite its name, this holds the previous clip's end time, falling back to 0.
                val previousStartTime = checkBoxInfoList.getOrNull(i - 1)?.timeRange?.second ?: 0L

                if (startTime > previousStartTime) {
                    originTimeRangeForCallback.add(
                        Pair(
                            previousStartTime,
                            startTime
                        )
                    )
                }
                // The last clip adds the gap between its end and the track end.
                if (i == checkBoxInfoList.size - 1 && info.timeRange.second < end.toLong()) {
                    originTimeRangeForCallback.add(Pair(info.timeRange.second, end.toLong()))
                }
            }
        }
        requestLayout()
        invalidate()
        // set listeners
        checkBoxInfoList.forEachIndexed { _, info ->
            val clipView = info.clipView
            // A plain tap selects with DragEdge.NULL: it refreshes hollow state, z-order and
            // limits but leaves both handles as they are.
            var listener: View.OnClickListener = View.OnClickListener { selectClip(DragEdge.NULL, clipView) }
            if (ClickGuardConfig.enabled) {
                listener = ClickGuardWrapper(listener)
            }
            // The click guard wraps the raw listener, and the tracking listener wraps the result.
            val trackedListener = TrackedClickListener(listener)
            if (AppEnv.current.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(clipView)
            }
            clipView.setOnClickListener(trackedListener)
            // Drag start selects the clip first, so minPx, maxPx and the edge positions are ready
            // before any onDrag event.
            clipView.leftHandler.onDragStart = { view -> selectClip(DragEdge.START, view) }
            clipView.rightHandler.onDragStart = { view -> selectClip(DragEdge.END, view) }
            // Clears the latch and stops auto-scroll before committing, so the next drag starts
            // fresh.
            clipView.leftHandler.onDragEnd = { _ ->
                edgeReached = false
                scrollState = DragEdge.NULL
                finishDrag(DragEdge.START)
            }
            clipView.rightHandler.onDragEnd = { _ ->
                edgeReached = false
                scrollState = DragEdge.NULL
                finishDrag(DragEdge.END)
            }
            // Moves apply to the currently selected view's entry. They are ignored if that view is
            // no longer in the list.
            clipView.leftHandler.onDrag = { dx, x ->
                checkBoxInfoList.firstOrNull { it.clipView == selectedView }
                    ?.let { scrollChild(it, DragEdge.START, dx, x) }
            }
            clipView.rightHandler.onDrag = { dx, x ->
                checkBoxInfoList.firstOrNull { it.clipView == selectedView }
                    ?.let { scrollChild(it, DragEdge.END, dx, x) }
            }
        }

        return originTimeRangeForCallback
    }

    /**
     * Moves one handle of info's view by dx pixels, where x is the finger's screen x. It clamps
     * the move against the neighbour limits and a 100 ms minimum length, reports the resulting
     * time to trackCallback.onClipDrag, and updates edge auto-scroll.
     */
    fun scrollChild(info: CheckBoxInfo, mx: DragEdge, dx: Float, x: Float) {
        val child = info.clipView
        when (mx) {
            DragEdge.START -> {
                // 若已越界，继续拖动直接return
                if (isRtl()) {
                    if (x < rightEdgeX && dx <= 0f) return
                    if (x > rightEdgeX + handleWidth && dx >= 0f) return
                } else {
                    if (x < leftEdgeX - handleWidth && dx >= 0f) return
                    if (x > leftEdgeX && dx <= 0f) return
                }
                // Sub-pixel moves truncate to 0 and are ignored.
                val xInt = dx.toInt()
                if (xInt == 0) return

                if (edgeReached) {
                    scrollState = DragEdge.NULL
                    return
                }
                val xf = xInt.toFloat()
                // Stops at the left limit. Example: minPx=30 and dx=-50 give moveSize=-30.
                val moveSize = if (minPx + xf <= 0) -minPx else xf
                // Vibrates when the move snaps to the neighbour or track start.
                if (minPx != 0f && moveSize == -minPx) {
                    hapticFeedback.vibrate(this, HapticType.VIBRATE_IMPACT_LIGHT)
                }
                // Nothing left to move, for example minPx already 0 with a leftward drag, so
                // auto-scroll stops.
                if (moveSize == 0f) {
                    scrollState = DragEdge.NULL
                    return
                }

                // Pixel length of the 100 ms minimum clip.
                val min = 100 * DensityUtils7.timeToPxRatio()
                val orgWidth = (selectedView?.layoutParams?.width ?: 0)
                // Content width without the two handles.
                val maxWidth = orgWidth - handleWidth * 2
                val newWidth = maxWidth - moveSize
                if (newWidth == min) {
                    hapticFeedback.vibrate(this, HapticType.VIBRATE_IMPACT_LIGHT)
                }
                val reachMin = newWidth < min

                var finalMoveSize = moveSize
                when {
                    (minPx + moveSize < 0) || reachMin -> {
                        if (!reachMin) {
                            edgeReached = true
                            finalMoveSize = -minPx
                            // targetX不变，width增加
                        } else {
                            // Shrinking below the minimum while content remains. The latch is set
                            // and one of two moves is chosen.
                            if (maxWidth > 0) {
                                // targetX变大，width变小
                                edgeReached = true
                                val autoSplit = checkBoxInfoList.any {
                                    val width = it.timeRange.second - it.timeRange.first
                                    width >= 100L && it.clipView != selectedView
                                }
                                val disab = trackCallback?.isEnabledTrackUpdate(this) == false
                                finalMoveSize = when {
                                    // If another clip of at least 100 ms exists, or track updates
                                    // are disabled, the view collapses to a single handle width.
                                    // Example: orgWidth 90, handle 20, maxWidth 50 gives a move of
                                    // 70 and a width of 20. Otherwise it stops at the minimum:
                                    // with min 40 the move is 10 and the content is 40.
                                    autoSplit || disab -> {
                                        (maxWidth + handleWidth).toFloat()
                                    }
                                    else -> {
                                        maxWidth - min
                                        // targetX变大，width = min
                                    }
                                }
                            } else if (maxWidth < 0) {
                                // width增加, targetX不变
                                finalMoveSize = orgWidth - min - handleWidth * 2
                            } else {
                                // width=0, targetX不变
                                edgeReached = true
                                finalMoveSize = -minPx
                            }
                        }
                    }
                    else -> {}
                }

                // Keeps minPx within [0, extendedMinPx] after the move.
                minPx += finalMoveSize
                if (minPx < 0) {
                    minPx = 0f
                }
                //  边界判定
                if (minPx > extendedMinPx) {
                    minPx = extendedMinPx
                }
                val layoutParams = child.layoutParams
                if (layoutParams is LayoutParams) {
                    val move = finalMoveSize.toInt()
                    // Start grows and width shrinks by the same amount, so the clip's end edge
                    // stays fixed.
                    layoutParams.marginStart = layoutParams.marginStart + move
                    layoutParams.width -= move
                    child.updateLeftHandle(layoutParams.width > handleWidth)
                    // The view shows as hollow once its width is at or below one handle width.
                    val isHollow = layoutParams.width > handleWidth
                    if (child.isHollowStatus != !isHollow) {
                        child.isHollowStatus = !isHollow
                        child.invalidate()
                    }
                    LayoutParamsMonitor.onSetLayoutParams(child)
                    child.layoutParams = layoutParams
                }

                val videoStartTime = mainTrackSlot?.let { TimeUtils.toMillis(it.startTime) } ?: 0
                val lastClip = checkBoxInfoList.lastOrNull()
                val lastClipStartTime = lastClip?.timeRange?.first ?: 0L
                // When the last entry starts exactly at the track start, the reported offset is
                // one lower than the clip index.
                val isLastClip = lastClipStartTime == videoStartTime.toLong()
                val clip = checkBoxInfoList.indexOf(info)
                if (clip != -1) {
                    val offset = if (isLastClip) clip - 1 else clip
                    // New start time = end − content width / ratio. Example: end 4000, ratio 0.1
                    // px/ms, width 150 gives 2500.
                    val width = (maxWidth - finalMoveSize).coerceAtLeast(0f)
                    val durRate = info.timeRange.second.toFloat() - (width / DensityUtils7.timeToPxRatio())
                    val leftNeighbour = checkBoxInfoList.getOrNull(clip - 1)
                    leftNeighbour?.let {
                        // Gap in pixels between the left neighbour's end and the new start. It
                        // decides whether that neighbour's handle shows.
                        val distance = (durRate - it.timeRange.second.toFloat()) * DensityUtils7.timeToPxRatio()
                        it.clipView.updateLeftHandle(distance > handleEdgeThreshold)
                    }
                    trackCallback?.onClipDrag(this,
                        DragEdge.START,
                        clip,
                        offset,
                        DimenUtils.round(durRate)
                    )
                }
                // x is the finger's screen position, so auto-scroll starts near either screen
                // edge.
                updateScrollState(x)
            }

            DragEdge.END -> {
                // 若已越界，继续拖动直接return
                if (isRtl()) {
                    if (x < leftEdgeX - handleWidth && dx <= 0f) return
                    if (x > leftEdgeX && dx >= 0f) return
                } else {
                    if (x < rightEdgeX && dx >= 0f) return
                    if (x > rightEdgeX + handleWidth && dx <= 0f) return
                }
                if (dx.toInt() == 0) return

                if (edgeReached) {
                    scrollState = DragEdge.NULL
                    return
                }

                val orgWidth = (selectedView?.layoutParams?.width ?: 0)
                val maxWidth = orgWidth - handleWidth * 2
                val min = 100 * DensityUtils7.timeToPxRatio()
                var moveSize = dx

                // Not enough room on the right. Example: maxPx=30 and dx=50 give moveSize=30, and
                // the latch is set.
                if (maxPx - dx < 0) {
                    edgeReached = true
                    moveSize = maxPx
                }
                // 判断新增宽度是否可以让出最小区间
                val newWidth = (selectedView?.layoutParams?.width ?: 0)

                val handle = handleWidth * 2
                val calWidth = newWidth - handle
                // The view is collapsed below two handles, so the move is set to restore min
                // content. Example: width 20, handle 20, min 40 give a move of 60.
                if (calWidth < 0) {
                    moveSize = min + handle - newWidth
                } else {
                    if (calWidth + moveSize == min) {
                        hapticFeedback.vibrate(this, HapticType.VIBRATE_IMPACT_LIGHT)
                    }
                    // Shrinking below the minimum either collapses the view to one handle width
                    // (when splitting is possible or updates are disabled) or stops at min
                    // content. Either way the latch is set.
                    if (calWidth + moveSize < min) {
                        // 如果可以分割
                        val autoSplit = checkBoxInfoList.any {
                            val width = it.timeRange.second - it.timeRange.first
                            width >= 100L && it.clipView != selectedView
                        }
                        // 禁止轨道更新
                        val disab = trackCallback?.isEnabledTrackUpdate(this) == false

                        moveSize = if (autoSplit || disab) -calWidth.toFloat() - handleWidth else min - calWidth
                        // 标记边界
                        edgeReached = true
                    }
                }

                // Keeps maxPx within [0, extendedMaxPx].
                maxPx -= moveSize
                if (maxPx < 0) {
                    maxPx = 0f
                }
                //  边界判定
                if (maxPx > extendedMaxPx) {
                    maxPx = extendedMaxPx
                }
                val width = child.width
                val resultWidth = moveSize.toInt() + width
                // Here the hollow threshold is two handle widths, unlike the start branch.
                val hol = resultWidth > handleWidth * 2
                child.updateRightHandle(hol)
                if (child.isHollowStatus != !hol) {
                    child.isHollowStatus = !hol
                    child.invalidate()
                }
                val layParmas = child.layoutParams
                layParmas?.let {
                    it.width = resultWidth
                    LayoutParamsMonitor.onSetLayoutParams(child)
                    child.layoutParams = it
                }

                val videoStartTime = mainTrackSlot?.let { TimeUtils.toMillis(it.startTime) } ?: 0
                val lastClip = checkBoxInfoList.lastOrNull()
                val lastClipStartTime = lastClip?.timeRange?.first ?: 0L
                val isLastClip = lastClipStartTime == videoStartTime.toLong()
                val clip = checkBoxInfoList.indexOf(info)
                if (clip != -1) {
                    // When the last entry starts at the track start the offset is the clip index,
                    // otherwise the index plus one.
                    val offset = if (isLastClip) clip else clip + 1
                    val clipWidth = (maxWidth + moveSize).coerceAtLeast(0f)
                    // New end time = start + new content width / ratio, with maxWidth taken from
                    // the width before this move.
                    val durRate = info.timeRange.first.toFloat() + (clipWidth / DensityUtils7.timeToPxRatio())
                    val rightNeighbour = checkBoxInfoList.getOrNull(clip + 1)
                    rightNeighbour?.let {
                        // Gap in pixels to the right neighbour's start. It decides whether that
                        // neighbour's handle shows.
                        val distance = (it.timeRange.first.toFloat() - durRate) * DensityUtils7.timeToPxRatio()
                        it.clipView.updateRightHandle(distance > handleEdgeThreshold)
                    }
                    trackCallback?.onClipDrag(this,
                        DragEdge.END,
                        clip,
                        offset,
                        DimenUtils.round(durRate)
                    )
                }
                updateScrollState(x)
            }

            else -> {}
        }
    }

    /**
     * scrollState names the screen edge the finger is near, and clipState names the handle side.
     * Together they choose scrolling toward the right or the left.
     */
    private fun scrollView() {
        //传递拖拽时触屏状态给轨道全局滚动模块
        when (scrollState) {
            DragEdge.START -> {
                when (clipState) {
                    DragEdge.END -> scrollHandler?.scrollTo(toRight = true, forceScroll = false)
                    DragEdge.START -> scrollHandler?.scrollTo(toRight = false, forceScroll = false)
                    else -> {}
                }
            }
            DragEdge.END -> {
                when (clipState) {
                    DragEdge.END -> scrollHandler?.scrollTo(toRight = false, forceScroll = false)
                    DragEdge.START -> scrollHandler?.scrollTo(toRight = true, forceScroll = false)
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Takes the finger's screen x. Within edgeScrollThreshold of the right screen edge it returns
     * END (START in RTL), near the left edge START (END in RTL), and NULL otherwise.
     */
    private fun updateScrollState(dx: Float) {
        scrollState = when {
            dx >= (screenWidth - DensityUtils7.edgeScrollThreshold) -> if (isRtl()) DragEdge.START else DragEdge.END
            dx <= DensityUtils7.edgeScrollThreshold -> if (isRtl()) DragEdge.END else DragEdge.START
            else -> DragEdge.NULL
        }
    }

    /**
     * Example: a 2000 ms range at 0.1 px/ms with 20 px handles gives 240 px.
     */
    fun clipWidth(info: CheckBoxInfo) = ((info.timeRange.second - info.timeRange.first) * DensityUtils7.timeToPxRatio() + handleWidth * 2).toInt()
    /**
     * Offset of the clip start from the track start, in pixels.
     */
    fun clipMarginStart(info: CheckBoxInfo) = ((info.timeRange.first - (mainTrackSlot?.let { TimeUtils.toMillis(it.startTime) } ?: 0)) * DensityUtils7.timeToPxRatio()).toInt()
    fun isRtl(): Boolean = rtlLazy.value

    /**
     * Ignores views not in the list. The dragged side's handle shows only if the view is wider
     * than one handle, and the other side is always shown. The clip is raised above its
     * neighbours, and its limits and screen edges are recomputed for the coming drag.
     */
    fun selectClip(mx: DragEdge, clipView: ClipView?) {
        val info = checkBoxInfoList.firstOrNull { it.clipView == clipView } ?: return
        selectedView = clipView
        val showHandle = (clipView?.width ?: 0) > handleWidth
        if (mx == DragEdge.START) {
            selectedView?.updateLeftHandle(showHandle)
            selectedView?.updateRightHandle(true)
        } else if (mx == DragEdge.END) {
            selectedView?.updateLeftHandle(true)
            selectedView?.updateRightHandle(showHandle)
        }
        selectedView?.let {
            if (it.isHollowStatus != !showHandle) {
                it.isHollowStatus = !showHandle
                it.invalidate()
            }
        }
        selectedView?.bringToFront()
        setMinMaxPX(info)
        setLeftAndRightPosition(info.clipView)
    }

    fun setData(slot: NLETrackSlot) {
        // Only slots whose main segment is video are kept. Any other slot leaves the previous
        // value.
        if (NLESegmentVideo.dynamicCast(slot.mainSegment) != null) {
            mainTrackSlot = slot
        }
    }

    fun setItemHighlightTrackCallback(callback: ClipTrackCallback?) {
        trackCallback = callback
    }

    fun setScrollHandler(handler: ScrollHandler?) {
        scrollHandler = handler
    }

    /**
     * Example: track start 1000, previous clip ends 2000, clip [3000,5000], next clip starts 7000,
     * ratio 0.1. That gives minPx=100 and maxPx=(6000−4000)×0.1=200, with both extended values 200
     * higher.
     */
    private fun setMinMaxPX(info: CheckBoxInfo) {
        val index = checkBoxInfoList.indexOf(info)
        if (index == -1) return
        val clipStart = info.timeRange.first
        val duration = info.timeRange.second - clipStart
        val startTime = mainTrackSlot?.let { TimeUtils.toMillis(it.startTime).toLong() } ?: 0L
        val leftLimit = if (index == 0) {
            startTime
        } else {
            checkBoxInfoList.getOrNull(index - 1)?.timeRange?.second ?: 0L
        }
        // The last clip is bounded by the slot duration. Other clips are bounded by the next
        // start, made relative to the track start like the duration.
        val rightLimit = if (index == checkBoxInfoList.size - 1) {
            mainTrackSlot?.let { TimeUtils.toMillis(it.duration).toLong() } ?: 0L
        } else {
            (checkBoxInfoList.getOrNull(index + 1)?.timeRange?.first ?: 0L) - startTime
        }
        minPx = (clipStart - leftLimit) * DensityUtils7.timeToPxRatio()
        maxPx = (rightLimit - (clipStart - startTime + duration)) * DensityUtils7.timeToPxRatio()
        extendedMinPx = minPx + DensityUtils7.timeToPxRatio() * duration.toFloat()
        extendedMaxPx = maxPx + duration.toFloat() * DensityUtils7.timeToPxRatio()
    }

    /**
     * Only registers the range. The view is added to the layout by initClipViews.
     */
    fun addClip(range: Pair<Long, Long>) {
        val clipView = ClipView(context, null).apply { id = ++lastViewId }.apply {
            hollowOutDrawClipStyle = true
            needDrawDurationTag = true
            isEnableClick = true
        }
        val info = CheckBoxInfo(clipView, range)
        checkBoxInfoList.add(info)
    }

    /**
     * leftEdgeX is the inner edge of the left handle. rightEdgeX lies one handle width past the
     * view's right edge.
     */
    fun setLeftAndRightPosition(rootView: ClipView) {
        val location = IntArray(2)
        rootView.getLocationOnScreen(location)
        leftEdgeX = handleWidth + location[0]
        rightEdgeX = location[0] + rootView.width + handleWidth
    }

    /**
     * Converts the view's final content width back into a time change on the dragged side and
     * replaces the list entry. Example: range [3000,5000] at 0.1 is 200 px; a width of 290 with 20
     * px handles leaves 250 px, so 500 ms. A START drag then gives [2500,5000].
     */
    fun finishDrag(mx: DragEdge) {
        val idx = checkBoxInfoList.indexOfFirst { it.clipView == selectedView }
        if (idx == -1) return
        val regionTrack = checkBoxInfoList.getOrNull(idx)
        val clipDur: Long
        if (regionTrack != null) {
            val range = regionTrack.timeRange
            clipDur = range.second - range.first
            val wid = clipDur * DensityUtils7.timeToPxRatio()
            val maxDur = ((maxOf(regionTrack.clipView.width - handleWidth * 2, 0) - wid) / DensityUtils7.timeToPxRatio()).toLong()
            val durRate = when (mx) {
                DragEdge.START -> Pair(range.first - maxDur, range.second)
                DragEdge.END -> Pair(range.first, range.second + maxDur)
                else -> Pair(range.first, range.second)
            }
            // A new CheckBoxInfo replaces the entry, keeping the same view.
            ListProtector.set(checkBoxInfoList, idx, CheckBoxInfo(regionTrack.clipView, durRate))
        } else {
            clipDur = 0L
        }
        // Without a track slot, the list is still updated but no finish callback is sent. clipDur
        // is the duration before this drag.
        val slot = mainTrackSlot ?: return
        trackCallback?.onClipDragFinish(mx, slot, idx, clipDur)
    }
}
