/*
 * Result for a freshly downloaded file; equality and hashing also use contentRetryIndex, which is
 * always zero, so two results match only when their files match.
 */
package app.ui

import java.io.File

data class DownloadedResult(val file: File) : LottieDownloadResult() {
    val contentRetryIndex: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadedResult) return false
        return file == other.file && contentRetryIndex == other.contentRetryIndex
    }

    override fun hashCode(): Int = file.hashCode() * 31 + contentRetryIndex

    override fun toString(): String = "Downloaded(file=$file, contentRetryIndex=$contentRetryIndex)"
}
