/*
 * Handles share-panel callbacks for a friends-tab live room by turning panel events into
 * analytics. onShow logs a panel-show event built from fixed friends-tab values plus the current
 * user, anchor, room and follow status. onTrack and onChannelSelected forward the room position
 * and go-live duration from the assem's track ability, together with the room and current aweme,
 * to LiveEventTracker5. Item loading answers with a null result, and the other lifecycle callbacks
 * do nothing.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem

class LiveSharePanelCallback(val roomStruct: LiveRoomStruct, val assem: FriendV3LiveAssem) : LiveShareCallback {
    override fun onClose() {
    }

    override fun onDialogShow(dialog: Dialog?) {
    }

    override fun onDialogDismiss(dialog: Dialog?) {
    }

    override fun onParams(params: HashMap<*, *>?) {
    }

    override fun onExtraParams(extraParams: HashMap<*, *>?) {
    }

    override fun onChannelSelected(channel: String?, text: String?, bundle: Bundle?) {
        // Every channel except chat_merge is tracked, with no extra params.
        if (channel != "chat_merge") {
            LiveEventTracker5.track(assem.getTrackAbility()?.roomPosition() ?: 0, assem.getTrackAbility()?.goLiveDuration() ?: 0L, roomStruct, assem.currentAweme(), null)
        }
    }

    /**
     * The callback is answered at once with null, never with a list of items.
     */
    override fun onLoadItems(shareItems: List<*>?, callback: ResultCallback20) {
        callback.onResult(null)
    }

    override fun onTrack(params: HashMap<String, String>) {
        // Same values as channel selection, but the panel's own params are passed through.
        LiveEventTracker5.track(assem.getTrackAbility()?.roomPosition() ?: 0, assem.getTrackAbility()?.goLiveDuration() ?: 0L, roomStruct, assem.currentAweme(), params)
    }

    override fun onDismiss() {
    }

    override fun onShow(index: Int) {
        // Missing owner data falls back to an empty anchor id and follow status 0, so every key is
        // always present in the event.
        val anchorId = this.roomStruct.owner?.uid ?: ""
        val roomId = this.roomStruct.id.toString()
        val followStatus = this.roomStruct.owner?.followStatus ?: 0
        val builder = ParamBuilder()
        builder.putEncoded("enter_from_merge", "homepage_friends")
        builder.putEncoded("enter_method", "live_cell")
        builder.putEncoded("action_type", "click")
        builder.putEncoded("panel_source", "more")
        builder.putEncoded("is_waterfall", "1")
        // user_id is empty when no user service or current user is available.
        builder.putEncoded("user_id", pluggableSpi(IUserService::class.java)?.currentUser?.uid ?: "")
        builder.putEncoded("anchor_id", anchorId)
        builder.putEncoded("room_id", roomId)
        builder.putEncoded("is_bubble_enter", "self_guide")
        builder.putEncoded("follow_status", followStatus.toString())
        EventTracker2.logEvent("livesdk_share_panel_show", builder.values)
    }

    override fun onResult(isSuccess: Boolean) {
    }

    override fun onCancel() {
    }

    override fun onError(e: Throwable?) {
    }
}
