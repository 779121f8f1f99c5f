package app.ui

import android.util.Log

/** Logs the pay-later pages' tracking events: the event, its page, the page before it and its parameters. */
class TrackingEvents {
    fun track(event: String, pageId: String, previousPageId: String?, params: Map<String, String>) {
        Log.i("bnpl", "$event page_id=$pageId previous_page_id=$previousPageId $params")
    }

    companion object {
        @JvmField
        val instance = TrackingEvents()

        /** The parameters that the pay-later pages share, such as where the user entered from. */
        @JvmField
        val params: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

        fun get(): Map<String, String> = HashMap(params)

        /** [flags] tells which of the parameters were left at their defaults; none has one here. */
        @JvmStatic
        fun track(tracker: TrackingEvents, event: String, pageId: String, previousPageId: String?, params: Map<String, String>, flags: Int) =
            tracker.track(event, pageId, previousPageId, params)
    }
}
