/*
 * Asks the group chat service for a group's invite popup and hands the response, with the caller's
 * source, to onInvitePopupResponse inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.feed.invitation.JoinGroupBottomButtonTrigger
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse

suspend fun JoinGroupBottomButtonTrigger.requestInvitePopup(groupId: String, source: String) {
    Trace.beginSection("JoinGroupBottomButtonTrigger@2983.onBind\$3")
    try {
        // When getService() returns null the response is null and the handler still runs.
        val response: GroupInvitePopupResponse? =
            IMGroupChatApi.getService()?.getInvitePopup(GroupInvitePopupRequest(groupId, 0L))
        onInvitePopupResponse(response, source)
    } catch (t: Exception) {
        val sb = StringBuilder().apply {
            append("onBind request verify api when rebind error: ")
            append(t.message)
        }.toString()
    }
    Trace.endSection("JoinGroupBottomButtonTrigger@2983.onBind\$3")
}
