/*
 * Immutable snapshot of one gift message's queue state, which GiftQueueDebugJson writes into a
 * JSONObject under snake_case keys.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.GiftMessage

data class GiftQueueDebugMessage(
    val giftMessage: GiftMessage?,
    val target: Int,
    val currentProcess: Int,
    val signature: String,
    val isLocal: Boolean,
    val totalAmount: Int,
    val receiveMs: Long,
    val enterQueueMs: Long,
    val outOfQueueMs: Long
)
