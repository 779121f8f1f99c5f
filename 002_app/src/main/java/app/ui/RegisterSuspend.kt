/*
 * Registers a stream card for its event: if the event service reports no subscription, it shows
 * the paid event widget. Otherwise it sets the card's subscribed flag and switches the button to
 * its registered variant.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.ss.android.ugc.aweme.live.toplives.watchlater.StreamCardCell

private suspend fun StreamCardCell.register(eventId: Long) {
    TraceLogger.beginSection("StreamCardCell@bb36.register$1")
    if (!ServiceLocator7.getService(ILiveEventService::class.java)!!.hasSubscribedEvent(eventId.toString())) {
        ServiceLocator7.getService(ILiveEventService::class.java)!!.showPaidEventWidget(itemView.context, null, true, false, eventId)
    } else {
        (item as StreamCardItem?)?.item?.upcomingLiveEvent?.subscribed = true
        actionButton.text = itemView.context.getString(R.string.hangout_button_registered)
        actionButton.buttonVariant = 1
        // The next click runs cancelRegister(), which mirrors this flow.
        actionButton.onClickOneShot { cancelRegister() }
    }
    TraceLogger.endSection("StreamCardCell@bb36.register$1")
}
