/*
 * Logs events through DefaultErrorStrategy and remembers each key per instance.
 */
package app.ui

class EventDeduper {
    fun logOnce(eventMonitorId: Int, startTime: Long, eventKey: String, useTimeout: Boolean) {
        if (useTimeout) {
            if (loggedKeys[eventKey] == true) return
        }
        // Keys are marked even when useTimeout is false, so a later call with useTimeout true for
        // that key is skipped.
        loggedKeys[eventKey] = true
        DefaultErrorStrategy.logEvent(null, startTime, eventMonitorId, eventKey)
    }

    companion object {
        val paramCache = ParamMap<String, EventParams>()

        init {
            DefaultErrorStrategy()
        }
    }

    val loggedKeys = ParamMap<String, Boolean>()
}
