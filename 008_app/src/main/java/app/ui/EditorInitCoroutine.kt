/*
 * Prepares the cutout input image, then marks the editor ready and starts a session, unless the
 * task scope has stopped.
 */
package app.ui

import android.view.SurfaceView
import com.ss.android.ugc.aweme.creative.model.ame.AMEImageCutoutInput

class EditorInitCoroutine(
    private val scope: TaskScope,
    private val editor: CutoutEditor,
    private val input: AMEImageCutoutInput,
    private val resultPath: String,
    private val callback: () -> Unit,
    private val view: SurfaceView
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutEditor@22c0.init\$2")
        // Copy the source image when required; otherwise use it in place.
        if (MediaPathResolver.isEnabled && MediaPathResolver.needsCopy(input.imagePath)) {
            CoroutineLauncher.runWith(Dispatchers2.io, CopyImageTask(input))
        } else {
            Logger41.log("AMEImageCutoutEditor", "copyImage, no need copy")
            // Without a copy, later steps read the original image path.
            input.targetPath = input.imagePath
        }
        // A stopped scope ends the trace and returns before the editor is marked ready or a
        // session starts.
        if (!CoroutineScopeFactory.isActive(scope)) {
            TraceLogger.end("AMEImageCutoutEditor@22c0.init\$2")
            return
        }
        // The editor is marked ready even with no session; one is started only if a session
        // already exists.
        editor.isReady = true
        editor.session?.let { session ->
            editor.startSession(input, session, resultPath, callback, view)
        }
        TraceLogger.end("AMEImageCutoutEditor@22c0.init\$2")
    }
}
