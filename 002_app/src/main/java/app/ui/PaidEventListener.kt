/*
 * Reacts to a live event update result: when the parsed event's id matches the current room's live
 * event, it marks that event subscribed and pushes new values into the view model's subscribeState
 * and repostUpdate.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.PreviewMaskLayerVM

class PaidEventListener(private val viewModel: PreviewMaskLayerVM): EventListener {
    override fun onEvent(event: JsEvent) {
        if (event.type == "live_event_update_result" ) {
            val data = event.data ?: return
            val paidEvent = LiveEventParser.parse(data) ?: return
            logd("PreviewMaskLayerVM", "onPaidSuccessEvent: event:${paidEvent.id} + info:${viewModel.liveRoomState?.room?.liveEventInfo?.id}")
            // The room's id is put into a string template, so the ids are compared as text; a
            // missing room or event gives the text "null".
            if (paidEvent.id.isValidId() && paidEvent.id == "${viewModel.liveRoomState?.room?.liveEventInfo?.id}") {
                viewModel.apply {
                    liveRoomState?.room?.liveEventInfo?.setSubscribed(true)
                    subscribeState.value = false
                    repostUpdate.value = RepostUpdateEvent(true)
                }
            }
        }
    }
}
