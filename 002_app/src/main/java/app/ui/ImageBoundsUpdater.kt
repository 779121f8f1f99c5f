/*
 * Builds an updated LayerState copy whose scale is the target size over the container size. The
 * scale type falls back to the parent's, or the layer's own, when the shared reference is empty.
 * It returns null only when the size, scale, scale type, clip rectangle and bounds all already
 * match.
 */
package app.ui

import android.graphics.Rect
import android.widget.ImageView
import X._02y2

class ImageBoundsUpdater(
    @JvmField val scaleTypeRef: _02y2<ImageView.ScaleType?>,
    @JvmField val targetSize: Int,
    @JvmField val containerSize: Int,
    @JvmField val clipRectRef: _02y2<Rect?>,
    @JvmField val boundsRef: _02y2<Rect?>
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val current = obj as LayerState

        var scaleType = scaleTypeRef.element
        if (scaleType == null) {
            val parent = current.parent ?: current
            scaleType = parent.scaleType
        }

        // For example, 300 over 600 gives 0.5f. A container size of 0 gives Infinity rather than
        // throwing.
        val newScale = targetSize.toFloat() / containerSize
        if (current.targetSize == targetSize && current.scale == newScale &&
            scaleType == current.scaleType && current.clipRect == clipRectRef.element) {
            val curBounds = boundsRef.element
            // Bounds are checked only once the other four fields match.
            if (current.bounds == curBounds) return null
        }

        val parent = current.parent ?: current
        val scale = newScale
        val scaleTypeVal = scaleType
        val targetSizeVal = targetSize
        val clipRect = clipRectRef.element
        val bounds = boundsRef.element
        val parentState = parent
        val result = LayerState.copy(current, scaleTypeVal, scale, targetSizeVal, 0, clipRect, bounds, parentState, 12200)
        return result
    }

}
