/*
 * Manages one floating call button placed over the host activity's content root: it builds the
 * button's view tree, moves it between roots, and keeps it on the left or right edge, either fully
 * shown or collapsed partly past that edge. Touch handling drags it within vertical limits. On
 * release it treats a short still press as a click or expand, a horizontal swipe as collapse or
 * expand, and any other release as a snap to the nearer edge. Positions live in the container's
 * marginStart/topMargin and are copied into savedPosition. The lifecycle runs show, then showView
 * (which needs STATE_SHOW), then an auto-dismiss timer, then onCleared, which sets STATE_DESTROY
 * and blocks show until clear returns state to STATE_INIT. All state sits in this one object;
 * views are touched from the main thread, which is also where its coroutines run.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.saas.host.api.feature.perf.PerfFeature
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Single shared instance: it is the container's touch listener and the FloatButtonCallback handed
 * to activityHelper and pageTypeResolver, so those helpers read and drive the same position and
 * collapse state held here.
 */
object FloatButtonSnapManager : View.OnTouchListener, FloatButtonCallback {

    /**
     * True while the button sits partly past its side's edge; snapOut flips it when its animation
     * starts, not when it ends.
     */
    var isCollapsed = false
    /**
     * Held weakly so this long-lived object does not keep an activity reachable; getActivity
     * yields null once the activity is collected.
     */
    var activityRef: WeakReference<Activity>? = null
    var dialogFragment: DialogFragment? = null
    /**
     * The container built by showView; null before the first build and after onCleared or clear,
     * and most methods return early while it is null.
     */
    var rootView: ViewGroup? = null
    var clickCallback: ((Activity) -> Unit)? = null
    var isShowing = false
    /**
     * clear disposes the subscription only when this flag is set, and resets the flag and handle
     * together.
     */
    var isSubscribed = false
    var disposable: DisposeHandle? = null
    /**
     * Last marginStart (x) and topMargin (y); written on each drag move, on non-animated snaps and
     * at the end of animateMargins, and read by computeBounds and restoreMargins.
     */
    var savedPosition: SnapPosition? = null
    var viewHolder: FloatButtonViewHolder? = null
    /**
     * Holds only the collapse/expand animator; snapOut cancels it before starting a new one, and
     * release cancels it.
     */
    var snapAnimator: ValueAnimator? = null
    /**
     * Set by the auto-dismiss coroutine when it starts running and reset by startAutoDismiss and
     * onCleared; the timer dismisses only while it is still true.
     */
    var isAttached = false
    var showJob: Job? = null
    /**
     * Reset when the timer restarts; if it is set while the timer waits, the timeout passes
     * without dismissing.
     */
    var isPendingReset = false
    var config: CallStateStoreApi? = null
    var autoDismissJob: Job? = null
    var layoutListener: LayoutListenerHolder? = null
    var listenedView: View? = null
    /**
     * Dropped when a drag begins and by removeLayoutListener.
     */
    var touchAnchor: Int? = null
    /**
     * When positive, ACTION_MOVE keeps the button at least bottomLimit plus topMargin above the
     * parent's bottom; 0 disables that bound, and removeLayoutListener resets it to 0.
     */
    var bottomLimit = 0
    /**
     * Pointer and margin snapshot from ACTION_DOWN; each move is applied as an offset from these
     * values, not accumulated from the previous move.
     */
    var downRawX = 0f
    var downRawY = 0f
    var downMarginStart = 0
    var downMarginTop = 0
    var downTime = 0L
    /**
     * Set once the pointer moves more than 10 px on either axis; ACTION_UP uses it to tell a tap
     * from a drag.
     */
    var hasDragged = false
    /**
     * True from the start of the scale-in in show until resetEntering or clear; reported through
     * isEnterAnimating.
     */
    var isEntering = false
    /**
     * Consumed once by the reuse path of showView, which fades the button in; clear also resets
     * it.
     */
    var pendingFadeIn = false
    /**
     * showView builds or keeps the view only in STATE_SHOW; in STATE_DESTROY show returns at once
     * and hide leaves the state unchanged.
     */
    var state = SnapState.STATE_INIT
    /**
     * Edge the button belongs to; it picks the collapse target, the arrow placement and which
     * swipe direction collapses.
     */
    var side = WidgetDirection.RIGHT
    val activityHelper = ActivityHelper(this)
    val buttonSize = DensityUtils.dp2px(DimensionUtils.dp(32))
    val pageTypeResolver = PageTypeResolver(this)
    /**
     * Main.immediate with a SupervisorJob: a coroutine launched from the main thread starts
     * running at once, and one failing child does not cancel the others.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val topMargin = DensityUtils.dp2px(DimensionUtils.dp(8))
    val sideMargin = DensityUtils.dp2px(DimensionUtils.dp(8))
    // marginStart on the left edge while collapsed: only part of the button stays on screen
    val hiddenOffset =
        -(DensityUtils.dp2px(DimensionUtils.dp(64)) - DensityUtils.dp2px(DimensionUtils.dp(18)))
    /**
     * Horizontal distance a release must exceed to count as a collapse or expand swipe.
     */
    val swipeThreshold = DensityUtils.dp2px(DimensionUtils.dp(20))
    var dragStartStatus = CallRoomStatus.NONE // page type captured on ACTION_DOWN
    /**
     * Values that reset restores on the background and container after a collapse.
     */
    val cornerRadius = DimensionUtils.dp(12)
    val blurRadius = DimensionUtils.dp(8)
    val elevation = DimensionUtils.dp(4)
    /**
     * isDark holds the theme seen at the last build or theme update; it is null after clear or
     * onCleared, so the next comparison in showView is a change.
     */
    val themeState = ThemeState()
    val animDuration = 200L
    /**
     * Container width and height in px; computeBounds uses it as the view width before the view is
     * measured.
     */
    val sizeInt = DensityUtils.dp2px(DimensionUtils.dp(64))

