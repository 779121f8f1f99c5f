/*
 * Holds one finished download's local path and its size in bytes, which is -1 when no size was
 * reported.
 */
package app.ui

data class DownloadOneResult(
    val localFilePath: String,
    val fileSize: Long,
)
