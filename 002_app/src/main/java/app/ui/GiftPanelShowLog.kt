/*
 * Shows the gift tab at anchorIndex, passing 0 as the second argument, within a trace section.
 */
package app.ui

suspend fun GiftPanelShowLog(tabState: GiftPanelState, anchorIndex: Int) {
    TraceLogger.beginSection("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.logGiftPanelShow$1")
    tabState.showPage(anchorIndex, 0)
    TraceLogger.endSection("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.logGiftPanelShow$1")
}
