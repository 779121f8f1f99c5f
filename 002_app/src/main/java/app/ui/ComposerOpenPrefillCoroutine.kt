/*
 * Fetches optional composer prefill input for the creation arguments through the pluggable
 * EditorPrefillSource, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.canvas.composer.prefill.EditorPrefillSource
import java.util.concurrent.CancellationException

class ComposerOpenPrefillCoroutine(
    private val creationArgs: CreationArgs
) {
    suspend fun run(): CanvasInput? {
        TraceLogger.beginSection("ComposerOpenPrefetch@6bb9.start\$prefillDeferred\$1")
        return try {
            val source = pluggableSpi(EditorPrefillSource::class.java)
            source?.fetchPrefill(creationArgs)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops; any other exception becomes a null
            // result.
            throw e
        } catch (e: Exception) {
            null
        }.also {
            TraceLogger.endSection("ComposerOpenPrefetch@6bb9.start\$prefillDeferred\$1")
        }
    }
}
