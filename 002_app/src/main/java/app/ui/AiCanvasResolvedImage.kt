/*
 * Holds one resolved image with its pixel size, optional local file and sticker fields, and
 * derives the string to display from them.
 */
package app.ui

data class AiCanvasResolvedImage(
    val resourceId: String,
    val rawUrl: String,
    val secretKey: String?,
    val widthPx: Int,
    val heightPx: Int,
    val sizeBytes: Long = 0L,
    val localPath: String? = null,
    val stickerId: Long? = null,
    val stickerType: Int? = null,
    val source: String = ""
) {
    // Appends the secret key to the raw url when one is present.
    fun urlWithSecretKey(): String {
        val key = secretKey
        if (key != null && key.length != 0) {
            return "$rawUrl%%secretKey=$secretKey"
        }
        return rawUrl
    }

    fun displayUrl(): String {
        val path = localPath
        // A blank local path counts as absent, so the url with any secret key is used instead.
        if (path != null && !path.isBlank()) {
            return path
        }
        return urlWithSecretKey()
    }
}
