/*
 * Sends the invitation result from the add-location view model, timing the request with an event
 * tracker. Status 0 counts as success and finishes tracking; other codes are tagged with their
 * value and reported.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsInvitingRequest
import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel
import zen.EventTracker

suspend fun AddLocationVideoViewModel.onInvitationAccomplished(
	inviterID: String,
	userType: String,
	enterFrom: String,
) {
	val st = TrackKeys.trackKey("ttls_rd_add_poi_campaign_experience_track", "invite_success_api", null)
	EventTracker.tracker(st).start()
	try {
		val request = MyMomentsInvitingRequest(10000, inviterID, userType, enterFrom)
		// A failed cast or a network exception lands in the catch, which marks the tracker failed
		// and reports it.
		val postInvitationData = (operatorProperty.value.operator as MyMomentsOperator).postInvitationData(request)
		if (postInvitationData.statusCode == 0) {
			EventTracker.tracker(st).finish(null)
		} else {
			val tracker = EventTracker.tracker(st)
			tracker.tag("net_server_${postInvitationData.statusCode}")
			tracker.report()
		}
	} catch (e: Exception) {
		val tracker = EventTracker.tracker(st)
		tracker.fail(e)
		tracker.report()
	}
}
