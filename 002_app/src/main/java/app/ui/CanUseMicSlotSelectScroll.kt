/*
 * Scrolls the carousel to the position of slotId within slots, wrapped in a trace section.
 */
package app.ui

suspend fun CanUseMicSlotSelectScroll(slots: List<Int>, slotId: Int, carouselState: AutoPickSheetScope) {
    TraceLogger.beginSection("CanUseMicSlotSelectPopupKt@8a52.CanUseMicSlotSelectPopup$1$1")
    val slotIndex = slots.indexOf(slotId)
    // indexOf yields -1 when slotId is absent, so nothing scrolls then.
    if (slotIndex >= 0) {
        carouselState.scrollToIndex(slotIndex, 0)
    }
    TraceLogger.endSection("CanUseMicSlotSelectPopupKt@8a52.CanUseMicSlotSelectPopup$1$1")
}
