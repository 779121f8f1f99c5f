/*
 * Resolves a message's sender for a QueryCallback, and every callback is posted on
 * Dispatchers.Main. The local contact database is tried first. On a miss the code reports failure,
 * then falls back to a member fetch for group chats or a remote user query for single chats.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryUser(
    conversationId: String,
    message: ChatMessage,
    sessionInfo: SessionInfo,
    callback: QueryCallback,
    scope: QueryScope
) {

    val secSenderId = message.secSender

    // Trace1. Local database query
    val sender = IMContactApi.contactApi?.contactRepository?.getLocalUser(
        conversationId = conversationId, sender = secSenderId, scene = "im_local_db"
    )
    if (sender != null) {
        // Successful completion of the Trace1 query, returning
        withContext(Dispatchers.Main) {
            callback.onSuccessQueryLocalUser(sender)
        }
        return
    }

    // Failure is reported before the fallback runs. A caller can therefore get onFailQueryUser and
    // later a success for the same query.
    withContext(Dispatchers.Main) {
        callback.onFailQueryUser()
    }


    if (!sessionInfo.isSingleChat()) {
        // Group chat: fetch the sender as a member, at most from the database
        MemberRoleRepo.fetchMember(
            MemberFetchStrategy.AT_MOST_DB,
            MemberRequest(message.conversationId, message.sender.toString(), message.secSender),
            MemberFetchCallback(scope, callback)
        )
    } else {
        // Single chat: query the user remotely

        val sender =
            IMContactApi.contactApi?.contactRepository?.getRemoteUser(
                conversationId = conversationId,
                scene = "im_chat_query_user",
                false
            )
        // A null remote result ends the query with no callback after the earlier failure.
        if (sender != null) {
            withContext(Dispatchers.Main) {
                callback.onSuccessQueryRemoteUser(sender, true)
            }
        }

    }
}
