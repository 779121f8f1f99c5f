/*
 * Holds the geometry and resource fields shared by every mask variant; copyGeometry replaces only
 * the center, rotation and feather.
 */
package app.ui

import android.graphics.PointF

/**
 * 全マスク種別で共通の基本幾何データ。
 */
data class MaskBaseData(
    val centerPoint: PointF = PointF(0f, 0f),
    val rotate: Float = 0f,
    val feather: Float = 0f,
    val invert: Boolean = false,
    val resourcePath: String = "",
    val resourceId: String = ""
) {
    /**
     * Invert and resource fields carry over unchanged, and any argument left out keeps its current
     * value.
     */
    fun copyGeometry(
        center: PointF = this.centerPoint,
        rotate: Float = this.rotate,
        feather: Float = this.feather
    ): MaskBaseData = copy(
        centerPoint = center,
        rotate = rotate,
        feather = feather
    )
}