    override fun getRootViewGroup(): ViewGroup? {
        return rootView
    }

    /**
     * Detaches the global layout and insets listeners from whichever view they were added to,
     * which can differ from the current rootView, then forgets the anchor and the bottom limit.
     */
    fun removeLayoutListener() {
        val holder = layoutListener
        if (holder != null) {
            // ViewTreeObserver throws when used after it is no longer alive, so removal is skipped
            // then; the insets listener is still cleared.
            if (holder.view.viewTreeObserver.isAlive) {
                holder.view.viewTreeObserver.removeOnGlobalLayoutListener(holder)
            }
            InsetsListenerCompat.set(holder.view, null)
        }
        layoutListener = null
        listenedView = null
        touchAnchor = null
        bottomLimit = 0
    }

    /**
     * Full teardown: release stops all work, then the container is detached and state becomes
     * STATE_DESTROY. If rootView is already null, only release runs and state is left as it is.
     */
    fun onCleared() {
        release()
        val root = rootView
        if (root != null) {
            val parent = root.parent
            if (parent is ViewGroup) {
                parent.removeView(root)
            }
            this.rootView = null
            themeState.isDark = null
            config = null
            // From here show returns early until clear sets STATE_INIT again.
            state = SnapState.STATE_DESTROY
            isShowing = false
            isAttached = false
        }
    }

    /**
     * Prefers the activity behind the context of the view the button is attached to, since
     * showView can move it to another root; otherwise it falls back to the weakly held activity.
     */
    override fun getCurrentActivity(): Activity? {
        val r = this.rootView
        val parent = r?.parent

        if (parent is ViewGroup) {
            val ctx = parent.context
            if (ctx != null) {
                val act = ctx.resolveActivity()
                if (act != null) return act
            }
        }

        return getActivity()
    }

    override fun getHostActivity(): Activity? {
        return getActivity()
    }

    fun getIndicator(): AnimationIconView? {
        val holder = viewHolder
        if (holder != null) return holder.lottieView
        return null
    }

    fun getActivity() = activityRef?.get()

    /**
     * Posting to the root's queue lets snapToEdge run after pending layout, so it reads current
     * widths; snapToEdge checks isBlocked again when it runs.
     */
    override fun postSnap() {
        val root = rootView ?: return
        if (isBlocked()) return
        HandlerHook.viewPost(root, PostSnapRunnable)
    }

    /**
     * Hides without detaching or releasing anything; the reuse path of showView makes the button
     * visible again.
     */
    fun hide() {
        rootView?.setVisibility(View.GONE)
        isShowing = false
        if (state != SnapState.STATE_DESTROY) state = SnapState.STATE_CLOSE
    }

    /**
     * One shared runnable, so repeated postSnap calls reuse the same object.
     */
    private object PostSnapRunnable : Runnable {
        override fun run() {
            FloatButtonSnapManager.snapToEdge()
        }
    }

    /**
     * Restores the expanded look and clears the collapsed flag and saved position; it neither
     * moves the view nor cancels animations.
     */
    fun reset() {
        state = SnapState.STATE_INIT
        savedPosition = null
        isCollapsed = false
        viewHolder?.iconLayout?.alpha = 1f
        viewHolder?.blurLayout?.translationX = 0f
        viewHolder?.blurLayout?.visibility = View.GONE
        viewHolder?.background?.cornerRadius = cornerRadius
        viewHolder?.background?.alpha = 255
        rootView?.elevation = elevation
    }

    /**
     * Restarts the dismissal timer. Any earlier timer is cancelled first, so only the latest call
     * can dismiss, and without a config nothing is scheduled.
     */
    fun startAutoDismiss() {
        autoDismissJob?.cancel()
        autoDismissJob = null
        isAttached = false
        isPendingReset = false

        val store = config ?: return
        autoDismissJob = scope.launch {
            isAttached = true
            // The setting is in seconds; a value of 5 gives a 5000 ms wait.
            val autoDismissDelay = FloatButtonConfig.current().floatButtonAutoDismissSec * 1000L
            delay(autoDismissDelay)

            // A restart or onCleared resets isAttached, and a set isPendingReset vetoes the
            // dismissal.
            if (isAttached && !isPendingReset) {
                onCleared()
            }
        }
    }

    /**
     * Stops what the button started without detaching its view: the show and dismiss jobs, the tab
     * listener, pending page-type work, layout listeners, helper state, the collapse animator, and
     * the call session's animation and hooks.
     */
    fun release() {
        showJob?.cancel()
        showJob = null
        val listener = pageTypeResolver.tabListener
        if (listener != null) {
            pageTypeResolver.tabListener = null
            val activity = pageTypeResolver.callback.getHostActivity()
            if (activity is HostActivity) {
                // Errors while removing the tab listener are swallowed so the rest of the release
                // still runs.
                try {
                    activity.awemeInfoHelper().removeTabChangeListener(listener)
                } catch (e: Throwable) {
                }
            }
        }
        pageTypeResolver.cancelPending()
        pageTypeResolver.clearPageType()
        autoDismissJob?.cancel()
        autoDismissJob = null
        removeLayoutListener()
        activityHelper.release()
        snapAnimator?.cancel()
        snapAnimator = null
        viewHolder?.callSession?.let { session ->
            session.lottieView.cancelAnimation()
            session.lifecycleHook = null
            session.cleanupHook = null
            session.iconListener = null
        }
        // After this, holder-based calls such as getIndicator, updateArrow and reset do nothing
        // until showView builds a new holder.
        viewHolder = null
    }

