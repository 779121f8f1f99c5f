/*
 * Display data for an auction note: the non-empty groups plus an optional click schema.
 */
package app.ui

data class AuctionNoteDisplayState(
    val groups: List<AuctionNoteDisplayGroup>,
    val clickSchema: String?,
)
