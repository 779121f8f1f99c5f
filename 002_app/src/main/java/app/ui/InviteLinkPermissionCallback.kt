/*
 * Applies the server reply for an invite permission change. Success stores enabled in
 * enableInviteGroup; failure stores the opposite value and reports the error.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel

public class InviteLinkPermissionCallback(
    private val model: ManageGroupViewModel,
    private val enabled: Boolean,
) : ResponseCallback {
    override fun onSuccess(result: Any) {
        model.setState { copy(enableInviteGroup = enabled) }
    }

    override fun onFailure(error: SendError) {
        model.setState { copy(enableInviteGroup = !enabled) }
        IMErrorUtilsHolder.get()?.reportError(GlobalAppContext.getCurrentApplication().applicationContext, error)
    }
}
