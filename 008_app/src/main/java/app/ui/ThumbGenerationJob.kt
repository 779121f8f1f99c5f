/*
 * Starts the recorder and suspends until RecorderCallback2 resumes the continuation it was handed.
 * Then it logs the elapsed milliseconds.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

class ThumbGenerationJob(
    private val recorder: CameraConfig2,
    private val generator: ThumbGenerator,
    private val request: ThumbRequest2,
) {
    suspend fun run() {
        TraceLogger.enter("OffScreenThumbGenerator@4b96.genThumb\$2")
        val startTime = System.currentTimeMillis()
        // If the callback never resumes the continuation, run stays suspended until the coroutine
        // is cancelled.
        suspendCancellableCoroutine { continuation ->
            recorder.start(
                callback = RecorderCallback2(recorder, request, continuation),
            )
        }
        val cost = System.currentTimeMillis() - startTime
        Logger15.d("OffScreenThumbGenerator", "applyEffect cost: $cost")
        TraceLogger.exit("OffScreenThumbGenerator@4b96.genThumb\$2")
    }
}
