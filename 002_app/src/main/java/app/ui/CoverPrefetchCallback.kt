/*
 * Invoked as a no-argument function once cover prefetch finishes, this logs the trace, marks the
 * panel UI ready and then reports the pick result along with the prefetch duration.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent

class CoverPrefetchCallback(
    private val panel: AutoPickPanelComponent,
    private val isFirstTry: Boolean,
    private val themeName: String,
    private val loadingType: String,
    private val result: PickResult
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        val start = AutoPickTrace.coverPrefetchStart
        // Duration is null when coverPrefetchStart is not positive, and isFromCache counts only
        // when the extras value equals true.
        val coverDuration = if (start > 0) now - start else null
        panel.logTrace("cover_prefetch_complete", "")
        panel.markUiReady()
        panel.reportPickResult(isFirstTry, themeName, loadingType, result.assets.size, coverDuration, result.extras["isFromCache"] == true)
    }
}
