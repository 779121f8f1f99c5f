/*
 * Keeps a collapsing header's vertical offset from running past a configured stop offset during
 * drags, nested scrolls and flings. Touch events and the coordinator's nested-scroll callbacks all
 * compare the current offset with the clamped stopOffset. checkStableOffset uses offsetTracker to
 * decide when a crossing or near-miss has happened often enough to count. Once it counts, the
 * header is pinned, the linked RecyclerView is halted, and requestStop latches stopRequested; from
 * then on the touch and scroll callbacks re-apply requestedStopOffset and swallow further
 * movement. A fling that would pass the stop is replaced by a bounded OverScroller driven from a
 * posted runnable, and cancelFling tears that fling down.
 */
package com.ss.android.ugc.aweme.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppBarLayoutHost
import app.ui.FlingFinishCallback
import common.FloatUtils
import common.OffsetCoordinator
import app.ui.OffsetTracker
import common.RangeUtils
import common.ScrollDirection
import app.ui.ScrollSource
import app.ui.StopAtOffsetLayout
import app.ui.TouchScrollState
import Y.ARunnableS6S0301000_26_I1
import Y.ARunnableS77S0200000_26_I1
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.math.abs
import u4.NestedScrollUtils

/**
 * AppBar behavior that snaps to a target offset and keeps it stable.
 */
