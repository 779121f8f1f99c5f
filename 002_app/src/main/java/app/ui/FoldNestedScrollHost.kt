/*
 * Hosts a renderer inside a collapsible header and decides, per touch, whether to take vertical
 * drags; when set as a nested-scroll child it splits each drag between its nested-scrolling parent
 * and the app bar offset. Touches pass through dispatchTouchEvent, then onInterceptTouchEvent,
 * then onTouchEvent. A drag past touch slop is offered to the parent as pre-scroll, then applied
 * to the app bar by consumeAppBarOffset, and the rest is sent on as nested scroll. A fast release
 * starts an OverScroller fling over the app bar offset, and computeScroll replays its frames
 * through flingToParent. flingToken lets cancelFling drop frames that are already queued.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.bytedance.ies.xelement.viewpager.foldview.LynxFoldViewNG
import com.lynx.base.log.LynxLog
import java.lang.reflect.Method
import online.lihon.tiktok.R
import kotlin.math.abs

class FoldNestedScrollHost(context: Context, val mFoldview: LynxFoldViewNG) : BaseRendererHost<RendererHostParams>(context), NestedScrollDelegate2 {
    /**
     * Set only through setNestedScrollAsChild, which also sets the helper's enabled flag. When
     * false, the nested-scroll overrides fall through to the base class and drags are not tracked
     * for flings.
     */
    private var nestedScrollAsChild = false
    /**
     * Reset at the start of every intercept call. It becomes true only on a MOVE whose vertical
     * travel since lastX/lastY exceeds the horizontal travel while scrolling is disabled.
     * onTouchEvent also passes it to requestDisallowInterceptTouchEvent.
     */
    private var verticalDrag = false
    /**
     * Anchor for the intercept direction test. It is updated on DOWN, on UP and on
     * horizontal-dominant moves, but not on vertical ones, so vertical travel keeps adding up from
     * the last anchor.
     */
    var lastX = 0f
    var lastY = 0f
    /**
     * In new-gesture mode, false blocks events: dispatchTouchEvent reports them handled without
     * dispatching, and isNewGestureBlocked rejects every event that is not a DOWN. Null means no
     * decision has been made.
     */
    var newGestureState: Boolean? = null
    /**
     * Null means undecided. True makes intercept return true and makes MOVE in onTouchEvent report
     * the event consumed without calling the base class. onTouchEvent clears it back to null on UP
     * or CANCEL.
     */
    var gestureConsumed: Boolean? = null

    override fun getLayoutIntRes(): Int = R.layout.ima

    override fun setScrollEnable(enable: Boolean) {
        mScrollEnable = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When new-gesture mode leaves out native gestures, this view never intercepts, so
        // children receive the whole stream.
        if (mFoldview.isEnableNewGesture && !mFoldview.mIncludeNativeGesture) {
            return false
        }
        if (isNewGestureBlocked(ev)) return false
        // A gesture already marked consumed is intercepted at once, skipping the direction test
        // below.
        if (mFoldview.isEnableNewGesture && gestureConsumed != null && gestureConsumed!!) {
            return gestureConsumed!!
        }
        verticalDrag = false
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = ev.x
                    lastY = ev.y
                    // A new touch stops any running fling and bumps the token, so queued
                    // flingToParent frames are dropped.
                    cancelFling()
                    if (nestedScrollAsChild) {
                        // Rounded half-up the same way as in onTouchEvent, so both handlers
                        // measure drags on one integer scale; for example, y 10.6 becomes 11.
                        lastDragY = (ev.y + 0.5f).toInt()
                        startNestedScroll(View.SCROLL_AXIS_VERTICAL, 0)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    lastX = ev.x
                    lastY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!mScrollEnable) {
                        val x = ev.x
                        val y = ev.y
                        // Example: moving from (100,100) to (103,110) gives absX 3 and absY 10, so
                        // the move counts as vertical and the anchor stays where it was.
                        val absX = abs(x - lastX)
                        val absY = abs(y - lastY)
                        if (absX >= absY) {
                            lastX = x
                            lastY = y
                            verticalDrag = false
                        } else {
                            verticalDrag = true
                        }
                    }
                }
            }
        }
        // With scrolling enabled the base class decides; otherwise only a vertical-dominant move
        // is intercepted.
        return if (mScrollEnable) super.onInterceptTouchEvent(ev) else verticalDrag
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (isNewGestureBlocked(ev)) return false
        // In new-gesture mode with a decision made, DOWN stops ancestors from intercepting. MOVE
        // lets them intercept only when the move is not a vertical drag.
        if (mFoldview.isEnableNewGesture && gestureConsumed != null && ev != null) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                parent.requestDisallowInterceptTouchEvent(verticalDrag)
                return if (!gestureConsumed!!) {
                    super.onTouchEvent(ev)
                } else {
                    gestureConsumed!!
                }
            } else if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                gestureConsumed = null
            }
        }
        // With scrolling disabled no event is handled, so taps do not reach performClick from
        // here.
        if (!mScrollEnable) return false
        // As a nested child every event is claimed so the rest of the stream keeps arriving;
        // otherwise the base class decides.
        val handled = if (nestedScrollAsChild) {
            true
        } else {
            super.onTouchEvent(ev)
        }
        // A null event is reported as handled, with no drag bookkeeping.
        if (ev == null) return true
        if (nestedScrollAsChild) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(ev)
        }
        // Round to the nearest int coordinate.
        val y = (ev.y + 0.5f).toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelFling()
                lastDragY = y
                isBeingDragged = false
                // The accumulated window offset starts again from zero for each gesture.
                totalScrollOffset[0] = 0
                totalScrollOffset[1] = 0
                if (nestedScrollAsChild) {
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    } else velocityTracker!!.clear()
                    startNestedScroll(View.SCROLL_AXIS_VERTICAL, 0)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (nestedScrollAsChild && isBeingDragged) {
                    // The units argument 1000 makes yVelocity a value in pixels per second.
                    velocityTracker?.computeCurrentVelocity(1000)
                    val velocity = velocityTracker?.yVelocity ?: 0f
                    val config = ViewConfiguration.get(context)
                    val minimumVelocity = config.scaledMinimumFlingVelocity
                    // Below the platform's minimum fling velocity, the release just ends the drag.
                    if (abs(velocity) > minimumVelocity) {
                        val offset = mAppBarLayout.topAndBottomOffset
                        val topRange = mAppBarLayout.totalScrollRange
                        // Bumping the token discards frames from an earlier fling that may still
                        // be queued.
                        flingToken++
                        scroller.fling(0, offset, 0, velocity.toInt(), 0, 0, -topRange, 0)
                        postInvalidateOnAnimation()
                    }
                }
                // An UP with no drag past touch slop counts as a tap and triggers the base click
                // handling.
                if (!isBeingDragged) {
                    super.performClick()
                }
                if (nestedScrollAsChild) {
                    stopNestedScroll(0)
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive dy means the finger moved up; for example, lastDragY 200 and y 180 give
                // dy 20.
                var dy = lastDragY - y
                // Check if scroll started
                if (!isBeingDragged && abs(dy) > ViewConfiguration.get(context).scaledTouchSlop) {
                    isBeingDragged = true
                    if (nestedScrollAsChild) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                if (nestedScrollAsChild && isBeingDragged) {
                    // Dispatch pre-scroll to parent before consuming.
                    if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset, 0)) {
                        dy -= scrollConsumed[1]
                        totalScrollOffset[0] += scrollOffset[0]
                        totalScrollOffset[1] += scrollOffset[1]
                    }
                    // Subtracting the window shift keeps lastDragY in this view's moved frame, so
                    // the parent's own movement does not inflate the next dy.
                    lastDragY = y - scrollOffset[1]
                    // Example: dy 20 with offset -290 and range 300 clamps to -300. The app bar
                    // consumes 10, and the other 10 is reported as unconsumed.
                    val initialConsumedDy = consumeAppBarOffset(dy)
                    // The remaining distance goes to the nested scrolling parent.
                    if (nestedScrollHelper.dispatchNestedScroll(0, initialConsumedDy, 0, dy - initialConsumedDy, scrollOffset, 0)) {
                        lastDragY -= scrollOffset[1]
                        totalScrollOffset[0] += scrollOffset[0]
                        totalScrollOffset[1] += scrollOffset[1]
                    }
                }
            }
            // A cancel ends the nested scroll and frees the tracker, with no fling and no click.
            MotionEvent.ACTION_CANCEL -> {
                if (nestedScrollAsChild) {
                    stopNestedScroll(0)
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }
        }
        return handled
    }

    override fun performClick(): Boolean {
        val ret = super.performClick()
        return ret
    }

    /**
     * Size and scroll queries are all answered through RendererHostUtils with this view as the
     * target.
     */
    override fun getRendererHostScrollY(): Int {
        return RendererHostUtils.scrollY(this@FoldNestedScrollHost)
    }

    override fun getRendererHostHeight(): Int {
        return RendererHostUtils.height(this@FoldNestedScrollHost)
    }

    override fun getRendererHostScrollX(): Int {
        return RendererHostUtils.scrollX(this@FoldNestedScrollHost)
    }

    override fun getRendererHostWidth(): Int {
        return RendererHostUtils.width(this@FoldNestedScrollHost)
    }

    /**
     * Both flags change together here. Touch handling reads nestedScrollAsChild, while
     * isNestedScrollingEnabled and the helper's dispatch depend on the helper's own flag.
     */
    fun setNestedScrollAsChild(scrollAsChild: Boolean) {
        this.nestedScrollAsChild = scrollAsChild
        setNestedScrollingEnabled(scrollAsChild)
    }

    override fun setClipChildrenForRenderer(clipChildren: Boolean) {
        RendererHostUtils.setClipChildren(this, clipChildren)
    }

    override fun setWillNotDrawForRenderer(willNotDraw: Boolean) {
        RendererHostUtils.setWillNotDraw(this, willNotDraw)
    }

    /**
     * Set after the first MOVE past touch slop in a gesture and reset on each DOWN. UP uses it to
     * choose between a fling and a click.
     */
    private var isBeingDragged = false

    /**
     * Last finger Y in rounded pixels, adjusted by the window offsets that nested dispatch
     * reports. Each move's dy is derived from it.
     */
    private var lastDragY = 0

    /**
     * Current velocity tracker during scroll.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Current fling token, use to detect if fling action has expired.
     */
    private var flingToken = 0
    private val nestedScrollHelper = NestedScrollHelper(this)
    private val scroller = OverScroller(context)

    /**
     * True only in new-gesture mode with the state explicitly false and an event other than DOWN,
     * so a fresh DOWN always gets through. A null event counts as blocked.
     */
    private fun isNewGestureBlocked(ev: MotionEvent?): Boolean {
        return mFoldview.isEnableNewGesture && newGestureState != null && !newGestureState!! && (ev == null || ev.actionMasked != MotionEvent.ACTION_DOWN)
    }

    /**
     * 按 dy 移动 AppBar 的偏移，返回实际消耗的距离
     * @param dy 下滑为负 上滑为正
     */
    private fun consumeAppBarOffset(dy: Int): Int {
        // Returns 0 without moving anything unless the app bar's layout params are
        // BehaviorLayoutParams holding a HeaderBarLayout.Behavior.
        val lp = mAppBarLayout.layoutParams as? BehaviorLayoutParams ?: return 0
        val behavior = lp.behavior as? HeaderBarLayout.Behavior ?: return 0
        val topAndBottomOffset = behavior.topAndBottomOffset
        // The new offset is the old offset minus dy, kept within [-totalScrollRange, 0]. For
        // example, offset -50, dy 30 and range 200 give -80.
        val clamp = NumberUtils.clamp(topAndBottomOffset - dy, -mAppBarLayout.totalScrollRange, 0)
        // No movement means nothing is consumed and no listeners are notified.
        if (clamp == topAndBottomOffset) return 0
        behavior.topAndBottomOffset = clamp
        try {
            // The method is looked up on the app bar's grandparent class once and then cached. Any
            // exception clears the cache, so the next call looks it up again.
            if (dispatchOffsetMethod == null) {
                val success = mAppBarLayout.javaClass.superclass.superclass
                val method = success
                    .getDeclaredMethod(
                        "dispatchOffsetUpdates",
                        Int::class.javaPrimitiveType
                    )
                dispatchOffsetMethod = method
                if (method != null) {
                    method.isAccessible = true
                }
            }
            val method = dispatchOffsetMethod
            if (method != null) {
                // Listeners get the offset read back from the app bar after the behavior has been
                // updated.
                method.invoke(mAppBarLayout, mAppBarLayout.topAndBottomOffset)
            }
        } catch (e: Exception) {
            LynxLog.e(
                "FoldViewLayoutNG",
                "dispatchOffsetUpdate fail, offset is" + mAppBarLayout.topAndBottomOffset
            )
            dispatchOffsetMethod = null
        }
        // Returns the consumed distance with dy's sign: -50 - (-80) = 30 in the example above.
        return topAndBottomOffset - clamp
    }


    override fun hasNestedScrollingParent(): Boolean {
        // As a child, the helper is asked about type 0, the same type that every dispatch in this
        // class uses.
        return if (nestedScrollAsChild) nestedScrollHelper
            .hasNestedScrollingParent(0) else super.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.nestedScrollingEnabled
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // A vertical scroll from a descendant also starts this view's own nested scroll upward. It
        // is accepted if either this view or the base class takes it.
        val parentResult = super.onStartNestedScroll(child, target, nestedScrollAxes, type)
        if (!nestedScrollAsChild) {
            return parentResult
        }
        return ((nestedScrollAxes and View.SCROLL_AXIS_VERTICAL) != 0
                && startNestedScroll(nestedScrollAxes)) || parentResult
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (!nestedScrollAsChild) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }

        // 先由 [super.onNestedPreScroll] 消耗，再通过 dispatchNestedPreScroll 交给父布局
        val remain = IntArray(2)
        super.onNestedPreScroll(target, dx, dy, remain, type)
        val scrlOffset = IntArray(2)
        dispatchNestedPreScroll(dx, dy, scrlOffset, null)
        // The reported consumption is the sum of what the base class took and what the outer
        // parent took, and both were computed from the full dx/dy.
        consumed[0] = remain[0] + scrlOffset[0]
        consumed[1] = remain[1] + scrlOffset[1]
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (!nestedScrollAsChild) {
            super.onNestedPreScroll(target, dx, dy, consumed)
            return
        }

        // 先由 [super.onNestedPreScroll] 消耗，再通过 dispatchNestedPreScroll 交给父布局
        val remain = IntArray(2)
        super.onNestedPreScroll(target, dx, dy, remain)
        val scrlOffset = IntArray(2)
        dispatchNestedPreScroll(dx, dy, scrlOffset, null)
        consumed[0] = remain[0] + scrlOffset[0]
        consumed[1] = remain[1] + scrlOffset[1]
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return if (nestedScrollAsChild) {
            // As a child, the four-argument form is forwarded with type 0.
            dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)
        } else super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        // The helper always receives type 0, whatever type is passed in.
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        // The scroll is passed further up only when the app bar offset is 0.
        if (nestedScrollAsChild && mAppBarLayout.topAndBottomOffset == 0) {
            nestedScrollHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                null,
                type
            )
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)

        // AppBar 完全展开时，把滚动继续分发给父布局
        if (nestedScrollAsChild && mAppBarLayout.topAndBottomOffset == 0) {
            // Goes through the override below, which routes to the helper with type 0 while acting
            // as a child.
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
        }
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return if (nestedScrollAsChild) {
            nestedScrollHelper
                .dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0)
        } else {
            super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return if (nestedScrollAsChild) {
            startNestedScroll(axes, 0)
        } else super.startNestedScroll(axes)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // The helper always receives type 0 here, whatever type is passed in.
        return nestedScrollHelper.startNestedScroll(axes, 0)
    }

    override fun stopNestedScroll() {
        // Outside child mode the call is ignored and the base class is not told.
        if (nestedScrollAsChild) {
            stopNestedScroll(0)
        }
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollHelper.stopNestedScroll(type)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return if (nestedScrollAsChild) {
            nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
        } else super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return if (nestedScrollAsChild) {
            nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
        } else super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Offset in window reported by each nested scroll dispatch.
     */
    private val scrollOffset = IntArray(2)
    /**
     * Reused output buffer for pre-scroll consumption. The helper fills it, and it is read right
     * after each dispatch.
     */
    private val scrollConsumed = IntArray(2)

    override fun computeScroll() {
        // Each frame advances the scroller and turns the gap between its position and the app bar
        // offset into a delta; for example, currY -120 with offset -100 gives -20. The delta is
        // posted together with the current token.
        if (nestedScrollAsChild && scroller.computeScrollOffset()) {
            val offset = scroller.currY - mAppBarLayout.topAndBottomOffset
            val token = flingToken
            postOnAnimation { flingToParent(offset, token) }
            postInvalidateOnAnimation()
        }
        super.computeScroll()
    }

    /**
     * The reverse dispatch of scroll offset from child to parent.
     *
     * @param dyUnconsumed scroll distance consumed by clip-children
     * @param token        fling token
     */
    private fun flingToParent(dyUnconsumed: Int, token: Int) {
        if (token != flingToken) {
            // if new token, we stop here.
            return
        }
        // Example: a delta of -20 becomes dy 20. If no parent takes it during pre-scroll, the app
        // bar moves from -100 to -120, matching the scroller.
        if (dyUnconsumed != 0 && !dispatchNestedPreScroll(0, -dyUnconsumed, scrollConsumed, null)) {
            // dispatch pre-scroll and consume the overscroll distance,
            // which is [dyUnconsumed] here.
            consumeAppBarOffset(-dyUnconsumed)
        }
        // The same delta is then reported as consumed scroll, whoever actually took it.
        dispatchNestedScroll(0, -dyUnconsumed, 0, 0, null)
    }

    private fun cancelFling() {
        // Incrementing invalidates the tokens captured by posted frames, so those frames return
        // early even when already queued.
        ++flingToken
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
    }

    /**
     * Offset in window accumulated during the current drag.
     */
    private val totalScrollOffset: IntArray = IntArray(2)

    /**
     * Cached reflective handle used by consumeAppBarOffset; it is null until the first successful
     * lookup and after any failure.
     */
    private var dispatchOffsetMethod: Method? = null
    /**
     * Read by dispatchTouchEvent: while it is false and a gesture state is set, the next event is
     * rewritten as DOWN and the flag goes back to true.
     */
    private var needsActionDown: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (mFoldview.isEnableNewGesture) {
            // A false state swallows every event: it is reported as handled without reaching
            // children or this view's handlers.
            if (newGestureState == false) return true
            if (newGestureState != null && !needsActionDown) {
                ev?.action = MotionEvent.ACTION_DOWN
                needsActionDown = true
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
