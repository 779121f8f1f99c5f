/*
 * Hands a TextureView to RetryController as its surface, after waiting for the subject to be
 * ready.
 */
package app.ui

import android.view.TextureView

/**
 * Inner suspend function from AMECorePresenter$ee9a.bindSurface$1.
 */
suspend fun bindSurfaceCoroutine(surfaceView: TextureView) {
    TraceLogger.begin("AMECorePresenter@ee9a.bindSurface\$1")
    // A null subject skips the wait, but setSurface still runs.
    RetryController.subject?.awaitReady()
    RetryController.get().setSurface(surfaceView)
    TraceLogger.end("AMECorePresenter@ee9a.bindSurface\$1")
}
