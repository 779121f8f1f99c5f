/*
 * Applies a captured correction to a PhotoLayoutResult. The four Ref holders supply the wanted
 * view height, height ratio, image rect and full image rect, and are read at each call. It returns
 * null if the result already matches all four. Otherwise it returns a corrected copy.
 */
package app.ui

import android.graphics.Rect
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 区间纠错函数，只有当高度、比例或矩形改变时返回新的 [PhotoLayoutResult]（保留原始结果），
 * 否则返回 null。
 */
class RectLayoutUpdater(
    @JvmField val viewHeightRef: Ref.IntRef,
    @JvmField val heightRatioRef: Ref.FloatRef,
    @JvmField val imageRectRef: Ref.ObjectRef<Rect?>,
    @JvmField val fullImageRectRef: Ref.ObjectRef<Rect?>
): Lambda<Any?>(1), (Any?) -> Any?{

    override fun invoke(p1: Any?): Any? {
        p1 as PhotoLayoutResult
        // Rects are compared with equals and the ratio with float equality, so a result with equal
        // values causes no copy.
        if (p1.viewHeight == viewHeightRef.element && p1.heightRatio == heightRatioRef.element && p1.imageRect == imageRectRef.element && p1.fullImageRect == fullImageRectRef.element) {
            return null
        }
        // original ?: p1 keeps the earliest uncorrected result across repeated corrections.
        return p1.copy(
            heightRatio = heightRatioRef.element,
            viewHeight = viewHeightRef.element,
            imageRect = imageRectRef.element,
            fullImageRect = fullImageRectRef.element,
            original = p1.original ?: p1
        )
    }

}
