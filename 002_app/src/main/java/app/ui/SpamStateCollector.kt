/*
 * Chooses the spam action's title from the scene data and pushes only changed titles to the view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import online.lihon.tiktok.R

suspend fun ActionHost.updateIsSpam(viewModel: BaseActionViewModel<*>) {
    editStickerScene.data.map {
        // When the spam action needs no authentication, the title is always undo-spam.
        if (!it.isUserActionNeedAuthenticate(ActionItemFlag.SPAM)) return@map R.string.im_chat_actions_undo_spam
        val spamValue = (it as? DynamicState1.Success)?.data?.dialogue?.spamState
        // For example, SPAM_YES or SPAM_NO gives undo-spam, and SPAM_DELETE gives spam. A
        // non-success state yields a null spam value, which falls to else and shows spam.
        return@map when {
            spamValue == ChatSession.SPAM_UNCHECKED_PENDING_APPEAL -> R.string.im_chat_actions_spam
            spamValue == ChatSession.SPAM_UNCHECKED_APPEALED -> R.string.im_chat_actions_undo_spam
            spamValue == ChatSession.SPAM_UNCHECKED_APPEAL_SUCCESSFUL -> R.string.im_chat_actions_spam
            spamValue == ChatSession.SPAM_YES -> R.string.im_chat_actions_undo_spam
            spamValue == ChatSession.SPAM_NO -> R.string.im_chat_actions_undo_spam
            spamValue == ChatSession.SPAM_DELETE -> R.string.im_chat_actions_spam
            else -> R.string.im_chat_actions_spam
        }
    }.distinctUntilChanged().collect {
        viewModel.title.setInvoke(it)
    }
}
