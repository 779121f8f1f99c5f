/*
 * Applies a fetched partnership state to the audience room as a one-argument callback, and acts
 * only while the channel's current room still has the id of the room it was built with. It shows
 * the portrait or landscape entrance for the first task with showStatus 0, or hides that entrance
 * when there is none. It then derives game, task and drops ids and posts them as a GameTextInfo.
 * Last, it copies any drops info into the service's room state.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.game.partnership.PartnershipEnterRoomPromotingTaskChannel
import com.bytedance.android.livesdk.comp.impl.game.partnership.GamePartnershipService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.event.GamePartnershipEntranceHide
import com.bytedance.android.livesdk.game.model.BriefGameTask
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.api.partnership.AudienceRoomInfoResponse

class AudienceInfoApplier(
    val channel: DataChannel,
    val room: Room,
    val service: GamePartnershipService,
    val isPortrait: Boolean
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override operator fun invoke(result: Any?): Any? {
        // The cast fails on null or on any type other than PartnershipState.
        val partnershipState = result as PartnershipState
        val currentRoom = channel.get(RoomChannel::class.java) as Room?
        if (currentRoom != null && room.getId() == currentRoom.getId()) {
            val partnershipInfo: AudienceRoomInfoResponse.PartnershipInfo? = partnershipState.partnershipInfo
            // Show the entrance for the first visible task, hide it when there is none
            val visibleTask: BriefGameTask? = partnershipInfo?.gameTasks?.firstOrNull { it.showStatus == 0 }
            if (visibleTask != null) {
                channel.putValue(DisplayGameTaskChannel::class.java, visibleTask)
                if (isPortrait) {
                    AudienceEntranceType.AUDIENCE_PARTNERSHIP.show(channel)
                    // Only the portrait branch also posts false on GamePartnershipEntranceHide.
                    channel.postValue(GamePartnershipEntranceHide::class.java, false)
                } else {
                    AudienceEntranceType.AUDIENCE_LANDSCAPE_PARTNERSHIP.show(channel)
                }
                channel.putValue(EntranceSourceChannel::class.java, "enter_room")
            } else if (isPortrait) {
                AudienceEntranceType.AUDIENCE_PARTNERSHIP.hide(channel)
            } else {
                AudienceEntranceType.AUDIENCE_LANDSCAPE_PARTNERSHIP.hide(channel)
            }
            // A game id comes only from a task with type 3 or 4 that has showStatus 0 and
            // pinStatus 1; with no such task it is the empty string.
            val gameId = partnershipInfo?.gameTasks?.find { task ->
                (task.taskType == 3 || task.taskType == 4) &&
                        task.showStatus == 0 &&
                        task.pinStatus == 1
            }?.briefGame?.idStr.orEmpty()
            // Task id and game id never both hold a value, because the display task id is used
            // only when no game id was found.
            val taskId = if (gameId.isEmpty()) partnershipInfo?.displayTaskId.orEmpty() else ""
            // The check passes even when dropsInfo is null, since null is not 0, and orEmpty then
            // yields the empty string.
            val dropsId =
                if (partnershipState.dropsInfo?.pinStatus != 0) partnershipState.dropsInfo?.promotingDropsId.orEmpty() else ""
            val noPromotingTask = taskId.isEmpty() && dropsId.isEmpty() && gameId.isEmpty()
            // The post happens only when the toggle is not exactly true, so null counts as off,
            // and when at least one id is non-empty; with all three empty nothing is posted.
            if (channel.get(FeatureToggleSetting::class.java) != true && !noPromotingTask) {
                channel.postValue(
                    PartnershipEnterRoomPromotingTaskChannel::class.java,
                    GameTextInfo(taskId, dropsId, gameId)
                )
            }
            partnershipState.dropsInfo?.let {
                service.getRoomState().dropsInfo = it
            }
        }
        // Unit is returned on every path to satisfy the Function1 signature.
        return Unit
    }
}
