/*
 * Turns a LayerState into an updated copy with a new target size, a scale derived from that size
 * and the scene's base scale, a scale type and a clip rectangle. It returns null when the layer
 * already matches all of these. The scale type comes from the shared reference when it is set, and
 * otherwise from the layer's parent, or from the layer itself when it has no parent.
 */
package app.ui

import android.graphics.Rect
import android.widget.ImageView
import X._02y2

class ScaleFrameUpdater(
    @JvmField val targetSize: Int,
    @JvmField val scene: MediaHostScene,
    @JvmField val scaleType: _02y2<ImageView.ScaleType?>,
    @JvmField val clipRect: Rect,
    @JvmField val boundsRef: _02y2<Rect?>
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val layer = obj as LayerState
        // Float division, so for example a target of 200 over a base scale of 2f gives 100f.
        val candidateScale = targetSize.toFloat() / scene.baseScale

        var targetScaleType: ImageView.ScaleType? = scaleType.element
        if (targetScaleType == null) {
            val parent = layer.parent ?: layer
            targetScaleType = parent.scaleType
        }

        val atTarget = layer.targetSize == targetSize
        val atBase = layer.scale == candidateScale
        val atType = layer.scaleType == targetScaleType
        val atRect = layer.bounds == clipRect
        val unchanged = atTarget && atBase && atType && atRect

        // No update needed when the state already matches
        if (unchanged) {
            // Null tells the caller to keep the current layer and not copy it.
            return null
        }

        val parentState = layer.parent ?: layer
        // The parent, or the layer itself when it has none, becomes the copy's parent. The 0 and
        // 12200 are passed unchanged.
        val updated = LayerState.copy(
            layer,
            targetScaleType,
            candidateScale,
            targetSize,
            0,
            boundsRef.element,
            clipRect,
            parentState,
            12200
        )
        return updated
    }
}
