/*
 * Reacts to a room stats list response by reading only its first entry: an alive room sets
 * roomAlive to true, while an ended room is cleared, marked not alive and given a status update.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.live.model.RoomStatsModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel

class RoomStateConsumer2<T>(val viewModel: LiveShareStickerViewModel, val ownerName: String, val roomId: Long) : Consumer2<Any?> {
    override fun accept(response: Any?) {
        TraceLogger.begin("LiveShareStickerViewModel@53d1.checkRoomState\$dispose\$1")
        // When ListUtils5.isEmpty reports the list as empty, none of the view model state changes.
        if(!ListUtils5.isEmpty((response as BaseListResponse<Any>).data)) {
            val stats = ListProtector.get(response.data, 0) as RoomStatsModel?
            if (stats != null) {
                if (stats.alive) {
                    viewModel.roomAlive.value = true
                } else {
                    Logger.info("LiveShareSticker", "checkRoomState is room end,  ownerName: $ownerName" + " roomid : ${stats.alive}")
                    // On room end the order is: clear the room, publish false, then update the
                    // status with a callback that passes these stats to setRoomAlive.
                    viewModel.clearRoom(roomId, ownerName)
                    viewModel.roomAlive.value = false
                    viewModel.updateRoomStatus(
                        roomId, ownerName, true,
                        {
                            viewModel.setRoomAlive(stats)
                        }
                    )
                }
            }
        }
        TraceLogger.end("LiveShareStickerViewModel@53d1.checkRoomState\$dispose\$1")
    }
}
