package app.ui

import android.os.SystemClock
import android.util.Log

/** Times the stages of an NFC scan (connect, read_data, process_data) and logs how each ended. */
object NfcTrace {
    private val starts = HashMap<String, Long>()

    fun start(stage: String) {
        starts[stage] = SystemClock.elapsedRealtime()
    }

    /** [status] is 1 for success and 0 for failure. */
    fun end(status: Int, stage: String, message: String?) {
        val start = starts.remove(stage)
        val duration = if (start == null) -1L else SystemClock.elapsedRealtime() - start
        Log.i("NfcTrace", "$stage status=$status duration=$duration message=$message")
    }
}
