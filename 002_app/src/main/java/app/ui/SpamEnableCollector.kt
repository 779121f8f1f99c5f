/*
 * Maps the scene data to whether the spam action is enabled, and pushes only changed values to the
 * view model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun ActionHost.updateEnable(viewModel: BaseActionViewModel<*>) {
    editStickerScene.data.map {
        val needAuth = it.isUserActionNeedAuthenticate(ActionItemFlag.SPAM)
        val spamValue = (it as? DynamicState1.Success)?.data?.dialogue?.spamState

        return@map when {
            // Without required authentication the action is disabled. With authentication it is
            // enabled only for the pending-appeal and appealed states. A non-success state has no
            // spam value and falls to else, which gives false whenever needAuth is true.
            !needAuth || spamValue == ChatSession.SPAM_NO -> false
            needAuth && spamValue == ChatSession.SPAM_UNCHECKED_PENDING_APPEAL -> true
            needAuth && spamValue == ChatSession.SPAM_YES -> false
            needAuth && spamValue == ChatSession.SPAM_UNCHECKED_APPEALED -> true
            needAuth && spamValue == ChatSession.SPAM_UNCHECKED_APPEAL_SUCCESSFUL -> false
            needAuth && spamValue == ChatSession.SPAM_DELETE -> false
            else -> !needAuth
        }
    }.distinctUntilChanged().collect {
        viewModel.enable.setInvoke(it)
    }
}
