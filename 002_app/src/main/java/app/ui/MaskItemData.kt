/*
 * An immutable row for one mask choice, holding its resources and its selection and download
 * state; a new row starts PENDING with progress -1.
 */
package app.ui

data class MaskItemData(
    val type: String,
    val iconResId: Int,
    val nameResId: Int,
    val maskResId: String,
    val isSelect: Boolean = false,
    val maskResPath: String? = null,
    val effectSdkExtra: String? = null,
    val downloadStatus: DownloadStatus = DownloadStatus.PENDING,
    val downloadProgress: Int = -1
)
