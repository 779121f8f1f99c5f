/*
 * Springs the pager to safeIndex, but only when it is not already the current page.
 */
package app.ui

private suspend fun fullscreenPreviewScrollCoroutine(
    safeIndex: Int,
    pagerState: MediaPreviewPager,
) {
    if (safeIndex != pagerState.currentPage) {
        pagerState.animateScrollToPage(safeIndex, 0f, AnimationSpecs.spring())
    }
}
