/*
 * Records the current time in milliseconds on the preview view model, then commits the
 * green-screen source.
 */
package app.ui

internal suspend fun AigcArchLoadingComponent.startI2ILoadingCoroutine() {
    TraceLogger.begin("AIEffectAIGCArchLoadingComponent@a395.startI2ILoading\$2")
    getPreviewViewModel().aimeRepository = System.currentTimeMillis()
    commitGreenScreenSource()
    TraceLogger.end("AIEffectAIGCArchLoadingComponent@a395.startI2ILoading\$2")
}
