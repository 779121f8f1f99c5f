/*
 * Identifies a prepared watermark by its source URL, image size and scene; equals compares all
 * four fields, and hashCode combines them. A cache entry is reused only when every field matches,
 * so the same URL at another size or in another scene counts as a miss.
 */
package app.ui

class WatermarkCacheKey(
    val loadUrl: String,
    val width: Int,
    val height: Int,
    val scene: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatermarkCacheKey) return false
        if (loadUrl != other.loadUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return scene == other.scene
    }

    override fun hashCode(): Int {
        var result = 31 * loadUrl.hashCode() + width
        result = 31 * result + height
        // A null scene adds 0. For example, with a URL hash h, width 100, height 50 and scene
        // null, the result is 31*(31*(31*h+100)+50).
        return 31 * result + (scene?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.create()
        sb.append("WatermarkCacheKey(loadUrl=").append(loadUrl)
        sb.append(", width=").append(width)
        sb.append(", height=").append(height)
        sb.append(", scene=").append(scene)
        sb.append(')')
        return StringBuilderUtils.toText(sb)
    }
}
