/*
 * Prepares the recorder at the source's width and height using the application context, then
 * enables recording. Returns the milliseconds this setup took.
 */
package app.ui

import android.util.Size

class RecorderInitJob(
    private val recorder: CameraConfig2,
    private val generator: ThumbGenerator,
    private val request: ThumbRequest2,
) {
    suspend fun run(): Long {
        TraceLogger.enter("OffScreenThumbGenerator@4b96.initRecorder\$2\$initJob\$1")
        val startTime = System.currentTimeMillis()
        val context = AppContextHolder8.get().applicationContext
        recorder.prepare(
            context,
            RecorderSize(Size(request.source.width, request.source.height)),
            null,
            false,
            false,
        )
        recorder.enableRecording(true, false)
        // Wall-clock difference: starting at 1000 and ending at 1250 returns 250. The value can be
        // skewed if the system clock changes meanwhile.
        val result = System.currentTimeMillis() - startTime
        TraceLogger.exit("OffScreenThumbGenerator@4b96.initRecorder\$2\$initJob\$1")
        return result
    }
}
