/*
 * State stored per source key after a non-null upload result; uri and secretKey may still be null.
 */
package app.ui

/** 上传成功。 */
data class UploadSuccess(
    val uri: String?,
    val secretKey: String?,
    val widthPx: Int,
    val heightPx: Int,
) : ImageResource {
    override fun toString(): String =
        "Success(uri=$uri, secretKey=$secretKey, widthPx=$widthPx, heightPx=$heightPx)"
}
