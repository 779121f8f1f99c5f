/*
 * Bundles an image view with an optional bitmap, its bounds, and that view's alpha, translation,
 * scale, pivot and layer-type values as one immutable value with generated equality and copy.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View

data class ClearModeSharedElementSnapshot(
    val bitmap: Bitmap?,
    val bounds: RectF,
    val imageView: View,
    val imageAlpha: Float,
    val imageTranslationX: Float,
    val imageTranslationY: Float,
    val imageScaleX: Float,
    val imageScaleY: Float,
    val imagePivotX: Float,
    val imagePivotY: Float,
    val imageLayerType: Int
)
