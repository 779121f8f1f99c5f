/*
 * On a status change, fetches the room's countdown users and posts freshly built countdown info,
 * with no event name, on a widget typed to the base countdown view model.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2ViewModel
import webcast.data.multi_guest_play.CountdownForAllContent

internal suspend fun statusChangeAltCoroutine(
    roomId: String?,
    widget: BaseCountDownForAllV2Widget<BaseCountDownForAllV2ViewModel>,
    content: CountdownForAllContent,
    user: User
) {
    TraceLogger.begin("BaseCountDownForAllV2Widget@92b1.onStatusChange$2$1$1")
    // usersList is null when roomId is null and goes to buildCountdownInfo as is.
    val usersList = roomId?.let { CountdownUserRepository.fetchCountdownUsers(it) }
    // The last argument is fixed at 0, while the banner path passes its timestamp.
    widget.eventChannel.post(
        null,
        CountdownUserRepository.buildCountdownInfo(
            content,
            widget.viewModel?.getRemainingTime() ?: 0L,
            user,
            usersList,
            0L
        )
    )
    TraceLogger.end("BaseCountDownForAllV2Widget@92b1.onStatusChange$2$1$1")
}
