/*
 * Fetches suggested guests for a multi-guest invite and publishes the outcome as a state on the
 * view model. The state is reset to DefaultState before the API call, then replaced by a success
 * state holding both suggestion lists, or by a failed state holding the error.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.SuggestGuestsReq
import com.bytedance.android.live.liveinteract.multilive.social.model.SuggestGuestsResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.preview.IMultiGuestApi
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveInviteGuestViewModel

suspend fun liveInviteSuggestGuestsSuspend(
    viewModel: LiveInviteGuestViewModel,
    reqFrom: String,
    insertUids: List<Long>
) {
    TraceLogger.begin("LiveInviteGuestViewModel@47d1.getSuggestGuests\$1")
    val result = runCatching {
        viewModel.visibleScopeLazy.value = DefaultState
        val api = ServiceLocator9.get().requestOrNull(IMultiGuestApi::class.java)
        api.getSuggestGuests(SuggestGuestsReq().apply {
            this.reqFrom = reqFrom
            // Copies the uids into a new ArrayList, so later changes to the caller's list cannot
            // reach the request.
            this.insertUidList = ArrayList(insertUids)
        })
    }
    // Null response data becomes two empty lists, so the success state never holds null lists.
    result.fold(
        onSuccess = { response ->
            val data = ((response as BaseResponse<*>).data as SuggestGuestsResp.ResponseData?)
            viewModel.visibleScopeLazy.value = SuggestedUsersLoadSuccess(
                reqFrom = reqFrom,
                suggestedFriends = data?.suggestedFriends ?: emptyList(),
                suggestedUsers = data?.suggestedUsers ?: emptyList()
            )
        },
        onFailure = { error ->
            Logger13.logError("LiveInviteGuestViewModel", "getSuggestGuests error:", error)
            viewModel.visibleScopeLazy.value = SuggestedUsersLoadFailed(error)
        }
    )
    TraceLogger.end("LiveInviteGuestViewModel@47d1.getSuggestGuests\$1")
}
