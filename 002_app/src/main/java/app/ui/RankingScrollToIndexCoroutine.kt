/*
 * Springs the pager to index and then clears blockedState, which is not reached if the scroll is
 * cancelled.
 */
package app.ui

import androidx.compose.runtime.MutableState

private suspend fun rankingScrollToIndexCoroutine(
    pagerState: MediaPreviewPager,
    index: Int,
    blockedState: MutableState<Boolean>,
) {
    pagerState.animateScrollToPage(
        index,
        0f,
        AnimationSpecs.spring(),
    )
    blockedState.value = false
}
