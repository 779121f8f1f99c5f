/*
 * Observes the preview's current page play state with snapshotFlow and discards every value,
 * suspending until the calling coroutine is cancelled.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem

private class PreviewFlowCollector(
    private val stage: TakoContentPreviewAssem,
    private val assem: TakoPreviewState
) {

    suspend fun collect() {
        snapshotFlow {
            assem.currentPagePlayState
        }.collect { _ ->

        }
    }
}
