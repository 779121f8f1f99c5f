/*
 * Holds one gift exposure waiting to be flushed, with its position, subtype and container gift id.
 */
package app.ui

internal data class PendingGiftShowRecord(
    val uuid: String,
    val giftId: Long,
    val showPos: Int,
    val subtype: String,
    val ifInteractive: Int,
    val series: ExposureExtra,
    val containerGiftId: Long,
    val communityGiftStatus: String,
)
