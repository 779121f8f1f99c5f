/*
 * Match event carrying the downlink room-match data that handleSignal publishes.
 */
package app.ui

import com.ss.android.ugc.aweme.hangout.component.interact.model.MultiTopLiveRoomMatchScene

data class RandomMatchFromMsgSuccess(val downLinkRoomMatchData: MultiTopLiveRoomMatchScene.DownLinkRoomMatchData) : MatchEvent()
