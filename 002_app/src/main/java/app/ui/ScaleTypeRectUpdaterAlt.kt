/*
 * Performs the same steps as ScaleTypeRectUpdater with the same fields. It reads the wanted scale
 * type, view height, height ratio and rectangles from Ref holders at each call. It returns a
 * corrected copy of the PhotoLayoutResult, or null when every value already matches.
 */
package app.ui

import android.graphics.Rect
import android.widget.ImageView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 与 [ScaleTypeRectUpdater] 相同的区间纠错函数：同时根据缩放模式和矩形矫正，
 * 如果都没有变化，返回 null。
 */
class ScaleTypeRectUpdaterAlt(
    @JvmField val scaleTypeRef: Ref.ObjectRef<ImageView.ScaleType?>,
    @JvmField val viewHeightRef: Ref.IntRef,
    @JvmField val heightRatioRef: Ref.FloatRef,
    @JvmField val imageRectRef: Ref.ObjectRef<Rect?>,
    @JvmField val fullImageRectRef: Ref.ObjectRef<Rect?>
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as PhotoLayoutResult
        // A null wanted scale type means keep the uncorrected one. Example: original CENTER_CROP,
        // current FIT_CENTER and a null wanted value give CENTER_CROP, which differs from the
        // current type, so a new copy results.
        var candidate = scaleTypeRef.element
        if (candidate == null) {
            val childA = p1.original
            if (childA == null) {
                candidate = p1.scaleType
            } else {
                candidate = childA.scaleType
            }
        }
        if (p1.viewHeight == viewHeightRef.element && p1.heightRatio == heightRatioRef.element && candidate == p1.scaleType && p1.imageRect == imageRectRef.element && p1.fullImageRect == fullImageRectRef.element) {
            return null
        }
        // The copy's original stays the earliest result, so repeated corrections compare against
        // and fall back to the same base.
        return p1.copy(
            scaleType = candidate,
            heightRatio = heightRatioRef.element,
            viewHeight = viewHeightRef.element,
            imageRect = imageRectRef.element,
            fullImageRect = fullImageRectRef.element,
            original = p1.original ?: p1
        )
    }
}
