/*
 * Value-compared record of owner, conversation, card, target message and session identifiers plus
 * a start timestamp.
 */
package app.ui

data class FusionInFlightRecord(
    val ownerUserId: String,
    val conversationId: String,
    val cardUuid: String,
    val targetMessageUuid: String,
    val startTs: Long,
    val sessionUuid: String
)
