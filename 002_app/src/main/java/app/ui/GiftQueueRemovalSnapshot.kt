/*
 * Immutable record of one queue removal: phase, reason, total count, per-key counts and operation
 * id.
 */
package app.ui

internal data class GiftQueueRemovalSnapshot(
    val phase: GiftReceivePhase,
    val reason: GiftRemovalReason,
    val totalGiftCount: Long,
    val giftTypeRoleCounts: Map<GiftBatchKey, Long>,
    val operationId: Long
)
