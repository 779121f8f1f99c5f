/*
 * Rejects a follow request on the server for the user's uid, then pushes a state update keyed by
 * the notice id. Success and failure each push their own state.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowRequestData
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import com.ss.android.ugc.aweme.profile.model.User
import common.AppLogger
import app.ui.DeferredAwaiter
import common.Logger
import kotlin.jvm.internal.AwS133S1100000_37_I1
import kotlin.jvm.internal.AwS61S1000000_37_I1

internal suspend fun FollowerViewModel.`deleteNotice$2$1$1$1` (
    user: User,
    noticeId: String,
    request: FollowRequestData
) {
    // If rejectRequest returns null, the await is skipped and the result still counts as success.
    val either = runCatching {
        NotificationApi.getApi()
            .rejectRequest(user.getUid())
            ?.let { DeferredAwaiter.await(it) }
    }
    if (either.isSuccess) {
        AppLogger.log("FollowerViewModel, Server delete follow request success")
        setStateImmediate(AwS133S1100000_37_I1(noticeId, request, 7))
    }
    // Unlike notice deletion, a failure here only logs and pushes the failure state, with no
    // contact manager callback.
    either.exceptionOrNull()?.let { e ->
        Logger.e("FollowerRefactor", "FollowerViewModel, delete follow request error", e)
        setStateImmediate(AwS61S1000000_37_I1(noticeId, 4))
    }
}
