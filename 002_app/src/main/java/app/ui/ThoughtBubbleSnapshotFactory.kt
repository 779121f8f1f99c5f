/*
 * Converts a bubble holder into window-space bounds plus a bitmap capture callback, or returns
 * null when it cannot.
 */
package app.ui

import android.graphics.Rect
import android.graphics.RectF

fun buildSnapshot(holder: ThoughtBubbleHolder): ThoughtBubbleSnapshot? {
    // Returns null when the content or view is missing, detached, zero-sized, or has an empty body
    // rect.
    val state = holder.content ?: return null
    val view = holder.view ?: return null
    if (!state.isAttached()) return null
    if (view.width <= 0 || view.height <= 0) return null
    val bubbleBody = view.getBubbleBodyRectPx()
    if (bubbleBody.isEmpty) return null
    val location = IntArray(2)
    view.getLocationInWindow(location)
    // Position is packed as float bits: x in the high 32 bits, y in the low 32 bits
    val anchorRawPx = FrameUtils.positionInWindow(state)
    val xBits = (anchorRawPx shr 32).toInt()
    val left = DimenUtils.roundToInt(Float.fromBits(xBits))
    val yBits = (anchorRawPx and 0xffffffffL).toInt()
    val top = DimenUtils.roundToInt(Float.fromBits(yBits))
    // Size is packed as ints: width in the high 32 bits, height in the low 32 bits
    val right = DimenUtils.roundToInt(Float.fromBits(xBits)) + (state.packedSize() shr 32).toInt()
    val bottom = DimenUtils.roundToInt(Float.fromBits(yBits)) + (0xffffffffL and state.packedSize()).toInt()
    val overlayRect2 = Rect(left, top, right, bottom)
    val viewRect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    // The touch rect covers both the overlay rect and the view's own window rect.
    val combinedTouchRect = Rect(overlayRect2).apply { union(viewRect) }
    // Moves the view-local body rect into window coordinates using the view's window location.
    val bodyRect = RectF(
        location[0] + bubbleBody.left,
        location[1] + bubbleBody.top,
        location[0] + bubbleBody.right,
        location[1] + bubbleBody.bottom,
    )
    val bounds = BubbleBounds(
        combinedTouchRect = combinedTouchRect,
        bodyRectInWindow = bodyRect,
        overlayRect = overlayRect2,
        viewRect = viewRect,
    )
    // The bitmap is captured only when the provider is invoked, and the flag is passed through to
    // the view.
    return ThoughtBubbleSnapshot(bounds, { drawFull -> view.captureBubbleBitmap(drawFull) })
}
