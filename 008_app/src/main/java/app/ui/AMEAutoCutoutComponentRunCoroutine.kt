/*
 * Runs one auto cutout pass inside a trace span. It links four interceptors in the order engine,
 * preprocess, postprocess and error handler, then hands the engine a request built from the
 * context, the holder's image path and the cutout manager's config.
 */
package app.ui

import android.content.Context

/** Body of the coroutine that runs the auto cutout interceptor chain. */
class AMEAutoCutoutComponentRunCoroutine(
    private val holder: app.ui.AutoCutoutComponent,
    private val context: Context,
) {
    suspend fun run() {
        app.ui.TraceLogger.begin("AMEAutoCutoutComponent@4327.autoCutout$2$2")
        val manager = holder.cutoutManager()
        val imagePath = holder.imagePath
        val engine = app.ui.CutoutEngine()
        val preprocess = app.ui.CutoutPreprocessInterceptor()
        val postprocess = app.ui.CutoutPostprocessInterceptor()

        val last = app.ui.EditErrorHandlerInterceptor()
        // Link the interceptors into a chain
        engine.next = preprocess
        // The next links are set before intercept is called, because this is the only place the
        // chain is wired.
        preprocess.next = postprocess
        postprocess.next = last
        engine.intercept(
            app.ui.CutoutRequest(context, imagePath, manager.config),
        )
        app.ui.TraceLogger.end("AMEAutoCutoutComponent@4327.autoCutout$2$2")
    }
}
