package common

import android.util.Log

/** Reports an app event with its parameters to the log that analytics reads. */
object EventReporter {
    @JvmStatic
    fun report(event: String, params: Map<String, String>) {
        Log.i("EventReporter", "$event $params")
    }
}
