/*
 * Springs the pager to the snapped page and then clears blockedState. If the animation is
 * cancelled, blockedState is left unchanged.
 */
package app.ui

import androidx.compose.runtime.MutableState

private suspend fun rankingScrollCoroutine(
    pagerState: MediaPreviewPager,
    snappedState: MutableState<Int>,
    blockedState: MutableState<Boolean>,
) {
    pagerState.animateScrollToPage(
        snappedState.value,
        0f,
        AnimationSpecs.spring(),
    )
    blockedState.value = false
}
