/*
 * One cached upload result; cachedAtMs is an elapsedRealtime stamp that CanvasImageUploader checks
 * for 30-minute expiry.
 */
package app.ui

/**
 * 图像元数据缓存条目
 */
data class CachedImageEntry(

    val uri: String,
    val secretKey: String,
    val widthPx: Int,
    val heightPx: Int,
    val cachedAtMs: Long,
) {
    override fun toString(): String =
        "Entry(uri=$uri, secretKey=$secretKey, widthPx=$widthPx, heightPx=$heightPx, cachedAtMs=$cachedAtMs)"
}
