/*
 * Polls the face detector every 100 ms until it reports ready, then returns true; there is no
 * limit, so only cancellation ends the wait early.
 */
package app.ui

import kotlinx.coroutines.delay

class AIRemixFaceDetectorReadyWaitAction {
    suspend fun run(): Boolean {
        MethodTrace.begin("AIRemixFaceDetector@44c5.ensureReady\$ready\$1")
        while (true) {
            if (AiRemixFaceDetector.isReady()) {
                MethodTrace.end("AIRemixFaceDetector@44c5.ensureReady\$ready\$1")
                return true
            } else {
                delay(100L)
            }
        }
    }
}
