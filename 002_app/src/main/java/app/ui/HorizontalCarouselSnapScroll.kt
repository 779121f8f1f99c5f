/*
 * Scrolls the carousel to item 1, always, at the given offset, inside a trace section.
 */
package app.ui

suspend fun HorizontalCarouselSnapScroll(state: AutoPickSheetScope, offset: Int) {
    TraceLogger.beginSection("HorizontalCarouselKt@558d.Panel$7$4$1$1")
    state.scrollToItem(1, offset)
    TraceLogger.endSection("HorizontalCarouselKt@558d.Panel$7$4$1$1")
}
