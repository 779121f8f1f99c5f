/*
 * Keeps the image in a ColorToolHolder in step with a HighlightOverlay rect during a transform.
 * saveInitialState records the starting rect and image matrix. applyMatrix then scales and moves
 * that saved matrix by how the rect has changed since. applyLimit clamps the overlay to the image
 * bounds and prepares rotation matrices. saveInitialState must run before applyMatrix, because
 * lastRect starts empty.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

class RectTransformAdapter(
    val rectSource: HighlightOverlay,
    val targetView: ColorToolHolder,
) : HighlightCallback {
    var lastRect = Rect()
    var initialMatrix = Matrix()
    var rotationAngle = 0f
    val rotation = RotationHelper()

    override fun applyLimit(animate: Boolean) {
        if (animate) {
            targetView.inTransform = false
            val source = rectSource
            val limit = RectCalculator.bounds(targetView.imageView())
            val rect = Rect()
            limit.roundOut(rect)
            // This clamps to the image bounds inset by edgeInset. For example, bounds left -5 with
            // inset 10 give left 10.
            rect.left = Math.max(rect.left, edgeInset.toInt())
            rect.right = Math.min(rect.right, targetView.rectView().width - edgeInset.toInt())
            rect.top = Math.max(rect.top, edgeInset.toInt())
            rect.bottom = Math.min(rect.bottom, targetView.rectView().height - edgeInset.toInt())
            source.setLimitRect(rect)
            rotationAngle = targetView.rotationDegrees
            if (rotationAngle != 0f) {
                val angle = rotationAngle
                val limit2 = RectCalculator.rotatedBounds(targetView.imageView(), rotationAngle, 0f, 0f)
                val r = rotation
                r.bounds = limit2
                r.matrix.reset()
                // The rotation is about the origin, and the inverse is kept so RotationHelper can
                // map rects back.
                r.matrix.setRotate(angle, 0f, 0f)
                r.inverse.reset()
                r.matrix.invert(r.inverse)
            }
            targetView.commitTransform()
        }
    }

    override fun applyMatrix() {
        val currentRect = rectSource.getRect()
        val rect = RectF(currentRect)
        val matrix = Matrix(initialMatrix)
        // For example, if lastRect is 100 wide and the rect is now 150, x scales by 1.5 about the
        // old center, then shifts by the center offset.
        matrix.postScale(
            rect.width() / lastRect.width(),
            rect.height() / lastRect.height(),
            lastRect.centerX().toFloat(),
            lastRect.centerY().toFloat()
        )
        matrix.postTranslate(
            rect.centerX() - lastRect.centerX(),
            rect.centerY() - lastRect.centerY()
        )
        targetView.imageView().imageMatrix = matrix
    }

    override fun saveInitialState() {
        lastRect = rectSource.getRect()
        rectSource.getRect()
        initialMatrix = Matrix(targetView.imageView().imageMatrix)
    }

    override fun applyRect(params: TransformParams) {
        // Rects are mapped only when the image is rotated; unrotated transforms leave rectView
        // alone.
        if (rotationAngle != 0f) {
            val rect = rotation.transform(rectSource.getRect(), params)
            targetView.rectView().setRect(RectF(rect))
            targetView.rectChanged = true
        }
    }

    override fun beginTransform() {
        targetView.inTransform = true
        targetView.invalidateAll()
    }

    override fun endTransform() {
        targetView.inTransform = true
        targetView.invalidateAll()
        // rectChanged is set only if the overlay moved from the rect saved at the start.
        if (rectSource.getRect() != lastRect) {
            targetView.rectChanged = true
        }
    }
}
