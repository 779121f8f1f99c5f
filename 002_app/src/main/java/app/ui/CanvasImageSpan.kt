/*
 * Renders an image thumbnail as an inline span inside a TextView and shows a larger preview of it
 * in a popup. Text layout calls getSize to reserve the rotated thumbnail's bounding box and, for
 * most styles, to adjust font metrics. It then calls draw, which paints one of four things in
 * order of preference: a failed-state placeholder, the holder's drawable, the cropped bitmap, or a
 * flat placeholder fill. Both draw paths end in startLoad, which submits the holder's image
 * request at most once. After the main load succeeds or fails, loadAlternateSource may fetch a
 * second source. showPopup toggles a PopupWindow placed above, below or beside the span inside the
 * visible frame, less any on-screen keyboard.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import online.lihon.tiktok.R

/**
 * Inline image span that maps a TextStyle2 onto a ThumbStyle for size, corner radius and rotation.
 * An optional stateProvider switches drawing to a placeholder when it reports FAILED, and
 * alternate names a second source that is loaded only when it is non-blank and differs from
 * source.
 */
class CanvasImageSpan(
    private val source: String,
    view: TextView,
    style: TextStyle2 = TextStyle2.PROMPT_CARD,
    private val stateProvider: (() -> LoadState?)? = null,
    private val onDismissCallback: (() -> Unit)? = null,
    private val position: SpanPosition = SpanPosition.BELOW,
    alternate: String? = null,
    story: Boolean = false,
) : CanvasImageSpan2(view), ImageSpanHost {
    override fun getDescription(): String? = null
    /**
     * Starts the holder's load only while the holder is not destroyed, not visible, has a
     * non-blank url and its TextView is attached. draw calls this on every frame, so the enabled
     * flag is what keeps the request from being submitted more than once.
     */
    override fun startLoad() {
        val current = holder.value
        if (!current.destroyed && !current.visible && current.url.isNotBlank() && current.textView.isAttachedToWindow) {
            current.suspended = false
            current.animatable?.start()
            // A finished load is not requested again; the cached file, if any, is applied to the
            // holder once more.
            if (current.loadFinished) {
                current.imageFile?.let(current::applyFile)
            } else if (!current.enabled) {
                // Set before the request is built so that repeated calls from draw skip this
                // branch while the load is in flight.
                current.enabled = true
                // Strings with a scheme separator go straight to the loader; anything else must
                // parse as a URI first, otherwise the request is null.
                val request = if (current.url.contains("://")) {
                    ImageLoader.fromString(current.url)
                } else {
                    UriParser.parse(current.url)?.let(ImageLoader::fromUri)
                }
                if (request != null) {
                    request.setContext(current.textView.context)
                    current.options = request.submit(ImageLoadResultDispatcher(current))
                } else {
                    // An unparseable url is marked finished, so later calls never retry it.
                    current.loadFinished = true
                }
            }
        }
        // The superclass load runs on every call, whether or not the holder's conditions held.
        super.startLoad()
    }

    /**
     * Guards loadAlternateSource so the alternate is requested once per host attachment;
     * onHostAttached clears it.
     */
    private var loadPending = false
    private val thumbStyle = when (style) {
        TextStyle2.PROMPT_CARD -> ThumbStyle.REGULAR
        TextStyle2.STICKER_DETAIL -> ThumbStyle.STICKER_DETAIL
        TextStyle2.COMPOSER -> ThumbStyle.COMPOSER
        TextStyle2.LUI -> ThumbStyle.LUI
        TextStyle2.USER_BUBBLE -> if (story) ThumbStyle.USER_BUBBLE_STORY else ThumbStyle.USER_BUBBLE
    }
    /**
     * COMPOSER and LUI spans keep the line's own font metrics; every other style lets getSize
     * stretch them around the thumbnail.
     */
    private val adjustsFontMetrics = style != TextStyle2.COMPOSER && style != TextStyle2.LUI
    private val thumbWidth = DimenUtils.roundPx(DpConverter.toPx(thumbStyle.thumbWidthDp))
    private val thumbHeight = DimenUtils.roundPx(DpConverter.toPx(thumbStyle.thumbHeightDp))
    /**
     * Horizontal gap on each side of the thumbnail, wider for the sticker detail style, and added
     * twice to the advance in getSize.
     */
    private val padding2 = if (style == TextStyle2.STICKER_DETAIL) DpConverter.toPx(6) else DpConverter.toPx(2)
    private val thumbRadius = DpConverter.toPx(thumbStyle.thumbRadiusDp)
    /**
     * Reused on every draw to avoid allocating a rectangle per frame.
     */
    private val thumbBounds = RectF()
    private val clipPath = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val placeholder = PlaceholderHolder(view)

    /**
     * USER_BUBBLE spans take their reported width from the COMPOSER size, not their own thumb
     * size, scaled by padding.
     */
    private val width = run {
        val sizeStyle = if (style == TextStyle2.USER_BUBBLE) ThumbStyle.COMPOSER else thumbStyle
        DimenUtils.roundPx(DpConverter.toPx(sizeStyle.thumbWidthDp)) * padding
    }
    private val height = run {
        val sizeStyle = if (style == TextStyle2.USER_BUBBLE) ThumbStyle.COMPOSER else thumbStyle
        DimenUtils.roundPx(DpConverter.toPx(sizeStyle.thumbHeightDp)) * padding
    }
    /**
     * Created lazily on first use of holder.value; the holder receives both the view and this
     * span.
     */
    private val holder = LazyFactory.create { TextImageHolder(view, this) }

    // Bounding box of the rotated thumbnail
    private val spanWidth = run {
        // For a rotation angle a, the box is |cos a|·w + |sin a|·h wide; for example 30°, w 40, h
        // 60 gives 34.64 + 30 = 64.64.
        val radians = Math.toRadians(thumbStyle.thumbRotationDeg.toDouble())
        (kotlin.math.abs(kotlin.math.cos(radians)) * thumbWidth +
            kotlin.math.abs(kotlin.math.sin(radians)) * thumbHeight).toFloat()
    }
    /**
     * Same rotation, transposed: 40·0.5 + 60·0.866 ≈ 71.96 tall for the example above.
     */
    private val spanHeight = run {
        val radians = Math.toRadians(thumbStyle.thumbRotationDeg.toDouble())
        (thumbWidth * kotlin.math.abs(kotlin.math.sin(radians)) +
            thumbHeight * kotlin.math.abs(kotlin.math.cos(radians))).toFloat()
    }
    /**
     * Read by showPopup to decide whether a call should close the preview instead of opening it.
     */
    private var popupShowing = false
    private val popupController = PopupHost2(view, this, source, thumbStyle, position, spanWidth)
    /**
     * Null when alternate is blank or the same as source, which turns loadAlternateSource into a
     * no-op.
     */
    private val alternateSource = alternate?.takeIf { it.isNotBlank() && it != source }

    override fun getHeight(): Int = height

    override fun getWidth(): Int = width

    /**
     * An empty source yields no request. A non-empty one goes through createRequest, so the main
     * request is also flagged isAlternate.
     */
    override fun createImageBuilder(): ImageRequest2? =
        source.takeIf(String::isNotEmpty)?.let { Companion.createRequest(it) }

    override fun onHostAttached() {
        loadPending = false
    }

    override fun onLoadSuccess() {
        loadAlternateSource()
    }

    override fun onLoadFailed() {
        loadAlternateSource()
    }

    /**
     * Spans with the same source string share a key.
     */
    override fun getHashKey(): Int = source.hashCode()

    /**
     * Runs after both success and failure of the main load. It cancels any earlier alternate task
     * and takes a fresh generation, so each callback carries the generation that was current when
     * it was submitted.
     */
    fun loadAlternateSource() {
        val alternateSource = alternateSource ?: return
        if (loadPending) return
        val request = Companion.createRequest(alternateSource) ?: return
        loadPending = true
        alternateTask?.cancel()
        val generation = alternateGeneration.incrementAndGet()
        CanvasLogger.log("CanvasImageSpan", "alternate load start source=${alternateSource.hashCode()}")
        // Uses the application context rather than the view's, and sizes the decode to this span's
        // reported width and height.
        request.setContext(AccountService2.getApplication().applicationContext)
        request.width = this.width
        request.height = this.height
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        request.scaleType = ScaleType2.CENTER_CROP
        alternateTask = request.submitAlternate(
            AlternateLoadCallback(generation, this, alternateSource)
        )
    }

    /**
     * Acts as a toggle. While stateProvider reports FAILED it only closes any popup and notifies
     * onDismissCallback; if a popup is marked showing it closes it; otherwise it builds a new
     * preview next to the anchor point.
     */
    override fun showPopup(anchor: PopupPosition) {
        if (stateProvider?.invoke() == LoadState.FAILED) {
            val popup = popupController.popup
            popupController.dismissPopup()
            popup?.dismiss()
            onDismissCallback?.invoke()
            popupShowing = false
            return
        }
        if (popupShowing) {
            val popup = popupController.popup
            popupController.dismissPopup()
            popup?.dismiss()
            popupShowing = false
            return
        }
        val anchorLeft = anchor.x
        val anchorTop = anchor.top
        val anchorBottom = anchor.bottom
        val controller = popupController
        val popupSource = controller.source
        if (popupSource.isNullOrBlank()) return
        // Showing a PopupWindow needs an attached anchor with a window token, so the preview is
        // skipped without one.
        if (!controller.anchor.isAttachedToWindow || controller.anchor.windowToken == null) return
        val previousPopup = controller.popup
        controller.dismissPopup()
        previousPopup?.dismiss()
        val context = controller.anchor.context
        val imageWidth = DimenUtils.roundPx(DpConverter.toPx(controller.popupStyle.imageWidthDp))
        val imageHeight = DimenUtils.roundPx(DpConverter.toPx(controller.popupStyle.imageHeightDp))
        val imagePadding = DimenUtils.roundPx(DpConverter.toPx(controller.popupStyle.cardPaddingDp))
        val arrowWidth = DpConverter.toPx(controller.popupStyle.arrowWidthDp)
        val arrowHeight = DpConverter.toPx(controller.popupStyle.arrowHeightDp)
        val imageRadius = DpConverter.toPx(controller.popupStyle.imageRadiusDp)
        // The card's outer radius is the image radius plus its padding, so the card's corners stay
        // concentric with the image's.
        val popupRadius = DpConverter.toPx(controller.popupStyle.imageRadiusDp) + imagePadding
        val margin = DimenUtils.roundPx(DpConverter.toPx(4))
        val edgePadding = DimenUtils.roundPx(DpConverter.toPx(8))
        val shadowRadius = DpConverter.toPx(16)
        val shadowOffset = DpConverter.toPx(4)
        // Extra room around the card so the shadow is not clipped
        val safe = ceil(shadowRadius + shadowOffset).toInt()
        val image = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(imageWidth, imageHeight)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(Color.TRANSPARENT)
            outlineProvider = RoundOutlineProvider(imageRadius, 3)
            clipToOutline = true
        }
        val location = IntArray(2)
        controller.anchor.getLocationOnScreen(location)
        // Anchor coordinates are local to the TextView; adding its screen location turns them into
        // screen positions to compare with the visible frame.
        val anchorX = location[0] + anchorLeft
        val anchorTopY = location[1] + anchorTop
        val anchorBottomY = location[1] + anchorBottom
        val anchorStartX = anchorX - controller.spanWidth / 2f
        val anchorEndX = anchorX + controller.spanWidth / 2f
        val popupWidth = imagePadding * 2 + imageWidth
        val popupHeight = imagePadding * 2 + imageHeight
        val arrowHeightPx = arrowHeight.toInt()
        val visibleFrame = Rect()
        controller.anchor.getWindowVisibleDisplayFrame(visibleFrame)
        val insets = ViewCompat.getRootWindowInsets(controller.anchor)
        // When the keyboard is visible its bottom inset is removed from the usable area; the max
        // on the next lines keeps the bottom from rising above the top.
        val bottomInset = if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        } else 0
        val safeTop = visibleFrame.top
        val safeBottom = max(visibleFrame.top, visibleFrame.bottom - bottomInset)
        val safeLeft = visibleFrame.left
        val safeRight = visibleFrame.right
        val gap = controller.position
        // The min and max calls keep left ≤ right and top ≤ bottom even when the frame is narrower
        // than twice edgePadding.
        val layoutLeft = min(safeRight, safeLeft + edgePadding)
        val layoutTop = min(safeBottom, safeTop + edgePadding)
        val layoutRight = max(layoutLeft, safeRight - edgePadding)
        val layoutBottom = max(layoutTop, safeBottom - edgePadding)
        val anchorMiddleY = (anchorTopY + anchorBottomY) / 2f
        val popupTotalHeight = popupHeight + arrowHeightPx
        // Side placement puts the arrow on a vertical edge, so the arrow height is added to the
        // width instead of the height.
        val popupTotalWidth = popupWidth + arrowHeightPx
        val outerGap = margin.toFloat()
        val canPlaceBelow = anchorBottomY + outerGap + popupTotalHeight.toFloat() <= layoutBottom
        val canPlaceAbove = anchorTopY - outerGap - popupTotalHeight.toFloat() >= layoutTop
        // The requested position wins when it fits, with the opposite side as the fallback; for
        // BELOW, a card that fits only above points its arrow down from the BOTTOM edge.
        val layout = when {
            gap == SpanPosition.ABOVE && canPlaceAbove -> PlacementCalculator.calculate(
                anchorX, popupWidth, layoutLeft, layoutRight, anchorBottomY, margin, anchorTopY,
                popupTotalHeight, popupWidth, arrowWidth, popupRadius, ArrowEdge.BOTTOM
            )
            gap == SpanPosition.ABOVE && canPlaceBelow -> PlacementCalculator.calculate(
                anchorX, popupWidth, layoutLeft, layoutRight, anchorBottomY, margin, anchorTopY,
                popupTotalHeight, popupWidth, arrowWidth, popupRadius, ArrowEdge.TOP
            )
            gap == SpanPosition.BELOW && canPlaceBelow -> PlacementCalculator.calculate(
                anchorX, popupWidth, layoutLeft, layoutRight, anchorBottomY, margin, anchorTopY,
                popupTotalHeight, popupWidth, arrowWidth, popupRadius, ArrowEdge.TOP
            )
            gap == SpanPosition.BELOW && canPlaceAbove -> PlacementCalculator.calculate(
                anchorX, popupWidth, layoutLeft, layoutRight, anchorBottomY, margin, anchorTopY,
                popupTotalHeight, popupWidth, arrowWidth, popupRadius, ArrowEdge.BOTTOM
            )
            else -> {
                // No room above or below: place the card beside the span, on the wider side
                val leftEdge = anchorStartX - outerGap
                // Example: span from 100 to 140, gap 4, layout from 16 to 400. leftEdge is 96 and
                // popupX is 144, so the room on the right is 256 against 80 on the left, and the
                // card goes right.
                var popupX = anchorEndX + outerGap
                val placeRight = layoutRight - popupX >= leftEdge - layoutLeft
                if (!placeRight) popupX = leftEdge - popupTotalWidth
                val maxX = layoutRight - popupTotalWidth
                // Clamped into the layout; when the card is wider than the layout, maxX falls
                // below layoutLeft and the card is pinned to the left edge.
                val x = popupX.toInt().coerceIn(layoutLeft, if (maxX < layoutLeft) layoutLeft else maxX)
                val maxY = layoutBottom - popupHeight
                val y = (if (gap == SpanPosition.ABOVE) anchorBottomY - popupHeight else anchorTopY).toInt()
                    .coerceIn(layoutTop, if (maxY < layoutTop) layoutTop else maxY)
                val arrowEdge = if (placeRight) ArrowEdge.LEFT else ArrowEdge.RIGHT
                val halfArrow = arrowWidth / 2f
                // The arrow center is kept clear of the rounded corners. With radius 12 and arrow
                // width 16 it must stay between 20 and height−20; a card too short for that range
                // centers the arrow.
                val minArrowCenter = popupRadius + halfArrow
                val fullHeight = popupHeight.toFloat()
                val maxArrowCenter = fullHeight - popupRadius - halfArrow
                val centered = if (minArrowCenter > maxArrowCenter) fullHeight / 2f
                else (anchorMiddleY - y).coerceIn(minArrowCenter, maxArrowCenter)
                ImagePreviewPlacement(x, y, popupTotalWidth, popupHeight, arrowEdge, centered)
            }
        }
        // The window is larger than the card by the shadow margin on each side; showPopupAt
        // subtracts safe later, so the card itself lands at layout.x, layout.y.
        val containerWidth = layout.width + safe * 2
        val containerHeight = layout.height + safe * 2
        val contentPadding = safe + imagePadding
        // The edge that carries the arrow gets extra padding of the arrow's height, so the image
        // sits inside the bubble body and not over the arrow.
        val paddingStart = contentPadding + if (layout.arrowEdge == ArrowEdge.LEFT) arrowHeightPx else 0
        val paddingTop = contentPadding + if (layout.arrowEdge == ArrowEdge.TOP) arrowHeightPx else 0
        val paddingEnd = contentPadding + if (layout.arrowEdge == ArrowEdge.RIGHT) arrowHeightPx else 0
        val paddingBottom = contentPadding + if (layout.arrowEdge == ArrowEdge.BOTTOM) arrowHeightPx else 0
        val background = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Falls back to white when the theme attribute does not resolve to a color.
            background = BubbleDrawable(
                AttrResolver.resolveColor(R.attr.bx, context) ?: Color.WHITE,
                popupRadius,
                arrowWidth,
                arrowHeight,
                layout.arrowEdge,
                layout.arrowCenterPx,
                safe,
                shadowRadius,
                shadowOffset
            )
        }
        val content = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            addView(image)
        }
        val root = FrameLayout(context)
        root.addView(background)
        root.addView(content)
        // Not focusable, so the text field keeps focus and input. Clipping is off so the shadow
        // margin may extend past the screen edges.
        val popupWindow = PopupWindow(root, containerWidth, containerHeight).apply {
            isOutsideTouchable = true
            isFocusable = false
            isClippingEnabled = false
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener(PopupDismissAdapter(controller))
        }
        controller.popup = popupWindow
        // Uses the same scheme test as startLoad. The request is sized to the preview image and
        // attached to the ImageView.
        val request = if (popupSource.contains("://")) {
            ImageLoader.fromString(popupSource)
        } else {
            UriParser.parse(popupSource)?.let(ImageLoader::fromUri)
        }
        if (request != null) {
            request.width = imageWidth
            request.height = imageHeight
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            request.scaleType = ScaleType2.CENTER_CROP
            request.keepAlive = true
            request.into(image)
            ViewUtils.loadInto(request)
        }
        // Registered on the anchor so the controller learns when the anchor is detached from its
        // window.
        val listener = AttachStateDispatcher(controller, 24)
        controller.attachListener = listener
        controller.anchor.addOnAttachStateChangeListener(listener)
        // Showing can throw, for example on a stale window token; the controller is then reset and
        // no text watcher is added.
        try {
            ViewUtils.showPopupAt(popupWindow, controller.anchor, 0, layout.x - safe, layout.y - safe)
        } catch (_: RuntimeException) {
            controller.dismissPopup()
            popupShowing = false
            return
        }
        controller.anchor.addTextChangedListener(controller.textWatcher)
        popupShowing = false
    }

    /**
     * Returns the advance as the rotated box width plus padding2 on both sides, rounded up; for
     * example 64.64 + 2·2 = 68.64 gives 69.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null && adjustsFontMetrics) {
            val halfHeight = ceil(
                (if (thumbStyle == ThumbStyle.USER_BUBBLE_STORY) {
                    thumbHeight + DpConverter.toPx(2)
                } else spanHeight) / 2f
            ).toInt()
            adjustFontMetrics(paint, fm, halfHeight)
        }
        return ceil(spanWidth + padding2 * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The thumbnail is centered on the computed baseline, not on the line's top or bottom.
        val baseline = computeBaseline(y, paint)
        val centerX = x + padding2 + spanWidth / 2f
        val halfWidth = thumbWidth / 2f
        val halfHeight = thumbHeight / 2f
        thumbBounds.set(centerX - halfWidth, baseline - halfHeight, centerX + halfWidth, baseline + halfHeight)
        val rect = thumbBounds

        // A FAILED state suspends and stops any animation, then draws the placeholder paint and
        // icon instead of image content.
        if (stateProvider?.invoke() == LoadState.FAILED) {
            holder.value.suspended = true
            holder.value.animatable?.stop()
            val cnt = canvas.save()
            canvas.rotate(thumbStyle.thumbRotationDeg.toFloat(), rect.centerX(), rect.centerY())
            canvas.drawRoundRect(rect, thumbRadius, thumbRadius, placeholder.paint)
            val ph: Drawable? = placeholder.drawable.value
            if (ph != null) {
                // The icon is drawn at least 18 dp square and centered on the thumbnail; a larger
                // intrinsic size wins.
                val s = DimenUtils.roundPx(DpConverter.toPx(18))
                val phw = max(ph.intrinsicWidth, s) / 2
                val phh = max(ph.intrinsicHeight, s) / 2
                ph.setBounds(
                    (rect.centerX() - phw).toInt(),
                    (rect.centerY() - phh).toInt(),
                    (rect.centerX() + phw).toInt(),
                    (rect.centerY() + phh).toInt()
                )
                ph.draw(canvas)
            }
            canvas.restoreToCount(cnt)
            // startLoad still runs here, but it is gated on the holder's own state rather than on
            // stateProvider.
            startLoad()
            return
        }

        val cur = holder.value
        // The holder's drawable is used only while it is live, drawing and not suspended. It is
        // rotated by the holder's offsetY and clipped with corner radius offsetX in a frame
        // translated to the thumbnail's origin.
        val animatableStarted = if (!cur.destroyed && !cur.visible && cur.drawing && !cur.suspended) {
            val drawable = cur.controller?.getDrawable()
            if (drawable != null) {
                val dw = DimenUtils.roundPx(rect.width())
                val dh = DimenUtils.roundPx(rect.height())
                // Zero-sized bounds would paint nothing, so this case falls through to the bitmap
                // or placeholder branch.
                if (dw > 0 && dh > 0) {
                    val cnt = canvas.save()
                    canvas.rotate(cur.offsetY, rect.centerX(), rect.centerY())
                    canvas.translate(rect.left, rect.top)
                    cur.clipPath.rewind()
                    cur.clipPath.addRoundRect(0f, 0f, dw.toFloat(), dh.toFloat(), cur.offsetX, cur.offsetX, Path.Direction.CW)
                    canvas.clipPath(cur.clipPath)
                    drawable.bounds = Rect(0, 0, dw, dh)
                    drawable.draw(canvas)
                    canvas.restoreToCount(cnt)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        if (!animatableStarted) {
            val cnt = canvas.save()
            canvas.rotate(thumbStyle.thumbRotationDeg.toFloat(), rect.centerX(), rect.centerY())
            val drawingBitmap = bitmap
            if (drawingBitmap != null) {
                clipPath.rewind()
                clipPath.addRoundRect(rect, thumbRadius, thumbRadius, Path.Direction.CW)
                val saved = canvas.save()
                canvas.clipPath(clipPath)
                val bitmapWidth = drawingBitmap.width
                val bitmapHeight = drawingBitmap.height
                // Center crop. Example: a 400×200 bitmap into a 60×80 rect gives target 0.75 and
                // source 2.0, so the crop is 150×200 starting at x 125, y 0.
                val targetRatio = rect.width() / rect.height()
                val sourceRatio = bitmapWidth.toFloat() / bitmapHeight.toFloat()
                val cropWidth: Int
                val cropHeight: Int
                if (sourceRatio > targetRatio) {
                    cropHeight = bitmapHeight
                    cropWidth = (bitmapHeight * targetRatio).toInt()
                } else {
                    cropWidth = bitmapWidth
                    cropHeight = (bitmapWidth / targetRatio).toInt()
                }
                val srcX = (bitmapWidth - cropWidth) / 2
                val srcY = (bitmapHeight - cropHeight) / 2
                canvas.drawBitmap(
                    drawingBitmap,
                    Rect(srcX, srcY, srcX + cropWidth, srcY + cropHeight),
                    rect,
                    null
                )
                canvas.restoreToCount(saved)
            } else {
                // With no bitmap yet, a rounded rect in placeholderColor holds the thumbnail's
                // place.
                fillPaint.color = placeholderColor
                canvas.drawRoundRect(rect, thumbRadius, thumbRadius, fillPaint)
            }
            canvas.restoreToCount(cnt)
        }
        // Draw triggers loading, so a span starts its request the first time it is painted.
        startLoad()
    }

    override fun getLayer(): Int = 1

    companion object {
        @JvmStatic
        fun createRequest(source: String): ImageRequest2? {
            val builder = if (source.contains("://")) {
                ImageLoader.fromString(source)
            } else {
                UriParser.parse(source)?.let(ImageLoader::fromUri)
                    ?: return null
            }
            return builder?.apply {
                isAlternate = true
            }
        }
    }
}
