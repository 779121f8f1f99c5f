/*
 * Waits for the preview's pager state to become non-null, lets one frame pass, then starts a page
 * count increment in a child coroutine for each distinct non-null pager state.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private class PreviewPagerLoop(
    private val stage: TakoContentPreviewAssem,
    private val state: TakoPreviewState
) {
    suspend fun CoroutineScope.loop() {
        snapshotFlow {
            state.pagerState
        }.distinctUntilChanged().first { it != null }

        // Suspends until the next frame before collecting.
        withFrameNanos { }

        // snapshotFlow emits the current value first, so the already present pager state is
        // counted too.
        snapshotFlow {
            state.pagerState
        }.filterNotNull().distinctUntilChanged().collect {
            // Launching keeps collect from waiting out the counter's 100 ms delay.
            launch {
                PreviewPageCounter(state).count()
            }
        }
    }
}
