/*
 * Starts model prefetching on the face detector, between trace begin and end markers.
 */
package app.ui

class AIRemixFaceDetectorPrefetchAction {
    suspend fun run() {
        MethodTrace.begin("AIRemixFaceDetector@44c5.prefetchModels\$1")
        AiRemixFaceDetector.prefetchModels()
        MethodTrace.end("AIRemixFaceDetector@44c5.prefetchModels\$1")
    }
}
