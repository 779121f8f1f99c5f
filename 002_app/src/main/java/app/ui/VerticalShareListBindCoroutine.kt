package app.ui

import Y.BoundaryEmitCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects [flow] into [viewHolder]; does nothing when there is no flow.
 */
internal suspend fun verticalShareListBindCoroutine(
    flow: StateFlow<Int>?,
    viewHolder: VerticalShareListViewHolder,
) {
    // Collecting a StateFlow never completes, so this suspends until the coroutine is cancelled.
    flow?.collect(BoundaryEmitCollector(viewHolder, 84))
}
