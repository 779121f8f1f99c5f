/*
 * Applies a room-status check result to a friends-tab live cell, but only while the cell still
 * holds the room whose id this listener was created with. A dead room moves the cell's view-model
 * state to FINISHED and stops tracking. A live room filtered for reason "pause" moves it to
 * PAUSED. Any other live result moves it to NORMAL and may resume playback. Each state is written
 * only when it differs from the current one, so repeated identical results cause no extra state
 * updates, tracking stops or restarts.
 */
package app.ui

import com.bytedance.android.livesdk.live.model.FilterInfoData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem

class FriendLiveStateListener(val roomId: Long, val assem: FriendV3LiveAssem) : RoomStateCallback {
    override fun onRoomStatus(isAlive: Boolean, filterInfoData: FilterInfoData?) {
        val roomStruct = assem.getLiveRoom()
        // Results for a room the cell no longer holds are dropped.
        if (roomStruct != null && roomStruct.id == roomId) {
            if (!isAlive) {
                val state = assem.getCellViewModel().state()
                if (LiveStatus.FINISHED != state.roomStatus) {
                    assem.getCellViewModel().setState { it.copy(roomStatus = LiveStatus.FINISHED) }
                    assem.getTrackAbility()?.stopTrack()
                }
                val roomStruct1 = assem.getLiveRoom()
                // The refresh runs only when the room is now absent or not flagged isShow, and the
                // id is checked again because getLiveRoom is read again.
                if (roomStruct1 == null || !roomStruct1.isShow) {
                    val roomStruct2 = assem.getLiveRoom()
                    if (roomStruct2 != null && roomStruct2.id == roomId) {
                        AnalyticsService.shared.refresh(assem.currentAweme().aid)
                    }
                }
            } else {
                if (filterInfoData != null && filterInfoData.isFiltered && filterInfoData.reason == "pause") {
                    val state2 = assem.getCellViewModel().state()
                    if (LiveStatus.PAUSED != state2.roomStatus) {
                        assem.getCellViewModel().setState { it.copy(roomStatus = LiveStatus.PAUSED) }
                        return
                    }
                    return
                }
                val state3 = assem.getCellViewModel().state()
                if (LiveStatus.NORMAL != state3.roomStatus) {
                    assem.getCellViewModel().setState { it.copy(roomStatus = LiveStatus.NORMAL) }
                    // Playback resumes only when the assem's view-model value is true and the room
                    // is not locked; onPlay is posted to the view's queue, while the player is
                    // resumed at once.
                    if (assem.viewModel.value.state().value == true && !assem.isRoomLocked()) {
                        HandlerHook.viewPost(assem.getView4()) { assem.onPlay() }
                        assem.playerAbility.value?.resumePlayer(assem.bindingLazy.value, false)
                    }
                }
            }
        }
    }

    /**
     * A failed check only logs and leaves the cell state unchanged.
     */
    override fun onFailed() {
        FriendsLogger.log("FriendV3LiveAssem", "Failed to check room status")
    }
}
