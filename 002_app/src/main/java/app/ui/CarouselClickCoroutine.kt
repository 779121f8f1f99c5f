/*
 * Runs the suspend step for a Carousel item click: it scrolls to the clicked position, then
 * reports the selection to the holder's current UI state, all inside a trace section.
 */
package app.ui

import app.state.StateHolder

internal suspend fun carouselClick(
    AutoPickSheetScope: AutoPickSheetScope,
    position: Int,
    holder: StateHolder,
) {
    /* coroutine started from Carousel.onClick */
    TraceLogger.beginSection(
        "FullWidthEffectCarouselScene@94d7.Carousel\$onClick\$1\$1\$1",
    )
    AutoPickSheetScope.animateToItem(position, 0)
    val viewHolder: StateHolder = holder
    // The holder's current value must be a CarouselUiState, or the cast throws; onItemSelected
    // runs only after animateToItem returns.
    val unsafeView = viewHolder.current() as CarouselUiState
    unsafeView.onItemSelected.invoke(position)
    TraceLogger.endSection(
        "FullWidthEffectCarouselScene@94d7.Carousel\$onClick\$1\$1\$1",
    )
}
