/*
 * On app background, folds the timer's running interval into its total under the timer's lock and
 * cancels any pending scheduled upload. It then queues three uploader tasks on the background
 * executor and logs the elapsed time and a background event.
 */
package app.ui

import kotlin.jvm.internal.AwS543S0100000_40_I1

class AppBackgroundAction (private val elapsedTimer: ElapsedTimer2, private val dwUploader: DigitalWellbeingUploader, private val logger: WellbeingLogger) : Function0<Unit> {
    override fun invoke() {
        val timer = this.elapsedTimer
        // Stop the running interval and add it to the accumulated time
        run {
            val lock = timer.lock
            synchronized(lock) {
                val startedAt = timer.startedAt
                if (startedAt != null) {
                    val clockMs = timer.clock.invoke()
                    // For example, startedAt 1000 and a clock reading of 4000 add 3000 ms to the
                    // total.
                    timer.accumulated += clockMs - startedAt
                    // Nulling startedAt lets ElapsedTimer2.start open a fresh interval, since
                    // start returns early while one is running.
                    timer.startedAt = null
                }
            }
        }
        // The compareAndSet clears the flag atomically, so only one caller removes the upload
        // callback; nothing is removed when no upload was flagged.
        if (this.dwUploader.uploadScheduled.compareAndSet(true, false)) {
            this.dwUploader.handler.removeCallbacks(this.dwUploader.uploadRunnable)
        }
        AppExecutors.background().execute(UploaderTask(this.dwUploader, AwS543S0100000_40_I1(elapsedTimer, 2296)))
        AppExecutors.background().execute(UploaderTask(this.dwUploader, ScreenTimeUploadAction(this.dwUploader, ScreenTimeExitState.EXIT_APP)))
        AppExecutors.background().execute(UploaderTask(this.dwUploader, AwS543S0100000_40_I1(this.dwUploader, 2425)))
        // With startedAt cleared above, this returns just the accumulated total unless another
        // thread restarted the timer in between.
        val elapsed = this.elapsedTimer.elapsedMs()
        WellbeingLogger.log("DigitalWellbeingClient", StringBuilder().append("app background elapsedMs=").append(elapsed).toString())
        WellbeingLogger.logEvent("digital_wellbeing_sdk_app_background", null)
    }
}
