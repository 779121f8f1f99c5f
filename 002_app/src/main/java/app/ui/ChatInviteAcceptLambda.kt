/*
 * Accepts a chat invite for the current user and stores the resulting status in the view model's
 * liveData.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.viewmodel.ChatInviteViewModelImpl

internal suspend fun ChatInviteAcceptLambda(viewModel: ChatInviteViewModelImpl, conversationId: String) {
    // -1 is stored for a missing or non-numeric user id, a null acceptStatus, or any Exception
    // thrown here.
    viewModel.liveData.value = try {
        val userId = AnalyticsParams.get().getCurUserId()?.toLongOrNull()
        if (userId == null) {
            -1
        } else {
            StrangerUnlimitApi.chatInviteApi().acceptChatInvite(
                conversationId,
                userId
            ).acceptStatus ?: -1
        }
    } catch (e: Exception) {
        -1
    }
}
