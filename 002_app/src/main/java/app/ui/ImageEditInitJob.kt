package app.ui

import java.util.Collections
import kotlin.jvm.internal.AwS88S0210000_23_I1

// Coroutine body run from the image edit scene's init: registers the source image,
// waits for the model and, when enabled, refreshes the player state on the main dispatcher.
suspend fun FilterPresenter2.initImageEdit() {
    // Registers the source image path before waiting on the model, so the registry has it even
    // while the model is still loading.
    TraceLogger.begin("ImageEditItemScene@e4f8.init\$2\$1")
    MetadataRegistry.registerPaths(Collections.singletonList(model.srcImageInfo.path))
    awaitModel()
    if (FrameFlagHolder.isEnabled()) {
        model.cameraPhotoInfo?.let {
            it.setReceivedFirstFrame(true)
        }
        // Editor state is read and the player is updated only on the main dispatcher, and only
        // after the model is ready.
        CoroutineLauncher.withContext(Dispatchers2.main) {
            TraceLogger.begin("ImageEditItemScene@e4f8.init\$2\$1\$1")
            // A null state skips the player update; a non-null state of another type throws here.
            val value = editViewModel().editorState().value as EditorState4?
            if (value != null) {
                val holder = EditorHolders.holderOf(value)
                if (holder != null) {
                    val playerApi = holder.editor.playerApi
                    MainThreadExecutor4.post(AwS88S0210000_23_I1(this@initImageEdit, true, playerApi, 1))
                }
            }
            TraceLogger.end("ImageEditItemScene@e4f8.init\$2\$1\$1")
        }
    }
    TraceLogger.end("ImageEditItemScene@e4f8.init\$2\$1")
}
