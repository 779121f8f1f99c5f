/*
 * Holds series entrance gift ids with their positions and counts as lists.
 */
package app.ui

internal data class SeriesEntranceSnapshot(
    val giftIdSet: List<Long>,
    val giftPositions: List<Int>,
    val giftCounts: List<Int>,
)
