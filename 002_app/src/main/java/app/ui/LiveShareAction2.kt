/*
 * Opens the live share flow for a friends-tab live room when the share action fires. It gathers
 * the room id, the owner ids, the request id and tracking values from the room struct and the
 * assem. It then passes them, together with fixed page and source names, to the live service
 * obtained through the pluggable service lookup. If either the outer service or its live service
 * is null, nothing happens.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem
import com.ss.android.ugc.aweme.live.ILiveOuterService

class LiveShareAction2(val roomStruct: LiveRoomStruct, val assem: FriendV3LiveAssem) : LiveShareAction {
    override fun onShare() {
        // A missing owner or uid gives 0, and that one value is passed as both owner id arguments
        // below.
        val ownerId: Long = roomStruct.owner?.uid?.let { Long3.parse(it) } ?: 0L
        val liveType = LiveModeUtils.toLiveMode(RoomStruct.getStreamType(roomStruct))
        val service = pluggableSpi(ILiveOuterService::class.java)
        if (service != null) {
            val liveService = service.liveService()
            if (liveService != null) {
                val context = assem.context
                val roomId: Long = roomStruct.id
                val secUid: String? = roomStruct.owner?.secUid
                val requestId = assem.currentAweme().requestId
                // Both tracking values fall back to 0 when the assem has no track ability.
                val roomPos = assem.getTrackAbility()?.roomPosition() ?: 0
                val goDuration = assem.getTrackAbility()?.goLiveDuration() ?: 0L
                val follow = roomStruct.owner?.followStatus
                val source: String? = "share"
                // follow is nullable, so a missing owner puts the string "null" into
                // follow_status.
                val shareParams: HashMap<String, String> = MapUtils2.toMap("room_position" to roomPos.toString(), "room_golive_duration" to goDuration.toString(), "follow_status" to follow.toString(), "live_type" to liveType, "request_page" to "preview_press")
                liveService.shareLive(
                    context,
                    roomId,
                    ownerId,
                    ownerId,
                    secUid,
                    source,
                    "homepage_friends",
                    "report_anchor",
                    requestId,
                    liveType,
                    true,
                    shareParams
                )
            }
        }
    }
}
