/*
 * Sends the holder's quick reply to the save API as a user id, reply id, type and content; it
 * returns when no API is set and drops every exception.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.replies.api.QuickReplySaveRequest

suspend fun feedbackSave(holder: FeedbackReplyHolder) {
    try {
        val api = QuickReplyApiHolder.api ?: return
        val uidForReply =
            CurrentUserProvider.get().getCurUserId()?.toLongOrNull() ?: 0L
        val request = QuickReplySaveRequest(
            uidForReply,
            holder.reply.id,
            holder.reply.type,
            holder.reply.content
        )

        api.feedbackQuickReply(request)
    } catch (e: Exception) {
    }
}
