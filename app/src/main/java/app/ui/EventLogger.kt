package app.ui

import android.util.Log

/** Sends the app's analytics events; here they go to the log. */
object EventLogger {
    @JvmStatic
    fun log(event: String, params: Map<String, Any?>) {
        Log.i("EventLogger", "$event $params")
    }
}
