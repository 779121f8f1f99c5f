/*
 * Confirms or reverts the inviteByLink switch once the server replies. Success keeps enabled;
 * failure stores the opposite value and reports the error.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel

public class InviteLinkToggleCallback(
    private val model: ManageGroupViewModel,
    private val enabled: Boolean,
) : ResponseCallback {
    override fun onSuccess(result: Any) {
        model.setState { copy(inviteByLink = enabled) }
    }

    override fun onFailure(error: SendError) {
        model.setState { copy(inviteByLink = !enabled) }
        IMErrorUtilsHolder.get()?.reportError(GlobalAppContext.getCurrentApplication().applicationContext, error)
    }
}
