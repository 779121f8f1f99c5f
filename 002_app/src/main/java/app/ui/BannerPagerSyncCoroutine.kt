/*
 * Scrolls a looping banner pager so that it shows the real page held in currentReal, using a tween
 * of the given duration. Pager pages repeat every realPageCount, so it moves by the shorter way
 * around the loop.
 */
package app.ui

private suspend fun bannerPagerSyncCoroutine(
    pagerState: MediaPreviewPager,
    realPageCount: Int,
    animationDuration: Int,
    currentReal: ValueHolder<Int>,
) {
    fun realPageIndex(pagerPage: Int, pageCount: Int): Int {
        // Kotlin's % keeps the sign of the dividend, so -1 % 5 is -1, which is then shifted to 4.
        val normalized = pagerPage % pageCount
        return if (normalized < 0) normalized + pageCount else normalized
    }

    // Picks the pager page closest to the target, going forward or backward around the loop.
    fun nearestPagerPage(currentPager: Int, target: Int): Int {
        // With zero or one real page there is nowhere to move, and this also keeps realPageIndex
        // from dividing by zero.
        if (realPageCount <= 1) return 0
        val currentReal = realPageIndex(currentPager, realPageCount)
        val forwardDistance = target - currentReal
        val normalizedForward = if (forwardDistance < 0) forwardDistance + realPageCount else forwardDistance
        val backwardDistance = normalizedForward - realPageCount
        val bestDistance =
            if (normalizedForward <= -backwardDistance) {
                normalizedForward
            } else {
                backwardDistance
            }
        return currentPager + bestDistance
    }

    val index = nearestPagerPage(pagerState.currentPage, currentReal.value)
    // Skips the animation when the pager is already on the chosen page.
    if (index == pagerState.currentPage) return
    pagerState.animateScrollToPage(
        index,
        0f,
        AnimationSpecs.tween(
            durationMillis = animationDuration.coerceAtLeast(0),
            easing = Easings.Default,
        ),
    )
}
