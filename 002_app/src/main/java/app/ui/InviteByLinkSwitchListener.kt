/*
 * Handles the invite-by-link switch. It sets inviteByLink in state at once, asks the repository to
 * apply the change with an InviteLinkToggleCallback that confirms or reverts the value, and logs
 * the click.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.InviteByLinkAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics

public class InviteByLinkSwitchListener(
    private val assem: InviteByLinkAssem,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        checked: Boolean,
    ) {
        val viewModel = assem.vm.value as ManageGroupViewModel
        // There is no comparison with the current state, so every change of the checked value
        // updates state and logs an event.
        viewModel.setStateImmediate { copy(inviteByLink = checked) }

        // The request is sent only when conversationId is known; the event below is logged either
        // way.
        viewModel.conversationId?.let { conversationId ->
            viewModel.repository.updateInviteByLink(conversationId, checked, InviteLinkToggleCallback(viewModel, checked))
        }

        IMGroupChatDetailAnalytics.logEvent(
            event = "click_invite_people_by_link",
            params = arrayOf(
                "enter_from" to "group_management",
                "status" to if (checked) "on" else "off",
            ),
            commonParams = GlobalAppContext.getTrackContext(),
        )
    }
}
