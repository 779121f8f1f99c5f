/*
 * Builds a log event and picks one of two send paths by event name. Two names carry the duration
 * as a value. Six names, when BuriedFieldReductionSetting also accepts the event, go through begin
 * with live_type, action_type and request_id added. All other events are finished instead.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import livelog.AnchorIdProvider

object EventLogger11 {

    fun buildEvent(eventName: String, params: Map<String, Any>?, duration: Double?, sendImmediately: Boolean): EventBuilder3 {
        // Only these two names attach the duration, which may be null.
        val event: EventBuilder3 = if (eventName == "livesdk_linkmic_multi_guest_icon_show" || eventName == "livesdk_linkmic_perf_api_finish") {
            EventFactory.createWithValue(eventName, duration)
        } else {
            EventFactory.create(eventName)
        }

        event.addParams(params)

        val shouldUseNowSend = (eventName == "livesdk_linkmic_multi_guest_icon_show" ||
                eventName == "livesdk_multilive_mode_watch_duration" ||
                eventName == "livesdk_multilive_mode_watch_start" ||
                eventName == "livesdk_linkmic_perf_api_finish" ||
                eventName == "livesdk_video_box_gift_icon_effect_show" ||
                eventName == "livesdk_guest_connection_icon_show") &&
                BuriedFieldReductionSetting.isBuriedField(event.getName())

        if (shouldUseNowSend) {
            event.begin()
            event.clearFlags()
            val masterId = AnchorIdProvider.instance
            event.addParam(masterId.getLiveType(), "live_type")
            event.addParam(AnchorIdProvider.getActionType(), "action_type")
            event.addParam(AnchorIdProvider.getRequestId(), "request_id")
            // With sendImmediately false, the event is returned unsent so the caller can send it
            // later.
            if (sendImmediately) {
                event.sendNow()
            }
        } else {

            // Any name outside the list, or any name the setting rejects, takes this path.
            event.finish()

            if (sendImmediately) {
                event.send()
            }
        }

        return event
    }

    const val FLAG_NONE = 0
}
