/*
 * Moves the history list to its last item. A spring drives a float from sourceProvider's value to
 * offsetProvider's value, while a child job watches it through scrollSignal and scrollCollector.
 * The list is then snapped, logged and reported.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.sqrt

private suspend fun pickHistoryScrollCoroutine(
    scope: CoroutineScope,
    items: List<KeyedItem>,
    listState: AutoPickSheetScope,
    onLog: (String) -> Unit,
    onIndexChanged: (Int) -> Unit,
    sourceProvider: ScrollProvider,
    itemHeight: Float,
    offsetProvider: ScrollProvider,
    scrollController: ClipActionSpec,
    runningState: MutableState<Boolean>,
) {
    // An empty list has no last index to target.
    if (items.isEmpty()) return
    val targetIndex = items.lastIndex
    val progress = FloatStateFactory.create(sourceProvider.value)
    try {
        val job =
            scope.launch {
                snapshotFlow { scrollSignal(progress, 200) }
                    .collect(scrollCollector(itemHeight, items, listState, onLog, targetIndex))
            }
        progress.animateTo(offsetProvider.value, AnimationSpecs.spring(36f / (sqrt(460f) * 2f), 460f))
        // Stops the collector once the spring ends, so it cannot scroll after the final snap
        // below.
        job.cancel()
        listState.scrollToItem(targetIndex, 0)
        scrollController.setActiveIndex(targetIndex)
        onLog("history_programmatic_active index=$targetIndex offset=0 key=${items[targetIndex].key}")
        onIndexChanged(targetIndex)
    } finally {
        // Clears runningState even when the animation is cancelled or throws.
        runningState.value = false
    }
}
