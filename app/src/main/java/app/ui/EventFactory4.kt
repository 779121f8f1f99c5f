package app.ui

import android.util.Log

/** Logs a business's events, each with its parameters, under the business's tag. */
class EventFactory4 private constructor(private val business: String) {
    fun logEvent(event: String, params: Map<String, String>) {
        Log.i(business, "$event $params")
    }

    companion object {
        @JvmStatic
        fun get(business: String) = EventFactory4(business)
    }
}
