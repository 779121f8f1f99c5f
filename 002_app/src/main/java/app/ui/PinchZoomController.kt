/*
 * Drives pinch zoom, drag and rubber-band gestures for a content view and moves it between the
 * NORMAL, CLEAR_MODE and ZOOM_FIX statuses. onTouch passes each event to handleTouchEvent. That
 * method runs a ScaleGestureDetector, then handles one-finger drags while the content is zoom
 * fixed (or in clear mode under the new pinch), then starts, tracks and ends two-finger zooms. A
 * zoom either transforms contentView where it is (the clear-mode-eligible path) or moves it into a
 * FrameLayout shown with a backdrop view in overlayParent; restoreToOriginal and exitMode put it
 * back into parentGroup. clampToBounds keeps translations inside parentGroup using content bounds
 * that updateTargetBounds caches in boundsHolder, and status changes reach
 * bounceController.notifyStatus, sometimes held in pendingMode until the next down or up.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.experiment.PhotoModeNewPinchConfigSettings
import com.ss.android.ugc.aweme.settings.PinchToClearModeSettings

import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Serves as the touch listener for the view it is registered on. The constructor values stay fixed
 * for its life, and newPinchEnabled picks between two rule sets for thresholds, scale types and
 * clear-mode handling.
 */
class PinchZoomController(
    val contentView: View,
    val parentGroup: ViewGroup,
    val overlayParent: ViewGroup?,
    val bounceController: BounceController,
    val touchTracker: TouchTracker,
    val bounceEnabled: Boolean,
    val newPinchEnabled: Boolean
) : View.OnTouchListener {

    // Negative values switch the cached members to lazily created instances.
    val lazyFlag = FeatureFlags52.lazyInitMode
    /**
     * Non-null only when lazyFlag is negative; isPinchOptEnabled then reads it with !! and never
     * touches pinchOptCache.
     */
    val lazyPinchOpt: Lazy<Boolean>? = if (lazyFlag < 0) lazy(ZoomScaleFactory(this)) else null
    /**
     * Null until isPinchOptEnabled first runs on the non-lazy path; after that the result stays
     * fixed for the controller's life even if the settings it reads change.
     */
    var pinchOptCache: Boolean? = null
    val context: Context = contentView.context

    /**
     * Same pattern as lazyPinchOpt: non-null only for a negative lazyFlag, otherwise getZoomLayout
     * builds zoomLayout on first use and stores it.
     */
    val lazyZoomLayout: Lazy<FrameLayout>? =
        if (lazyFlag < 0) lazy(ZoomLayoutFactory(this)) else null
    var zoomLayout: FrameLayout? = null

    /**
     * Handler used by resetAll to defer ResetRunnable; on the non-lazy path resetAll creates a
     * main-looper Handler on demand and keeps it in mainHandler.
     */
    val lazyHandler: Lazy<Handler>? =
        if (lazyFlag < 0) lazy(ZoomHandlerFactory()) else null
    var mainHandler: Handler? = null

    /**
     * getValueSafely already receives DEFAULT as its fallback, and the elvis repeats it so that a
     * null result still leaves a usable config.
     */
    val pinchConfig: PhotoModeNewPinchConfigSettings.PhotoModeNewPinchConfig =
        SettingsManager.getInstance().getValueSafely(
            "photomode_new_pinch_config",
            PhotoModeNewPinchConfigSettings.PhotoModeNewPinchConfig::class.java,
            PhotoModeNewPinchConfigSettings.DEFAULT
        ) ?: PhotoModeNewPinchConfigSettings.DEFAULT

    /**
     * Declared before the scale limits below, so it is already false when isPinchModeEnabled runs
     * during their initialization; those limits are computed once, and later changes to this flag
     * do not update them.
     */
    var pinchDisabled = false

    /**
     * Lower scale limit, chosen once at construction: the new-pinch config when pinch mode is on,
     * else the clear-mode settings when PinchFlag is on, else 1.
     */
    val pinchMinScale = if (isPinchModeEnabled())
        pinchConfig.newPinchScaleMin
    else if (PinchFlag.isEnabled()) PinchToClearModeSettings.getValue().minScale
    else 1.0f
    /**
     * Upper limit used by snapToBounds, with the same three-way choice and 4 as the last fallback.
     */
    val pinchMaxScale = if (isPinchModeEnabled())
        pinchConfig.newPinchScaleMax
    else if (PinchFlag.isEnabled()) PinchToClearModeSettings.getValue().maxScale
    else 4.0f
    /**
     * Cap applied when currentScale is recorded at pinch start and in resetToZoomFix; outside
     * pinch mode it equals pinchMaxScale.
     */
    val interactiveMaxScale =
        if (isPinchModeEnabled()) pinchConfig.newPinchInteractiveScaleMax else pinchMaxScale
    /**
     * Scale recorded for the last gesture; shouldEnterZoom and shouldExitMode compare their
     * thresholds against it.
     */
    var currentScale = 1.0f
    /**
     * DRAG for a one-finger pan, ZOOM for a two-finger pinch, IDLE otherwise.
     */
    var gestureState = GestureState.IDLE
    /**
     * Midpoint of the two pointers at pinch start (in ZOOM_FIX, at the previous move); pinch moves
     * are measured from it.
     */
    var previousFocus = PointF()
    var currentFocus = PointF()
    /**
     * Starting position of whatever a pinch moves: the zoom layout's window position or
     * contentView's translation.
     */
    var baseFocus = PointF()
    /**
     * Window location of parentGroup, saved when a zoom-layout pinch starts in ZOOM_FIX; it is the
     * return position when that pinch ends in NORMAL.
     */
    var groupLocation = PointF()
    /**
     * contentView's translation when a drag or pinch began; drags add the finger's travel to it,
     * and NORMAL exits animate back to it.
     */
    var dragOrigin = PointF()
    var pivotOrigin = PointF()
    /**
     * Pose of contentView saved when a clear-mode-eligible pinch starts outside ZOOM_FIX; a later
     * pinch from ZOOM_FIX reuses it, and exits to CLEAR_MODE restore it.
     */
    var clearModeTranslation = PointF()
    var clearModePivot = PointF()
    var viewStatus = PhotoViewStatus.NORMAL
    /**
     * Status still to be announced through notifyMode; while it is set, handleTouchEvent drops
     * move events and onTouch withholds them from touchTracker.
     */
    var pendingMode: PhotoViewStatus? = null
    var dragStartPoint = PointF()
    /**
     * True after a horizontal drag was handed to the parent; parentGroup is then clipped to its
     * bounds, and the scale detector is not fed until the gesture ends or a second finger lands.
     */
    var outlineClipped = false
    /**
     * Whether the current pinch began in ZOOM_FIX; it decides the return positions and the
     * direct-exit check in shouldExitMode.
     */
    var wasZoomFixed = false
    /**
     * When true, handleTouchEvent skips the scale detector and exitMode is allowed to run.
     */
    var gestureLocked = false

    var overlayView: View? = null
    var scaleDetector: ScaleGestureDetector? = null
    /**
     * Last exit cause recorded by drags: other_way for a horizontal handoff, swipe_down or
     * swipe_up for a shrink-to-exit.
     */
    var exitReason: String? = null
    /**
     * The running animators are kept so each can be cancelled before a new one on the same
     * property starts; ACTION_DOWN also asks scaleAnimator whether a shrink was still being
     * undone.
     */
    var layoutAnimator: ValueAnimator? = null
    var translationAnimator: ValueAnimator? = null
    var scaleAnimator: ValueAnimator? = null
    var resetAnimator: ValueAnimator? = null
    var horizontalAnimator: ValueAnimator? = null
    var overlayAnimator: ValueAnimator? = null
    /**
     * Cache of the content rectangle and offsets of the last measured target; updateBounds
     * refreshes it when the target, its size or its position changes.
     */
    val boundsHolder = BoundsHolder()
    /**
     * When set, computeContentRect uses this value for contentView instead of its drawable size,
     * as a width against a height of 1.
     */
    var explicitScale: Float? = null
    /**
     * Reused output rects, so bounds updates during moves allocate nothing; contentRectTemp holds
     * a child's rect before it is mapped into the target.
     */
    val contentRect = RectF()
    val contentRectTemp = RectF()
    val locationBuffer = IntArray(2)
    /**
     * Identity-based, so measureDrawable visits each drawable object once even when drawables
     * compare equal; this also stops loops in wrapper chains.
     */
    val visitedDrawables: MutableSet<Drawable> = Collections.newSetFromMap(IdentityHashMap())
    /**
     * Intrinsic size found by the last successful loadDrawableSize; set to 0 before each search.
     */
    var drawableWidth = 0
    var drawableHeight = 0
    /**
     * What the current drag is doing past the vertical bound (RUBBER_BAND, SCALE_REDUCTION or
     * NONE); horizontalState tracks the horizontal rubber band.
     */
    var scaleAdjustState = ScaleAdjustState.NONE
    var horizontalState = HorizontalState.NONE
    /**
     * Locked to VERTICAL or HORIZONTAL once the finger has moved more than 10 px from
     * dragStartPoint on either axis.
     */
    var dragAxis = DragAxis.UNDETERMINED
    /**
     * +1 or -1 for the direction of vertical overflow during a shrink; it selects swipe_down or
     * swipe_up.
     */
    var dragSign = 0
    /**
     * contentView's scale at drag start; shrinks scale down from it and are animated back to it.
     */
    var restScale = 1f
    /**
     * Translations that align the content's top edge (topBound) or bottom edge (bottomBound) with
     * parentGroup, computed on ACTION_DOWN.
     */
    var topBound = 0f
    var bottomBound = 0f
    var pivotFocusX = 0f
    var pivotFocusY = 0f
    /**
     * Set on ACTION_DOWN when the content already rests within 1 px of topBound or bottomBound, so
     * that pulling further in that direction shrinks the content instead of rubber-banding it.
     */
    var canPullUp = false
    var canPullDown = false
    /**
     * True when the content does not overflow the parent vertically; in that case any vertical
     * overflow shrinks the content.
     */
    var rubberBandAllowed = false
    /**
     * Lets finishZoom run its reset even when the status is not ZOOM_FIX; finishZoom clears it.
     */
    var pendingReset = false

    /**
     * Lazy counterpart of overlayView, used when lazyFlag is negative.
     */
    val lazyOverlayView: Lazy<View>? =
        if (lazyFlag < 0) lazy(OverlayFactory(this)) else null
    /**
     * Always lazy; LazyThreadSafetyMode.NONE skips locking, so it must only be first read from one
     * thread.
     */
    val scaleListenerHolder: Lazy<PinchScaleListener> =
        lazy(LazyThreadSafetyMode.NONE, ScaleListenerFactory(this))
    /**
     * Lazy detector for a negative lazyFlag; otherwise handleTouchEvent builds scaleDetector on
     * first use.
     */
    val lazyScaleDetector: Lazy<ScaleGestureDetector>? =
        if (lazyFlag < 0) lazy(LazyThreadSafetyMode.NONE, ScaleDetectorFactory(this))
        else null
    /**
     * With touchEnabled false, onTouch returns false and handles nothing; with gesturesEnabled
     * false it only skips handleTouchEvent, and still feeds touchTracker and consumes the event.
     */
    var touchEnabled = true
    var gesturesEnabled = true

    /**
     * parentGroup's outline settings, saved before a horizontal handoff clips it and restored when
     * that clipped gesture ends.
     */
    var savedOutlineProvider: ViewOutlineProvider? = null
    var savedClipToOutline = false

    init {
        GestureViewTags.setGestureTag(parentGroup, ThemeHolder2.getDefaultTag())
    }

    /**
     * Reads the lazy value when lazyFlag is negative. Otherwise it computes the value once from
     * newPinchEnabled, the PinchOptSettings switch and PinchOptGuard, then caches it.
     */
    fun isPinchOptEnabled(): Boolean {
        if (lazyFlag < 0) {
            return lazyPinchOpt!!.value
        }
        var cached = pinchOptCache
        if (cached == null) {
            cached = newPinchEnabled &&
                PinchOptSettings.getConfig().enablePinchOpt &&
                !PinchOptGuard.isBlocked()
            pinchOptCache = cached
        }
        return cached
    }

    /**
     * Builds the backdrop placed behind the zoom layout in overlayParent: the background resource
     * is cleared, a fixed color is set, and OverlayTouchListener.INSTANCE is installed. The view
     * is built once and reused across pinches.
     */
    fun getOverlayView(): View {
        if (lazyFlag < 0) {
            return lazyOverlayView!!.value
        }
        var view = overlayView
        if (view == null) {
            view = View(context)
            view.setBackgroundResource(0)
            view.setBackgroundColor(-16777216)
            view.setOnTouchListener(OverlayTouchListener.INSTANCE)
            overlayView = view
        }
        return view
    }

    fun isZoomFixed(): Boolean = viewStatus == PhotoViewStatus.ZOOM_FIX

    /**
     * Clear-mode eligible means the old pinch rules with pinch mode on; on this path pinches
     * transform contentView where it is instead of moving it into the zoom layout.
     */
    fun isClearModeEligible(): Boolean = isPinchModeEnabled() && !newPinchEnabled

    /**
     * Puts the controller into ZOOM_FIX without moving the view, stopping all drag animators.
     * Unlike setScaleAndReset it also clears dragOrigin, pivotOrigin and pendingMode, but keeps
     * the clear-mode pose.
     */
    fun resetToZoomFix() {
        translationAnimator?.cancel()
        horizontalAnimator?.cancel()
        scaleAnimator?.cancel()
        resetAnimator?.cancel()
        scaleAdjustState = ScaleAdjustState.NONE
        viewStatus = PhotoViewStatus.ZOOM_FIX
        // Clamps scaleX into [pinchMinScale, interactiveMaxScale]: with limits 1 and 3, a scaleX
        // of 4 gives 3. max is applied last, so if pinchMinScale exceeded interactiveMaxScale the
        // result would be pinchMinScale.
        currentScale = max(pinchMinScale, min(contentView.scaleX, interactiveMaxScale))
        currentFocus = PointF()
        previousFocus = PointF()
        baseFocus = PointF()
        groupLocation = PointF()
        dragOrigin = PointF()
        pivotOrigin = PointF()
        pendingMode = null
        dragStartPoint = PointF()
        outlineClipped = false
        wasZoomFixed = false
        gestureLocked = false
        if (gestureState == GestureState.ZOOM) {
            gestureState = GestureState.IDLE
        }
    }

    /**
     * Hard reset: drops the bounds cache, cancels every animator and view animation, returns
     * contentView to an identity transform and NORMAL, and clears all gesture state, including the
     * clear-mode pose. When PinchAnimFlag is on and a layout pass is underway or pending in
     * parentGroup or overlayParent, ResetRunnable is posted to a handler; otherwise it runs at
     * once.
     */
    fun resetAll() {
        boundsHolder.target = null
        boundsHolder.valid = false
        layoutAnimator?.cancel()
        translationAnimator?.cancel()
        horizontalAnimator?.cancel()
        scaleAnimator?.cancel()
        resetAnimator?.cancel()
        overlayAnimator?.cancel()
        scaleAdjustState = ScaleAdjustState.NONE
        getZoomLayout().animate().cancel()
        contentView.animate().cancel()
        parentGroup.requestDisallowInterceptTouchEvent(false)
        val resetRunnable = ResetRunnable(this)
        if (PinchAnimFlag.enabled.value) {
            val layoutInFlight = parentGroup.isInLayout ||
                parentGroup.isLayoutRequested ||
                (overlayParent?.isInLayout == true) ||
                (overlayParent?.isLayoutRequested == true)
            if (layoutInFlight) {
                // Defer the reset until the current layout pass has finished.
                val handler = if (lazyFlag < 0) lazyHandler!!.value else mainHandler ?: Handler(Looper.getMainLooper()).also { mainHandler = it }
                ViewUtils.postToHandler(handler, resetRunnable)
            } else {
                resetRunnable.run()
            }
        } else {
            resetRunnable.run()
        }
        // These view resets run immediately even when ResetRunnable was deferred, so a posted
        // runnable runs after them.
        ViewUtils.setTranslationX(contentView, 0f)
        ViewUtils.setTranslationY(contentView, 0f)
        ViewUtils.setScaleX(contentView, 1f)
        ViewUtils.setScaleY(contentView, 1f)
        currentScale = 1f
        currentFocus = PointF()
        previousFocus = PointF()
        baseFocus = PointF()
        groupLocation = PointF()
        dragOrigin = PointF()
        pivotOrigin = PointF()
        clearModeTranslation = PointF()
        clearModePivot = PointF()
        viewStatus = PhotoViewStatus.NORMAL
        pendingMode = null
        dragStartPoint = PointF()
        outlineClipped = false
        wasZoomFixed = false
        gestureLocked = false
        gestureState = GestureState.IDLE
    }

    /**
     * Recomputes the cached bounds only when the cache is invalid or when target, width, height or
     * (except for the zoom layout) left/top differ. The zoom layout's stored offsets are relative
     * to parentGroup's window location, so comparing them with its raw left/top would report a
     * change whenever parentGroup is not at the window origin. Int.MIN_VALUE makes
     * updateTargetBounds look that location up.
     */
    fun updateBounds(target: View) {
        val holder = boundsHolder
        val geomChanged = target !== getZoomLayout() &&
            (holder.offsetLeft != target.left.toFloat() || holder.offsetTop != target.top.toFloat())
        val boundsChanged = !holder.valid || holder.target !== target ||
            holder.viewWidth != target.width || holder.viewHeight != target.height || geomChanged
        if (boundsChanged) {
            updateTargetBounds(Int.MIN_VALUE, Int.MIN_VALUE, target)
        }
    }

    /**
     * Measures target's content rect. If target yields nothing, it falls back to contentView when
     * that is a direct child, else to the first visible child with a positive size, else to the
     * whole target. rootX/rootY carry parentGroup's window position, or Int.MIN_VALUE to fetch it.
     * The cache counts as valid only for a non-empty content rect.
     */
    fun updateTargetBounds(rootX: Int, rootY: Int, target: View) {
        val rect = contentRect
        val computed = computeContentRect(rect, target)
        if (!computed) {
            var candidate: View? = null
            if (target is ViewGroup) {
                if (contentView.parent === target) {
                    candidate = contentView
                }
                val count = target.childCount
                var idx = 0
                while (idx < count && candidate == null) {
                    val child = target.getChildAt(idx)
                    if (child.visibility != View.GONE && child.width > 0 && child.height > 0) {
                        candidate = child
                    }
                    idx++
                }
            }
            if (candidate != null) {
                val safeCandidate = candidate
                // A child with no measurable drawable counts as filling its own bounds.
                if (!computeContentRect(contentRectTemp, safeCandidate)) {
                    contentRectTemp.set(
                        0f,
                        0f,
                        safeCandidate.width.toFloat(),
                        safeCandidate.height.toFloat()
                    )
                }
                // Map the child's content rect into the target's coordinates.
                val left = safeCandidate.left +
                    safeCandidate.translationX +
                    safeCandidate.pivotX +
                    (contentRectTemp.left - safeCandidate.pivotX) * safeCandidate.scaleX
                // Each edge is position + translation + pivot + (edge - pivot) * scale: left 100,
                // pivotX 200, scaleX 2 and a content left of 50 give 100 + 200 - 300 = 0.
                val right = safeCandidate.left +
                    safeCandidate.translationX +
                    safeCandidate.pivotX +
                    (contentRectTemp.right - safeCandidate.pivotX) * safeCandidate.scaleX
                val top = safeCandidate.top +
                    safeCandidate.translationY +
                    safeCandidate.pivotY +
                    (contentRectTemp.top - safeCandidate.pivotY) * safeCandidate.scaleY
                val bottom = safeCandidate.top +
                    safeCandidate.translationY +
                    safeCandidate.pivotY +
                    (contentRectTemp.bottom - safeCandidate.pivotY) * safeCandidate.scaleY
                // min and max keep the rect ordered even when a negative scale swaps the edges.
                rect.set(
                    min(left, right),
                    min(top, bottom),
                    max(left, right),
                    max(top, bottom)
                )
            } else {
                // No drawable and no usable child, so the whole target is treated as content.
                rect.set(0f, 0f, target.width.toFloat(), target.height.toFloat())
            }
        }
        val holder = boundsHolder
        holder.target = target
        holder.viewWidth = target.width
        holder.viewHeight = target.height
        // For the zoom layout the offsets are taken relative to parentGroup's window location; for
        // any other target they are its left and top within its parent.
        if (target === getZoomLayout()) {
            var left = rootX
            var top = rootY
            if (left == Int.MIN_VALUE || top == Int.MIN_VALUE) {
                parentGroup.getLocationInWindow(locationBuffer)
                left = locationBuffer[0]
                top = locationBuffer[1]
            }
            holder.offsetLeft = target.left.toFloat() - left
            holder.offsetTop = target.top.toFloat() - top
        } else {
            holder.offsetLeft = target.left.toFloat()
            holder.offsetTop = target.top.toFloat()
        }
        holder.contentLeft = contentRect.left
        holder.contentTop = contentRect.top
        holder.contentWidth = contentRect.width()
        holder.contentHeight = contentRect.height()
        // A zero-sized content rect leaves the cache invalid, and clampToBounds then returns
        // values unchanged.
        holder.valid = holder.contentWidth > 0f && holder.contentHeight > 0f
    }

    /**
     * Returns the translation on one axis that keeps target's scaled content covering parentGroup,
     * or centres it when it is smaller than the parent. The screen edge is start + translation +
     * pivot + (contentEdge - pivot) * scale, solved for each edge. A scaleOverride above 0
     * replaces the view's current scale, so callers can clamp for a future scale. Invalid bounds
     * or a zero-sized parent return value unchanged.
     */
    fun clampToBounds(target: View, value: Float, scaleOverride: Float, horizontal: Boolean): Float {
        updateBounds(target)
        val holder = boundsHolder
        if (holder.target !== target || !holder.valid) {
            return value
        }
        val scale = if (scaleOverride > 0f) scaleOverride else if (horizontal) target.scaleX else target.scaleY
        val pivot = if (horizontal) target.pivotX else target.pivotY
        val start = if (horizontal) holder.offsetLeft else holder.offsetTop
        val baseStart = if (horizontal) holder.contentLeft else holder.contentTop
        val baseSize = if (horizontal) holder.contentWidth else holder.contentHeight
        val parentSize = (if (horizontal) parentGroup.width else parentGroup.height).toFloat()
        if (baseSize <= 0f || parentSize <= 0f) {
            return value
        }
        val delta = (scale - 1f) * pivot
        val minTranslation = -start - baseStart * scale + delta
        val maxTranslation = parentSize - start - (baseStart + baseSize) * scale + delta
        // Example: parent 1000, start 0, content 100..900, scale 2 and pivot 500 give delta 500,
        // min 300 and max -300. The content overflows, so value is clamped to [-300, 300]; 300
        // puts the content's left edge at 0 and -300 puts its right edge at 1000. At scale 1 the
        // range is -100..100 and the result is 0.
        return if (maxTranslation <= minTranslation) {
            value.coerceIn(maxTranslation, minTranslation)
        } else {
            // Content smaller than the parent: keep it centered.
            (minTranslation + maxTranslation) / 2f
        }
    }

    /**
     * Leaves the current mode for status, and only while gestureLocked is set. The
     * clear-mode-eligible path puts contentView back at scale 1, with the clear-mode pose for
     * CLEAR_MODE or the drag-start pose otherwise. The other path removes the backdrop and the
     * zoom layout from overlayParent and moves the layout's first child back to index 0 of
     * parentGroup. Both paths then reset gesture state and notify the status.
     */
    fun exitMode(status: PhotoViewStatus) {
        if (!gestureLocked) return
        if (isClearModeEligible()) {
            parentGroup.requestDisallowInterceptTouchEvent(false)
            if (status == PhotoViewStatus.NORMAL) {
                bounceController.onRestore()
            }
            contentView.animate().cancel()
            ViewUtils.setTranslationX(contentView, if (status == PhotoViewStatus.CLEAR_MODE) clearModeTranslation.x else dragOrigin.x)
            ViewUtils.setTranslationY(contentView, if (status == PhotoViewStatus.CLEAR_MODE) clearModeTranslation.y else dragOrigin.y)
            ViewUtils.setScaleX(contentView, 1f)
            ViewUtils.setScaleY(contentView, 1f)
            contentView.pivotX = if (status == PhotoViewStatus.CLEAR_MODE) clearModePivot.x else pivotOrigin.x
            contentView.pivotY = if (status == PhotoViewStatus.CLEAR_MODE) clearModePivot.y else pivotOrigin.y
            setScaleAndReset(1f)
            notifyMode(status)
            return
        }
        getZoomLayout().animate().cancel()
        parentGroup.requestDisallowInterceptTouchEvent(false)
        detachOverlay()
        val layout = getZoomLayout()
        if (overlayParent != null && overlayParent.indexOfChild(layout) != -1) {
            ViewUtils.removeFromParent(layout, overlayParent)
        }
        if (layout.childCount > 0) {
            bounceController.onRestore()
            val child = layout.getChildAt(0)
            if (child != null) {
                ViewUtils.removeChildView(child, layout)
                parentGroup.addView(child, 0)
            }
        }
        // parentGroup was hidden when the zoom layout took over, so it is shown again once its
        // child is back.
        ViewUtils.setVisibility(View.VISIBLE, parentGroup)
        setScaleAndReset(1f)
        notifyMode(status)
    }

    /**
     * Ends a zoom-layout pinch by moving contentView back into parentGroup and entering ZOOM_FIX
     * with the pinch scale kept. The zoom layout's position and pivot are read before its
     * animation is cancelled and the view reparented, then handed to ZoomRestoreRunnable with
     * sizes and translations. pendingMode is set to ZOOM_FIX, so handleTouchEvent announces it at
     * the next down or up unless something clears it first.
     */
    fun restoreToOriginal(exiting: Boolean) {
        val animFromX = getZoomLayout().x
        val animFromY = getZoomLayout().y
        val animPivotX = getZoomLayout().pivotX
        val animPivotY = getZoomLayout().pivotY
        getZoomLayout().animate().cancel()
        parentGroup.requestDisallowInterceptTouchEvent(false)
        detachOverlay()
        val savedTranslationX = contentView.translationX
        val savedTranslationY = contentView.translationY
        // When no drawable size is found, both source sizes stay 0 and hasDrawableSize tells the
        // runnable so.
        val hasDrawableSize = loadDrawableSize(contentView)
        val sourceWidth: Int
        val sourceHeight: Int
        if (hasDrawableSize) {
            sourceWidth = drawableWidth
            sourceHeight = drawableHeight
        } else {
            sourceWidth = 0
            sourceHeight = 0
        }
        val layout = getZoomLayout()
        if (overlayParent != null && overlayParent.indexOfChild(layout) != -1) {
            ViewUtils.removeFromParent(layout, overlayParent)
        }
        if (layout.indexOfChild(contentView) >= 0) {
            ViewUtils.removeChildView(contentView, layout)
            parentGroup.addView(contentView, 0)
        }
        ViewUtils.setVisibility(View.VISIBLE, parentGroup)
        val savedScale = currentScale
        val layoutWidth = getZoomLayout().width
        val layoutHeight = getZoomLayout().height
        val restoreRunnable = ZoomRestoreRunnable(
            this,
            layoutWidth,
            layoutHeight,
            sourceWidth,
            sourceHeight,
            hasDrawableSize,
            savedScale,
            savedTranslationX,
            savedTranslationY,
            animFromX,
            animFromY,
            animPivotX,
            animPivotY
        )
        viewStatus = PhotoViewStatus.ZOOM_FIX
        setScaleAndReset(savedScale)
        pendingMode = PhotoViewStatus.ZOOM_FIX
        val finishRunnable = ZoomFinishRunnable(
            exiting,
            this
        )
        // Wait for a pending layout anywhere up the hierarchy before restoring.
        var parentCheck: View? = parentGroup
        while (parentCheck != null) {
            if (parentCheck.isLayoutRequested) {
                ViewUtils.addLayoutListener(
                    parentGroup.viewTreeObserver,
                    LayoutWaitRunnable(
                        this,
                        restoreRunnable,
                        finishRunnable
                    )
                )
                return
            }
            // The walk stops at the root, whose parent is not a View; only when no ancestor awaits
            // layout do both runnables run immediately, restore first.
            val nextParent = parentCheck.parent
            if (nextParent !is View) {
                break
            }
            parentCheck = nextParent
        }
        restoreRunnable()
        finishRunnable()
    }

    /**
     * Resets after a zoom only when the status is ZOOM_FIX or pendingReset is set. ZOOM_FIX
     * becomes NORMAL under the new clear mode and CLEAR_MODE otherwise. bounceController.onRestore
     * runs when clearModeEnabled holds without the new clear mode, or when pendingReset was set;
     * CLEAR_MODE is announced only if the status was ZOOM_FIX and the first of those held.
     */
    fun finishZoom(clearModeEnabled: Boolean) {
        val isZoomFixed = viewStatus == PhotoViewStatus.ZOOM_FIX
        val shouldResetGroup = pendingReset
        if (!isZoomFixed && !shouldResetGroup) {
            return
        }
        pendingReset = false
        translationAnimator?.cancel()
        horizontalAnimator?.cancel()
        scaleAnimator?.cancel()
        resetAnimator?.cancel()
        scaleAdjustState = ScaleAdjustState.NONE
        val newPinchActive = isNewClearModeEnabled()
        if (isZoomFixed) {
            viewStatus = if (newPinchActive) PhotoViewStatus.NORMAL else PhotoViewStatus.CLEAR_MODE
        }
        parentGroup.requestDisallowInterceptTouchEvent(false)
        val shouldClearBounce = if (clearModeEnabled && !newPinchActive) {
            bounceController.onRestore()
            true
        } else {
            if (shouldResetGroup) bounceController.onRestore()
            false
        }
        contentView.animate().cancel()
        ViewUtils.setTranslationX(contentView, 0f)
        ViewUtils.setTranslationY(contentView, 0f)
        ViewUtils.setScaleX(contentView, 1f)
        ViewUtils.setScaleY(contentView, 1f)
        setScaleAndReset(1f)
        if (isZoomFixed && shouldClearBounce) {
            notifyMode(PhotoViewStatus.CLEAR_MODE)
        }
    }

    /**
     * Drops from ZOOM_FIX to NORMAL with contentView at an identity transform. Any other status is
     * left alone, which is why the shrink-to-exit code repeats these steps for CLEAR_MODE.
     */
    fun resetToNormal(notifyListener: Boolean) {
        if (viewStatus != PhotoViewStatus.ZOOM_FIX) return
        translationAnimator?.cancel()
        horizontalAnimator?.cancel()
        scaleAnimator?.cancel()
        resetAnimator?.cancel()
        scaleAdjustState = ScaleAdjustState.NONE
        viewStatus = PhotoViewStatus.NORMAL
        parentGroup.requestDisallowInterceptTouchEvent(false)
        contentView.animate().cancel()
        ViewUtils.setTranslationX(contentView, 0f)
        ViewUtils.setTranslationY(contentView, 0f)
        ViewUtils.setScaleX(contentView, 1f)
        ViewUtils.setScaleY(contentView, 1f)
        setScaleAndReset(1f)
        if (notifyListener) {
            notifyMode(PhotoViewStatus.NORMAL)
        }
    }

    /**
     * With the new pinch, the global clear-mode flag decides; otherwise the photo slide config
     * must be on and pinchDisabled must be false.
     */
    fun isPinchModeEnabled(): Boolean = if (newPinchEnabled) {
        ClearModeFlags.isClearModeEnabled()
    } else {
        PhotoSlideConfig.isEnabled() && !pinchDisabled
    }

    /**
     * Switches ZOOM_FIX to CLEAR_MODE and resets gesture state, but leaves contentView's transform
     * alone and sends no notification.
     */
    fun enterClearMode() {
        if (viewStatus != PhotoViewStatus.ZOOM_FIX) return
        translationAnimator?.cancel()
        horizontalAnimator?.cancel()
        scaleAnimator?.cancel()
        resetAnimator?.cancel()
        scaleAdjustState = ScaleAdjustState.NONE
        viewStatus = PhotoViewStatus.CLEAR_MODE
        parentGroup.requestDisallowInterceptTouchEvent(false)
        setScaleAndReset(1f)
    }

    /**
     * For an over-zoomed ZOOM_FIX view, starts a 250 ms animation from the current scale and
     * translation. The target translations are clamped for pinchMaxScale rather than the current
     * scale, so they fit the content at that scale. At or below the limit it does nothing.
     */
    fun snapToBounds() {
        if (viewStatus != PhotoViewStatus.ZOOM_FIX) return
        val startScale = contentView.scaleX
        if (startScale <= pinchMaxScale) return
        val startX = contentView.translationX
        val startY = contentView.translationY
        val targetX = clampToBounds(contentView, startX, pinchMaxScale, true)
        val targetY = clampToBounds(contentView, startY, pinchMaxScale, false)
        scaleAnimator?.cancel()
        resetAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            interpolator = DecelerateInterpolator(2f)
            addUpdateListener(
                ScaleAnimatorUpdate(
                    startScale,
                    this@PinchZoomController,
                    startX,
                    targetX,
                    startY,
                    targetY
                )
            )
            addListener(ScaleAnimatorEnd(this@PinchZoomController))
        }
        animator.start()
        scaleAnimator = animator
    }

    /**
     * Consumes every event while touchEnabled is true. touchTracker sees an event only if no mode
     * is pending after handleTouchEvent ran, so a down or up that releases a pending mode is still
     * passed on, while moves during a pending mode are not.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        if (gesturesEnabled) {
            handleTouchEvent(event)
        }
        if (pendingMode == null) {
            touchTracker.onTouchEvent(event)
        }
        return true
    }

    /**
     * Builds, once per controller, the FrameLayout that hosts contentView during a zoom-layout
     * pinch, tagged with zoomLayoutTag.
     */
    fun getZoomLayout(): FrameLayout {
        if (lazyFlag < 0) {
            return lazyZoomLayout!!.value
        }
        var layout = zoomLayout
        if (layout == null) {
            layout = FrameLayout(context)
            GestureViewTags.setGestureTag(layout, ThemeHolder2.zoomLayoutTag.value)
            zoomLayout = layout
        }
        return layout
    }

    /**
     * Returns whether an intrinsic size was found in target's drawable tree and leaves it in
     * drawableWidth/drawableHeight. Views that are not ImageViews, and missing drawables, return
     * false without touching the stored sizes. The visited set is cleared on both sides, so each
     * search starts fresh and keeps no references afterwards.
     */
    fun loadDrawableSize(target: View): Boolean {
        val drawable = when (target) {
            is CoverImageView2 -> (target as ImageView).drawable
            is ImageView -> target.drawable
            else -> null
        } ?: return false
        drawableWidth = 0
        drawableHeight = 0
        visitedDrawables.clear()
        val result = measureDrawable(drawable)
        visitedDrawables.clear()
        return result
    }

    /**
     * Depth-first search for the first drawable with a positive intrinsic width and height. It
     * tries the wrapper's inner drawable, then CompositeDrawable layers, then LayerDrawable
     * layers, then the drawable itself, then its current state drawable. Already-visited drawables
     * return false, and the search gives up once more than 32 distinct drawables have been seen.
     */
    fun measureDrawable(drawable: Drawable?): Boolean {
        if (drawable == null) return false
        if (!visitedDrawables.add(drawable)) return false
        if (visitedDrawables.size > 32) return false
        if (drawable is WrapperDrawable) {
            if (measureDrawable(drawable.getInnerDrawable())) return true
        }
        if (drawable is CompositeDrawable) {
            val drawables = drawable.layers
            var idx = 0
            while (idx < drawables.size) {
                if (measureDrawable(drawable.getLayer(idx))) return true
                idx++
            }
        }
        if (drawable is LayerDrawable) {
            var idx = 0
            while (idx < drawable.numberOfLayers) {
                if (measureDrawable(drawable.getDrawable(idx))) return true
                idx++
            }
        }
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        if (w > 0 && h > 0) {
            drawableWidth = w
            drawableHeight = h
            return true
        }
        var current: Drawable? = null
        // A failure while reading current is treated as this branch having no size.
        try {
            current = drawable.current
        } catch (_: Throwable) {
            current = null
        }
        if (current != null && current !== drawable) {
            if (measureDrawable(current)) return true
        }
        return false
    }

    /**
     * Fills rectOut with where the drawable appears inside target for its scale type, in target's
     * local coordinates. FIT_XY fills the target; CENTER_CROP and FOCUS_CROP use the larger of the
     * two axis ratios; CENTER_INSIDE uses the smaller one capped at 1; CENTER uses scale 1;
     * anything else, including null, uses the smaller ratio. The result is centred, and unknown or
     * non-positive sizes return false.
     */
    fun computeContentRect(rectOut: RectF, target: View): Boolean {
        val scaleOverride = explicitScale?.takeIf { target === contentView }
        val width: Float
        val height: Float
        if (scaleOverride != null) {
            // Only contentView uses the override; with a height of 1, the override acts as a
            // width-to-height ratio for the fitting scale types.
            width = scaleOverride
            height = 1f
        } else {
            val ok = loadDrawableSize(target)
            if (!ok) return false
            width = drawableWidth.toFloat()
            height = drawableHeight.toFloat()
        }
        // Scale type from the image hierarchy, available only for a CoverImageView2 whose
        // hierarchy is a RoundingHierarchy; null otherwise.
        val scaleTypes = when {
            target is CoverImageView2 -> {
                val hierarchy = (target as CoverImageView).hierarchy as ImageHierarchy?
                if (hierarchy is RoundingHierarchy) {
                    hierarchy.getActualScaleType()
                } else {
                    null
                }
            }
            else -> null
        }
        val resolvedScaleType = when (val imageView = target as? ImageView) {
            null -> null
            else -> imageView.scaleType
        }
        // A FIT_CENTER ImageView wins, and the new pinch with an override also forces FIT_CENTER;
        // other ImageView scale types are never consulted.
        val resolvedScaleTypes = when {
            resolvedScaleType == ImageView.ScaleType.FIT_CENTER -> ScaleTypes.FIT_CENTER
            newPinchEnabled && scaleOverride != null -> ScaleTypes.FIT_CENTER
            else -> scaleTypes
        }

        val targetWidth = target.width.toFloat()
        val targetHeight = target.height.toFloat()
        if (targetWidth <= 0f || targetHeight <= 0f || width <= 0f || height <= 0f) {
            return false
        }
        // Example: target 1080x1920 and drawable 1000x500 give ratios 1.08 and 3.84. Fitting uses
        // 1.08 and yields rect (0, 690, 1080, 1230); CENTER_CROP uses 3.84, so the 3840-wide image
        // starts at x = -1380.
        val fillScale = targetWidth / width
        val fitScale = targetHeight / height
        val baseScale = min(fillScale, fitScale)
        val maxScale = max(fillScale, fitScale)
        if (resolvedScaleTypes == ScaleTypes.FIT_XY) {
            rectOut.set(0f, 0f, targetWidth, targetHeight)
            return true
        }
        val appliedScale = when {
            resolvedScaleTypes == ScaleTypes.CENTER_CROP || resolvedScaleTypes == ScaleTypes.FOCUS_CROP -> maxScale
            // Example: a 500x400 drawable in a 1080x1920 target gives ratios 2.16 and 4.8, so
            // CENTER_INSIDE keeps scale 1 and shows the drawable at its natural size.
            resolvedScaleTypes == ScaleTypes.CENTER_INSIDE -> min(1f, baseScale)
            resolvedScaleTypes == ScaleTypes.CENTER -> 1f
            else -> baseScale
        }
        val scaledWidth = width * appliedScale
        val scaledHeight = height * appliedScale
        val left = (targetWidth - scaledWidth) / 2f
        val top = (targetHeight - scaledHeight) / 2f
        rectOut.set(left, top, left + scaledWidth, top + scaledHeight)
        return true
    }

    /**
     * Routes one event through, in order: the scale detector, any pending mode announcement, the
     * one-finger drag logic for ZOOM_FIX (and CLEAR_MODE under the new pinch), and the two-finger
     * zoom start, move and end. Each stage returns early to keep the later stages from seeing the
     * event.
     */
    fun handleTouchEvent(event: MotionEvent) {
        // The detector is skipped once gestureLocked or outlineClipped is set, or with more than
        // two pointers, so a handed-off horizontal drag cannot start scaling.
        if (!gestureLocked && event.pointerCount <= 2 && !outlineClipped) {
            val detector = if (lazyFlag < 0) {
                lazyScaleDetector!!.value
            } else {
                scaleDetector
                    ?: ScaleGestureDetector(context, scaleListenerHolder.value).also {
                        it.isQuickScaleEnabled = false
                        scaleDetector = it
                    }
            }
            detector.onTouchEvent(event)
        }

        // A pending status is announced on the next down or pointer down, which then carries on
        // normally, or on up or cancel, which ends handling here. All other actions are dropped
        // while a status is pending.
        pendingMode?.let { pending ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    pendingMode = null
                    parentGroup.requestDisallowInterceptTouchEvent(false)
                    notifyMode(pending)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    pendingMode = null
                    parentGroup.requestDisallowInterceptTouchEvent(false)
                    notifyMode(pending)
                    return
                }
                else -> return
            }
        }

        // Drags are handled in ZOOM_FIX and, under the new pinch, in CLEAR_MODE as well.
        val clearModeActive = viewStatus == PhotoViewStatus.CLEAR_MODE && newPinchEnabled
        if (isPinchModeEnabled() && (viewStatus == PhotoViewStatus.ZOOM_FIX || clearModeActive)) {
            // After a horizontal handoff, events are ignored until the gesture ends or a second
            // finger lands. Either one restores parentGroup's saved outline, and the two-finger
            // case falls through and starts a pinch.
            if (outlineClipped) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        outlineClipped = false
                        parentGroup.outlineProvider = savedOutlineProvider
                        parentGroup.clipToOutline = savedClipToOutline
                        return
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        if (event.pointerCount == 2) {
                            outlineClipped = false
                            parentGroup.outlineProvider = savedOutlineProvider
                            parentGroup.clipToOutline = savedClipToOutline
                        } else {
                            return
                        }
                    }
                    else -> return
                }
            } else {
                when (event.actionMasked) {
                    // Starts a drag: records the finger and the translation, refreshes the cached
                    // bounds, blocks parent intercepts and stops running animators. If a
                    // shrink-undo animation was running, the bounce progress is set back to 0,
                    // because that animation will no longer finish.
                    MotionEvent.ACTION_DOWN -> {
                        gestureState = GestureState.DRAG
                        dragStartPoint = PointF(event.x, event.y)
                        dragOrigin = PointF(contentView.translationX, contentView.translationY)
                        // Forces a fresh measurement, so updateBounds just below finds the cache
                        // current.
                        updateTargetBounds(Int.MIN_VALUE, Int.MIN_VALUE, contentView)
                        parentGroup.requestDisallowInterceptTouchEvent(true)
                        touchTracker.onDragStart()
                        translationAnimator?.cancel()
                        horizontalAnimator?.cancel()
                        val wasScaleAnimating = scaleAnimator?.isRunning == true
                        scaleAnimator?.cancel()
                        resetAnimator?.cancel()
                        if (wasScaleAnimating) {
                            bounceController.setScaleReductionProgress(0f)
                        }
                        scaleAdjustState = ScaleAdjustState.NONE
                        dragAxis = DragAxis.UNDETERMINED
                        restScale = contentView.scaleX
                        dragSign = 0
                        updateBounds(contentView)
                        val holder = boundsHolder
                        // Vertical bounds are only known when the content overflows the parent.
                        val hasBounds = if (holder.target === contentView && holder.valid) {
                            val scale = contentView.scaleX
                            val pivotY = contentView.pivotY
                            val start = holder.offsetTop
                            val baseStart = holder.contentTop
                            val baseSize = holder.contentHeight
                            val parentSize = parentGroup.height.toFloat()
                            if (baseSize > 0f && parentSize > 0f) {
                                val delta = (scale - 1f) * pivotY
                                // Same formula as clampToBounds: topBound puts the content's top
                                // edge at the parent's top and bottomBound puts its bottom edge at
                                // the parent's bottom. bottomBound <= topBound means the content
                                // is taller than the parent.
                                topBound = -start - baseStart * scale + delta
                                bottomBound = parentSize - start - (baseStart + baseSize) * scale + delta
                                bottomBound <= topBound
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                        // A 1 px tolerance lets the content count as resting on an edge.
                        canPullUp = hasBounds && abs(contentView.translationY - topBound) < 1f
                        canPullDown = hasBounds && abs(contentView.translationY - bottomBound) < 1f
                        rubberBandAllowed = !hasBounds
                        return
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Only single-finger moves of an active drag count; the target is always
                        // the start translation plus the total finger travel, not an incremental
                        // step.
                        if (gestureState == GestureState.DRAG && event.pointerCount == 1) {
                            val dx = event.x - dragStartPoint.x
                            val dy = event.y - dragStartPoint.y
                            val targetX = dragOrigin.x + dx
                            val targetY = dragOrigin.y + dy
                            if (dragAxis == DragAxis.UNDETERMINED) {
                                val absX = abs(dx)
                                val absY = abs(dy)
                                // The axis is chosen once the finger passes 10 px on either axis,
                                // and ties go vertical: dx 12 with dy 5 locks horizontal. Until
                                // then, moves are ignored.
                                if (absX > 10f || absY > 10f) {
                                    dragAxis = if (absY >= absX) DragAxis.VERTICAL else DragAxis.HORIZONTAL
                                } else {
                                    return
                                }
                            }
                            // When the drag may rubber-band or shrink, bounds are computed for
                            // restScale, so they stay those of the starting scale while the scale
                            // shrinks; -1 means the current scale.
                            val allowRubberBand = canPullUp || canPullDown || rubberBandAllowed
                            val inClearMode = viewStatus == PhotoViewStatus.CLEAR_MODE
                            if (dragAxis == DragAxis.HORIZONTAL) {
                                val clampedX = clampToBounds(
                                    contentView,
                                    targetX,
                                    if (allowRubberBand) restScale else -1f,
                                    true
                                )
                                // Positive overflow means dragging right past the bound. In
                                // ZOOM_FIX, when bounceController cannot swipe to previous
                                // (positive overflow) or next (negative), the excess is damped to
                                // 55%: clamped -300 with target -400 gives -355.
                                val overflowX = targetX - clampedX
                                if (viewStatus == PhotoViewStatus.ZOOM_FIX &&
                                    overflowX != 0f &&
                                    (if (overflowX > 0f) !bounceController.canSwipeToPrevious() else overflowX < 0f && !bounceController.canSwipeToNext())
                                ) {
                                    horizontalState = HorizontalState.RUBBER_BAND
                                    ViewUtils.setTranslationX(contentView, clampedX + overflowX * 0.55f)
                                    return
                                }
                                // Within bounds and outside CLEAR_MODE, the drag simply pans.
                                if (!inClearMode && overflowX == 0f) {
                                    horizontalState = HorizontalState.NONE
                                    ViewUtils.setTranslationX(contentView, clampedX)
                                    return
                                }
                                // Otherwise (overflow with a swipe available, or any horizontal
                                // move in CLEAR_MODE) the content stops at the bound and the
                                // gesture is handed to the parent. parentGroup is clipped to its
                                // bounds with its outline settings saved, the drag ends, and
                                // parent intercepts are allowed again.
                                ViewUtils.setTranslationX(
                                    contentView,
                                    clampToBounds(contentView, targetX, if (allowRubberBand) restScale else -1f, true)
                                )
                                savedOutlineProvider = parentGroup.outlineProvider
                                savedClipToOutline = parentGroup.clipToOutline
                                parentGroup.outlineProvider = ViewOutlineProvider.BOUNDS
                                parentGroup.clipToOutline = true
                                if (viewStatus == PhotoViewStatus.ZOOM_FIX) {
                                    exitReason = "other_way"
                                }
                                scaleAdjustState = ScaleAdjustState.NONE
                                horizontalState = HorizontalState.NONE
                                gestureState = GestureState.IDLE
                                outlineClipped = true
                                parentGroup.requestDisallowInterceptTouchEvent(false)
                                return
                            }
                            // On the vertical axis the content pans within bounds; past them it
                            // either rubber-bands at 55% or shrinks.
                            val clampedY = clampToBounds(
                                contentView,
                                targetY,
                                if (allowRubberBand) restScale else -1f,
                                false
                            )
                            val overflowY = targetY - clampedY
                            if (abs(overflowY) > 0f) {
                                val overscroll = (canPullUp && overflowY > 0f) || (canPullDown && overflowY < 0f)
                                // Rubber-band when shrinking is not allowed, or when the content
                                // overflows but is not resting on the edge being pulled past.
                                // Shrink when the content fits the parent, or when pulling beyond
                                // an edge it already rests on.
                                if (!allowRubberBand || (!overscroll && !rubberBandAllowed)) {
                                    scaleAdjustState = ScaleAdjustState.RUBBER_BAND
                                    ViewUtils.setTranslationY(contentView, clampedY + overflowY * 0.55f)
                                } else {
                                    // Pulling past the edge shrinks the content around the touch point.
                                    val firstScale = scaleAdjustState != ScaleAdjustState.SCALE_REDUCTION
                                    scaleAdjustState = ScaleAdjustState.SCALE_REDUCTION
                                    dragSign = if (overflowY > 0f) 1 else -1
                                    // On the first shrinking frame, pivotFocus becomes the
                                    // content-local point under the finger at the current scale,
                                    // so later frames keep that point under the finger.
                                    if (firstScale) {
                                        val startScale = contentView.scaleX
                                        val curTranslationX = contentView.translationX
                                        val curTranslationY = contentView.translationY
                                        pivotFocusX = (event.x - contentView.left - curTranslationX - contentView.pivotX) / startScale + contentView.pivotX
                                        pivotFocusY = (event.y - contentView.top - curTranslationY - contentView.pivotY) / startScale + contentView.pivotY
                                    }
                                    // The scale falls by 0.1% of restScale per pixel of overflow,
                                    // with a floor of 0.5: restScale 2 with 200 px of overflow
                                    // gives 1.6.
                                    val shrink = abs(overflowY) * 0.001f
                                    var newScale = restScale - shrink * restScale
                                    if (newScale < 0.5f) newScale = 0.5f
                                    ViewUtils.setScaleX(contentView, newScale)
                                    ViewUtils.setScaleY(contentView, newScale)
                                    // The translation solves finger = left + pivot + translation +
                                    // (pivotFocus - pivot) * newScale, which pins the chosen
                                    // content point under the finger.
                                    ViewUtils.setTranslationX(
                                        contentView,
                                        event.x - contentView.left - contentView.pivotX - (pivotFocusX - contentView.pivotX) * newScale
                                    )
                                    ViewUtils.setTranslationY(
                                        contentView,
                                        event.y - contentView.top - contentView.pivotY - (pivotFocusY - contentView.pivotY) * newScale
                                    )
                                    // Progress runs 0..1 as the scale goes from restScale down to
                                    // 0.5: going from 2 to 1.6 gives 0.4 / 1.5 ≈ 0.27. A restScale
                                    // at or below 0.5 reports 0.
                                    val scaleRange = restScale - 0.5f
                                    bounceController.setScaleReductionProgress(
                                        if (scaleRange <= 0f) 0f else ((restScale - newScale) / scaleRange).coerceIn(0f, 1f)
                                    )
                                }
                            } else {
                                scaleAdjustState = ScaleAdjustState.NONE
                                ViewUtils.setTranslationY(contentView, clampedY)
                            }
                            // While not shrinking, x follows the finger within the bounds for the
                            // current scale.
                            if (scaleAdjustState != ScaleAdjustState.SCALE_REDUCTION) {
                                val safeX = clampToBounds(contentView, targetX, -1f, true)
                                ViewUtils.setTranslationX(contentView, safeX)
                            }
                            return
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        if (gestureState == GestureState.DRAG && event.pointerCount == 2) {
                            // A second finger ends the drag and hands over to the pinch.
                            if (scaleAdjustState == ScaleAdjustState.SCALE_REDUCTION) {
                                // The shrink and rubber-band offsets are undone, so the pinch
                                // starts from the restScale pose with in-bounds translations. The
                                // IDLE state then lets this same event start a zoom below.
                                ViewUtils.setScaleX(contentView, restScale)
                                ViewUtils.setScaleY(contentView, restScale)
                                bounceController.setScaleReductionProgress(0f)
                            }
                            if (scaleAdjustState == ScaleAdjustState.RUBBER_BAND) {
                                ViewUtils.setTranslationY(
                                    contentView,
                                    clampToBounds(contentView, contentView.translationY, -1f, false)
                                )
                            }
                            if (horizontalState == HorizontalState.RUBBER_BAND) {
                                ViewUtils.setTranslationX(
                                    contentView,
                                    clampToBounds(contentView, contentView.translationX, -1f, true)
                                )
                            }
                            scaleAdjustState = ScaleAdjustState.NONE
                            horizontalState = HorizontalState.NONE
                            gestureState = GestureState.IDLE
                        }
                    }
                    // Ends a drag. A shrink at or below zoomFixedExitThreshold exits to NORMAL; a
                    // smaller shrink animates back to restScale and dragOrigin over 250 ms;
                    // rubber-banded axes animate back to their clamped translations.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (gestureState == GestureState.DRAG) {
                            when (scaleAdjustState) {
                                ScaleAdjustState.NONE -> Unit
                                ScaleAdjustState.SCALE_REDUCTION -> {
                                    val currentScale = contentView.scaleX
                                    if (currentScale <= pinchConfig.zoomFixedExitThreshold) {
                                        exitReason = if (dragSign > 0) "swipe_down" else "swipe_up"
                                        when (viewStatus) {
                                            // resetToNormal only acts from ZOOM_FIX, so leaving
                                            // CLEAR_MODE repeats its steps inline.
                                            PhotoViewStatus.CLEAR_MODE -> {
                                                if (viewStatus == PhotoViewStatus.CLEAR_MODE) {
                                                    translationAnimator?.cancel()
                                                    horizontalAnimator?.cancel()
                                                    scaleAnimator?.cancel()
                                                    resetAnimator?.cancel()
                                                    scaleAdjustState = ScaleAdjustState.NONE
                                                    viewStatus = PhotoViewStatus.NORMAL
                                                    parentGroup.requestDisallowInterceptTouchEvent(false)
                                                    contentView.animate().cancel()
                                                    ViewUtils.setTranslationX(contentView, 0f)
                                                    ViewUtils.setTranslationY(contentView, 0f)
                                                    ViewUtils.setScaleX(contentView, 1f)
                                                    ViewUtils.setScaleY(contentView, 1f)
                                                    setScaleAndReset(1f)
                                                    notifyMode(PhotoViewStatus.NORMAL)
                                                }
                                            }
                                            else -> resetToNormal(true)
                                        }
                                    } else {
                                        // Animates from the shrunken scale and translation back to
                                        // the pose at drag start.
                                        val restoreScale = restScale
                                        val startX = contentView.translationX
                                        val startY = contentView.translationY
                                        val targetX = dragOrigin.x
                                        val targetY = dragOrigin.y
                                        scaleAnimator?.cancel()
                                        resetAnimator?.cancel()
                                        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                                            duration = 250L
                                            interpolator = DecelerateInterpolator(2f)
                                            addUpdateListener(
                                                ScaleRestoreUpdate(
                                                    currentScale,
                                                    restoreScale,
                                                    this@PinchZoomController,
                                                    startX,
                                                    targetX,
                                                    startY,
                                                    targetY
                                                )
                                            )
                                        }
                                        animator.start()
                                        scaleAnimator = animator
                                    }
                                }
                                ScaleAdjustState.RUBBER_BAND -> {
                                    // Animates only when the current translation lies outside the
                                    // bounds for the current scale.
                                    val currentTranslationY = contentView.translationY
                                    val clampedY = clampToBounds(contentView, currentTranslationY, -1f, false)
                                    if (currentTranslationY != clampedY) {
                                        translationAnimator?.cancel()
                                        val animator = ValueAnimator.ofFloat(currentTranslationY, clampedY).apply {
                                            duration = 250L
                                            interpolator = DecelerateInterpolator(2f)
                                            addUpdateListener(HorizontalSnapUpdate(this@PinchZoomController))
                                        }
                                        animator.start()
                                        translationAnimator = animator
                                    }
                                }
                            }

                            when (horizontalState) {
                                HorizontalState.NONE -> Unit
                                HorizontalState.RUBBER_BAND -> {
                                    val currentTranslationX = contentView.translationX
                                    val clampedX = clampToBounds(contentView, currentTranslationX, -1f, true)
                                    if (currentTranslationX != clampedX) {
                                        horizontalAnimator?.cancel()
                                        val animator = ValueAnimator.ofFloat(currentTranslationX, clampedX).apply {
                                            duration = 250L
                                            interpolator = DecelerateInterpolator(2f)
                                            addUpdateListener(VerticalSnapUpdate(this@PinchZoomController))
                                        }
                                        animator.start()
                                        horizontalAnimator = animator
                                    }
                                }
                            }

                            scaleAdjustState = ScaleAdjustState.NONE
                            horizontalState = HorizontalState.NONE
                            gestureState = GestureState.IDLE
                            // Parent intercepts are allowed again whenever a drag ends, whichever
                            // branch ran.
                            parentGroup.requestDisallowInterceptTouchEvent(false)
                            return
                        }
                    }
                }

                // Any other event during an active drag, such as a pointer up, stops here, so the
                // zoom code never sees it.
                if (gestureState == GestureState.DRAG) {
                    return
                }
            }
        }

        when (event.actionMasked) {
            // A pinch starts only from IDLE with exactly two pointers; a third finger is ignored.
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (gestureState == GestureState.IDLE && event.pointerCount == 2) {
                    gestureState = GestureState.ZOOM
                    computeMidpoint(event, previousFocus)
                    val group = parentGroup
                    bounceController.onZoomStart()
                    var resolvedX: Int
                    var resolvedY: Int
                    // Clear-mode-eligible pinches transform contentView where it is. From ZOOM_FIX
                    // they reuse the saved clear-mode pose as their origin; otherwise they save
                    // the current pose as the new clear-mode pose.
                    if (isClearModeEligible()) {
                        contentView.animate().cancel()
                        group.requestDisallowInterceptTouchEvent(true)
                        wasZoomFixed = viewStatus == PhotoViewStatus.ZOOM_FIX
                        currentScale = max(pinchMinScale, min(contentView.scaleX, interactiveMaxScale))
                        if (viewStatus == PhotoViewStatus.ZOOM_FIX) {
                            dragOrigin = PointF(clearModeTranslation.x, clearModeTranslation.y)
                            baseFocus = PointF(clearModeTranslation.x, clearModeTranslation.y)
                            pivotOrigin = PointF(clearModePivot.x, clearModePivot.y)
                        } else {
                            dragOrigin = PointF(contentView.translationX, contentView.translationY)
                            baseFocus = PointF(dragOrigin.x, dragOrigin.y)
                            pivotOrigin = PointF(contentView.pivotX, contentView.pivotY)
                            clearModeTranslation = PointF(dragOrigin.x, dragOrigin.y)
                            clearModePivot = PointF(pivotOrigin.x, pivotOrigin.y)
                        }
                        // Int.MIN_VALUE: no window position is needed, because the bounds target
                        // here is contentView.
                        resolvedX = Int.MIN_VALUE
                        resolvedY = Int.MIN_VALUE
                    } else {
                        // Zoom-layout path: the layout is sized like parentGroup and takes over a
                        // ZOOM_FIX view's scale, pivot and translation while the content resets to
                        // identity. It then receives contentView and is placed at parentGroup's
                        // window location plus that translation.
                        layoutAnimator?.cancel()
                        group.requestDisallowInterceptTouchEvent(true)
                        ViewUtils.setLayoutParams(getZoomLayout(), ViewGroup.LayoutParams(group.width, group.height))
                        val fromZoomFix = viewStatus == PhotoViewStatus.ZOOM_FIX
                        wasZoomFixed = fromZoomFix
                        val translationCapture: Float
                        var translationCaptureY = 0f
                        if (fromZoomFix) {
                            ViewUtils.setGroupScaleX(getZoomLayout(), contentView.scaleX)
                            ViewUtils.setGroupScaleY(getZoomLayout(), contentView.scaleY)
                            getZoomLayout().pivotX = contentView.pivotX
                            getZoomLayout().pivotY = contentView.pivotY
                            translationCapture = contentView.translationX
                            translationCaptureY = contentView.translationY
                            ViewUtils.setScaleX(contentView, 1f)
                            ViewUtils.setScaleY(contentView, 1f)
                            ViewUtils.setTranslationX(contentView, 0f)
                            ViewUtils.setTranslationY(contentView, 0f)
                        } else {
                            ViewUtils.setGroupScaleX(getZoomLayout(), 1f)
                            ViewUtils.setGroupScaleY(getZoomLayout(), 1f)
                            translationCapture = 0f
                        }
                        // Move the content into the zoom layout hosted by the overlay parent.
                        ViewUtils.removeFromParent(contentView, group)
                        if (getZoomLayout().indexOfChild(contentView) < 0) {
                            getZoomLayout().addView(contentView)
                        }
                        group.getLocationInWindow(locationBuffer)
                        resolvedX = locationBuffer[0]
                        resolvedY = locationBuffer[1]
                        if (fromZoomFix) {
                            groupLocation.set(resolvedX.toFloat(), resolvedY.toFloat())
                        }
                        // Example: parentGroup at window (0, 200) with a ZOOM_FIX translation of
                        // (-50, 30) places the layout at (-50, 230).
                        baseFocus.set(resolvedX + translationCapture, resolvedY + translationCaptureY)
                        ViewUtils.setX(getZoomLayout(), baseFocus.x)
                        ViewUtils.setY(getZoomLayout(), baseFocus.y)
                        // The backdrop is added to overlayParent before the zoom layout, so the
                        // layout draws above it.
                        val overlayGroup = overlayParent
                        if (overlayGroup != null) {
                            // When isPinchOptEnabled is false, the backdrop is removed and
                            // re-added immediately. When it is true, the backdrop stays attached
                            // if it already sits in overlayParent and fades in from its current
                            // alpha.
                            if (!isPinchOptEnabled()) {
                                val view = getOverlayView()
                                val viewParent = view.parent
                                if (viewParent is ViewGroup) {
                                    ViewUtils.removeFromParent(view, viewParent)
                                }
                                overlayGroup.addView(view)
                            } else {
                                overlayAnimator?.cancel()
                                overlayAnimator = null
                                val overlayView = getOverlayView()
                                val currentParent = overlayView.parent
                                if (currentParent is ViewGroup && currentParent !== overlayGroup) {
                                    ViewUtils.removeFromParent(overlayView, currentParent)
                                }
                                if (overlayView.parent == null) {
                                    overlayGroup.addView(overlayView)
                                    ViewUtils.setAlpha(overlayView, 0f)
                                }
                                val overlayAlpha = overlayView.alpha
                                if (!(overlayAlpha >= 1f)) {
                                    // The fade time is 120 ms scaled by the missing alpha, at
                                    // least 1 ms: starting from 0.4 it is 72 ms.
                                    var fadeInDuration = ((1f - overlayAlpha) * 120L).toLong()
                                    if (fadeInDuration < 1L) {
                                        fadeInDuration = 1L
                                    }
                                    val fadeAnimator = ValueAnimator.ofFloat(overlayAlpha, 1f).apply {
                                        duration = fadeInDuration
                                        addUpdateListener(OverlayShowUpdate(this@PinchZoomController))
                                        addListener(OverlayShowEnd(this@PinchZoomController))
                                    }
                                    fadeAnimator.start()
                                    overlayAnimator = fadeAnimator
                                }
                            }
                            val zoomLayout = getZoomLayout()
                            val zoomParent = zoomLayout.parent
                            if (zoomParent is ViewGroup) {
                                ViewUtils.removeFromParent(zoomLayout, zoomParent)
                            }
                            overlayGroup.addView(zoomLayout)
                        }
                        // parentGroup stays hidden while its content is shown in the overlay.
                        ViewUtils.setVisibility(View.INVISIBLE, group)
                    }
                    // Bounds are measured for whichever view this pinch will move.
                    if (isPinchModeEnabled()) {
                        updateTargetBounds(resolvedX, resolvedY, if (isClearModeEligible()) contentView else getZoomLayout())
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Tracks the two-finger midpoint; the scale itself is not changed here.
                if (gestureState == GestureState.ZOOM && event.pointerCount == 2) {
                    computeMidpoint(event, currentFocus)
                    // In ZOOM_FIX the view pans by the step since the last move, clamped, and
                    // previousFocus then advances.
                    if (viewStatus == PhotoViewStatus.ZOOM_FIX) {
                        val moveTarget = if (isClearModeEligible()) contentView else getZoomLayout()
                        val movedX = moveTarget.translationX + currentFocus.x - previousFocus.x
                        val movedY = moveTarget.translationY + currentFocus.y - previousFocus.y
                        ViewUtils.setTranslationX(moveTarget, clampToBounds(moveTarget, movedX, -1f, true))
                        ViewUtils.setTranslationY(moveTarget, clampToBounds(moveTarget, movedY, -1f, false))
                        previousFocus.set(currentFocus)
                    } else {
                        // Otherwise the position is baseFocus plus the total travel since pinch
                        // start, because previousFocus stays at the start midpoint: base 100,
                        // start 500 and now 530 give 130. currentFocus is overwritten with that
                        // position.
                        val adjustX = currentFocus.x - previousFocus.x + baseFocus.x
                        val adjustY = currentFocus.y - previousFocus.y + baseFocus.y
                        currentFocus.x = adjustX
                        currentFocus.y = adjustY
                        if (isClearModeEligible()) {
                            ViewUtils.setTranslationX(contentView, currentFocus.x)
                            ViewUtils.setTranslationY(contentView, currentFocus.y)
                        } else {
                            ViewUtils.setX(getZoomLayout(), currentFocus.x)
                            ViewUtils.setY(getZoomLayout(), currentFocus.y)
                        }
                    }
                }
            }
            // Lifting any finger ends the pinch.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (gestureState == GestureState.ZOOM) {
                    gestureState = GestureState.IDLE
                    if (isClearModeEligible()) {
                        // Clear-mode-eligible end: when shouldEnterZoom holds, the view becomes
                        // ZOOM_FIX at its current scale and snaps back if over pinchMaxScale.
                        // Otherwise it animates to scale 1 at the clear-mode pose (CLEAR_MODE) or
                        // the pinch-start pose (NORMAL).
                        if (shouldEnterZoom()) {
                            viewStatus = PhotoViewStatus.ZOOM_FIX
                            setScaleAndReset(contentView.scaleX)
                            pendingMode = PhotoViewStatus.ZOOM_FIX
                            snapToBounds()
                            return
                        }

                        if (shouldExitMode()) {
                            viewStatus = PhotoViewStatus.CLEAR_MODE
                            bounceController.onStatusChanging(PhotoViewStatus.CLEAR_MODE)
                            contentView.animate()
                                .translationX(clearModeTranslation.x)
                                .translationY(clearModeTranslation.y)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setInterpolator(DecelerateInterpolator())
                                .withStartAction(ClearModeStartAction(this@PinchZoomController))
                                .withEndAction(ClearModeEndAction(this@PinchZoomController))
                                .start()
                        } else {
                            viewStatus = PhotoViewStatus.NORMAL
                            if (bounceEnabled) {
                                bounceController.getBounceOffset()
                            }
                            bounceController.onStatusChanging(PhotoViewStatus.NORMAL)
                            contentView.animate()
                                .translationX(dragOrigin.x)
                                .translationY(dragOrigin.y)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setInterpolator(DecelerateInterpolator())
                                .withStartAction(NormalStartAction(this@PinchZoomController))
                                .withEndAction(NormalEndAction(this@PinchZoomController))
                                .start()
                        }
                        return
                    }

                    // Zoom-layout end under pinch mode: entering ZOOM_FIX hands off to
                    // restoreToOriginal, and exiting moves to CLEAR_MODE; otherwise the code falls
                    // through to the NORMAL return below.
                    if (isPinchModeEnabled()) {
                        if (shouldEnterZoom()) {
                            bounceController.onEnterZoomFix()
                            // Passed as the exiting flag only when an already zoom-fixed view ends
                            // at scale 1 or less under the new clear mode.
                            val skipAnim = viewStatus == PhotoViewStatus.ZOOM_FIX && isNewClearModeEnabled() && currentScale <= 1f
                            restoreToOriginal(skipAnim)
                            return
                        }

                        if (shouldExitMode()) {
                            viewStatus = PhotoViewStatus.CLEAR_MODE
                            val newClear = isNewClearModeEnabled()
                            if (!newClear) {
                                bounceController.onStatusChanging(PhotoViewStatus.CLEAR_MODE)
                            }
                            // The target position comes from bounceController when it supplies
                            // one, else from the pinch start position.
                            val bounceFocus = bounceController.getClearModePosition()
                            val targetX = bounceFocus?.x ?: baseFocus.x
                            val targetY = bounceFocus?.y ?: baseFocus.y
                            val targetScale = bounceController.getClearModeScale()
                            val startScaleX = getZoomLayout().scaleX
                            val startScaleY = getZoomLayout().scaleY
                            val pivotX = getZoomLayout().width / 2f
                            val pivotY = getZoomLayout().height / 2f
                            // Move the pivot to the center without changing the on-screen position.
                            ViewUtils.setX(getZoomLayout(), getZoomLayout().x + (1f - startScaleX) * (getZoomLayout().pivotX - pivotX))
                            ViewUtils.setY(getZoomLayout(), getZoomLayout().y + (1f - startScaleY) * (getZoomLayout().pivotY - pivotY))
                            getZoomLayout().pivotX = pivotX
                            getZoomLayout().pivotY = pivotY
                            // Under the new clear mode there is no animation: CLEAR_MODE is
                            // announced, the view is restored at once, the pending notice is
                            // dropped and ZOOM_FIX is announced directly.
                            if (newClear) {
                                notifyMode(PhotoViewStatus.CLEAR_MODE)
                                bounceController.onEnterZoomFix()
                                restoreToOriginal(true)
                                pendingMode = null
                                parentGroup.requestDisallowInterceptTouchEvent(false)
                                notifyMode(PhotoViewStatus.ZOOM_FIX)
                                return
                            }
                            getZoomLayout().animate()
                                .x(targetX)
                                .y(targetY)
                                .scaleX(targetScale)
                                .scaleY(targetScale)
                                .setInterpolator(DecelerateInterpolator())
                                .withStartAction(FocusStartAction(this@PinchZoomController))
                                .withEndAction(FocusEndAction(this@PinchZoomController))
                                .start()
                            return
                        }
                    }

                    // NORMAL return: the layout goes back to parentGroup's saved location if the
                    // pinch began in ZOOM_FIX, or to the start position otherwise, with y shifted
                    // by the bounce offset when bounce is enabled.
                    viewStatus = PhotoViewStatus.NORMAL
                    val bounceOffset = if (bounceEnabled) bounceController.getBounceOffset() else null
                    val focusY = bounceOffset ?: 0f
                    bounceController.onStatusChanging(PhotoViewStatus.NORMAL)
                    val baseY = (if (wasZoomFixed) groupLocation.y else baseFocus.y) + focusY
                    // A layout whose width differs from the screen width uses a custom animator
                    // that also receives the start width; otherwise a view property animation is
                    // used.
                    if (bounceEnabled && getZoomLayout().width != ImageUrlBuilder2.getScreenWidth()) {
                        layoutAnimator?.cancel()
                        val fromX = getZoomLayout().x
                        val fromY = getZoomLayout().y
                        val fromScaleX = getZoomLayout().scaleX
                        val fromScaleY = getZoomLayout().scaleY
                        val fromWidth = getZoomLayout().width
                        val endX = if (wasZoomFixed) groupLocation.x else 0f
                        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            interpolator = DecelerateInterpolator()
                            addUpdateListener(
                                PinchLayoutUpdate(
                                    this@PinchZoomController,
                                    fromX,
                                    endX,
                                    fromY,
                                    baseY,
                                    fromScaleX,
                                    fromScaleY,
                                    fromWidth
                                )
                            )
                            addListener(PinchLayoutEnd(this@PinchZoomController))
                        }
                        // The backdrop fades out alongside the return animation.
                        hideOverlay()
                        animator.start()
                        layoutAnimator = animator
                        return
                    }
                    val targetX = if (wasZoomFixed) groupLocation.x else baseFocus.x
                    val targetY = if (wasZoomFixed) groupLocation.y + focusY else baseY
                    val animation = getZoomLayout().animate()
                        .x(targetX)
                        .y(targetY)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(DecelerateInterpolator())
                        .withStartAction(LayoutStartAction(this@PinchZoomController))
                        .withEndAction(LayoutEndAction(this@PinchZoomController))
                    hideOverlay()
                    animation.start()
                }
            }
        }
    }

    /**
     * Whether a finished pinch should end in ZOOM_FIX: never from NORMAL; from CLEAR_MODE when
     * pinch mode is on and currentScale passes zoomFixedEnterThreshold; from ZOOM_FIX when
     * currentScale stays above the exit threshold for the active clear-mode rules.
     */
    fun shouldEnterZoom(): Boolean = when (viewStatus) {
        PhotoViewStatus.NORMAL -> false
        PhotoViewStatus.CLEAR_MODE -> {
            isPinchModeEnabled() && currentScale > pinchConfig.zoomFixedEnterThreshold
        }
        PhotoViewStatus.ZOOM_FIX -> {
            val threshold = if (isNewClearModeEnabled()) pinchConfig.clearModeExitThreshold else pinchConfig.zoomFixedExitThreshold
            currentScale > threshold
        }
    }

    /**
     * Whether a finished pinch should end in CLEAR_MODE. From NORMAL, currentScale must reach the
     * enter threshold unless blockClearMode is set. From CLEAR_MODE it must pass the exit
     * threshold, unless a pinch that began in ZOOM_FIX reached the direct-exit level. From
     * ZOOM_FIX it must be at or below zoomFixedExitThreshold, and the answer is never true under
     * the new clear mode or a direct exit.
     */
    fun shouldExitMode(): Boolean = when (viewStatus) {
        PhotoViewStatus.NORMAL -> {
            if (AutoScrollConfig.getInstance().blockClearMode) {
                false
            } else if (isPinchModeEnabled()) {
                currentScale >= pinchConfig.clearModeEnterThreshold
            } else {
                currentScale >= PinchToClearModeSettings.getValue().enterScale
            }
        }
        PhotoViewStatus.CLEAR_MODE -> {
            if (wasZoomFixed && isDirectExit(currentScale)) {
                false
            } else if (isPinchModeEnabled()) {
                // Strictly above here but at-or-above with the old settings: with both thresholds
                // at 0.8, a scale of 0.8 gives false here and true below.
                currentScale > pinchConfig.clearModeExitThreshold
            } else {
                currentScale >= PinchToClearModeSettings.getValue().exitScale
            }
        }
        PhotoViewStatus.ZOOM_FIX -> {
            if (isDirectExit(currentScale) || isNewClearModeEnabled()) {
                false
            } else {
                currentScale <= pinchConfig.zoomFixedExitThreshold
            }
        }
    }

    /**
     * A direct exit needs a scale at or below zoomFixedDirectExitThreshold plus the flag that
     * matches the pinch variant.
     */
    fun isDirectExit(scale: Float): Boolean {
        val directThreshold = pinchConfig.zoomFixedDirectExitThreshold
        val atOrBelow = scale <= directThreshold
        return if (newPinchEnabled) {
            ClearModeFlagA.enabled.value && atOrBelow
        } else {
            ClearModeFlagB.enabled.value && atOrBelow
        }
    }

    fun isNewClearModeEnabled(): Boolean = newPinchEnabled && ClearModeFlags.isClearModeEnabled() && !ClearModeConfig.clearModeConfigValue.value

    /**
     * Records the scale and clears per-gesture state. viewStatus, pendingMode, dragOrigin,
     * pivotOrigin and the clear-mode pose survive, and a DRAG state is left as it is.
     */
    fun setScaleAndReset(scale: Float) {
        currentScale = scale
        currentFocus = PointF()
        previousFocus = PointF()
        baseFocus = PointF()
        groupLocation = PointF()
        dragStartPoint = PointF()
        outlineClipped = false
        wasZoomFixed = false
        gestureLocked = false
        if (gestureState == GestureState.ZOOM) {
            gestureState = GestureState.IDLE
        }
    }

    fun notifyMode(status: PhotoViewStatus) {
        bounceController.notifyStatus(status)
    }

    /**
     * Fades the backdrop out, only when isPinchOptEnabled is true and the backdrop is a child of
     * overlayParent. The fade takes 120 ms times its alpha, at least 1 ms; a fully transparent
     * backdrop is removed at once.
     */
    fun hideOverlay() {
        if (!isPinchOptEnabled()) {
            return
        }
        val parent = overlayParent ?: return
        if (parent.indexOfChild(getOverlayView()) == -1) return
        overlayAnimator?.cancel()
        overlayAnimator = null
        val start = getOverlayView().alpha
        if (start <= 0f) {
            ViewUtils.removeFromParent(getOverlayView(), parent)
            return
        }
        var duration = (120L * start).toLong()
        if (duration < 1L) {
            duration = 1L
        }
        val animator = ValueAnimator.ofFloat(start, 0f).apply {
            this.duration = duration
            addUpdateListener(OverlayFadeUpdate(this@PinchZoomController))
            addListener(OverlayFadeEnd(this@PinchZoomController))
        }
        animator.start()
        overlayAnimator = animator
    }

    /**
     * Removes the backdrop at once and cancels any fade. When isPinchOptEnabled is true its alpha
     * is set to 0, so the next pinch fades it in from transparent.
     */
    fun detachOverlay() {
        overlayAnimator?.cancel()
        overlayAnimator = null
        (getOverlayView().parent as? ViewGroup)?.let {
            ViewUtils.removeFromParent(getOverlayView(), it)
        }
        if (!isPinchOptEnabled()) {
            return
        }
        ViewUtils.setAlpha(getOverlayView(), 0f)
    }

    companion object {
        @JvmStatic
        fun computeMidpoint(event: MotionEvent, out: PointF) {
            // Leaves out unchanged unless exactly two pointers are down; the midpoint uses pointer
            // indices 0 and 1.
            if (event.pointerCount != 2) return
            val centerX = (event.getX(0) + event.getX(1)) / 2f
            val centerY = (event.getY(0) + event.getY(1)) / 2f
            out.set(centerX, centerY)
        }
    }
}
