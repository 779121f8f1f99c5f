/*
 * Applies the server reply for an invite-link request and refreshes state from it.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel

public class InviteLinkRequestCallback(
    private val model: ManageGroupViewModel,
    private val enabled: Boolean,
    private val index: Int,
) : ResponseCallback {
    /**
     * On success membership is checked again; if the user is no longer a member, needJoinChat
     * becomes false and an Exit event is raised.
     */
    override fun onSuccess(result: Any) {
        val currentGroupId = model.conversationId
        val hasChat = GroupInfoHelper.isMember(currentGroupId)
        model.setState { copy(needJoinChat = hasChat) }
        if (!hasChat) {
            model.setState { copy(event = ManageGroupEvent.Exit) }
        }
    }

    override fun onFailure(error: SendError) {
        // On failure inviteByLink is set to the opposite value and selectedIndex is restored from
        // the constructor, then the error is reported.
        model.setState { copy(inviteByLink = !enabled, selectedIndex = index) }
        IMErrorUtilsHolder.get()?.reportError(GlobalAppContext.getCurrentApplication().applicationContext, error)
    }
}