    /**
     * Toggles between the collapsed (mostly off-screen) and expanded state.
     */
    fun snapOut() {
        val root = rootView ?: return
        val parent = root.parent as? ViewGroup ?: return
        val lp = root.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val currentMarginStart = lp.marginStart
        val parentW = parent.width
        val viewW = root.width
        val willCollapse = !isCollapsed
        // Example with a 64 dp view: collapsed on the left, marginStart is -46 dp, leaving 18 dp
        // on screen; collapsed on the right it is parentW + 46 dp - 64 dp, again leaving 18 dp
        // visible.
        val targetMarginStart = if (willCollapse) {
            // Collapse: push the button partly past the edge of its side
            if (side == WidgetDirection.LEFT) {
                hiddenOffset
            } else {
                parentW - hiddenOffset - viewW
            }
        } else {
            // Expand: back to the regular edge margin of its side
            if (side == WidgetDirection.LEFT) {
                sideMargin
            } else {
                parentW - sideMargin - viewW
            }
        }
        // The arrow is placed for the current side before the backdrop that holds it becomes
        // visible.
        if (willCollapse) {
            updateArrow()
        }
        // A running toggle is cancelled, and the new one starts from the current marginStart, so a
        // quick second tap reverses from wherever the first one stopped.
        snapAnimator?.cancel()

        if (willCollapse) {
            viewHolder?.blurLayout?.visibility = View.VISIBLE
        }

        val animator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(CollapseUpdateListener(root, currentMarginStart, targetMarginStart, willCollapse))
                addListener(CollapseEndListener(targetMarginStart, willCollapse))
                start()
            }
        snapAnimator = animator
        // Flipped as the animation starts, so snaps and touches during the 200 ms already see the
        // new state.
        isCollapsed = willCollapse
    }

    /**
     * Clears all state of the button.
     */
    fun clear() {
        // Resets what onCleared resets, plus the subscription, activity, callbacks, flags and
        // saved position, but returns state to STATE_INIT instead of STATE_DESTROY, so a later
        // show builds a new container.
        release()
        if (isSubscribed) {
            disposable?.dispose()
            disposable = null
            isSubscribed = false
        }
        pageTypeResolver.pageType = CallRoomStatus.NONE
        state = SnapState.STATE_INIT
        setActivity(null)
        rootView = null
        themeState.isDark = null
        config = null
        dialogFragment = null
        clickCallback = null
        isShowing = false
        isAttached = false
        pendingFadeIn = false
        isEntering = false
        savedPosition = null
    }

    /**
     * On the LEFT side the arrow sits at the end of the backdrop, turned 180 degrees; on the RIGHT
     * side it sits at the start, unrotated.
     */
    fun updateArrow() {
        viewHolder?.arrowView?.let { arrow ->
            val alumniLp = arrow.layoutParams as FrameLayout.LayoutParams
            if (side == WidgetDirection.LEFT) {
                alumniLp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                arrow.rotation = 180f
            } else {
                alumniLp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                arrow.rotation = 0f
            }
            // The params are set again so the gravity change leads to a new layout.
            arrow.layoutParams = alumniLp
        }
    }

    /**
     * Does nothing when the current root is already being listened to; otherwise it moves the
     * global layout and insets listeners onto the current root, so only one view is listened to at
     * a time.
     */
    override fun attachLayoutListener() {
        val root = rootView ?: return
        if (listenedView === root && layoutListener != null) return
        removeLayoutListener()
        listenedView = root
        val holder = LayoutListenerHolder(root, LayoutChangeCallback())
        root.viewTreeObserver.addOnGlobalLayoutListener(holder)
        InsetsListenerCompat.set(root, ViewAttachListener(holder))
        ViewAttachHelper.register(root)
        layoutListener = holder
    }

    override fun isEnterAnimating(): Boolean {
        return isEntering
    }

    /**
     * Returns NONE when blocked. When the top entry is the main page with a HostActivity, the type
     * is resolved live from its page type name; otherwise the type last stored in pageTypeResolver
     * is returned.
     */
    override fun getPageType(): CallRoomStatus {
        val resolver = pageTypeResolver
        if (resolver.callback.isBlocked()) return CallRoomStatus.NONE
        val top = ActivityProvider2.top()
        if (top != null && top.owner is MainPage) {
            val topActivity = top.activity()
            val activity = topActivity?.resolveActivity()
            if (activity is HostActivity) {
                return PageTypeResolver.resolve(activity, activity.awemeInfoHelper().getPageTypeName())
            }
            return resolver.pageType
        }
        return resolver.pageType
    }

    override fun isBlocked() = activityHelper.isLocked()

    override fun resetEntering() {
        isEntering = false
    }

    /**
     * Moves only horizontally and keeps the collapsed or expanded state. It returns early when the
     * button already sits on its side's edge; otherwise it picks the side by the view's center.
     */
    override fun snapToEdge() {
        val root = rootView ?: return
        if (isBlocked()) return
        val parent = root.parent as? ViewGroup ?: return
        // Nothing moves before the parent has a width, since every target depends on it.
        if (parent.width == 0) return
        val lp = root.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val currentMarginStart = lp.marginStart
        val viewW = root.width
        val parentW = parent.width
        val edgeMarginStart = if (isCollapsed) {
            if (side == WidgetDirection.LEFT) hiddenOffset else parentW - hiddenOffset - viewW
        } else if (side == WidgetDirection.LEFT) {
            sideMargin
        } else {
            parentW - sideMargin - viewW
        }
        if (currentMarginStart == edgeMarginStart) return
        // Example: parent 1080 px, view 192 px, marginStart 300: the center is 396, which is below
        // 540, so the side is LEFT and the target is sideMargin, or hiddenOffset while collapsed.
        val newSide = if (viewW / 2 + currentMarginStart < parentW / 2) WidgetDirection.LEFT else WidgetDirection.RIGHT
        val targetMarginStart = if (isCollapsed) {
            if (newSide == WidgetDirection.LEFT) hiddenOffset else parentW - hiddenOffset - viewW
        } else if (newSide == WidgetDirection.LEFT) {
            sideMargin
        } else {
            parentW - sideMargin - viewW
        }
        val sideChanged = side != newSide
        side = newSide
        // The arrow only needs moving when the side changes while the backdrop is showing.
        if (isCollapsed && sideChanged) updateArrow()
        animateMarginStart(currentMarginStart, targetMarginStart, root)
    }

    /**
     * Initial position of the button inside [j]'s content root, or null if it is not laid out yet.
     */
    fun computeBounds(j: HostActivity): Pair<Int, Int>? {
        val root = activityHelper.findRoot(j) ?: return null
        // Falls back to the content view's width while the found root is still zero wide; a zero
        // or missing width gives null.
        val rootWidth = if (root.width > 0) root.width else ((j as Activity).findViewById<View>(android.R.id.content)?.width ?: return null)
        return if (rootWidth > 0) {
            val saved = savedPosition
            val initialX: Int
            val initialY: Int
            if (saved != null) {
                initialX = saved.x
                initialY = saved.y
            } else {
                // Default spot: the right edge, 300 dp down. Example: width 1080, sideMargin 24,
                // size 192 gives x = 864.
                initialX = rootWidth - sideMargin - sizeInt
                initialY = DensityUtils.dp2px(DimensionUtils.dp(300))
            }
            Pair(initialX, initialY)
        } else {
            null
        }
    }

    /**
     * Null clears the reference; a non-null activity replaces it.
     */
    fun setActivity(activity: Activity?) {
        if (activity == null) {
            activityRef?.clear()
            activityRef = null
            return
        }
        activityRef = WeakReference(activity)
    }

    /**
     * Pulls the button back inside the limits from SnapUtils.clampBounds and reports whether
     * anything moved. While collapsed, only the top can change; marginStart and side stay.
     */
    override fun moveToBounds(animate: Boolean): Boolean {
        val root = rootView ?: return false
        if (isBlocked()) return false
        val parent = root.parent as? ViewGroup ?: return false
        if (parent.width == 0 || parent.height == 0) return false

        val params = root.layoutParams as? ViewGroup.MarginLayoutParams ?: return false
        val currentMarginStart = params.marginStart
        val currentTop = params.topMargin
        val w = root.width
        val h = root.height

        // While collapsed, clamp from the expanded edge position
        val baseX = if (isCollapsed) {
            if (side == WidgetDirection.LEFT) sideMargin else parent.width - sideMargin - w
        } else currentMarginStart

        // If SnapUtils.isInside rejects the current top, nothing moves and false is returned.
        if (!SnapUtils.isInside(currentTop, h, parent)) {
            return false
        }
        val bounds = SnapUtils.clampBounds(baseX, currentTop, h, parent)
        var targetMarginStart = bounds.first
        val targetY = bounds.second
        if (isCollapsed) {
            targetMarginStart = currentMarginStart
        }

        // Already within bounds: false tells the caller nothing changed.
        if (targetMarginStart == currentMarginStart && targetY == currentTop) return false

        side = if (isCollapsed) side else if (w / 2 + targetMarginStart < parent.width / 2) {
            WidgetDirection.LEFT
        } else {
            WidgetDirection.RIGHT
        }

        if (animate) {
            // The animated path stores savedPosition when the animation ends; the direct path
            // below stores it now.
            animateMargins(root, currentMarginStart, currentTop, targetMarginStart, targetY)
        } else {
            val lp = root.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = targetMarginStart
            lp.topMargin = targetY
            root.layoutParams = lp
            savedPosition = SnapPosition(targetMarginStart, targetY)
        }
        return true
    }

    /**
     * Applies the saved position to a view, such as a newly built container; without a saved
     * position or margin params, the view is left unchanged.
     */
    override fun restoreMargins(view: View) {
        val pos = savedPosition ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.marginStart = pos.x
        lp.topMargin = pos.y
        view.layoutParams = lp
    }

    /**
     * Uses SnapUtils.fieldTopLimit only for a HostActivity when ActivityProvider2.isFeed() holds
     * and the page type name is "HOME"; when blocked or in any other case, the base limit is used.
     */
    fun getTopLimit(v: View): Int {
        val baseTopLimit = SnapUtils.topLimit(v)
        if (isBlocked()) return baseTopLimit
        val parent = v.parent
        val activity = if (parent is ViewGroup) parent.context?.resolveActivity() else null
        if (activity is HostActivity) {
            return if (ActivityProvider2.isFeed() && activity.awemeInfoHelper().getPageTypeName() == "HOME") {
                SnapUtils.fieldTopLimit(v)
            } else {
                baseTopLimit
            }
        }
        return baseTopLimit
    }

    /**
     * @param targetStatus Page type to snap for
     * @param animate Animate to the new position instead of applying it at once
     */
    override fun snapTo(targetStatus: CallRoomStatus, animate: Boolean): Boolean {
        val root = rootView ?: return false
        if (isBlocked()) return false
        val parent = root.parent as? ViewGroup ?: return false
        if (parent.width == 0 || parent.height == 0) return false

        val params = root.layoutParams as? ViewGroup.MarginLayoutParams ?: return false
        val currentMarginStart = params.marginStart
        val currentTop = params.topMargin
        val w = root.width
        val h = root.height

        // While collapsed, compute from the expanded edge position
        val baseX = if (isCollapsed) {
            if (side == WidgetDirection.LEFT) sideMargin else parent.width - sideMargin - w
        } else currentMarginStart
        val ctx = parent.context

        // Only FEED and BOTTOM_TAB_ONLY are handled. FEED needs a top that SnapUtils.isInside
        // accepts; BOTTOM_TAB_ONLY needs the button's bottom to reach into the navigation bar
        // height at the bottom of the parent.
        val canSnap = when (targetStatus) {
            CallRoomStatus.FEED -> SnapUtils.isInside(currentTop, h, parent)
            CallRoomStatus.BOTTOM_TAB_ONLY -> currentTop + h > parent.height - SnapUtils.navBarHeight(ctx)
            else -> return false
        }
        if (!canSnap) return false

        val targetY: Int
        val targetSide: WidgetDirection
        val targetMarginStart: Int

        when (targetStatus) {
            CallRoomStatus.FEED -> {
                val bounds = SnapUtils.clampBounds(baseX, currentTop, h, parent)
                // Only the vertical part of the clamp is used; the horizontal target comes from
                // the nearer edge.
                targetY = bounds.second

                // Closest edge
                val distLeft = baseX - sideMargin
                val distRight = parent.width - sideMargin - w - baseX
                // Ties go left. Example: parent 1080, w 192, sideMargin 24, baseX 400: distLeft is
                // 376 and distRight is 464, so the button goes left.
                targetMarginStart = if (distLeft <= distRight) sideMargin else parent.width - sideMargin - w
                targetSide = if (
                    targetMarginStart + w / 2 < parent.width / 2
                ) {
                    WidgetDirection.LEFT
                } else {
                    WidgetDirection.RIGHT
                }
            }

            CallRoomStatus.BOTTOM_TAB_ONLY -> {
                // Bottom-left corner above the navigation bar
                targetSide = WidgetDirection.LEFT
                targetY = parent.height - SnapUtils.navBarHeight(ctx) - h
                targetMarginStart = sideMargin
            }

            else -> return false
        }
        // While collapsed, the chosen side's hidden position replaces the expanded marginStart.
        val targetMarginStart2 = if (isCollapsed) {
            if (targetSide == WidgetDirection.LEFT) hiddenOffset else parent.width - hiddenOffset - w
        } else targetMarginStart

        val sideChanged = side != targetSide
        side = targetSide
        if (isCollapsed && sideChanged) updateArrow()

        if (animate) {
            animateMargins(root, currentMarginStart, currentTop, targetMarginStart2, targetY)
            return true
        }
        val lp = root.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = targetMarginStart2
        lp.topMargin = targetY
        root.layoutParams = lp
        savedPosition = SnapPosition(targetMarginStart2, targetY)
        return true
    }

    /**
     * Has three paths. Outside STATE_SHOW, the container is detached and forgotten. With no
     * container, a new one is built and added to the activity's root. Otherwise the existing one
     * is shown, moved to this root if needed, recolored on a theme change and snapped.
     */
    fun showView(activity: Activity, fragment: DialogFragment) {
        if (state != SnapState.STATE_SHOW) {
            removeLayoutListener()
            rootView?.let { v ->
                (v.parent as? ViewGroup)?.removeView(v)
                this.rootView = null
            }
            return
        }
        // Returns with no change when activityHelper finds no root for this activity.
        val root = activityHelper.findRoot(activity) ?: return

        val current = rootView
        if (current == null) {
            val resolvedActivity = ThemeState.resolveActivity(activity)
            // isDark records the theme, so the reuse path recolors only when it changes.
            themeState.isDark = ThemeUtils.getThemeName(resolvedActivity) == "TikTok Theme Dark"

            val themeId = if (ThemeUtils.getThemeName(resolvedActivity) != "TikTok Theme Dark") {
                2131886958
            } else {
                2131886954
            }
            val themedContext = ThemedContext(resolvedActivity, themeId)

            val drawable = GradientDrawable()
            drawable.setColor(ColorResolver.resolveColor(2131100640, themedContext))
            drawable.cornerRadius = cornerRadius
            val container = FloatButtonContainer(themedContext)
            // The size is fixed at sizeInt on both axes; only the margins position the button
            // within the root.
            val params = ViewGroup.MarginLayoutParams(sizeInt, sizeInt)
            ViewSetup.prepare(container)
            container.layoutParams = params
            container.background = drawable
            container.elevation = elevation
            container.outlineProvider = ViewOutlineProvider.BACKGROUND
            // Clipping to the background outline keeps the children inside the rounded corners.
            container.clipToOutline = true

            val iconLayout = LinearLayout(themedContext).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
            }

            val accentColor = ColorResolver.resolveColor(2131100131, themedContext)

            val iconAnimationView = AnimationIconView(themedContext).apply {
                layoutParams = FrameLayout.LayoutParams(
                    buttonSize,
                    buttonSize,
                    Gravity.CENTER
                )
                repeatCount = -1
                translationY = 0f
            }

            val staticLogoView = TuxIconView(themedContext).apply {
                layoutParams = FrameLayout.LayoutParams(
                    DensityUtils.dp2px(DimensionUtils.dp(28)),
                    DensityUtils.dp2px(DimensionUtils.dp(28)),
                    Gravity.CENTER
                )
                setIconRes(2130774914)
                setTintColor(accentColor)
            }

            val callSession = CallSession2(iconAnimationView)
            callSession.setTint(accentColor)

            val iconListener =
                LottieIconListener(iconAnimationView, staticLogoView)
            callSession.iconListener = iconListener

            // If the session reports that it has already started, the icon listener starts at
            // once.
            if (callSession.started) {
                iconListener.start()
            }

            val iconFrameLayout = FrameLayout(themedContext).apply {
                layoutParams = LinearLayout.LayoutParams(buttonSize, buttonSize)
                // Static icon below, animation on top
                addView(staticLogoView)
                addView(iconAnimationView)
            }

            // Timer text below the icon, hidden at first
            val timerText = TuxTextView(themedContext).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setTuxFont(62)
                setTextColorRes(2131100131)
                visibility = View.GONE
            }

            iconLayout.addView(iconFrameLayout)
            iconLayout.addView(timerText)

            // Backdrop for the collapsed state: blur if enabled, else a plain rounded fill
            val bgColor = ColorResolver.resolveColor(2131100565, themedContext)
            val blurLayout = FrameLayout(themedContext).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            // Blur needs the feature enabled and, when the low-end switch is on, a device not
            // reported as low end; a null PerfFeature counts as not low end.
            val shouldBlur = FloatButtonConfig.current().enableFloatButtonSnapBackdropBlur && (
                    !FloatButtonConfig.current().floatButtonSnapBackdropBlurDisableOnLowEnd ||
                            PerfFeature.get()?.isLowEnd() != true
                    )
            val effectView = if (shouldBlur) {
                // Frame-rate settings below zero are raised to 0 before use.
                BackdropBlurView(
                    themedContext,
                    DimensionUtils.dp(12),
                    blurRadius,
                    bgColor,
                    FloatButtonConfig.current().floatButtonSnapBackdropBlurHighApiFps.coerceAtLeast(0),
                    FloatButtonConfig.current().floatButtonSnapBackdropBlurLowApiFps.coerceAtLeast(0)
                )
            } else {
                View(themedContext).apply {
                    val shape = GradientDrawable()
                    shape.setColor(bgColor)
                    shape.cornerRadius = blurRadius
                    background = shape
                }
            }
            blurLayout.addView(
                effectView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            blurLayout.translationX = 0f
            // The backdrop stays hidden until snapOut collapses the button; reset hides it again.
            blurLayout.visibility = View.GONE

            val arrowView = TuxIconView(themedContext).apply {
                val p = FrameLayout.LayoutParams(
                    DensityUtils.dp2px(DimensionUtils.dp(20)),
                    DensityUtils.dp2px(DimensionUtils.dp(20))
                ).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                layoutParams = p
                setIconRes(2130772919)
                setTintColorRes(2131100567)
            }.also { blurLayout.addView(it) }

            container.addView(iconLayout)
            container.addView(blurLayout)

            viewHolder = FloatButtonViewHolder(
                container = container,
                background = drawable,
                iconLayout = iconLayout,
                blurLayout = blurLayout,
                arrowView = arrowView,
                lottieView = iconAnimationView,
                timerText = timerText,
                callSession = callSession
            )

            // rootView must be set before attachLayoutListener at the end, which returns early
            // while it is null.
            rootView = container
            container.setOnTouchListener(this)

            // Position once the root has a width
            val snapInvoker = SnapInvoker(root)
            // Before the root has a width, the snap is posted to its queue so it runs after
            // layout.
            if (root.width > 0) snapInvoker.invoke() else {
                HandlerHook.viewPost(root, SnapRunnable(snapInvoker))
            }

            root.addView(rootView)
            dialogFragment = fragment
            // The tab listener is added only when none is registered; release removes it.
            if (pageTypeResolver.tabListener == null && activity is HostActivity) {
                val listener = PageTabListener(activity, pageTypeResolver)
                pageTypeResolver.tabListener = listener
                activity.awemeInfoHelper().addTabChangeListener(listener)
            }

            // A newly built button starts its dismissal timer here; show restarts it when a new
            // config arrives for an existing button.
            startAutoDismiss()

            attachLayoutListener()
            return
        }

        // Move the button to the current root if needed
        val parent = current.parent as? ViewGroup

        rootView?.visibility = View.VISIBLE
        // Reparents only when the button sits under a different root than the one found for this
        // activity.
        if (parent !== root) {
            if (parent != null) {
                parent.removeView(rootView)
            }
            root.addView(rootView)
        }

        // Update the background color if the theme changed
        if (rootView != null) {
            val resolvedActivity = ThemeState.resolveActivity(activity)
            val newIsDark = ThemeUtils.getThemeName(resolvedActivity) == "TikTok Theme Dark"
            // Only the background drawable is recolored; the other views keep the colors they were
            // built with.
            if (themeState.isDark != newIsDark) {
                themeState.isDark = newIsDark
                val themeId = if (ThemeUtils.getThemeName(resolvedActivity) != "TikTok Theme Dark") 2131886958 else 2131886954
                val bgColor = ColorResolver.resolveColor(2131100640, ThemedContext(resolvedActivity, themeId))
                val bg = viewHolder?.background
                bg?.setColor(bgColor)
            }
        }

        attachLayoutListener()

        // A requested fade-in runs once, from alpha 0 to 1 over animDuration.
        if (pendingFadeIn) {
            pendingFadeIn = false
            rootView?.let { v ->
                v.animate().cancel()
                v.alpha = 0f
                v.animate()
                    .alpha(1f)
                    .setDuration(animDuration)
                    .setInterpolator(InterpolatorFactory.create())
                    .start()
            }
        }
        // The edge snap is posted after any move, so it uses the new parent's width.
        postSnap()
    }

    /**
     * ACTION_DOWN records the start, ACTION_MOVE drags within limits, and ACTION_UP chooses
     * between tap, swipe and edge snap. Every event returns true, so the container receives the
     * whole gesture; any other action, cancel included, is consumed with no snap.
     */
    override fun onTouch(v: View, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downRawX = e.rawX
                downRawY = e.rawY
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                downMarginStart = params.marginStart
                downMarginTop = params.topMargin
                hasDragged = false
                // The page type is captured once per gesture, so the bottom clamp stays the same
                // for the whole drag.
                dragStartStatus = if (isBlocked()) CallRoomStatus.NONE else getPageType()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.rawX - downRawX)
                val dy = abs(e.rawY - downRawY)
                // 10 px of raw movement on either axis marks a drag; once set, the flag holds
                // until the next ACTION_DOWN.
                if (dx > 10 || dy > 10) {
                    if (!hasDragged) {
                        // A drag begins: drop the stored anchor
                        touchAnchor = null
                    }
                    hasDragged = true
                }
                // A collapsed button is not moved by dragging, but the drag flag still lets
                // ACTION_UP read the gesture as a swipe.
                if (isCollapsed) return true
                val parent = v.parent
                if (parent !is ViewGroup) return true
                val maxTop = getTopLimit(v)
                var newMarginStart = downMarginStart + DensityUtils.dp2px(e.rawX - downRawX)
                var newMarginTop = downMarginTop + DensityUtils.dp2px(e.rawY - downRawY)
                // Bottom clamp depends on the page type at drag start
                val navBar = when (dragStartStatus) {
                    CallRoomStatus.FEED, CallRoomStatus.BOTTOM_TAB_ONLY -> SnapUtils.navBarHeight(parent.context)
                    else -> DensityUtils.dp2px(DimensionUtils.dp(27))
                }
                val baseMaxBottom = parent.height - navBar - v.height
                val maxBottom = if (bottomLimit > 0) {
                    min(baseMaxBottom, parent.height - bottomLimit - topMargin - v.height)
                } else baseMaxBottom
                newMarginStart = min(max(sideMargin, newMarginStart), parent.width - sideMargin - v.width)
                // If the bottom bound lies above the top limit, the outer max keeps the button at
                // the top limit. Example: maxTop 100, maxBottom 80 and newMarginTop 500 give
                // min(500, 100) = 100.
                newMarginTop = min(max(maxTop, newMarginTop), max(maxTop, maxBottom))
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                lp.marginStart = newMarginStart
                lp.topMargin = newMarginTop
                // Created on the first drag when no position was stored, then filled from the
                // clamped margins.
                if (savedPosition == null) {
                    savedPosition = SnapPosition(0, 0)
                }
                savedPosition?.x = lp.marginStart
                savedPosition?.y = lp.topMargin
                v.layoutParams = lp
                return true
            }

            MotionEvent.ACTION_UP -> {
                // A tap needs no drag and less than 150 ms; a longer press without a drag falls
                // through and does nothing.
                val duration = System.currentTimeMillis() - downTime
                val dx = e.rawX - downRawX
                val dy = e.rawY - downRawY
                // Plain tap
                if (!hasDragged && duration < 150) {
                    // Tapping a collapsed button expands it instead of running the click callback.
                    if (isCollapsed) {
                        snapOut()
                        return true
                    }
                    val ctx = (v.parent as? ViewGroup)?.context
                    val currentActivity = ctx?.resolveActivity()
                    if (currentActivity != null) {
                        // The callback receives the activity behind the parent's context; without
                        // one, nothing is called.
                        clickCallback?.invoke(currentActivity)
                    }
                    return true
                } else if (hasDragged) {
                    val absX = abs(dx)
                    val absY = abs(dy)
                    var swipeIn = false
                    var swipeOut = false
                    // Only a mostly horizontal release longer than swipeThreshold counts, so
                    // vertical drags never collapse or expand.
                    if (absX > absY) {
                        // Towards the edge of the current side collapses, away from it expands
                        val toCenterRight = (side == WidgetDirection.RIGHT && dx > swipeThreshold)
                        val toCenterLeft = (side == WidgetDirection.LEFT && dx < -swipeThreshold)
                        val awayRight = (side == WidgetDirection.RIGHT && dx < -swipeThreshold)
                        val awayLeft = (side == WidgetDirection.LEFT && dx > swipeThreshold)
                        swipeIn = toCenterRight || toCenterLeft
                        swipeOut = awayRight || awayLeft
                    }
                    // A collapsed button ignores every release that is not an expand swipe.
                    if (isCollapsed) {
                        if (swipeOut) {
                            snapOut()
                            return true
                        }
                    } else {
                        if (swipeIn) {
                            snapOut()
                            return true
                        }

                        val currentPageType = getPageType()
                        // With no page type, the button snaps to the nearer half by its center and
                        // keeps its current top.
                        if (currentPageType == CallRoomStatus.NONE) {
                            val parent = v.parent as? ViewGroup
                            if (parent == null) return true
                            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return true
                            val currentStart = lp.marginStart
                            val centerX = v.width / 2 + currentStart
                            val screenCenter = parent.width / 2
                            val targetMarginStart = if (centerX < screenCenter) {
                                side = WidgetDirection.LEFT
                                sideMargin
                            } else {
                                side = WidgetDirection.RIGHT
                                parent.width - sideMargin - v.width
                            }
                            animateMarginStart(currentStart, targetMarginStart, v)
                            return true
                        } else {
                            val parent = v.parent as? ViewGroup
                            if (parent == null) return true
                            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return true
                            val currentStart = lp.marginStart
                            val currentTop = lp.topMargin
                            val viewW = v.width
                            val viewH = v.height

                            // For FEED the top is clamped into SnapUtils bounds; other page types
                            // keep the current top.
                            val currentType = when (currentPageType) {
                                CallRoomStatus.FEED -> {
                                    val feedBounds =
                                        SnapUtils.clampBounds(currentStart, currentTop, viewH, parent)
                                    feedBounds.second
                                }

                                else -> {
                                    currentTop
                                }
                            }

                            val distLeft = currentStart - sideMargin
                            val distRight = parent.width - sideMargin - viewW - currentStart
                            // Ties go left, as in snapTo.
                            val chosenMarginStart = if (distLeft > distRight) {
                                parent.width - sideMargin - viewW
                            } else {
                                sideMargin
                            }
                            side = if (viewW / 2 + chosenMarginStart < parent.width / 2) {
                                WidgetDirection.LEFT
                            } else {
                                WidgetDirection.RIGHT
                            }
                            // Both margins animate only when the clamp changed the top; otherwise
                            // only marginStart moves.
                            if (currentType != currentTop) {
                                animateMargins(v, currentStart, currentTop, chosenMarginStart, currentType)
                                return true
                            } else {
                                animateMarginStart(currentStart, chosenMarginStart, v)
                                return true
                            }
                        }
                    }
                }
                return true
            }

            else -> return true
        }
    }

    /**
     * Animates marginStart of [view] from [fromX] to [toX].
     */
    fun animateMarginStart(fromX: Int, toX: Int, view: View) {
        // Each frame writes marginStart through updateLayoutParams, which requests a new layout;
        // the animator is not stored anywhere.
        val animator = ValueAnimator.ofInt(fromX, toX)
        animator.duration = 250L
        animator.interpolator = InterpolatorFactory.create()
        animator.addUpdateListener { anim ->
            val x = anim.animatedValue as Int
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = x }
        }
        animator.start()
    }

    fun animateMargins(view: View, fromX: Int, fromY: Int, toX: Int, toY: Int) {
        // Both margins follow one 0..1 fraction, so they arrive together; values are truncated by
        // toInt, so going from 100 to 300 at fraction 0.5 gives 200.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 250L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { anim ->
            val fraction = anim.animatedValue as Float
            val lerpX = (fromX + (toX - fromX) * fraction).toInt()
            val lerpY = (fromY + (toY - fromY) * fraction).toInt()
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = lerpX
                topMargin = lerpY
            }
        }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // Stored only at the end, so savedPosition holds the target rather than an
                // in-between frame.
                savedPosition = SnapPosition(toX, toY)
            }
        })
        animator.start()
    }

    fun show(
        j: HostActivity,
        fragment: DialogFragment,
        store: CallStateStoreApi,
        clickCallback: ((Activity) -> Unit)?,
        delayBeforeShow: Long,
        animateDuration: Long
    ) {
        // After onCleared set STATE_DESTROY, nothing happens until clear resets the state.
        if (state == SnapState.STATE_DESTROY) return
        // A different store object (compared by identity) cancels the pending show job and, for an
        // existing button, restarts the dismissal timer; the same store keeps the running timer.
        val newStore = config !== store
        config = store
        if (newStore) {
            showJob?.cancel()
            showJob = null
            if (rootView != null) {
                startAutoDismiss()
            }
        }

        this.clickCallback = clickCallback
        dialogFragment = fragment
        // STATE_SHOW must be set before showView, which otherwise detaches the button.
        state = SnapState.STATE_SHOW
        showView(j as Activity, fragment)

        // With both a delay and a duration, the button fades in and scales up from 0.88 after the
        // delay; otherwise it appears at once at full size and opacity.
        if (delayBeforeShow > 0 && animateDuration > 0) {
            // Cleared again by resetEntering or clear.
            isEntering = true
            val v = rootView
            if (v != null) {
                v.animate().cancel()
                v.alpha = 0f
                v.scaleX = 0.88f
                v.scaleY = 0.88f
                v.animate()
                    .alpha(1f).scaleX(1f).scaleY(1f)
                    .setStartDelay(delayBeforeShow)
                    .setDuration(animateDuration)
                    .setInterpolator(InterpolatorFactory.create())
                    .start()
            }
        } else {
            val v = rootView
            if (v != null) {
                v.alpha = 1f; v.scaleX = 1f; v.scaleY = 1f
            }
        }
    }
}
