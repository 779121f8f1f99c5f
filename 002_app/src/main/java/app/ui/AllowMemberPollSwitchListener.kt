/*
 * Handles the member-poll switch on the group management page. It writes the new value to the view
 * model state at once and logs a click event. It then sends the change to the repository in a
 * coroutine. On success the state keeps the new value; on failure the state is set to the opposite
 * value and the error is reported.
 */
package app.ui

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.AllowMemberPollAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlinx.coroutines.launch

/** Group management: whether members may create polls. */
public class AllowMemberPollSwitchListener(
    private val assem: AllowMemberPollAssem,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val vm = assem.vm.value as ManageGroupViewModel
        // Returns when the checked value already equals allowMemberPoll, so a switch update that
        // only mirrors the state sends no request and logs no event.
        if (isChecked == vm.state_2.allowMemberPoll) {
            return
        }
        vm.setStateImmediate { copy(allowMemberPoll = isChecked) }
        // Without a conversation id the state is changed locally, but nothing is logged or sent.
        val conversationId = vm.conversationId ?: return
        ConversationEventAnalytics.logEvent(
            event = "ttsocial_chat_poll_permission_btn_click",
            conversationId = conversationId,
            params = arrayOf(
                "to_status" to if (isChecked) "on" else "off",
                "enter_from" to "group_management",
                "enter_method" to "group_management_cell",
            ),
            commonParams = GlobalAppContext.getTrackContext(),
        )
        vm.viewModelScope.launch {
            val result = vm.repository.updateAllowMemberPoll(conversationId, isChecked)
            if (result.isSuccess()) {
                vm.setState { copy(allowMemberPoll = isChecked) }
            } else {
                vm.setState { copy(allowMemberPoll = isChecked.not()) }
                IMErrorUtilsHolder.get()?.reportError(
                    GlobalAppContext.getCurrentApplication().applicationContext,
                    result.error?.toIMError(),
                )
            }
        }
    }
}
