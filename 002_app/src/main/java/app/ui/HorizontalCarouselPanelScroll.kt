/*
 * Scrolls the carousel state to itemIndex with itemOffset, between matching begin and end trace
 * calls.
 */
package app.ui

suspend fun HorizontalCarouselPanelScroll(state: AutoPickSheetScope, itemIndex: Int, itemOffset: Int) {
    TraceLogger.beginSection("HorizontalCarouselKt@558d.Panel$7$1$1$1")
    state.scrollToItem(itemIndex, itemOffset)
    TraceLogger.endSection("HorizontalCarouselKt@558d.Panel$7$1$1$1")
}
