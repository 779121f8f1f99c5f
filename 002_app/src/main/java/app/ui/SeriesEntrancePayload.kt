/*
 * Carries series entrance data with positions and counts flattened to strings.
 */
package app.ui

internal data class SeriesEntrancePayload(
    val giftIdSet: List<Long>,
    val giftPosition: String,
    val giftSeriesCount: String,
)
