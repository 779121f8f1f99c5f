/*
 * Result for a final file that already existed, so no download ran.
 */
package app.ui

import java.io.File

data class AlreadyReadyResult(val file: File) : LottieDownloadResult() {
    override fun toString(): String = "AlreadyReady(file=$file)"
}
