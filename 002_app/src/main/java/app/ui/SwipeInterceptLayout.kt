/*
 * Wraps a scrolling child and an optional horizontally scrolling anchor RecyclerView, and decides
 * for each gesture who gets the touch stream. dispatchTouchEvent resets its state on every
 * ACTION_DOWN and then goes through four cases in order. A long-press freeze comes first, then a
 * horizontal drag on the anchor that passes straight to the children, then a takeover by
 * onTouchEventListener that cancels the children and blocks parent interception, and otherwise
 * normal dispatch. It also tracks velocity for gestures that start in scrollingChild, and it calls
 * slideDownLambda on a fast downward release or a nested fling. onInterceptTouchEvent,
 * onTouchEvent and requestDisallowInterceptTouchEvent all read the isIntercepting flag that the
 * takeover sets.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import u4.AppConfig

class SwipeInterceptLayout(context: Context, attrs: AttributeSet) : BaseNoticeView(context, attrs, 0) {

    // Read once; a negative value makes the cached values below come from lazy delegates
    val lazyInitMode: Int = FeatureFlags.value

    val viewConfiguration: ViewConfiguration by lazy { ViewConfiguration.get(context) }

    /**
     * Maximum fling velocity in px/s, which caps the tracker on ACTION_UP. With lazyInitMode < 0
     * it comes from maxVelocityLazy, and otherwise from a field filled on first read, so
     * ViewConfiguration is queried only once either way.
     */
    private val maxVelocity: Float
        get() = if (lazyInitMode < 0) {
        maxVelocityLazy!!.value
    } else {
        maxVelocityCache ?: viewConfiguration.scaledMaximumFlingVelocity.toFloat().also { maxVelocityCache = it }
    }

    /**
     * A fixed 2000 px/s threshold that is compared against the absolute vertical velocity on
     * ACTION_UP.
     */
    private val swipeRightSpeedLimit: Float
        get() = 2000f

    /**
     * Created only when lazyInitMode < 0, the same condition under which the getters unwrap it
     * with !!, so those assertions hold. lazyInitMode is declared above these initializers, so its
     * value is already set when they run.
     */
    private val touchSlopLazy: Lazy<Int>? = if (lazyInitMode < 0) lazy { viewConfiguration.scaledTouchSlop } else null
    private var touchSlopCache: Int? = null
    private val touchSlop: Int
        get() {
        if (lazyInitMode < 0) {
            return touchSlopLazy!!.value
        }
        return touchSlopCache ?: viewConfiguration.scaledTouchSlop.also { touchSlopCache = it }
    }
    private val maxVelocityLazy: Lazy<Float>? = if (lazyInitMode < 0) lazy { viewConfiguration.scaledMaximumFlingVelocity.toFloat() } else null
    private var maxVelocityCache: Float? = null
    private val velocityTrackerLazy: Lazy<VelocityTracker>? = if (lazyInitMode < 0) lazy { VelocityTracker.obtain() } else null
    private var velocityTracker: VelocityTracker? = null
    /**
     * One tracker per layout, cleared on every ACTION_DOWN and reused across gestures.
     */
    private val currentVelocityTracker: VelocityTracker
        get() = if (lazyInitMode < 0) {
        velocityTrackerLazy!!.value
    } else {
        velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
    }

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var lastRawY = 0f
    /**
     * Set when onTouchEventListener takes over, so a later real ACTION_CANCEL is swallowed because
     * the children were already sent one.
     */
    private var isDraggingHorizontal = false
    /**
     * Set once a move over the anchor RecyclerView passes touch slop horizontally. From then until
     * the next ACTION_DOWN, every event goes straight to the children.
     */
    private var isHorizontalDrag = false
    private var anchorRecyclerView: RecyclerView? = null
    
    var scrollingChild: RecyclerView? = null
    var flingUpLambda: ((Float) -> Unit)? = null
    var flingDownLambda: ((Float) -> Unit)? = null
    var slideDownLambda: (() -> Unit)? = null
    var obtainAnchorViewLambda: (() -> View)? = null
    var gestureDetector: GestureDetector? = null
    var onTouchEventListener: ((MotionEvent) -> Boolean)? = null
    var onNextDownListener: (() -> Unit)? = null 
    private var longPressFrozen: (() -> Boolean)? = null
    var onLongPressFreezeReset: (() -> Unit)? = null
    private var isDownInScrollingChild = false
    private var isIntercepting = false
    /**
     * Raw screen Y change of the latest move step only, not the change since down; a positive
     * value means the finger moved down.
     */
    private var rawDeltaY = 0f
    
    var flingSlideDownDeltaY = 150 

    /**
     * 150dp and 300dp converted to pixels and truncated; at density 2.75 they are 412 and 825.
     */
    var flingThreshold = (150 * context.resources.displayMetrics.density).toInt()
    var flingUpThreshold = (300 * context.resources.displayMetrics.density).toInt()

    fun setLongPressFrozen(function: (() -> Boolean)?) {
        longPressFrozen = function
    }

    /**
     * Tests the event's local coordinates, truncated to Int, against the rect that
     * getDescendantRect fills for view and this layout. A null or not VISIBLE view counts as a
     * miss. Rects come from the shared pool, or are new when the pool gives none, and are emptied
     * before release.
     */
    fun isEventInView(event: MotionEvent, view: View?): Boolean {
        if (view == null || view.visibility != VISIBLE) return false
        val pool = rectPool
        val r = pool.acquire() ?: Rect()
        getDescendantRect(r, view, this)
        try {
            return r.contains(event.x.toInt(), event.y.toInt())
        } finally {
            r.setEmpty()
            pool.release(r)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // While frozen, the children see nothing but a synthetic ACTION_CANCEL at the end of the
        // gesture. onLongPressFreezeReset then runs even if that dispatch throws, and every other
        // event is consumed here.
        if (longPressFrozen?.invoke() == true) {
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                val cancel = MotionEvent.obtain(event)
                cancel.action = MotionEvent.ACTION_CANCEL
                try { return super.dispatchTouchEvent(cancel) } finally {
                    onLongPressFreezeReset?.invoke()
                    cancel.recycle()
                }
            }
            return true
        }

        // A second finger cancels the detector's current gesture, and later multi-pointer events
        // are kept from it, so it only sees single-pointer streams.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            val cancelEvent = MotionEvent.obtain(event)
            cancelEvent.action = MotionEvent.ACTION_CANCEL
            gestureDetector?.onTouchEvent(cancelEvent)
            cancelEvent.recycle()
        } else if (event.pointerCount <= 1) {
            
            gestureDetector?.onTouchEvent(event)
        }
        
        // Every flag is reset here for each gesture, so state from a gesture that ended without UP
        // or CANCEL can't leak into the next one.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            isDownInScrollingChild = false
            rawDeltaY = 0f
            isIntercepting = false
            isDraggingHorizontal = false
            isHorizontalDrag = false
            // The anchor is kept only if the down lands inside it and it is a RecyclerView.
            anchorRecyclerView = obtainAnchorViewLambda?.invoke()?.let { anchorView ->
                if (isEventInView(event, anchorView) && anchorView is RecyclerView) anchorView else null
            }
            downX = event.x
            lastX = downX
            downY = event.y
            lastY = downY
            lastRawY = event.rawY
            val rawX = event.rawX
            val rawY = event.rawY
            
            // Clearing before adding the down event makes the velocity reflect only this gesture.
            currentVelocityTracker.clear()
            currentVelocityTracker.addMovement(event)
            
            isDownInScrollingChild = isEventInView(event, scrollingChild)
            onNextDownListener?.invoke()
        }
        
        
        var deltaX = 0f
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val currentX: Float
                val lastCurrentX: Float
                val directionY = event.y - lastY
                // In RTL the operands swap, so a positive deltaX means the finger moved left. For
                // example, lastX 100 and x 80 give 20 in RTL and -20 otherwise.
                if (RtlUtils.isRtl(context)) {
                    
                    currentX = lastX
                    lastCurrentX = event.x
                } else {
                    
                    currentX = event.x
                    lastCurrentX = lastX
                }
                deltaX = currentX - lastCurrentX
                
                if (deltaX > 0) {
                    val directionMatch = when (SwipeConfigFlag.value.value.toInt()) {
                        1 -> kotlin.math.abs(deltaX) * 0.5 > kotlin.math.abs(directionY)
                        else -> kotlin.math.abs(deltaX) > kotlin.math.abs(directionY)
                    }
                    if (directionMatch && kotlin.math.abs(deltaX) > touchSlop) {
                        
                    }
                }


                
                // After the down event, only gestures that began in scrollingChild feed the
                // tracker and rawDeltaY.
                if (isDownInScrollingChild) {
                    val velocityTracker = currentVelocityTracker
                    velocityTracker.addMovement(event)
                    rawDeltaY = event.rawY - lastRawY
                    lastRawY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                val velocityTracker = currentVelocityTracker
                // A unit of 1000 gives pixels per second, capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity)
                val velocityY = velocityTracker.yVelocity
                val velocityX = velocityTracker.xVelocity

                
                if (isDownInScrollingChild) {
                    when {
                        // Only the magnitude of the velocity is tested, and the direction comes
                        // from the last step. For example, velocityY 2500 with rawDeltaY 6 fires,
                        // while velocityY 1800 does not.
                        kotlin.math.abs(velocityY) > swipeRightSpeedLimit && rawDeltaY > 0 -> {
                            
                            slideDownLambda?.invoke()
                        }
                        else -> {
                            
                        }
                    }
                }

                

                isDownInScrollingChild = false
                rawDeltaY = 0f
            }
            MotionEvent.ACTION_CANCEL -> {
                
                
                isDownInScrollingChild = false
                rawDeltaY = 0f
            }
        }
        
        // A real cancel after the takeover is consumed without forwarding, since the children
        // already received one.
        if (isDraggingHorizontal) {
            if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
                isDraggingHorizontal = false
                return true
            }
        }

        // The anchor claims the gesture when the movement since down exceeds touchSlop, is more
        // horizontal than vertical, and the list can still scroll that way. A dx > 0, with the
        // finger moving right, checks direction -1, toward the list's start.
        if (!isHorizontalDrag && event.actionMasked == MotionEvent.ACTION_MOVE) {
            anchorRecyclerView?.let { rv ->
                val dx = event.x - downX
                val dy = event.y - downY
                val adx = kotlin.math.abs(dx)
                val ady = kotlin.math.abs(dy)
                if (adx > touchSlop && adx > ady) {
                    val directionNeg = dx > 0
                    if (rv.canScrollHorizontally(if (directionNeg) -1 else 1)) {
                        isHorizontalDrag = true
                    }
                }
            }
        }
        if (isHorizontalDrag) {
            return super.dispatchTouchEvent(event)
        }

        // onTouchEventListener is invoked before the isIntercepting check, so it sees every event
        // that gets this far, including events during a takeover; its first true starts the
        // takeover.
        if (onTouchEventListener?.invoke(event) == true && !isIntercepting) {
            isIntercepting = true
            parent?.requestDisallowInterceptTouchEvent(true)
            // Stops the child's fling and sets its scroll state to idle, so the list doesn't keep
            // moving under the takeover.
            scrollingChild?.let { rv ->
                rv.stopScroll()
                AppConfig.setScrollState(RecyclerView.SCROLL_STATE_IDLE, rv)
            }
            
            val cancelEvent = MotionEvent.obtain(event)
            cancelEvent.action = MotionEvent.ACTION_CANCEL
            isDraggingHorizontal = true 
            super.dispatchTouchEvent(cancelEvent)
            cancelEvent.recycle()

            parent?.requestDisallowInterceptTouchEvent(true)
            
            return true
        }

        // During a takeover every event is consumed, and UP or CANCEL ends it and hands
        // interception back to the parent.
        if (isIntercepting) {
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                isIntercepting = false
                isDraggingHorizontal = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            return true
        }

        return super.dispatchTouchEvent(event)
    }





    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detector is built only when none is set, and it is dropped on detach. After a detach
        // and reattach, any detector assigned from outside is replaced by one using
        // SwipeGestureListener.
        if (gestureDetector == null) {
            gestureDetector = GestureDetector(context, SwipeGestureListener(this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gestureDetector = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isIntercepting) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isIntercepting) return true
        return super.onTouchEvent(event)
    }

    
    /**
     * While intercepting, children can't re-enable parent interception, but requests to disallow
     * it still pass.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (isIntercepting && !disallowIntercept) {
            return
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // A negative velocityY in a nested pre-fling triggers slideDownLambda, but the fling is
        // not consumed, because super's answer is returned.
        if (velocityY < 0) {
            slideDownLambda?.invoke()
        }
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    companion object {
        /**
         * One pool is shared by every instance, and isEventInView returns each rect to it after
         * use.
         */
        val rectPool = ObjectPool<Rect>(12)
    }
}
