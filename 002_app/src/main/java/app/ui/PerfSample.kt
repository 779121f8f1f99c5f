/*
 * Performance sample pairing logical and physical gift queue depths with an end timestamp in
 * milliseconds.
 */
package app.ui

data class PerfSample(
    val queueDepths: GiftQueueDepths,
    val physicalQueueDepths: GiftQueueDepths,
    val endTimeMs: Long,
)
