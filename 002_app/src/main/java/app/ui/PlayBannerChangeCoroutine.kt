/*
 * Handles a play-banner change by posting refreshed countdown info under the
 * "PlayBannerInfoChange" event. The room's countdown users are fetched first. The info is then
 * built from the content, the widget's remaining time (0 without a view model), the user and the
 * timestamp, with a null timestamp sent as 0.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2ViewModel
import webcast.data.multi_guest_play.CountdownForAllContent

internal suspend fun playBannerChangeCoroutine(
    roomId: String?,
    content: CountdownForAllContent?,
    widget: BaseCountDownForAllV2Widget<BaseCountDownForAllV2ViewModel>,
    user: User,
    timestamp: Long?
) {
    TraceLogger.begin("BaseCountDownForAllV2Widget@92b1.onPlayBannerChange$1")
    val usersList = roomId?.let { CountdownUserRepository.fetchCountdownUsers(it) }
    // A null content skips the post, but the users fetch above has already run.
    content?.let { cdContent ->
        widget.eventChannel.post(
            "PlayBannerInfoChange",
            CountdownUserRepository.buildCountdownInfo(
                cdContent,
                widget.viewModel?.getRemainingTime() ?: 0L,
                user,
                usersList,
                (timestamp ?: 0L)
            )
        )
    }
    TraceLogger.end("BaseCountDownForAllV2Widget@92b1.onPlayBannerChange$1")
}
