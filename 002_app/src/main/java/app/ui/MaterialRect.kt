/*
 * Value type for a material's size, center and integer rotation, compared field by field.
 */
package app.ui

/** 素材在畫布上的位置與大小 */
data class MaterialRect(
    val width: Float, val height: Float,
    val centerX: Float, val centerY: Float, val rotate: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MaterialRect
        // Floats compare with IEEE ==, so NaN fields never match and 0f equals -0f.
        return width == other.width && height == other.height &&
            centerX == other.centerX && centerY == other.centerY &&
            rotate == other.rotate
    }
}
