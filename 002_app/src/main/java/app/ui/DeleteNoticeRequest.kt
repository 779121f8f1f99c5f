/*
 * Deletes a notice on the server, then reports the outcome to MtContactManager and pushes a state
 * update. Success and failure each push their own state, and only one of the two runs.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import common.AppLogger
import app.ui.DeferredAwaiter
import common.Logger
import common.MtContactManager
import kotlin.jvm.internal.AwS133S1100000_37_I1
import kotlin.jvm.internal.AwS61S1000000_37_I1

internal suspend fun FollowerViewModel.`deleteNotice$1$1$1$1` (
    uid: String,
    notice: MusNotice
) {
    // runCatching turns any exception from the request or the await into a failed result, so
    // nothing is thrown to the caller.
    val either = kotlin.runCatching<BaseResponse> {
        DeferredAwaiter.await(NotificationApi.getApi().deleteNotice(uid))
    }
    if (either.isSuccess) {
        val response = either.getOrNull()
        AppLogger.log("FollowerViewModel, Server deleted Notice success")
        // The contact manager is told in both branches: here with the response and a null error,
        // and on failure with a null response and the exception.
        MtContactManager.onNoticeDeleted(notice, response, null)
        setStateImmediate(AwS133S1100000_37_I1(notice, uid, 6))
    }
    either.exceptionOrNull()?.let { e ->
        Logger.e("FollowerRefactor", "FollowerViewModel, deleteData error", e)
        MtContactManager.onNoticeDeleted(notice, null, e)
        setStateImmediate(AwS61S1000000_37_I1(uid, 3))
    }
}
