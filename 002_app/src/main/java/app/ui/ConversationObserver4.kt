/*
 * Relays each observed social status for one conversation into the repository, tagged with its
 * origin.
 */
package app.ui

import androidx.lifecycle.Observer

class ConversationObserver4<T : SocialStatus>(private val repository: SocPubCompletion, private val conversationId: String): Observer<T> {
    override fun onChanged(t: T) {
        // A null or false isLocalConsume is treated as a server update.
        repository.updateSocialStatus(conversationId, t.sequence, t.userIds, if (t.isLocalConsume == true) StatusPayload.FROM_LOCAL_CONSUME else StatusPayload.FROM_SERVER)
    }
}
