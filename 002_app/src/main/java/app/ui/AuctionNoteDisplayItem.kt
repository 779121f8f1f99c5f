/*
 * One chosen auction note entry, holding its non-blank title and an optional type.
 */
package app.ui

data class AuctionNoteDisplayItem(
    val title: String,
    val type: Int?,
)
