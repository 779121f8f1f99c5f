/*
 * Mirrors the Carousel click step for CarouselV2: it animates to the clicked position with offset
 * 0, then calls onItemSelected with that position, all inside its own trace section.
 */
package app.ui

import app.state.StateHolder

internal suspend fun carouselV2Click(
    AutoPickSheetScope: AutoPickSheetScope,
    position: Int,
    holder: StateHolder,
) {
    /* coroutine started from CarouselV2.onClick */
    TraceLogger.beginSection(
        "FullWidthEffectCarouselScene@94d7.CarouselV2\$onClick\$1\$1\$1",
    )
    AutoPickSheetScope.animateToItem(position, 0)
    val viewHolder: StateHolder = holder
    // The cast requires holder.current() to be a CarouselUiState; onItemSelected runs only after
    // animateToItem has returned.
    val unsafeView = viewHolder.current() as CarouselUiState
    unsafeView.onItemSelected.invoke(position)
    TraceLogger.endSection(
        "FullWidthEffectCarouselScene@94d7.CarouselV2\$onClick\$1\$1\$1",
    )
}
