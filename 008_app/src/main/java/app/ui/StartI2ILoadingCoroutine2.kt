/*
 * Stamps the preview start time, commits the green-screen source and sets LOADING before posting a
 * StartLoadingHandler, all inside one trace section.
 */
package app.ui

/**
 * Coroutine body for [I2ILoadingComponent.startI2ILoading].
 */
internal class StartI2ILoadingCoroutine2(
    private val component: I2ILoadingComponent,
) {
    suspend fun invokeSuspend() {
        TraceLogger.beginSection("AIEffectI2ILoadingComponent@5889.startI2ILoading$2")
        // Recorded first, so the start time is already set when the state becomes LOADING.
        component.getPreviewViewModel().startTimeMillis = System.currentTimeMillis()
        component.commitGreenScreenSource()
        component.getPreviewViewModel().setLoadingState(LoadingState29.LOADING)
        (component as BaseEditPresenter).postHandler(StartLoadingHandler(component))
        TraceLogger.endSection("AIEffectI2ILoadingComponent@5889.startI2ILoading$2")
    }
}
