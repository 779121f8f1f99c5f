/*
 * Waits the given number of milliseconds, then hands the action to MainThreadExecutor4.runOnMain,
 * with trace markers around both steps.
 */
package app.ui

internal class WaitUntilSuspend(
    private val delayMillis: Long,
    private val action: () -> Unit,
) {
    suspend fun run() {
        TraceLogger.begin("EditMusicSyncController@675b.waitUntil\$1")
        CoroutineDelay.delay(delayMillis)
        MainThreadExecutor4.runOnMain { action() }
        TraceLogger.end("EditMusicSyncController@675b.waitUntil\$1")
    }
}
