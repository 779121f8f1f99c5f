/*
 * Sends the user's join reason as modified apply info for this fragment's group. It then calls the
 * success or failure handler on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupJoinRequestSentFragment
import com.ss.android.ugc.aweme.network.model.ModifyApplyInfoRequestBody
import com.ss.android.ugc.aweme.publicgroup.data.JoinApplyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupJoinRequestSentFragment.doneTapped(reason: String) {
    MethodTracer.begin("GroupJoinRequestSentFragment@70d8.doneTapped$1")
    try {
        val applyInfo = JoinApplyInfo(reason)
        GroupJoinApi.modifyApplyInfo(ModifyApplyInfoRequestBody(groupId, applyInfo)).checkValid()
        withContext(Dispatchers.Main) { onJoinSuccess() }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { onJoinFailure() }
    }
    MethodTracer.end("GroupJoinRequestSentFragment@70d8.doneTapped$1")
}
