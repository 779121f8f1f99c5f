/*
 * Handles a status change the same way as statusChangeAltCoroutine, except that the widget is
 * star-projected so any view model type is accepted. Countdown info is built and posted with no
 * event name.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget
import webcast.data.multi_guest_play.CountdownForAllContent

internal suspend fun statusChangeCoroutine(
    roomId: String?,
    widget: BaseCountDownForAllV2Widget<*>,
    content: CountdownForAllContent,
    user: User
) {
    TraceLogger.begin("BaseCountDownForAllV2Widget@92b1.onStatusChange$1$1")
    val usersList = roomId?.let { CountdownUserRepository.fetchCountdownUsers(it) }
    // Remaining time falls back to 0 when viewModel is null.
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
    TraceLogger.end("BaseCountDownForAllV2Widget@92b1.onStatusChange$1$1")
}
