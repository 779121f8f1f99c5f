/*
 * Carries the local path of a downloaded cover and how long the download took.
 */
package app.ui

data class DownloadCoverResult(
    val finalCoverPath: String,
    val downloadDuration: Long
)
