/*
 * Handles a room-info response for the share sticker by storing the room, or null, in the view
 * model's roomInfo, then starts a polling job on IO unless skipRefresh is true and one is already
 * running.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel

class RoomInfoConsumer<T>(val ownerName: String, val model: LiveShareStickerViewModel, val roomId: Long?, val skipRefresh: Boolean?) : Consumer2<Any?> {
    override fun accept(response: Any?) {
        TraceLogger.begin("LiveShareStickerViewModel@53d1.getRoomInfoByRoomId\$3")
        (response as BaseResponse?)?.data?.also {
            Logger.info("LiveShareSticker", "getRoomInfoByRoomId success, " + " ownerName: " + ownerName + ", json info : " + (it as Room?)?.id)
            model.roomInfo.value = it as Room?
        }?:let{
            Logger.error("LiveShareSticker", "getRoomInfoByRoomId empty: $roomId" + ", " + " ownerName: " + ownerName)
            model.roomInfo.value = null
        }
        // Start polling the room unless the caller asked to skip it
        if (skipRefresh != true) {
            // A null roomId is polled as 0.
            val id = roomId?:0L
            // Only one polling job runs at a time: a new one is launched when the field is null or
            // the earlier job is no longer active.
            if (model.job == null || model.job?.isActive != true) {
                model.job = CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(Dispatchers2.IO), null, null,
                    LiveShareStickerPolling(model, id, ownerName, null), 3
                )
            }
        }
        TraceLogger.end("LiveShareStickerViewModel@53d1.getRoomInfoByRoomId\$3")
    }
}
