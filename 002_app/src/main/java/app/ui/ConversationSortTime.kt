/*
 * Computes a conversation's sort key. It starts from the last shown message's creation time, lets
 * several stored or queried times replace it, converts second values to milliseconds, and adds the
 * conversation rank in the digits above the timestamp. Most candidates replace the running value
 * only when they are equal or later, so the key follows the latest of them.
 */
package app.ui

import kotlin.math.pow

class ConversationSortTime : SortTimeProvider {
    override fun getSortTime(bp: Conversation?): Long {
        // A null conversation sorts with key 0.
        if (bp == null) {
            return 0L
        }
        val lastShowMessage = bp.lastShowMessage
        var sortTime = lastShowMessage?.createdAt ?: 0L

        val isStickTop = bp.isStickTop
        // A pinned conversation uses updatedTime when that is later than its last message.
        if (isStickTop && sortTime < bp.updatedTime) {
            sortTime = bp.updatedTime
        }

        val currentShowMessage = bp.lastShowMessage
        // The message's rank-update rule decides whether it is ignored. IgnoreAllRankUpdate always
        // applies, while the sender and receiver variants apply only when the message was or was
        // not sent by the current user.
        val isIgnoringRankUpdate = if (currentShowMessage != null) {
            val convRankUpdateRule =
                ConvRankUpdateRule.fromValue(currentShowMessage.convRankUpdateRule)
            convRankUpdateRule == ConvRankUpdateRule.IgnoreAllRankUpdate ||
                (convRankUpdateRule == ConvRankUpdateRule.IgnoreSenderRankUpdate &&
                    MessageOwnership.isSentByMe(currentShowMessage)) ||
                (convRankUpdateRule == ConvRankUpdateRule.IgnoreReceiverRankUpdate &&
                    !(MessageOwnership.isSentByMe(currentShowMessage)))
        } else {
            false
        }
        // Unlike the other candidates, this stored time replaces the value even when it is
        // earlier, and a non-numeric entry gives 0.
        if (isIgnoringRankUpdate &&
            bp.localExt.containsKey("s:last_non_ignore_rank_update_message_creation_time")
        ) {
            val creationTime = bp.localExt["s:last_non_ignore_rank_update_message_creation_time"]
            if (creationTime != null) {
                sortTime = creationTime.toLongOrNull() ?: 0L
            }
        }

        if (bp.localExt.containsKey("manual_set_conversation_update_time")) {
            val candidate = bp.localExt["manual_set_conversation_update_time"]?.toLongOrNull() ?: 0L
            if (candidate >= sortTime) {
                sortTime = candidate
            }
        }

        // Values below this are in seconds; convert them to milliseconds.
        if (sortTime < 10000000000L) {
            // For example, 1700000000 becomes 1700000000000. The candidates below are compared
            // against this millisecond value.
            sortTime *= 1000L
        }

        val helperTime = CreatedTimeResolver.resolve(DmHelperHolder.getHelper()?.getPreviewTime(bp))
        if (helperTime >= sortTime) {
            sortTime = helperTime
        }

        if (StoryAnniversaryFlag.isEnabled()) {
            val candidate =
                ImRuntimeBridge.queryString(bp.conversationId, "story_anniversary_refresh")?.toLongOrNull() ?: 0L
            if (candidate >= sortTime) {
                sortTime = candidate
            }
        }

        val draftTime =
            ImRuntimeBridge.queryString(bp.conversationId, "chat_cell_preview_draft_time_ms")?.toLongOrNull() ?: 0L
        if (draftTime >= sortTime) {
            sortTime = draftTime
        }
        // The canvas preview time counts only when the flag is "1" and a canvas service is present
        // and available.
        if (bp.localExt["dm_canvas_has_child"] == "1") {
            val canvasService = AiCanvasServiceHolder.getCanvasService()
            if (canvasService != null && canvasService.isAvailable()) {
                val candidate =
                    ImRuntimeBridge.queryString(
                        bp.conversationId,
                        "dm_canvas_inbox_preview_local_time"
                    )?.toLongOrNull() ?: 0L
                if (candidate >= sortTime) {
                    sortTime = candidate
                }
            }
        }

        val joinRequestTime =
            ImRuntimeBridge.queryString(bp.conversationId, "receive_group_join_request")?.toLongOrNull() ?: 0L
        val latestTime = if (joinRequestTime < sortTime) sortTime else joinRequestTime
        // For example, rank 2 and latest time 1700000000000 give 20000000000000 + 1700000000000 =
        // 21700000000000. A higher rank therefore sorts above any millisecond timestamp below
        // 10^13.
        val rankValue = ConversationRank.rankOf(bp)
        // The rank is placed above the 13 digits of the millisecond timestamp.
        return (latestTime + (rankValue.toDouble() * 10.0.pow(13.0))).toLong()
    }
}
