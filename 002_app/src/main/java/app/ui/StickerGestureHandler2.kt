/*
 * Turns touch gestures on one sticker into sticker state changes. Press, tap, drag, pinch-scale
 * and rotate events are hit-tested against the sticker's rotated visible rectangle and offered to
 * the registered sticker callbacks. The result is then written to the state holder by
 * copy-and-dispatch and passed on to the gesture listeners. The begin methods decide whether a
 * gesture belongs to this sticker, the move methods compute the new translation, scale or
 * rotation, and the rotate/scale end methods and onUp go through runAfterPending so that a commit
 * requested during the gesture runs before listeners hear of the end. onDown resets the
 * per-gesture flags and stores downEvent, which onUp clears.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture.MoveGestureDetector
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import java.util.ConcurrentModificationException

/**
 * Subclasses can change hit-testing and scaling through the open members, such as pivot, padding,
 * lock, visibility and scale adjustment. onRotate, onFling, onScroll and onTouchEvent are final,
 * so their dispatch order is fixed here.
 */
open class StickerGestureHandler2(
    open val stickerHolder: StateHolder<BaseStickerModel>,
    val context: AbilityProvider4?
) :
    BaseTouchView() {
    /**
     * Read once at construction. A negative value selects the lazy-factory path for editor and
     * sticker-list lookups; any other value uses the nullable cache fields below.
     */
    private val mode = HandlerInitMode.value
    /**
     * Filled on the first non-null lookup. A null result is not stored, so the lookup is repeated
     * on the next read.
     */
    private var cachedItems: List<StickerItem7<StickerModel>>? = null
    private var cachedEditor: EditorContext? = null

    /**
     * When true, onScaleBegin, onRotateBegin and onDragBegin claim the gesture without checking
     * where the finger is.
     */
    open val isLockedTransform: Boolean
        /**
         * 返回当前 Handler 是否锁定为被操作目标。
         *
         */
        get() = false

    // region 手势状态
    private var pendingDrag: ValueHolder16<Pair<Float, Float>>? = null
    /**
     * The focus point is stored when a scale gesture is accepted. onScaleEnd checks it only if the
     * sticker became hidden, and clears it so that the end is reported once.
     */
    private var pendingScale: ValueHolder16<Pair<Float, Float>>? = null
    private var pendingRotate: ValueHolder16<Pair<Float, Float>>? = null
    /**
     * Set in onDown and cleared in onUp. The begin methods check it so that a pinch whose first
     * finger landed on the sticker is still accepted when the focus point lies outside it.
     */
    private var downEvent: MotionEvent? = null
    /**
     * Set when a callback without canScrollEntrance reports a move as handled; it stays true for
     * the rest of the gesture. runAfterPending consumes it and resets it.
     */
    private var pendingCommit = false
    /**
     * Becomes true at the first onDrag after onDown. While it is true, onFling and onScroll report
     * the event as consumed even when the finger is off the sticker.
     */
    private var scrolling = false

    // endregion

    private val gestureListeners = ArrayList<GestureListener>()
    /**
     * Order matters. In the move methods, the first canScrollEntrance handler that returns true
     * ends the loop, and the state dispatch and listener calls are skipped.
     */
    val stickerHandlers: MutableList<StickerCallback4> = ArrayList()
    /**
     * Created only when mode is negative; otherwise null, and stickerList falls back to
     * cachedItems.
     */
    private val lazyStickerList =
        if (mode < 0) LazyFactory.create { context?.let { StickerListUtils.getStickerItems(it) } } else null
    private val lazyEditor =
        if (mode < 0) LazyFactory.create { context?.resolveOrNull(EditorContext::class) } else null

    /**
     * The sticker's bounds before rotation are computed in container coordinates when a context
     * exists and the sticker list state is enabled, and in view coordinates otherwise. The
     * rectangle is then shifted by the pivot offset.
     */
    val visibleRect: RectF
        /**
         * 获取当前 Sticker 在 View 上的可见区域范围
         *
         */
        get() {
            val visibleRect: RectF =
                if (context != null && StickerListUtils.getState(context).isEnabled) {
                    stickerHolder.value.getVisibleRectWithoutRotationInContainer()
                } else {
                    stickerHolder.value.getVisibleRectWithoutRotation()
                }

            return offsetByPivot(visibleRect)
        }

    open val hitPadding: Float
        /**
         * 获取当前 handler 的点击判定 padding。
         */
        get() = 0f

    /**
     * Null means no pivot, so offsetByPivot leaves the rectangle unchanged.
     */
    open fun getPivot(): PointF? {
        return null
    }

    /**
     * 返回用于渲染的缩放值，子类可在此处对缩放值进行调整。
     */
    open fun adjustScale(scale: Float): Float {
        return scale
    }

    /**
     * Used by onScale only when FeatureToggles5 is enabled. For example, scale 2 with a detector
     * factor of 1.1 gives 2.2.
     */
    open fun getScaledScale(detector: ScaleGestureDetector): Float {
        return stickerHolder.value.getScale() * detector.getScaleFactor()
    }

    open val isVisible: Boolean
        get() = stickerHolder.value.getVisible()

    open val isFrozen: Boolean
        get() = false

    open val isTransformable: Boolean
        get() = true

    /**
     * The pivot is passed through TextStickerTransform with the current scale and rotation, and
     * the rectangle is moved in place by the negated result. For example, an offset of (4, -2)
     * moves the rectangle 4 px left and 2 px down. A zero offset returns the rectangle untouched.
     */
    fun offsetByPivot(rect: RectF): RectF {
        val pivot = getPivot()
        if (pivot == null) {
            return rect
        }
        val offset = TextStickerTransform.transformPoint(
            pivot, stickerHolder.value.getScale(),
            stickerHolder.value.getRotation()
        )
        if (offset.x == 0f && offset.y == 0f) {
            return rect
        }
        rect.offset(-offset.x, -offset.y)
        return rect
    }

    /**
     * With no pending commit, next runs at once. Otherwise, a commit is attempted only if the
     * sticker is selected in the sticker list or the editor's placer shows its entrance. The first
     * StickerMoveHelper then computes the in-bounds state, and next is handed to
     * InteractStickerFactory.commit.
     */
    fun runAfterPending(next: () -> Unit) {
        val editor = editor
        val placer = editor?.placer
        // The entrance check needs both editor and placer to be present; if either is missing, it
        // counts as not shown.
        val isEntranceShown = editor != null && placer != null && placer.entranceShown
        if (pendingCommit) {
            val stickerList = stickerList
            val selected: StickerItem7<StickerModel>? =
                stickerList?.let { StickerLookup.findSticker(stickerHolder.value.getId(), it) }
            val isSelected = (stickerList != null && selected != null && selected.isSelected)
            if (isSelected || isEntranceShown) {
                // 只交给第一个 StickerMoveHelper 处理
                for (callback in stickerHandlers) {
                    if (callback is StickerMoveHelper) {
                        val keepInBounds =
                            callback.keepStickerInBounds(stickerHolder.value)
                        InteractStickerFactory.commit(
                            InteractStickerFactory.factory,
                            keepInBounds,
                            stickerHolder,
                            0L,
                            next
                        )
                        break
                    }
                }
            } else {
                next.invoke()
            }
        } else {
            next.invoke()
        }
        // Cleared on every path, so each gesture end commits at most once.
        pendingCommit = false
    }

    /**
     * onScale calls this after adjustScale. Subclasses can override it to store the scale
     * differently.
     */
    open fun applyScale(scale: Float) {
        stickerHolder.dispatch({ state: BaseStickerModel ->
            state.copy(scale = scale)
        }, true)
    }

    fun applyZIndex(zIndex: Int) {
        stickerHolder.dispatch({ state: BaseStickerModel ->
            state.copy(zIndex = zIndex)
        }, true)
    }

    /**
     * 当前 Sticker 的 zIndex
     */
    val zIndex: Int
        get() = stickerHolder.value.getZIndex()

    /**
     * The rotate argument is in radians and is subtracted from the current rotation in degrees.
     * For example, a current 30° and a rotate of about 0.5236 rad give 0°.
     */
    final override fun onRotate(rotate: Float): Boolean {
        if (!isVisible) return false
        val degree = stickerHolder.value.getRotation() - Math.toDegrees(rotate.toDouble()).toFloat()
        for (handler in stickerHandlers) {
            val handled = handler.onRotateTouch(
                degree,
                stickerHolder.value.getId(),
                stickerHolder.value.getVisibleRectWithoutRotationInContainer()
            )
            // A handler with canScrollEntrance can consume the rotation, which leaves the state
            // unchanged. Any other handler only marks a commit as pending.
            if (handler.canScrollEntrance()) {
                if (handled) return true
            } else {
                pendingCommit = handled || pendingCommit
            }
        }
        stickerHolder.dispatch({ state: BaseStickerModel ->
            state.copy(rotation = degree)
        }, true)
        forEachListener { listener -> listener.onRotate(stickerHolder.value) }
        return true
    }

    /**
     * The hit test includes hitPadding. The first handler whose onPress returns true consumes the
     * press, and listeners are not told.
     */
    override fun onPress(e: MotionEvent): Boolean {
        if (!isVisible) return false
        val visibleRect = visibleRect
        if (isPointInRotatedRect(
                e.x, e.y, stickerHolder.value.getRotation(),
                visibleRect, hitPadding
            )
        ) {
            for (handler in stickerHandlers) {
                val id = stickerHolder.value.getId()
                stickerHolder.value.getType()
                e.x
                e.y
                if (handler.onPress(id)) {
                    return true
                }
            }
            forEachListener { listener -> listener.onPress(e) }
            return true
        }
        return false
    }

    /**
     * Always returns false. Listeners receive onUp only after any pending commit from this gesture
     * has been handed off.
     */
    override fun onUp(e: MotionEvent?): Boolean {
        if (e == null) return false
        if (!isVisible) return false
        downEvent = null
        runAfterPending { forEachListener { listener -> listener.onUp(e) } }
        return false
    }

    /**
     * Always returns false, so other touch targets still see the down event. Listeners are told
     * only when the point lies inside the rectangle without padding.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        if (e == null) return false
        if (!isVisible) return false
        pendingCommit = false
        scrolling = false
        downEvent = e
        val visibleRect = visibleRect
        if (isPointInRotatedRect(
                e.x,
                e.y,
                stickerHolder.value.getRotation(),
                visibleRect,
                0f
            )
        ) {
            forEachListener { listener -> listener.onDown(e) }
        }
        return false
    }

    /**
     * The new translation is the current translation plus the detector delta. For example,
     * translateX 100 and delta 5 give 105. remainingFrames is reset to 10, so clampToContainer can
     * run up to 10 more times.
     */
    override fun onDrag(moveGesture: MoveGestureDetector): Boolean {
        if (!isVisible) return false
        scrolling = true
        remainingFrames = 10
        val translateX: Float = stickerHolder.value.getTranslateX() + moveGesture.deltaOffset.x
        val translateY: Float = stickerHolder.value.getTranslateY() + moveGesture.deltaOffset.y
        for (handler in stickerHandlers) {
            // Handlers see the rectangle of a candidate state with the new translation before it
            // is dispatched.
            val innerState = stickerHolder.value.copy(
                translateX = translateX,
                translateY = translateY
            )
            val handled = handler.onScaleTouch(
                stickerHolder.value.getRotation(),
                stickerHolder.value.getId(),
                innerState.getVisibleRectWithoutRotationInContainer()
            )
            if (handler.canScrollEntrance()) {
                if (handled) return true
            } else {
                pendingCommit = handled || pendingCommit
            }
        }
        stickerHolder.dispatch({ state: BaseStickerModel ->
            state.copy(translateX = translateX, translateY = translateY)
        }, true)
        forEachListener { listener -> listener.onDrag(moveGesture) }
        return true
    }

    /**
     * The new scale is passed through adjustScale before handlers see it. Each handler receives
     * the rectangle of a candidate copy at that scale.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (!isVisible) return false
        val newScale = adjustScale(
            if (FeatureToggles5.isEnabled())
                getScaledScale(detector)
            else
                stickerHolder.value.getScale() * detector.getScaleFactor()
        )
        for (handler in stickerHandlers) {
            val handled = handler.onDragHit(
                newScale,
                stickerHolder.value.getRotation(),
                stickerHolder.value.getId(),
                stickerHolder.value.copy(scale = newScale)
                    .getVisibleRectWithoutRotationInContainer(),
                stickerHolder.value.getType()
            )
            if (handler.canScrollEntrance()) {
                if (handled) return true
            } else {
                pendingCommit = handled || pendingCommit
            }
        }
        applyScale(newScale)
        forEachListener { listener -> listener.onScale(this) }
        return true
    }

    /**
     * The rotation is accepted if the sticker is locked, if the focus point is inside the
     * rectangle, or if the stored down point was inside it. Otherwise it returns false and
     * listeners are not told.
     */
    override fun onRotateBegin(event: RotateEvent): Boolean {
        if (!isVisible) return false
        val visibleRect = visibleRect
        val isDown = downEvent != null && (isLockedTransform || isPointInRotatedRect(
            downEvent!!.x, downEvent!!.y,
            stickerHolder.value.getRotation(), visibleRect, 0f
        ))
        if (!isLockedTransform && !isPointInRotatedRect(
                event.focusX, event.focusY,
                stickerHolder.value.getRotation(), visibleRect, 0f
            ) && !isDown
        ) {
            return false
        }
        pendingRotate = ValueHolder16(Pair(event.focusX, event.focusY))
        forEachListener { listener -> listener.onRotateBegin(this) }
        return true
    }

    /**
     * Uses the same acceptance rule as onRotateBegin, with the scale detector's focus point.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        if (!isVisible) return false
        val visibleRect = visibleRect
        val isDown = downEvent != null && (isLockedTransform || isPointInRotatedRect(
            downEvent!!.x, downEvent!!.y,
            stickerHolder.value.getRotation(), visibleRect, 0f
        ))
        if (!isLockedTransform && !isPointInRotatedRect(
                detector.getFocusX(), detector.getFocusY(),
                stickerHolder.value.getRotation(), visibleRect, 0f
            ) && !isDown
        ) {
            return false
        }
        pendingScale = ValueHolder16(Pair(detector.getFocusX(), detector.getFocusY()))
        forEachListener { listener -> listener.onScaleBegin(this) }
        return true
    }

    /**
     * The hit test runs before the visibility check. A tap on a hidden sticker sends onDragHit to
     * listeners and then still goes through the handlers' onScaleStart and onSingleTapConfirmed.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val visibleRect = visibleRect
        if (isPointInRotatedRect(
                e.x, e.y, stickerHolder.value.getRotation(),
                visibleRect, hitPadding
            )
        ) {
            if (!isVisible) {
                forEachListener { listener -> listener.onDragHit(this) }
            }
            for (handler in stickerHandlers) {
                val id = stickerHolder.value.getId()
                stickerHolder.value.getType()
                e.x
                e.y
                if (handler.onScaleStart(id)) {
                    return true
                }
            }
            forEachListener { listener -> listener.onSingleTapConfirmed(e) }
            return true
        }
        return false
    }

    /**
     * A hit on a hidden sticker sends onScroll to listeners, but the drag is not claimed. A
     * visible sticker claims the drag only when it is locked or the start point is inside.
     */
    override fun onDragBegin(moveGesture: MoveGestureDetector, x: Float, y: Float): Boolean {
        val visibleRect = visibleRect
        val isDown = isLockedTransform || isPointInRotatedRect(
            x, y,
            stickerHolder.value.getRotation(), visibleRect, 0f
        )
        if (!isVisible) {
            if (isDown) {
                forEachListener { listener -> listener.onScroll(this) }
            }
            return false
        }
        if (isDown) {
            pendingDrag = ValueHolder16(Pair(x, y))
            forEachListener { listener -> listener.onDragBegin(this) }
            return true
        }
        return false
    }

    /**
     * Unlike the rotate and scale ends, this does not wait on runAfterPending; a commit from a
     * drag is handled in onUp. If the sticker is hidden, listeners are told only once per stored
     * drag point.
     */
    override fun onDragEnd(moveGesture: MoveGestureDetector) {
        if (!isVisible) {
            val drag = pendingDrag
            if (drag == null || drag.value == null) return
            drag.value = null
        }
        forEachListener { listener -> listener.onDragEnd(this) }
    }

    /**
     * Returns isVisible, so the end counts as consumed only while the sticker is shown.
     */
    override fun onRotateEnd(rotation: Float): Boolean {
        if (!isVisible) {
            val rotate = pendingRotate
            if (rotate == null || rotate.value == null) return false
            rotate.value = null
        }
        runAfterPending { forEachListener { listener -> listener.onRotateEnd(this) } }
        return isVisible
    }

    override fun onScaleEnd(scale: Float): Boolean {
        if (!isVisible) {
            val pending = pendingScale
            if (pending == null || pending.value == null) return false
            pending.value = null
        }
        runAfterPending { forEachListener { listener -> listener.onScaleEnd(this) } }
        return isVisible
    }

    /**
     * Returns true in three cases. If the end point is inside, listeners are told. If only the
     * start point is inside, it returns true without notifying them. It also returns true while a
     * drag has been in progress since onDown.
     */
    final override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (!isVisible) return false
        if (e1 == null) return false
        if (e2 == null) return false
        val visibleRect = visibleRect
        if (isPointInRotatedRect(
                e2.x,
                e2.y,
                stickerHolder.value.getRotation(),
                visibleRect,
                0f
            )
        ) {
            forEachListener { listener -> listener.onFling(e1, e2, velocityX, velocityY) }
            return true
        }
        if (isPointInRotatedRect(
                e1.x, e1.y,
                stickerHolder.value.getRotation(), visibleRect, 0f
            )
        ) {
            return true
        }
        if (scrolling) return true
        scrolling = false
        return false
    }

    /**
     * Listeners are told only when the current point is inside. Otherwise the event counts as
     * consumed only while a drag has been in progress since onDown.
     */
    final override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (!isVisible) return false
        if (e1 == null) return false
        if (e2 == null) return false
        val visibleRect = visibleRect
        if (isPointInRotatedRect(
                e2.x,
                e2.y,
                stickerHolder.value.getRotation(),
                visibleRect,
                0f
            )
        ) {
            forEachListener { listener -> listener.onScroll(e1, e2, distanceX, distanceY) }
            return true
        }
        if (scrolling) return true
        return false
    }

    /**
     * Uses the same padded test as onPress, but calls no handlers or listeners.
     */
    fun hitTest(e: MotionEvent): Boolean {
        if (!isVisible) return false
        val visibleRect = visibleRect
        if (isPointInRotatedRect(
                e.x, e.y,
                stickerHolder.value.getRotation(), visibleRect, hitPadding
            )
        ) {
            return true
        }
        return false
    }

    final override fun onTouchEvent(event: MotionEvent) {
        forEachListener { listener -> listener.onTouchEvent(event) }
    }

    /**
     * If the list changes during iteration, the exception is caught and the rest of the listeners
     * miss that event.
     */
    fun forEachListener(action: (GestureListener) -> Unit) {
        try {
            gestureListeners.forEach(action)
        } catch (_: ConcurrentModificationException) {
            // 遍历期间可能有新的 listener 加入，直接 catch 掉
            return
        }
    }

    /**
     * Resolved lazily when mode is negative; otherwise it is looked up through the context and
     * kept once it is non-null.
     */
    val editor: EditorContext?
        get() {
            if (mode < 0) {
                return lazyEditor?.value
            }
            var result = cachedEditor
            if (result == null) {
                result = context?.resolveOrNull(EditorContext::class)
                cachedEditor = result
            }
            return result
        }

    val stickerList: List<StickerItem7<StickerModel>>?
        get() {
            if (mode < 0) {
                return lazyStickerList?.value
            }
            var result = cachedItems
            if (result == null) {
                result = context?.let { StickerListUtils.getStickerItems(it) }
                cachedItems = result
            }
            return result
        }

    /**
     * Only the first StickerMoveHelper is used. The rectangle is rotated about its center so that
     * its axis-aligned bounds can be compared with the container. The container is shrunk by
     * snapThreshold on each side; for example, bounds 0..1080 with a threshold of 20 become
     * 20..1060. The sticker must be found in the helper and active, or nothing happens. The
     * recursion stops when the counter reaches zero or the sticker no longer fits, so it goes at
     * most 10 levels deep per drag.
     */
    fun clampToContainer() {
        // 在剩余次数内，若贴纸旋转后仍完全处于容器边界内，则更新状态并再次检查
        if (remainingFrames < 1) return
        remainingFrames -= 1
        val visibleRect = stickerHolder.value.getVisibleRectWithoutRotationInContainer()
        for (handler in this.stickerHandlers) {
            if (handler is StickerMoveHelper) {
                val item = StickerLookup.findSticker(
                    stickerHolder.value.getId(),
                    handler.getStickerHandlers()
                )
                val rotate = stickerHolder.value.getRotation()
                if (item == null || !item.isActive) {
                    return
                }
                val matrix = Matrix()
                matrix.postRotate(
                    rotate,
                    visibleRect.centerX(),
                    visibleRect.centerY()
                )
                matrix.mapRect(visibleRect)
                val snapThreshold = handler.getSnapThreshold()
                val containerBounds = RectF(
                    handler.getLeftBound() + snapThreshold,
                    handler.getTopBound() + snapThreshold,
                    handler.getRightBound() - snapThreshold,
                    handler.getBottomBound() - snapThreshold
                )
                if (containerBounds.contains(visibleRect)) {
                    // 贴纸完全在 Sticker Container 内
                    stickerHolder.dispatch({ state: BaseStickerModel ->
                        state.copy(enableNLEChange = true)
                    }, true)
                    // On the last allowed pass, enableNLEChange is set back to false right after
                    // being set to true.
                    if (remainingFrames == 0) {
                        stickerHolder.dispatch({ state: BaseStickerModel ->
                            state.copy(enableNLEChange = false)
                        }, true)
                    }
                    this.clampToContainer()
                }
                break
            }
        }
    }

    /**
     * Starts at 10 and is reset to 10 by every onDrag. Each clampToContainer call uses up one
     * pass.
     */
    private var remainingFrames = 10
}
