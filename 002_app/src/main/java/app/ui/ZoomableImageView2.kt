/*
 * Image view that adds zoom through an ImageAttacher and clips its drawing to a centered viewport
 * rectangle, with rounded corners when enabled. Each measure pass calls updateCanvasSize, which
 * rebuilds clipPath and viewportRect when the centered rectangle or the corner setting changes.
 * onDraw then clips with that path and applies the attacher's baseMatrix before the image is
 * drawn. Most setters forward listeners and scale settings to the attacher and return early when
 * it is absent. resetAttacher and setImageSize clear the attacher's pending rect and matrix so the
 * next applyBaseScale starts fresh.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class ZoomableImageView2(
    context: Context,
    attrs: AttributeSet?
) : SmartImageView(context, attrs) {
    @JvmField var attacher: ImageAttacher? = null
    @JvmField var longClickCallback: (() -> Unit)? = null
    /**
     * Null until the first measured updateCanvasSize; until then getVisibleDisplayRect clips to
     * the full view bounds.
     */
    @JvmField var viewportRect: RectF? = null
    @JvmField var zoomSessionListener: ((Boolean) -> Unit)? = null
    @JvmField var clipPath: Path = Path()
    @JvmField var radiusEnabled: Boolean = true
    @JvmField var clipsToViewportBounds: Boolean = true
    /**
     * Int.MIN_VALUE means no maximum: updateCanvasSize uses the measured size for that axis
     * instead.
     */
    @JvmField var canvasMaxWidth: Int = Int.MIN_VALUE
    @JvmField var canvasMaxHeight: Int = Int.MIN_VALUE
    /**
     * Eight values give an x and a y radius for each of the four corners, all 20dp.
     */
    @JvmField val cornerRadii = floatArrayOf(
        DpConverter.dpToPx(20),
        DpConverter.dpToPx(20),
        DpConverter.dpToPx(20),
        DpConverter.dpToPx(20),
        DpConverter.dpToPx(20),
        DpConverter.dpToPx(20),
        DpConverter.dpToPx(20),
        DpConverter.dpToPx(20)
    )

    /**
     * Runs at construction so an attacher exists even before the view is attached.
     */
    init {
        LIZJ()
    }

    /**
     * Creates a new ImageAttacher when there is none or when it has lost its image view, then
     * gives it the stored zoomSessionListener, since a fresh attacher has none, and applies the
     * base scale.
     */
    override fun LIZJ() {
        if (attacher == null || attacher?.imageView == null) {
            attacher = ImageAttacher(this)
        }
        attacher?.let {
            it.zoomSessionListener = zoomSessionListener
            it.applyBaseScale()
        }
    }

    /**
     * When shouldClip is true, exactly one clip runs. With a pendingRect, the path clips in view
     * coordinates before baseMatrix is applied; otherwise it clips after concat, in
     * matrix-transformed coordinates.
     */
    fun drawClipped(canvas: Canvas) {
        val savedCount = canvas.save()

        val shouldClip = clipsToViewportBounds || (attacher?.canScroll() ?: false)
        val hasClipPath = attacher?.pendingRect != null

        if (shouldClip && hasClipPath) {
            canvas.clipPath(clipPath)
        }

        canvas.concat(attacher?.baseMatrix)

        if (shouldClip && !hasClipPath) {
            canvas.clipPath(clipPath)
        }

        // Calls the superclass onDraw directly; calling this class's onDraw would recurse back
        // into drawClipped.
        super.onDraw(canvas)
        // Restoring to the saved count removes both the clip and the matrix, so neither affects
        // later drawing on this canvas.
        canvas.restoreToCount(savedCount)
    }

    /**
     * Stops animation, clears the drag, scale and two-finger flags, and recycles the
     * VelocityTracker. It then clears pending size, rect and matrix, sets scale limits back to 1
     * to 3, disables interaction, and restores the default scale type.
     */
    fun resetAttacher() {
        val att = attacher ?: return

        att.cancelAnimation()
        val tracker = att.flingTracker
        tracker.velocityTracker?.recycle()
        tracker.velocityTracker = null
        tracker.pointerId = -1
        tracker.isDragging = false
        tracker.isScaling = false
        tracker.isTwoFinger = false

        att.pendingWidth = -1
        att.pendingHeight = -1
        att.pendingRect = null
        att.pendingMatrix = null
        att.baseMatrix.reset()
        att.minScale = 1.0f
        att.maxScale = 3.0f
        att.setInteractive(false)

        att.imageView?.hierarchy?.setScaleType(ScaleTypes.DEFAULT)
        att.imageView?.invalidate()
    }

    /**
     * The values are stored even before measurement, so the first measure pass uses them. Example:
     * measured 1080x1920, maxWidth 1000 and maxHeight MIN_VALUE give a 1000x1920 rectangle with
     * left 540-500=40 and top 0, that is (40, 0, 1040, 1920).
     */
    fun updateCanvasSize(maxWidth: Int, maxHeight: Int, radiusEnabled: Boolean) {
        canvasMaxWidth = maxWidth
        canvasMaxHeight = maxHeight
        val radiusChanged = radiusEnabled != this.radiusEnabled
        this.radiusEnabled = radiusEnabled

        if (measuredWidth == 0 || measuredHeight == 0) {
            return
        }

        val width = if (canvasMaxWidth == Int.MIN_VALUE) measuredWidth else maxWidth
        val height = if (canvasMaxHeight == Int.MIN_VALUE) measuredHeight else maxHeight

        val left = measuredWidth / 2f - width / 2f
        val top = measuredHeight / 2f - height / 2f
        val newRect = RectF(left, top, left + width, top + height)

        // Rebuilding only on a changed rectangle or corner setting avoids a new Path and an
        // invalidate on every measure pass.
        if (newRect != viewportRect || radiusChanged) {
            val path = Path()
            if (radiusEnabled) {
                path.addRoundRect(newRect, cornerRadii, Path.Direction.CW)
            } else {
                path.addRect(newRect, Path.Direction.CW)
            }
            clipPath = path
            viewportRect = newRect
            invalidate()
        }
    }

    fun setImageSize(width: Int, height: Int) {
        val att = attacher ?: return

        att.cancelAnimation()
        att.setInteractive(false)
        att.pendingRect = null
        att.pendingMatrix = null
        att.pendingWidth = width
        att.pendingHeight = height

        // Passing -1 for both sizes only clears the pending state; any other pair also reapplies
        // the base scale.
        if (width != -1 || height != -1) {
            att.applyBaseScale()
        }
    }

    /**
     * Returns a copy of the attacher's base rect, falling back to the view's bounds when there is
     * no base rect or it has zero width or height.
     */
    fun getBaseDisplayRect(): RectF {
        val baseRect = attacher?.baseRect
        if (baseRect != null) {
            val rect = RectF(baseRect)
            if (rect.width() > 0.0f && rect.height() > 0.0f) {
                return rect
            }
        }
        return RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
    }

    fun getCanvasMaxHeight(): Int {
        return canvasMaxHeight
    }

    fun getCanvasMaxWidth(): Int {
        return canvasMaxWidth
    }

    /**
     * Uses the same condition as drawClipped's shouldClip, so callers see exactly when drawing is
     * clipped.
     */
    internal fun getClipsCurrentDrawingToViewport(): Boolean {
        return clipsToViewportBounds || (attacher?.canScroll() ?: false)
    }

    internal fun getClipsToViewportBounds(): Boolean {
        return clipsToViewportBounds
    }

    fun getDisplayRect(): RectF {
        val att = attacher
        if (att != null) {
            // The matrix is refreshed first so the computed rect reflects the current zoom and
            // pan.
            att.refreshMatrix()
            val rect = att.computeRect(att.baseMatrix)
            if (rect != null) {
                val outRect = RectF(rect)
                if (outRect.width() > 0.0f && outRect.height() > 0.0f) {
                    return outRect
                }
            }
        }
        return getBaseDisplayRect()
    }

    internal fun getHasPendingGestureCallbacks(): Boolean {
        val att = attacher
        return att != null && (att.pendingGesture != null || att.pendingFling != null)
    }

    fun getLastX(): Float? = attacher?.lastX

    fun getLastY(): Float? = attacher?.lastY

    fun getVisibleDisplayRect(): RectF {
        val rect = getDisplayRect()
        if (!getClipsCurrentDrawingToViewport()) {
            return rect
        }

        val vp = viewportRect ?: RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
        // intersect changes rect in place. For example, display (-100, 0, 1180, 1920) and viewport
        // (40, 0, 1040, 1920) give (40, 0, 1040, 1920); with no overlap the rect becomes empty.
        if (!rect.intersect(vp)) {
            rect.setEmpty()
        }
        return rect
    }

    override fun onAttachedToWindow() {
        // Called before super so a detached attacher is replaced and has the current listener.
        LIZJ()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        attacher?.cancelAnimation()
        super.onDetachedFromWindow()
        ViewReleaser.release(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            drawClipped(canvas)
        } catch (e: RuntimeException) {
            // The exception is passed to BitmapCrashChecker and then rethrown, so the crash still
            // propagates.
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reuses the stored limits and radius setting, so the clip follows every new measured
        // size.
        updateCanvasSize(canvasMaxWidth, canvasMaxHeight, radiusEnabled)
    }

    fun setBaseScaleType(scaleType: ScaleTypes?) {
        val att = attacher ?: return

        att.setInteractive(false)
        att.pendingRect = null
        att.pendingMatrix = null
        att.imageView?.hierarchy?.setScaleType(scaleType)
        att.applyBaseScale()
    }

    fun setDrawingOutsideViewportAllowed(allowed: Boolean) {
        val shouldClip = !allowed
        // Inverted flag; when nothing changes, invalidate is skipped.
        if (clipsToViewportBounds == shouldClip) return
        clipsToViewportBounds = shouldClip
        invalidate()
    }

    fun setOnLongClickListenerCallback(callback: () -> Unit) {
        // The callback is stored even without an attacher, but the long-press listener is
        // installed only when an attacher exists.
        longClickCallback = callback
        attacher?.let {
            it.longPressListener = LongPressListener4(this)
        }
    }

    fun setOnSingleTapCallback(callback: () -> Unit) {
        attacher?.singleTapCallback = callback
    }

    fun setOnZoomSessionListener(listener: ((Boolean) -> Unit)?) {
        // Kept on the view as well, so LIZJ can give it to an attacher created later.
        zoomSessionListener = listener
        attacher?.zoomSessionListener = listener
    }

    fun setRadiusEnabled(enabled: Boolean) {
        // Goes through updateCanvasSize so a changed corner setting rebuilds the clip path.
        updateCanvasSize(canvasMaxWidth, canvasMaxHeight, enabled)
    }
}
