/*
 * Observes pagePreviewFlow for this page and index as a snapshot flow and hands each new value to
 * TransformWhileCollector.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow

private suspend fun imagePreviewCollectCoroutine(
    snapshot: TakoContentOwner,
    page: MediaPreviewPager,
    index: Int,
    context: TakoPreviewState,
) {
    snapshotFlow { pagePreviewFlow(snapshot, page, index) }
        .collect(TransformWhileCollector(context, snapshot, 7))
}
