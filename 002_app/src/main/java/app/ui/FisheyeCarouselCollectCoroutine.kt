package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Observes the carousel list state and reports the visible item indices, choosing the
 * collection mode from the carousel setting.
 *
 * Type: FisheyeCarouselCollectCoroutine
 * Location: com.ss.android.ugc.slideslip.view.compose.FishEyeCarouselKt$FisheyeCarousel$5$7$1
 */
suspend fun FisheyeCarouselCollectCoroutine(
    listState: LazyListState,
    visibleThreshold: Float,
    flag: AtomicBoolean,
    onPageSelected: (List<Int>, Boolean) -> Unit,
    disableScrolling: Boolean
) {
    // The cast throws if the setting does not hold a Boolean.
    if (FisheyeCarouselSettings.enabled.value as Boolean) {
        var lastIndices: List<Int>? = null

        snapshotFlow { visibleItemIndices(listState, visibleThreshold) }
            .distinctUntilChanged()
            .collect { indices ->
                if (indices != lastIndices) {
                    lastIndices = indices
                    // getAndSet clears the flag. Only the first report after it is set passes
                    // true, unless disableScrolling is true.
                    onPageSelected(indices, flag.getAndSet(false) || disableScrolling)
                }
            }
    } else {
        // In this mode the flag is neither read nor cleared.
        snapshotFlow { visibleItemIndices(listState, visibleThreshold) }
            .distinctUntilChanged()
            .collect { indices -> onPageSelected(indices, disableScrolling) }
    }
}

// Indices of the items whose visible part is at least the given fraction of their size.
private fun visibleItemIndices(listState: LazyListState, visibleThreshold: Float): List<Int> {
    val layoutInfo = listState.layoutInfo
    return layoutInfo.visibleItemsInfo.filter { item ->
        val visible = minOf(item.offset + item.size, layoutInfo.viewportEndOffset) -
            maxOf(item.offset, layoutInfo.viewportStartOffset)
        // Zero-size items never count. For example, with size 200, offset -50 and the viewport
        // starting at 0, 150 is visible, a fraction of 0.75, so the item is kept at threshold 0.5.
        item.size > 0 && visible / item.size.toFloat() >= visibleThreshold
    }.map { it.index }
}