class AdvancedStopAtOffsetAppBarBehavior(
    context: Context?,
    attrs: AttributeSet?
) : AppBarLayoutHost.Behavior(context, attrs) {
    /**
     * Last header seen by the fling, scroll and touch callbacks; the auto-collapse runnable is
     * posted to this view.
     */
    var appBarLayout: AppBarLayoutHost? = null
    /**
     * Held weakly, and every read goes through get(), so each use handles a cleared list:
     * recyclerCanScrollUp returns false and stopRecycler and snapToStop skip their list work.
     */
    var recyclerRef: WeakReference<RecyclerView>? = null
    /**
     * Created on the first upward pre-fling and reused afterwards; any pending copy is removed
     * before reposting, so only the latest request stays queued.
     */
    var autoCollapseRunnable: Runnable? = null
    var autoCollapseEnabled = true
    /**
     * Raw stop offset. Most comparisons pass it through clampOffset first, but stopIsBelow is
     * computed from this unclamped value.
     */
    var stopOffset: Int? = null
    /**
     * Once set by requestStop, the touch and scroll callbacks keep forcing the header to
     * requestedStopOffset and consume movement instead of scrolling.
     */
    var stopRequested = false
    var requestedStopOffset: Int? = null
    var flingFinishCallback: FlingFinishCallback? = null
    var touchScrollState: TouchScrollState? = null
    var boundFunction: AwS560S0100000_26_I1? = null
    /**
     * True from the start of a replacement fling in onNestedPreFling until cancelFling;
     * onStopNestedScroll returns early while it is set.
     */
    var isFlinging = false
    /**
     * Set by cancelFling so that the next onStopNestedScroll skips its snap logic exactly once and
     * then clears the flag.
     */
    var skipNextStop = false
    var touchTracking = false
    var flingScroller: OverScroller? = null
    var flingRunnable: Runnable? = null
    /**
     * Set before the reflective search runs, so the search happens at most once per instance, even
     * when it finds nothing.
     */
    var fieldsResolved = false
    var overScrollerField: Field? = null
    var runnableField: Field? = null
    /**
     * Optional window used by onStopNestedScroll; either end may be null, and the two ends are
     * ordered with minOf/maxOf, so they can be given in either order.
     */
    var lowerBound: Int? = null
    var upperBound: Int? = null
    /**
     * Decided on ACTION_DOWN and kept for the whole gesture; while true, onInterceptTouchEvent
     * declines every event.
     */
    var touchOnRecycler = false
    /**
     * Together with lastScrollSource this forms the de-duplication key in snapToStop: a repeat
     * snap to the same target from the same source does nothing.
     */
    var lastTargetOffset: Int? = null
    var lastScrollSource: ScrollSource? = null
    /** Enables stop-at-offset behavior. */
    val stopAtOffsetEnabled = true
    /** The last touch offset used for stop detection. */
    var lastTouchOffset = Int.MIN_VALUE
    /** The offset when touch started, to check if we crossed the stop offset. */
    var startOffset = Int.MIN_VALUE
    /** Whether the stop offset was below the current offset during touch. */
    var stopIsBelow = true
    /** Tolerance to treat near-stop offsets as stable. */
    val snapThreshold = 4
    /** Minimum number of consecutive hits at the stop offset before snapping. */
    val minFlingCount = 2
    /** Whether to snap to the stop offset during touch. */
    val stopOnTouch = true
    /** Whether to snap to the stop offset during fling. */
    val stopOnFling = true
    /** Whether fling-driven snapping requires at least two consecutive hits. */
    val extendedFlingCount = true
    /** Whether to invalidate the app bar after a non-forced offset change. */
    val invalidateOnSettle = true

    /**
     * Holds lastOffset, candidateOffset and hitCount for checkStableOffset; onStopNestedScroll
     * resets it at the end of every nested scroll.
     */
    val offsetTracker = OffsetTracker()
    /**
     * Updated from touch and touch-type pre-scrolls; it is copied into lastDirection when a touch
     * gesture or a touch nested scroll ends.
     */
    var currentDirection = ScrollDirection.NONE
    var lastDirection = ScrollDirection.NONE

    /**
     * Returns early when the offset is unchanged, so repeated re-applies while stopRequested is
     * latched cost nothing. dispatchDependentViewsChanged lets the coordinator reposition views
     * that depend on the header. Because invalidateOnSettle is true, the view is invalidated
     * whether or not animate is set.
     */
    fun applyOffset(coordinator: OffsetCoordinator, view: AppBarLayoutHost, offset: Int, animate: Boolean) {
        if (this.topAndBottomOffset == offset) return
        setTopAndBottomOffset(offset)
        coordinator.dispatchDependentViewsChanged(view)
        if (animate) {
            view.invalidate()
        } else if (invalidateOnSettle) {
            view.invalidate()
        }
    }

    /**
     * Acts only when a replacement fling is running. The field is cleared before the runnable is
     * removed, the scroller is aborted and dropped, and skipNextStop is set so that the stop
     * callback that follows does not snap a second time.
     */
    fun cancelFling(view: AppBarLayoutHost) {
        val runnable = flingRunnable ?: return
        flingRunnable = null
        HandlerHook.viewRemoveCallbacks(view, runnable)
        flingScroller?.abortAnimation()
        flingScroller = null
        isFlinging = false
        skipNextStop = true
    }

    /**
     * Counts consecutive qualifying calls for the same offset. A call qualifies when the header is
     * within snapThreshold of the offset or crossed it since lastOffset, and dy points toward it.
     * Example: offset -200, last -180, current -205, dy 25. The distance is 5, which is more than
     * 4, so the header is not near, but it crossed, and dy > 0 matches offset < last. The first
     * such call stores the candidate with hitCount 1 and returns false; a second call returns
     * true.
     */
    fun checkStableOffset(offset: Int, currentOffset: Int, dy: Int, fromFling: Boolean): Boolean {
        // With no recorded lastOffset, last equals current, so a crossing only counts when current
        // equals offset.
        val last = if (offsetTracker.lastOffset != Int.MIN_VALUE) offsetTracker.lastOffset else currentOffset
        val nearStop = abs(currentOffset - offset) <= snapThreshold
        val crossed = (last <= offset && currentOffset >= offset) || (last >= offset && currentOffset <= offset)
        val directionOk = when {
            offset < last -> dy > 0
            offset > last -> dy < 0
            else -> false
        }
        // Any non-qualifying call zeroes the hit count; the candidate is cleared only when it was
        // for a different offset.
        if ((!nearStop && !crossed) || !directionOk) {
            if (offsetTracker.candidateOffset != offset) {
                offsetTracker.candidateOffset = null
                offsetTracker.hitCount = 0
            } else {
                offsetTracker.hitCount = 0
            }
            return false
        }
        return if (offsetTracker.candidateOffset == offset) {
            offsetTracker.hitCount++
            val required = if (fromFling && extendedFlingCount) maxOf(minFlingCount, 2) else minFlingCount
            offsetTracker.hitCount >= required
        } else {
            offsetTracker.candidateOffset = offset
            offsetTracker.hitCount = 1
            false
        }
    }

    /**
     * Does not move the header itself; callers apply the offset with applyOffset first. It scrolls
     * the list to item 0 at offset 0 and notifies flingFinishCallback, unless the same clamped
     * target and source were already handled.
     */
    fun snapToStop(view: AppBarLayoutHost, offset: Int, source: ScrollSource) {
        val target = clampOffset(view, offset)
        val lastOffset = lastTargetOffset
        if (lastOffset != null && lastOffset == target && lastScrollSource == source) return
        lastTargetOffset = target
        lastScrollSource = source
        val recycler = recyclerRef?.get()
        val layoutManager = recycler?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        flingFinishCallback?.onFlingFinished()
    }

    /**
     * Cancels this behavior's own fling first. On the first call it walks the superclass chain,
     * starting at the superclass of the runtime class, and keeps the first OverScroller-typed
     * field named scroller or mScroller and the first Runnable-typed field named mFlingRunnable or
     * flingRunnable. It then aborts that scroller if it has not finished, removes the runnable
     * from the view and nulls the field. Errors are swallowed by runCatching.
     */
    fun resolveFlingFields(view: StopAtOffsetLayout) {
        cancelFling(view)
        if (!fieldsResolved) {
            fieldsResolved = true
            var clazz: Class<*>? = javaClass.superclass
            while (clazz != null && clazz != Any::class.java) {
                // A failure aborts only the remaining fields of the current class; the walk still
                // continues to the next superclass.
                runCatching {
                    clazz?.declaredFields?.forEach { field ->
                        when (field.name) {
                            "scroller", "mScroller" -> {
                                if (overScrollerField == null && OverScroller::class.java.isAssignableFrom(field.type)) {
                                    field.isAccessible = true
                                    overScrollerField = field
                                }
                            }
                            "mFlingRunnable", "flingRunnable" -> {
                                if (runnableField == null && Runnable::class.java.isAssignableFrom(field.type)) {
                                    field.isAccessible = true
                                    runnableField = field
                                }
                            }
                        }
                    }
                }
                clazz = clazz.superclass
            }
        }
        runCatching {
            val scroller = overScrollerField?.get(this)
            if (scroller is OverScroller && !scroller.isFinished) {
                scroller.abortAnimation()
            }
            val runnable = runnableField?.get(this)
            if (runnable is Runnable) {
                HandlerHook.viewRemoveCallbacks(view, runnable)
                runnableField?.set(this, null)
            }
        }
    }

    /**
     * True while the list is not at its top; it returns false when the reference is cleared.
     */
    fun recyclerCanScrollUp(): Boolean = recyclerRef?.get()?.canScrollVertically(-1) ?: false

    /**
     * Latches the stop and halts the list, so every later callback that checks stopRequested pins
     * the header to this offset.
     */
    fun requestStop(offset: Int) {
        stopRequested = true
        requestedStopOffset = offset
        stopRecycler()
    }

    fun stopRecycler() {
        val recycler = recyclerRef?.get() ?: return
        recycler.stopScroll()
        // Type 1 is the value of ViewCompat.TYPE_NON_TOUCH, so this targets the list's
        // fling-driven nested scroll as well as its own scroll.
        NestedScrollUtils.stopNestedScroll(1, recycler)
    }

    override fun onInterceptTouchEvent(
        parent: OffsetCoordinator,
        child: View,
        ev: MotionEvent
    ): Boolean {
        val view = child as AppBarLayoutHost
        // The hit test runs only on ACTION_DOWN, so the result applies to every later event of the
        // same gesture.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val recycler = recyclerRef?.get()
            val onRecycler = recycler != null && parent.isPointInChildBounds(ev.x.toInt(), ev.y.toInt(), recycler)
            touchOnRecycler = onRecycler
        }
        if (touchOnRecycler) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchTracking = true
                currentDirection = ScrollDirection.NONE
                lastTouchOffset = topAndBottomOffset
                startOffset = topAndBottomOffset
                ev.rawY
                // With no stopOffset, Int.MIN_VALUE is never greater than the offset, so
                // stopIsBelow becomes false.
                stopIsBelow = (stopOffset ?: Int.MIN_VALUE) > lastTouchOffset
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchTracking = false
                lastTouchOffset = Int.MIN_VALUE
            }
        }
        // While the stop is latched, every event is intercepted, the header is held at the
        // requested offset, and the list is halted.
        if (stopRequested) {
            if (stopAtOffsetEnabled) {
                requestedStopOffset?.let { clampOffset(view, it)?.let { it2 -> applyOffset(parent, view, it2, false) } }
                stopRecycler()
                return true
            }
        }
        if (stopRequested && stopAtOffsetEnabled) {
            requestedStopOffset?.let { clampOffset(view, it)?.let { it2 -> applyOffset(parent, view, it2, false) } }
            stopRecycler()
            return true
        }
        return super.onInterceptTouchEvent(parent, view, ev)
    }

    override fun onNestedFling(
        parent: OffsetCoordinator,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float,
        stop: Boolean
    ): Boolean {
        val view = child as AppBarLayoutHost
        // Positive velocity is swallowed while the stop is latched.
        if (stopRequested && stopAtOffsetEnabled && velocityY > 0f) {
            requestedStopOffset?.let { clampOffset(view, it)?.let { it2 -> applyOffset(parent, view, it2, false) } }
            stopRecycler()
            return true
        }
        // An upward fling is left to the list while the list can still scroll up.
        if (velocityY < 0f && recyclerCanScrollUp()) {
            return false
        }
        return super.onNestedFling(parent, view, target, velocityX, velocityY, stop)
    }

    override fun onNestedPreFling(parent: OffsetCoordinator, child: View, target: View, velocityX: Float, velocityY: Float): Boolean {
        val view = child as AppBarLayoutHost
        appBarLayout = view
        // Each upward pre-fling re-arms the auto-collapse runnable for 600 ms, so a burst of
        // flings leaves only one pending.
        if (velocityY < 0f && autoCollapseEnabled) {
            appBarLayout?.let { appBar ->
                val runnable = autoCollapseRunnable
                if (runnable == null) {
                    autoCollapseRunnable = ARunnableS77S0200000_26_I1(this, appBar, 50)
                } else {
                    HandlerHook.viewRemoveCallbacks(appBar, runnable)
                }
                HandlerHook.viewPostDelay(appBar, autoCollapseRunnable, 600L)
            }
        }
        if (stopRequested && stopAtOffsetEnabled && velocityY > 0f) {
            requestedStopOffset?.let { clampOffset(view, it)?.let { it2 -> applyOffset(parent, view, it2, false) } }
            stopRecycler()
            return true
        }
        if (velocityY < 0f && recyclerCanScrollUp()) {
            return false
        }
        val stopValue = stopOffset ?: return super.onNestedPreFling(parent, view, target, velocityX, velocityY)
        val stop = clampOffset(view, stopValue) ?: return super.onNestedPreFling(parent, view, target, velocityX, velocityY)
        val currentOffset = topAndBottomOffset
        // Offsets run from -totalScrollRange up to 0. A negative velocity raises the offset, and a
        // positive velocity lowers it. The stop matters only when the fling heads toward it.
        val willPassUp = velocityY < 0f && currentOffset < stop
        val willPassDown = velocityY > 0f && currentOffset > stop
        if (!willPassUp && !willPassDown) {
            return super.onNestedPreFling(parent, view, target, velocityX, velocityY)
        }
        // Simulate the fling to see whether it would pass the stop offset.
        val scroller = OverScroller(view.context)
        val startY = currentOffset
        val velocity = FloatUtils.roundToInt(-velocityY)
        // The simulation is unbounded and only finalY is read. Example: current -300, stop -200,
        // velocityY -2000 gives a scroller velocity of 2000; if finalY ends above -200, the fling
        // is replaced.
        scroller.fling(0, startY, 0, velocity, 0, 0, -Int.MAX_VALUE, Int.MAX_VALUE)
        val finalY = scroller.finalY
        scroller.abortAnimation()
        val willStop = if (willPassUp) finalY > stop else finalY < stop
        if (!willStop) return super.onNestedPreFling(parent, view, target, velocityX, velocityY)
        stopRecycler()
        val targetOffset = stop
        cancelFling(view)
        val current = topAndBottomOffset
        // The replacement fling is bounded between the current offset and the stop, so it cannot
        // overshoot. Example: current -300, stop -200, upward gives [-300, -200]; current -100,
        // stop -200, downward gives [-200, -100].
        val bounds = if (velocityY < 0f) current to targetOffset else targetOffset to current
        val minY = bounds.first
        val maxY = bounds.second
        val scrollerFlinging = OverScroller(view.context)
        val flingVelocity = FloatUtils.roundToInt(-velocityY)
        scrollerFlinging.fling(0, current, 0, flingVelocity, 0, 0, minY, maxY)
        flingScroller = scrollerFlinging
        isFlinging = true
        // The posted runnable receives the coordinator, the header and the target; flingScroller
        // and isFlinging stay set until cancelFling. Returning true consumes the fling.
        val runnable = ARunnableS6S0301000_26_I1(this, parent, view, targetOffset, 0)
        flingRunnable = runnable
        view.postOnAnimation(runnable)
        return true
    }

    override fun onNestedPreScroll(
        parent: OffsetCoordinator,
        child: AppBarLayoutHost,
        target: View,
        dx: Int,
        dyConsumed: Int,
        consumed: IntArray,
        type: Int
    ) {
        appBarLayout = child
        // A downward pre-scroll goes to the list while the list is not at its top.
        if (dyConsumed < 0) {
            val canScrollUp = recyclerRef?.get()?.canScrollVertically(-1) == true
            if (canScrollUp) return
        }
        // Direction is tracked only for touch scrolls, and not while a replacement fling runs.
        if (type == ViewCompat.TYPE_TOUCH && !isFlinging) {
            currentDirection = when {
                dyConsumed > 0 -> ScrollDirection.UP
                dyConsumed < 0 -> ScrollDirection.DOWN
                else -> currentDirection
            }
        }
        val stop = stopOffset?.let { clampOffset(child, it) }
        // While the stop is latched, all positive dyConsumed is reported as consumed, so the list
        // does not move; negative values pass through unconsumed.
        if (stopRequested && stopAtOffsetEnabled) {
            requestedStopOffset?.let { clampOffset(child, it)?.let { it2 -> applyOffset(parent, child, it2, false) } }
            stopRecycler()
            if (dyConsumed > 0) {
                consumed[1] += dyConsumed
            }
            return
        }
        if (stop == null) {
            super.onNestedPreScroll(parent, child, target, dx, dyConsumed, consumed, type)
            offsetTracker.lastOffset = topAndBottomOffset
            return
        }
        val canStopFromScroll = when (type) {
            ViewCompat.TYPE_TOUCH -> stopOnTouch
            ViewCompat.TYPE_NON_TOUCH -> stopOnFling
            else -> false
        }
        val currentOffset = topAndBottomOffset
        // Positive dyConsumed lowers the offset (see proposedOffset). When the scroll moves away
        // from the stop or is zero, direction is null and the scroll is handled normally.
        val direction = when {
            stop < currentOffset && dyConsumed > 0 -> ScrollDirection.UP
            stop > currentOffset && dyConsumed < 0 -> ScrollDirection.DOWN
            else -> null
        }
        if (direction == null) {
            super.onNestedPreScroll(parent, child, target, dx, dyConsumed, consumed, type)
            if (offsetTracker.candidateOffset != stop) {
                offsetTracker.candidateOffset = null
                offsetTracker.hitCount = 0
            } else {
                offsetTracker.hitCount = 0
            }
            offsetTracker.lastOffset = topAndBottomOffset
            return
        }
        val proposedOffset = currentOffset - dyConsumed
        val reachesStop = (currentOffset <= stop && proposedOffset >= stop) || (currentOffset >= stop && proposedOffset <= stop)
        // A stop applies only when no start offset is recorded or the gesture began at or above
        // the stop.
        val shouldStop = canStopFromScroll && (startOffset == Int.MIN_VALUE || startOffset >= stop)
        if (reachesStop && shouldStop) {
            // Only scroll as far as the stop offset first.
            val adjustedDy = currentOffset - stop
            if (adjustedDy != 0) {
                val partialConsumed = IntArray(2)
                super.onNestedPreScroll(parent, child, target, dx, adjustedDy, partialConsumed, type)
                consumed[0] += partialConsumed[0]
                consumed[1] += partialConsumed[1]
            }
            // On the first hit this returns false, and control falls through to the ordinary
            // scroll below.
            val stable = checkStableOffset(stop, topAndBottomOffset, dyConsumed, type == ViewCompat.TYPE_NON_TOUCH)
            if (stable) {
                val source = if (type == ViewCompat.TYPE_TOUCH) ScrollSource.TOUCH else ScrollSource.FLING
                applyOffset(parent, child, stop, false)
                snapToStop(child, stop, source)
                stopRecycler()
                stopIsBelow = false
                if (stopAtOffsetEnabled) {
                    requestStop(stop)
                    if (dyConsumed > 0) {
                        // Overwrites the tally, so the whole positive delta is reported as
                        // consumed and the list keeps still.
                        consumed[1] = dyConsumed
                    }
                }
                offsetTracker.lastOffset = topAndBottomOffset
                return
            }
        }
        super.onNestedPreScroll(parent, child, target, dx, dyConsumed, consumed, type)
        val newOffset = topAndBottomOffset
        // Second chance: after a normal scroll, the new offset may now satisfy the stability
        // check.
        if (shouldStop && checkStableOffset(stop, newOffset, dyConsumed, type == ViewCompat.TYPE_NON_TOUCH)) {
            val source = if (type == ViewCompat.TYPE_TOUCH) ScrollSource.TOUCH else ScrollSource.FLING
            applyOffset(parent, child, stop, false)
            snapToStop(child, stop, source)
            stopRecycler()
            stopIsBelow = false
            if (stopAtOffsetEnabled) {
                requestStop(stop)
                if (dyConsumed > 0) {
                    consumed[1] = dyConsumed
                }
            }
        }
        // Recorded so that the next checkStableOffset can detect a crossing from this offset.
        offsetTracker.lastOffset = topAndBottomOffset
    }

    override fun onNestedScroll(
        parent: OffsetCoordinator,
        child: AppBarLayoutHost,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        appBarLayout = child
        // While latched, any positive leftover is consumed and the header is held.
        if (stopRequested && stopAtOffsetEnabled) {
            requestedStopOffset?.let { clampOffset(child, it)?.let { it2 -> applyOffset(parent, child, it2, false) } }
            stopRecycler()
            if (dyUnconsumed > 0) {
                consumed[1] += dyUnconsumed
            }
            return
        }
        // A downward leftover is dropped while the list can still scroll up.
        if (dyUnconsumed < 0 && recyclerCanScrollUp()) {
            return
        }
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        offsetTracker.lastOffset = topAndBottomOffset
    }

    override fun onStartNestedScroll(
        parent: OffsetCoordinator,
        child: AppBarLayoutHost,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        val state = touchScrollState
        // When touchScrollState reports isEnabledForTouch, the behavior declines nested scrolling
        // entirely.
        if (state?.isEnabledForTouch() == true) {
            return false
        }
        // Only touch scrolls reset the direction and record the start offset that later checks
        // (shouldStop, startedBelow) compare against.
        if (type == ViewCompat.TYPE_TOUCH) {
            currentDirection = ScrollDirection.NONE
            stopIsBelow = (stopOffset ?: Int.MIN_VALUE) > topAndBottomOffset
            startOffset = topAndBottomOffset
        }
        // Accepts every vertical scroll regardless of what the superclass returns, and seeds
        // lastOffset for the first stability check.
        return if (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0) {
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
            offsetTracker.lastOffset = topAndBottomOffset
            true
        } else {
            false
        }
    }

    override fun onStopNestedScroll(
        parent: OffsetCoordinator,
        child: AppBarLayoutHost,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(parent, child, target, type)
        if (type == ViewCompat.TYPE_TOUCH && !isFlinging) {
            lastDirection = currentDirection
        }
        var offset = topAndBottomOffset
        val stop = stopOffset?.let { clampOffset(child, it) }
        // Exit order matters: a running replacement fling, then a skip left by cancelFling, then a
        // latched stop (re-applied with animate true), then a missing stop. Each exit resets the
        // tracker.
        if (isFlinging) {
            offsetTracker.reset()
            return
        }
        if (skipNextStop) {
            skipNextStop = false
            offsetTracker.reset()
            return
        }
        if (stopRequested && stopAtOffsetEnabled) {
            requestedStopOffset?.let {
                clampOffset(child, it)?.let { snapOffset -> applyOffset(parent, child, snapOffset, true) }
            }
            offsetTracker.reset()
            return
        }
        if (stop == null) {
            offsetTracker.reset()
            return
        }
        val minBound = lowerBound?.let { clampOffset(child, it) }
        val maxBound = upperBound?.let { clampOffset(child, it) }
        val withinBounds = when {
            minBound != null && maxBound != null -> {
                val min = minOf(minBound, maxBound)
                val max = maxOf(minBound, maxBound)
                offset in min..max
            }
            minBound != null -> offset >= minBound
            maxBound != null -> offset <= maxBound
            else -> true
        }
        // DOWN here means the offset grew during the last touch gesture, because onTouchEvent sets
        // DOWN when current > last.
        val expectUp = lastDirection == ScrollDirection.DOWN
        // True when the gesture ended on the other side of the stop from where it began. Example:
        // start -250, stop -200, end -180.
        val startedBelow = startOffset != Int.MIN_VALUE && ((startOffset < stop && offset > stop) || (startOffset > stop && offset < stop))

        // The first match decides. A crossing forces a snap. A list that can still scroll up
        // blocks snapping. Otherwise, if the offset is inside the window and the last direction
        // was DOWN, a distance under 15 forces a snap, and a larger distance only allows one.
        val (forceSnap, canSnap) = when {
            startedBelow -> true to true
            recyclerCanScrollUp() -> {
                false to false
            }
            else -> {
                val enableMagnetism = withinBounds && expectUp && abs(stop - offset) < 15
                val finalState = withinBounds && expectUp
                enableMagnetism to finalState
            }
        }

        if (forceSnap) {
            // The posted runnable receives this behavior and the stop value; the header is not
            // moved in this pass.
            HandlerHook.viewPost(child, ARunnableS77S0200000_26_I1(this, stop, 49))
        } else if (canSnap && stopIsBelow) {
            stopIsBelow = false
            applyOffset(parent, child, stop, true)
            snapToStop(child, stop, if (type == ViewCompat.TYPE_TOUCH) ScrollSource.TOUCH else ScrollSource.FLING)
            if (stopAtOffsetEnabled) {
                requestStop(stop)
            }
        }
        offsetTracker.reset()
    }

    override fun onTouchEvent(parent: OffsetCoordinator, child: View, ev: MotionEvent): Boolean {
        val view = child as AppBarLayoutHost
        appBarLayout = view
        if (stopRequested && stopAtOffsetEnabled) {
            requestedStopOffset?.let { clampOffset(view, it)?.let { it2 -> applyOffset(parent, view, it2, false) } }
            stopRecycler()
            return true
        }
        val state = touchScrollState
        // When dragging is disabled, the event is consumed without moving the header.
        if (state != null && !state.isDragEnabled()) {
            return true
        }
        val handled = super.onTouchEvent(parent, view, ev)
        // Uses ev.action rather than actionMasked; this only affects pointer events, whose action
        // carries an index.
        if ((ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_MOVE) && view is StopAtOffsetLayout) {
            view.setEnableCatchFling(true)
        }
        val stop = stopOffset?.let { clampOffset(view, it) }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchTracking = true
                currentDirection = ScrollDirection.NONE
                lastTouchOffset = topAndBottomOffset
                startOffset = topAndBottomOffset
                ev.rawY
                stopIsBelow = (stopOffset ?: Int.MIN_VALUE) > lastTouchOffset
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchTracking && !isFlinging) {
                    val current = topAndBottomOffset
                    val stopRawOffset = stopOffset ?: Int.MIN_VALUE
                    stopIsBelow = stopRawOffset > lastTouchOffset
                    // The first move after a reset compares the offset with itself, so the
                    // direction keeps its previous value.
                    val last = if (lastTouchOffset == Int.MIN_VALUE) current else lastTouchOffset
                    currentDirection = when {
                        current < last -> ScrollDirection.UP
                        current > last -> ScrollDirection.DOWN
                        else -> currentDirection
                    }
                    if (stop != null && !stopRequested) {
                        val nearStop = abs(current - stop) <= snapThreshold
                        val crossedStop = (last <= stop && current >= stop) || (last >= stop && current <= stop)
                        // Touch snapping only applies while dragging towards a stop offset below the last one.
                        val dir = if (stop > last && current > last) ScrollDirection.DOWN else null

                        // A gesture that began below the stop never touch-snaps, and
                        // lastTouchOffset stays frozen for the rest of it.
                        val startedBelow = startOffset != Int.MIN_VALUE && startOffset < stop
                        if (!startedBelow) {
                            val canStartTouchStop = (nearStop || crossedStop) && dir != null
                            if (canStartTouchStop) {
                                applyOffset(parent, view, stop, false)
                                snapToStop(view, stop, ScrollSource.TOUCH)
                                if (stopAtOffsetEnabled) {
                                    requestStop(stop)
                                }
                                stopIsBelow = false
                                // Pinning lastTouchOffset to the stop makes later moves measure
                                // their direction from the stop itself.
                                lastTouchOffset = stop
                                ev.rawY
                                return true
                            }
                            lastTouchOffset = current
                            ev.rawY
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchTracking = false
                lastTouchOffset = Int.MIN_VALUE
                // Stored for onStopNestedScroll, whose magnetism requires the last direction to be
                // DOWN.
                lastDirection = currentDirection
            }
        }
        return handled
    }

    companion object {
        @JvmStatic
        fun clampOffset(header: AppBarLayoutHost, offset: Int): Int {
            val minOffset = -header.totalScrollRange
            val maxOffset = 0
            return RangeUtils.clamp(offset, minOffset, maxOffset)
        }
    }
}
