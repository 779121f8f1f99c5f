/*
 * Sends a check-room request for the target room, with the "live_share_story" source, every five
 * seconds for as long as the scope is active. Each result or error is passed to the view model
 * together with the room and user ids.
 */
package app.ui

import com.bytedance.android.livesdk.live.api.RoomStatApi
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.LiveShareStickerPolling(
    viewModel: LiveShareStickerViewModel,
    targetRoomId: Long,
    targetSecUserId: String
) {
    while (isActive) {
        val roomId = targetRoomId
        val secUserId = targetSecUserId
        val mDisposable = ServiceLocator9.get()
            .getService<RoomStatApi>(RoomStatApi::class.java)
            .checkRoom(roomId.toString(), "live_share_story")
            .LJLI(AppSchedulers.computation())
            .LJJJZ(SchedulerProvider.io())
            .LJJZ({ viewModel.onCheckRoomResult(it, secUserId, roomId) },
                { viewModel.onCheckRoomError(it) })
        // Each request's disposable goes into the view model's set, so disposing that set ends
        // requests still in flight. The loop itself stops only when the scope is cancelled.
        viewModel.disposables.add(mDisposable)
        delay(TimeUnit.SECONDS.toMillis(5))
    }
}
