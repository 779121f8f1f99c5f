/*
 * Describes one story image by URL and pixel size, with an optional local URI, key and sticker
 * data; unless given, size is 0 bytes and an upload is required.
 */
package app.ui

data class StoryImage(
    val url: String,
    val widthPx: Int,
    val heightPx: Int,
    val sizeBytes: Long = 0,
    val uri: String? = null,
    val secretKey: String? = null,
    val requiresUpload: Boolean = true,
    val stickerId: Long? = null,
    val stickerType: Int? = null
) {
    override fun toString(): String =
        "Image(url=$url, widthPx=$widthPx, heightPx=$heightPx, sizeBytes=$sizeBytes, uri=$uri, " +
            "secretKey=$secretKey, requiresUpload=$requiresUpload, stickerId=$stickerId, stickerType=$stickerType)"
}
