/*
 * Titled group of auction note items, built by BillboardMapper for uiType 6.
 */
package app.ui

data class AuctionNoteDisplayGroup(
    val title: String,
    val items: List<AuctionNoteDisplayItem>,
)
