/*
 * Registers an EventParams with EventCenter only when EventCenter knows the event name and params
 * has event_type "homepage_hot"; null params registers nothing.
 */
package app.ui

import org.json.JSONObject

class HomepageHotEventTask(val eventName: String?, val params: JSONObject?) : () -> Unit {
    override fun invoke() {
        if (EventCenter.eventNames.contains(eventName)) {
            if (params?.optString("event_type") == "homepage_hot") {
                val eventParams = EventParams(eventName, params)
                EventCenter.register(eventParams)
            }
        }
    }
}
