/*
 * Waits until the preview's progress first turns positive, then observes its photo playing state,
 * keeping the last distinct value seen.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import kotlinx.coroutines.flow.first

private class PreviewAssemCollector(
    private val stage: TakoContentPreviewAssem,
    private val assem: TakoPreviewState
) {

    suspend fun collect() {
        // A progress already above zero completes first immediately.
        snapshotFlow {
            assem.progress
        }.first { it > 0f }
        // Remembers the previously collected value across emissions
        var lastState: Any? = null
        // This collection never ends on its own, so it suspends until the caller is cancelled.
        snapshotFlow {
            assem.photoPlayingState
        }.collect { state ->
            if (state != lastState) {
                lastState = state
            }
        }
    }
}
