/*
 * Reads the download setting once, on the first isEnabled call, and returns that cached value
 * afterwards.
 */
package app.ui

object DownloadFlags {
    val flag = lazy { MixEditingSettings.isDownloadEnabled() }

    fun isEnabled(): Boolean {
        return flag.value
    }
}
