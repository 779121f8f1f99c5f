/*
 * Builds countdown info for a guest widget and posts it on the widget's event channel with no
 * event name. The room's countdown users are fetched first, then combined with the content, the
 * widget's remaining time and the user.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.guest.CountDownForAllV2GuestWidget
import webcast.data.multi_guest_play.CountdownForAllContent

internal suspend fun guestCountdownUpdateCoroutine(
    user: User,
    widget: CountDownForAllV2GuestWidget,
    roomId: String?,
    content: CountdownForAllContent
) {
    TraceLogger.begin("CountDownForAllV2GuestWidget@fd.onCreate$2$1$1$1")
    // With a null roomId no fetch happens and usersList stays null.
    val usersList = roomId?.let { CountdownUserRepository.fetchCountdownUsers(it) }
    // Remaining time is 0 when the widget has no view model.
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
    TraceLogger.end("CountDownForAllV2GuestWidget@fd.onCreate$2$1$1$1")
}
