/*
 * State recorded when suggested guests load, holding the request origin plus the friend and user
 * suggestion lists.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.SuggestGuestsResp

data class SuggestedUsersLoadSuccess(
    val reqFrom: String,
    val suggestedFriends: List<SuggestGuestsResp.ResponseData.SuggestUser>,
    val suggestedUsers: List<SuggestGuestsResp.ResponseData.SuggestUser>
) : AbstractState()
