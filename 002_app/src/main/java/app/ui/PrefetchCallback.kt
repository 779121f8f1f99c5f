/*
 * Download callback whose completion and failure handlers take no action.
 */
package app.ui

class PrefetchCallback(private val holder: LottieHolder, private val key: String) : DownloadCallback7 {
    override fun onComplete() {
    }

    override fun onFailed(e: Throwable) {
    }
}
