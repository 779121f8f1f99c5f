/*
 * Drives a pull-down drawer by moving the host layout's translationY in response to vertical
 * drags. onInterceptTouchEvent records the state at ACTION_DOWN and decides on ACTION_MOVE whether
 * to claim the gesture. After that, onTouchEvent compares the drag distance with thresholds from
 * config to move between CLOSED, OPENED and EXCEEDED_REDIRECTION. setState stores the new state
 * and notifies onStateChanged, animateToTarget moves the view to 0 or the opened offset, and
 * launchFling hands the redirect state to a separate task.
 */
package app.ui

import Y.AAListenerS348S0100000_37_I1
import Y.AUListenerS153S0300000_37_I1
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import kotlin.math.abs

class PullDownDrawerController(
    host: PullDownLayout,
    val config: OffsetProvider,
    val onStateChanged: DrawerStateCallback?,
    val onOffsetChanged: ((Float) -> Unit)?,
    val onClosed: () -> Unit,
    val canSwipeOpen: ((Boolean) -> Boolean)?,
    val onStateSettled: ((Boolean) -> Unit)?,
    val isTouchBlocked: () -> Boolean,
    val getCurrentPanel: () -> PanelInfo?,
) : PullDownGestureManager(host) {


    /**
     * Set during intercept on ACTION_MOVE; while it is false, onTouchEvent ignores every event.
     */
    var isIntercepting = false

    var currentState = DrawerState.CLOSED

    val context: Context = host.context
    /**
     * A negative flag reads haptics from a lazily created homepage setting, and any other value
     * decides by device capability; homepageFlag exists exactly when the flag is negative.
     */
    val featureFlag = FeatureFlags.hapticMode
    var cachedDeviceFlag: Boolean? = null
    val homepageFlag: Lazy<Any?>? = if (featureFlag < 0) {
        lazy {
            HomepageSettingsKeys.hapticFeedback.createIn(
                ScopeProviderFactory.current(),
            )
        }
    } else {
        null
    }

    fun performHaptic() {
        val enabled = if (featureFlag < 0) {
            homepageFlag!!.value as Boolean
        } else {
            // The low-end check runs once, and its result is cached for later calls.
            cachedDeviceFlag ?: (!DeviceCapability.isLowEnd()).also {
                cachedDeviceFlag = it
            }
        }
        if (enabled) {
            HapticFeedbackHelper(context).perform(0)
        }
    }
    /**
     * Starts at the opened offset and is refreshed on each ACTION_MOVE while the drawer is not
     * closed; the damped drag is measured from it.
     */
    var baseTranslationY = config.openedOffset()
    /**
     * State captured at the last ACTION_DOWN, so later steps can tell whether the gesture began
     * with the drawer open.
     */
    var downState = DrawerState.CLOSED

    var lastAnimationTime = 0L
    /**
     * Created on the first fling and reused for later ones.
     */
    var coroutineScope: TaskScope? = null

    override val isExpanded: Boolean
        get() = currentState != DrawerState.CLOSED

    /**
     * Does nothing when the state is unchanged, unless isReenter is set, which re-sends the
     * callback but skips the animation. A silent call only notifies, and the caller must animate.
     * An animated call notifies and then animates. A non-animated call notifies and snaps to 0
     * only when closing; for example, going from CLOSED to OPENED with animate=false leaves the
     * view where it is.
     */
    fun setState(
        newState: DrawerState,
        reason: String,
        animate: Boolean = true,
        userTriggered: Boolean = false,
        isSilent: Boolean = false,
        isReenter: Boolean = false,
        touchRegion: String? = null,
    ) {
        val needNotify = newState != currentState
        val needReenterNotify =
            isReenter && newState == currentState

        if (!needNotify && !needReenterNotify) return

        currentState = newState

        if (isSilent) {
            onStateChanged?.invoke(
                newState,
                reason,
                userTriggered,
                true,
                touchRegion,
                )
        } else {
            if (animate) {
                onStateChanged?.invoke(
                    newState,
                    reason,
                    userTriggered,
                    true,
                    touchRegion,
                )
                if (needNotify) {
                    animateToTarget()
                }
            } else {
                onStateChanged?.invoke(
                    newState,
                    reason,
                    userTriggered,
                    false,
                    touchRegion,
                )
                if (needNotify && currentState == DrawerState.CLOSED) {
                    layout.translationY = 0F
                    onOffsetChanged?.invoke(layout.translationY)
                    onStateSettled?.invoke(isExpanded)

                }
            }
        }
    }

    override fun close() {
        // Once the state is CLOSED, settle falls through to animateToTarget toward 0.
        setState(DrawerState.CLOSED, "auto")
        settle()
    }

    override fun settle() {
        // The redirect state has no resting offset, so settle turns it back into a user-triggered
        // OPENED, which then animates.
        if (currentState == DrawerState.EXCEEDED_REDIRECTION) {
            setState(DrawerState.OPENED, "auto", userTriggered = true)
        } else {
            animateToTarget()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A two-finger gesture on an open drawer is claimed before the action is checked, but only
        // when the experiment is enabled.
        if (DrawerExperiment.isEnabled() && currentState === DrawerState.OPENED && ev.pointerCount == 2) {
            return true
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downState = currentState
                isIntercepting = false
            }

            MotionEvent.ACTION_MOVE -> {
                val distance = abs(layout.deltaY)
                // When closed, only a downward drag past the slop can be claimed, and only in
                // swipe-open mode 1 if canSwipeOpen(true) approves; the hot tab under the drawer
                // experiment is never claimed.
                if (currentState == DrawerState.CLOSED && distance > touchSlop) {
                    if (layout.deltaY > 0) {
                        if (DrawerExperiment.isEnabled() && HomeTabManager.get().isCurrentTab("homepage_hot")) return false
                        if (SwipeOpenExperiment.mode.value as Int == 1) {
                            val allow = canSwipeOpen?.invoke(true) == true
                            isIntercepting = allow
                            return allow
                        }
                    }
                    return false
                }

                // When open, a downward drag needs canSwipeOpen(false) to approve, while an upward
                // drag is always claimed.
                if (currentState != DrawerState.CLOSED && distance > touchSlop) {
                    baseTranslationY = config.openedOffset()
                    if (layout.deltaY > 0) {
                        val allow = canSwipeOpen?.invoke(false) == true
                        isIntercepting = allow
                        return allow
                    }
                    isIntercepting = true
                    return true
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release while not closed is handled here and consumed, because onTouchEvent
                // may never see it.
                if (currentState != DrawerState.CLOSED) {
                    handleUpOrCancel(ev)
                    return true
                }
                isIntercepting = false
                return false
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isIntercepting) {
            return false
        }

        // Mode 4 always handles the touch, mode 3 needs no block and no current panel, mode 1
        // needs only no block, and any other mode uses the damped path below.
        val canHandle = TouchHandleExperiment.mode.let { flag ->
            when {
                flag.value as Int == 4 -> true
                flag.value as Int == 3 &&
                        !isTouchBlocked() &&
                        getCurrentPanel()?.panel == null -> true
                flag.value as Int == 1 && !isTouchBlocked() -> true
                else -> false
            }
        }

        if (canHandle) {
            val dy = layout.deltaY
            if (currentState == DrawerState.CLOSED) {
                if (dy > config.openThreshold) {
                    setState(DrawerState.OPENED, "pull_down", animate = false)
                    performHaptic()
                    lastAnimationTime = AnimationUtils.currentAnimationTimeMillis()
                    animateToTarget()
                }
            } else if (currentState == DrawerState.OPENED) {
                if (dy < config.closeThreshold) {
                    setState(DrawerState.CLOSED, "pull_down", animate = canHandle)
                    performHaptic()
                    animateToTarget()
                }
            }

            // On release, a near-stationary touch or an unblocked downward drag closes the drawer.
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                if (layout.maxMoveDistance < touchSlop || (!isTouchBlocked() && layout.deltaY > 0)) {
                    setState(DrawerState.CLOSED, "pull_down")
                    return true
                }
            }
        } else {

            // The view follows a downward drag only if the drawer was open at ACTION_DOWN and
            // still is. It is clamped at the base, and beyond that the motion is damped; for
            // example, downY=100 and deltaY=100 give delta=200, ratio=1-1/1.1≈0.091 and
            // finalY≈base+18, so the view moves about 18px for a 100px drag.
            if (downState == DrawerState.OPENED && currentState == DrawerState.OPENED && layout.deltaY > 0) {
                val newY: Float = layout.downTranslationY + layout.deltaY
                val baseTranslationY: Float = this.baseTranslationY

                if (newY <= baseTranslationY) {
                    val target: View = layout
                    target.setTranslationY(baseTranslationY)
                    onOffsetChanged?.invoke(baseTranslationY)
                } else {
                    // Damped drag beyond the opened offset.
                    val delta: Float = (layout.downY + layout.deltaY)
                    val ratio: Double = 1.0 - 1.0 / (layout.deltaY * 0.2 / delta.toDouble() + 1.0)
                    val finalY: Float = this.baseTranslationY + (ratio * delta).toFloat()

                    val target: View = layout
                    target.setTranslationY(finalY)
                    onOffsetChanged?.invoke(finalY)
                }
            }

            val dy = layout.deltaY
            val wasOpenOnDown = downState != DrawerState.CLOSED
            when (currentState) {
                DrawerState.CLOSED -> {
                    if (dy > config.openThreshold) {
                        // The silent state changes fire the callback without moving the view, so
                        // each branch calls animateToTarget itself.
                        setState(
                            newState = DrawerState.OPENED,
                            reason = "pull_down",
                            animate = false,
                            isSilent = true,
                        )

                        performHaptic()

                        lastAnimationTime = AnimationUtils.currentAnimationTimeMillis()
                        animateToTarget()
                    }
                }

                DrawerState.OPENED -> {
                    when {
                        dy < config.closeThreshold -> {
                            setState(
                                newState = DrawerState.CLOSED,
                                reason = "pull_down",
                                animate = false,
                                isSilent = true,
                            )
                            performHaptic()
                            animateToTarget()
                        }

                        // Redirect is reachable here only if the drawer was already open at
                        // ACTION_DOWN, so a single pull from closed cannot reach it through this
                        // branch.
                        dy > config.redirectThreshold && wasOpenOnDown -> {
                            setState(
                                newState = DrawerState.EXCEEDED_REDIRECTION,
                                reason = "pull_down",
                                animate = false,
                                isSilent = true,
                            )
                            performHaptic()
                            animateToTarget()
                        }
                    }
                }

                DrawerState.EXCEEDED_REDIRECTION -> {
                    // Dropping back below the redirect threshold returns the drawer to OPENED.
                    if (dy < config.redirectThreshold) {
                        setState(
                            newState = DrawerState.OPENED,
                            reason = "pull_down",
                            animate = false,
                            isSilent = true,
                        )
                        animateToTarget()
                    }
                }
            }
            val v = layout.deltaY
            val flingVel = layout.yVelocity
            // For a gesture that began closed, a long enough drag with a dp velocity above the
            // minimum starts the fling task and enters redirect. Clearing isIntercepting makes
            // later events of this gesture return false at once.
            if (downState == DrawerState.CLOSED) {
                val velDp = DpConverter.pxToDp(flingVel, context)
                if (v >= config.flingMinDistance && velDp > config.flingMinVelocity) {
                    launchFling()
                    setState(DrawerState.EXCEEDED_REDIRECTION, "pull_down", animate = false)
                    isIntercepting = false
                }
            }

            // On release, a drawer still in redirect starts the fling task.
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                handleUpOrCancel(ev)
                if (currentState == DrawerState.EXCEEDED_REDIRECTION) {
                    launchFling()
                }
            }

        }
        return true

    }

    fun handleUpOrCancel(ev: MotionEvent) {

        // A gesture that began and ended open springs back to the opened offset; a cancel stops
        // there, while an up event with almost no movement closes the drawer.
        if (downState == DrawerState.OPENED && currentState == DrawerState.OPENED) {
            animateToTarget()
        }

        if (ev.action == MotionEvent.ACTION_CANCEL) {
            return
        }

        if (layout.maxMoveDistance < touchSlop) {
            setState(DrawerState.CLOSED, "pull_down")
        }
    }

    fun launchFling() {
        // The start time is passed so the task can time its motion from this moment.
        val startTime = AnimationUtils.currentAnimationTimeMillis()
        val runnable = RedirectFlingTask(this, startTime, null)
        if (coroutineScope == null) {
            coroutineScope = CoroutineScopeFactory.create(IoDispatcher)
        }
        coroutineScope?.launchTask(null, null, runnable, 3)
    }

    override fun isTouchAllowed(event: MotionEvent?): Boolean {
        // A down event inside the top area is not handled.
        val outsideTopArea = if (event == null || event.action != MotionEvent.ACTION_DOWN) {
            true
        } else {
            !(event.y >= 0.0f && event.y < ScreenMetrics.topBarHeight)
        }

        return outsideTopArea
    }

    fun animateToTarget() {
        // The redirect state has no offset of its own, so its motion is left to the fling task.
        if (currentState == DrawerState.EXCEEDED_REDIRECTION) {
            return
        }
        // CLOSED targets 0, and OPENED or any other remaining state targets the opened offset,
        // using the configured duration and an ease-out curve.
        val target = if (currentState == DrawerState.CLOSED) 0f else config.openedOffset()
        val updateListener = AAListenerS348S0100000_37_I1(this, 29)
        val animator = layout.animate().translationY(target)
        animator.setDuration(config.animationDuration)
        animator.setInterpolator(InterpolatorFactory.easeOutInterpolator())
        animator.setUpdateListener(AUListenerS153S0300000_37_I1(updateListener, animator, this, 2))
        animator.start()
    }
}
