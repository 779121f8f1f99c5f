/*
 * Builds JSON payloads for push template events and sends them to EventTracker2. report passes one
 * logging call to the gate and also logs immediately.
 */
package app.ui

import org.json.JSONObject

class PushTemplateReporter {

    companion object {
        val instance = PushTemplateReporter()

        private val gate = ColdCacheModeTag("push_Mob")

        /**
         * The channel is always CLIENT.
         */
        fun buildPayload(receiveTime: Long, templateName: String): JSONObject =
            JSONObject()
                .put("push_channel", "CLIENT")
                .put("real_receive_time", receiveTime)
                .put("push_template", templateName)

        fun report(eventName: String, payload: JSONObject) {
            gate.submit {
                EventTracker2.logEvent(eventName, payload)
            }
            EventTracker2.logEvent(eventName, payload)
        }
    }
}
