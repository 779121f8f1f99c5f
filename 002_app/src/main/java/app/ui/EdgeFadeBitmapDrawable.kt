/*
 * Draws a horizontal strip of a bitmap into a view-sized rectangle, or a flat background color
 * instead. The host sets the strip with setVisibleRange and updateSize, shows or hides it with
 * setExpanded, and turns it off with disable. When FeatureCheck is enabled, showing and hiding
 * fade through an animated alphaProgress; otherwise expanded is an immediate toggle. With
 * drawEdges, rounded edge drawables are painted over the strip's borders. Each draw ends with
 * saveState, and invalidateSelf compares against that snapshot to skip redundant redraws.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import online.lihon.tiktok.R

class EdgeFadeBitmapDrawable(
    private val bitmap: Bitmap,
    private val appContext: Context?,
    private val drawEdges: Boolean = false,
    edgeHeightDp: Int = 0,
    private val backgroundColor: Int = 0,
    private val scaleFactor: Float? = null,
) : Drawable(), DrawableHost2 {
    private val bitmapPaint = Paint()

    // A negative flag switches the cached edge objects to lazily created ones
    private val featureFlag = FeatureFlags.flag
    /**
     * In the animated mode the bitmap starts hidden and fades in on setExpanded(true); otherwise
     * it starts shown.
     */
    private var expanded = !FeatureCheck.isEnabled()
    private val srcRect = Rect()
    private val dstRect = Rect()
    private var visibleStart = 0
    private var visibleHeight = 0
    private var targetWidth = 0
    /**
     * Edge height in pixels, used both as the height of each edge strip and as its corner radius.
     */
    private val edgeHeight = DensityUtils.toIntPx(DpConverter.dpToPx(edgeHeightDp))

    /**
     * Once disable clears this, nothing in this class sets it back, so draw keeps filling the
     * background.
     */
    private var enabled = true

    /**
     * Orientation 1 builds the top edge and 0 the bottom one; with a non-negative flag the fields
     * cachedEdgeDrawable and bottomEdgeDrawable hold them instead.
     */
    private val lazyTopEdge: LazyValue<Drawable>? = if (featureFlag < 0) LazyFactory.create { createEdgeDrawable(1) } else null
    private val lazyBottomEdge: LazyValue<Drawable>? = if (featureFlag < 0) LazyFactory.create { createEdgeDrawable(0) } else null
    private val lazySeparator = LazyFactory.create {
        GradientDrawable().apply {
            setColor(backgroundColor)
        }
    }
    /**
     * One Rect is reused for every edge draw; draw moves it in place between the top and bottom
     * positions.
     */
    private val lazyEdgeBounds: LazyValue<Rect>? = if (featureFlag < 0) LazyFactory.create { Rect(0, 0, 0, 0) } else null

    private var cachedEdgeDrawable: Drawable? = null
    private var bottomEdgeDrawable: Drawable? = null
    private var edgeBounds: Rect? = null

    /**
     * Fade level from 0 (hidden) to 1 (fully shown), driven by alphaAnimator.
     */
    private var alphaProgress = 0f
    private var alphaAnimator: ValueAnimator? = null

    private var edgeY = 0f

    private var topEdgeY = 0

    private var bottomEdgeY = 0

    private var lastState: DrawableState? = null

    override fun asDrawable(): EdgeFadeBitmapDrawable = this

    override fun setVisibleRange(start: Int, height: Int) {
        visibleStart = start
        visibleHeight = height
        invalidateSelf()
    }

    /**
     * Unlike setVisibleRange, this does not invalidate, so the new sizes only show on a redraw
     * triggered elsewhere.
     */
    override fun updateSize(height: Int?, width: Int?) {
        height?.let { visibleHeight = it }
        width?.let { targetWidth = it }
    }

    /**
     * In the animated mode the running fade is cancelled, and alphaProgress jumps to its end value
     * for the current expanded state.
     */
    fun disable() {
        if (FeatureCheck.isEnabled()) {
            val targetProgress = if (expanded) 1f else 0f
            alphaAnimator?.cancel()
            alphaAnimator = null
            alphaProgress = targetProgress
        }
        enabled = false
        invalidateSelf()
    }

    /**
     * A single DrawableState is created on the first call and overwritten afterwards, so repeated
     * draws allocate nothing here.
     */
    fun saveState() {
        var state = lastState
        if (state == null) {
            state = DrawableState(
                expanded,
                edgeY,
                visibleHeight,
                targetWidth,
                topEdgeY,
                bottomEdgeY,
                enabled,
                alphaProgress
            )
            lastState = state
        }
        state.expanded = expanded
        state.edgeY = edgeY
        state.visibleHeight = visibleHeight
        state.targetWidth = targetWidth
        state.topEdgeY = topEdgeY
        state.bottomEdgeY = bottomEdgeY
        state.enabled = enabled
        state.alphaProgress = alphaProgress
    }

    /**
     * The fill is the theme color for R.attr.bx, or 0 without a context. cornerRadii holds x/y
     * pairs for top-left, top-right, bottom-right and bottom-left, so 0 rounds the top corners, 1
     * rounds the bottom ones and any other value leaves them square.
     */
    fun createEdgeDrawable(orientation: Int): Drawable {
        val drawable = GradientDrawable().apply {
            val bgColor = appContext?.let { ctx ->
                AttrResolver.resolve(R.attr.bx, ctx)
            } ?: 0
            setColor(bgColor)
        }
        val radius = edgeHeight.toFloat()
        when (orientation) {
            0 -> drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            1 -> drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        }
        return drawable
    }

    fun getEdgeBounds(): Rect {
        if (featureFlag < 0) {
            return lazyEdgeBounds!!.getValue()
        } else {
            return edgeBounds ?: Rect(0, 0, 0, 0).also { edgeBounds = it }
        }
    }

    fun getBottomEdgeDrawable(): Drawable {
        if (featureFlag < 0) {
            return lazyBottomEdge!!.getValue()
        } else {
            return bottomEdgeDrawable ?: createEdgeDrawable(0).also { bottomEdgeDrawable = it }
        }
    }

    fun setExpanded(value: Boolean) {
        if (FeatureCheck.isEnabled()) {
            // An unchanged value returns early so a running fade is not restarted.
            if (value == expanded) {
                return
            }
            expanded = value
            val targetProgress = if (expanded) 1f else 0f
            alphaAnimator?.cancel()
            // Starting from the current alphaProgress lets a reversal midway continue from where
            // the fade stands, over 300 ms.
            val animator = ValueAnimator.ofFloat(alphaProgress, targetProgress)
            animator.duration = 300L
            animator.interpolator = InterpolatorFactory.accelerateDecelerate()
            animator.addUpdateListener { animation ->
                alphaProgress = animation.animatedValue as Float
                invalidateSelf()
            }
            animator.start()
            alphaAnimator = animator
        } else {
            expanded = value
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val shouldDrawBitmap = if (FeatureCheck.isEnabled()) alphaProgress > 0f else expanded
        if (!shouldDrawBitmap || visibleHeight <= 0 || !enabled) {
            canvas.drawColor(backgroundColor)
        } else {
            canvas.translate(0f, edgeY)
            // scaleRatio maps view pixels to bitmap pixels: a 1080-wide bitmap at targetWidth 540
            // gives 2, so visibleStart 100 and visibleHeight 300 select bitmap rows 200 to 800,
            // clamped to the bitmap height.
            val scaleRatio = if (scaleFactor != null) {
                1f / scaleFactor
            } else {
                bitmap.width.toFloat() / targetWidth.toFloat()
            }
            var srcTop = (visibleStart * scaleRatio).toInt()
            if (srcTop > bitmap.height) srcTop = bitmap.height
            if (srcTop < 0) srcTop = 0
            var srcBottom = ((visibleStart + visibleHeight) * scaleRatio).toInt()
            if (srcBottom > bitmap.height) srcBottom = bitmap.height
            if (srcBottom < 0) srcBottom = 0

            if (scaleFactor != null) {
                // With an explicit scaleFactor the source width also comes from targetWidth;
                // factor 0.5 and width 540 read 1080 columns, capped at the bitmap width.
                var srcRight = (targetWidth * scaleRatio).toInt()
                if (srcRight > bitmap.width) srcRight = bitmap.width
                if (srcRight < 0) srcRight = 0
                srcRect.set(0, srcTop, srcRight, srcBottom)
            } else {
                srcRect.set(0, srcTop, bitmap.width, srcBottom)
            }

            // Here the destination height follows the clamped source rows, capped at
            // visibleHeight, so a bitmap that ends early is not stretched: rows 200 to 600 at
            // ratio 2 give 400 / 2 = 200 instead of 300.
            val drawHeight = if (FeatureCheck.isEnabled() || ConfigValues.edgeFadeEnabled.value as Boolean) {
                var h = DensityUtils.toIntPx((srcBottom - srcTop) / scaleRatio)
                if (h > visibleHeight) h = visibleHeight
                h
            } else {
                visibleHeight
            }
            dstRect.set(0, 0, targetWidth, drawHeight)
            if (FeatureCheck.isEnabled()) {
                // For example, alphaProgress 0.5 gives a paint alpha of 127.
                bitmapPaint.alpha = MathUtils2.clamp((alphaProgress * 255).toInt(), 0, 255)
            }
            if (!bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint)
            }

            if (drawEdges) {
                val top = topEdgeY
                val bottom = bottomEdgeY
                // The bottom edge always covers the last edgeHeight pixels of the drawn strip.
                val bottomEdge = getBottomEdgeDrawable()
                bottomEdge.setBounds(dstRect.left, dstRect.bottom - edgeHeight, dstRect.right, dstRect.bottom)
                getBottomEdgeDrawable().draw(canvas)

                // Separator bands are drawn only when both edge positions are positive; each band
                // gets the background fill first and a rounded edge over it.
                if (top > 0 && bottom > 0) {
                    getEdgeBounds().set(dstRect.left, top - edgeHeight, dstRect.right, top)
                    lazySeparator.getValue().bounds = getEdgeBounds()
                    lazySeparator.getValue().draw(canvas)

                    val topEdge = if (featureFlag < 0) { lazyTopEdge!!.getValue() } else { cachedEdgeDrawable ?: createEdgeDrawable(1).also { cachedEdgeDrawable = it } }
                    topEdge.bounds = getEdgeBounds()
                    val edge = if (featureFlag < 0) { lazyTopEdge!!.getValue() } else { cachedEdgeDrawable ?: createEdgeDrawable(1).also { cachedEdgeDrawable = it } }
                    edge.draw(canvas)

                    // The shared Rect keeps its left and right and moves below bottomEdgeY, which
                    // is why the drawables are given its bounds again.
                    val bounds = getEdgeBounds()
                    bounds.top = bottom
                    bounds.bottom = bottom + edgeHeight
                    lazySeparator.getValue().bounds = getEdgeBounds()
                    lazySeparator.getValue().draw(canvas)

                    getBottomEdgeDrawable().bounds = getEdgeBounds()
                    getBottomEdgeDrawable().draw(canvas)
                }
            }
        }
        saveState()
    }

    /**
     * Alpha and color filters from callers are ignored; fading goes through bitmapPaint instead.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun invalidateSelf() {
        // Skip the invalidation when nothing changed since the last draw
        val state = lastState
        // Before the first draw lastState is null, so every invalidation passes; during a fade
        // each tick changes alphaProgress and passes too.
        if (state != null && expanded == state.expanded && enabled == state.enabled && edgeY == state.edgeY && visibleHeight == state.visibleHeight && targetWidth == state.targetWidth && topEdgeY == state.topEdgeY && bottomEdgeY == state.bottomEdgeY && alphaProgress == state.alphaProgress) {
            return
        }
        super.invalidateSelf()
    }
}
