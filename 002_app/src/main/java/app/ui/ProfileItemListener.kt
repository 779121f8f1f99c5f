/*
 * When the profile item's own conversation is among the changed ids, marks it unpinned and
 * recomputes its relation label from the current user and the stored label info. Other
 * conversation events are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfileItemViewModel

internal class ProfileItemListener(private val model: ProfileItemViewModel) : ConversationListener {

    override fun onConversationsChanged(conversationIds: List<String>) {
        if (conversationIds.contains(model.conversationId)) {
            model.isConversationPinned = false
            // model.state is cast to ProfileItemVMState, and its user is read first so that the
            // same user is written back with the new label.
            val user: IMUser? = (model.state as ProfileItemVMState).user
            model.setState {
                copy(user = user, relationLabelMode = model.getRelationLabelMode(user, model.relationLabelInfo))
            }
        }
    }

    override fun onConversationEvent(event: ConversationEvent) {}
}
