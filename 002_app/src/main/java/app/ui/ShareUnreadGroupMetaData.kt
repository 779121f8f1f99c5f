/*
 * Equality and hashCode cover user, conversation and the draftMessage function together, so equal
 * objects hash alike. The function is compared by its own equals, so two separate lambdas count as
 * different even when they return the same text. toString prints the function object, not the
 * draft.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class ShareUnreadGroupMetaData(val user: User, val conversation: Conversation, val draftMessage: () -> String) : BaseMetaData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareUnreadGroupMetaData) return false
        if (user != other.user) return false
        if (conversation != other.conversation) return false
        if (draftMessage != other.draftMessage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + conversation.hashCode()
        result = 31 * result + draftMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareUnreadGroupMetaData(user=$user, conversation=$conversation, draftMessage=$draftMessage)"
    }
}
