/*
 * Cancels a stream card's registration: if the event service says the event can't be edited, it
 * shows the paid event widget. Otherwise it clears the card's subscribed flag and puts the button
 * back in its register state.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.ss.android.ugc.aweme.live.toplives.watchlater.StreamCardCell

private suspend fun StreamCardCell.cancelRegister(eventId: Long) {
    TraceLogger.beginSection("StreamCardCell@bb36.cancelRegister$1")
    if (!ServiceLocator7.getService(ILiveEventService::class.java)!!.canEditEvent(eventId.toString())) {
        ServiceLocator7.getService(ILiveEventService::class.java)!!.showPaidEventWidget(itemView.context, null, true, false, eventId)
    } else {
        (item as StreamCardItem?)?.item?.upcomingLiveEvent?.subscribed = false
        actionButton.text = itemView.context.getString(R.string.hangout_button_register)
        actionButton.buttonVariant = 0
        // The new click handler calls register(), so the button switches between the two flows.
        actionButton.onClickOneShot { register() }
    }
    // Closes the trace section opened above, and runs on either branch.
    TraceLogger.endSection("StreamCardCell@bb36.cancelRegister$1")
}
