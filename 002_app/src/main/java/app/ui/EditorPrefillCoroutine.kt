/*
 * Loads editor prefill through the pluggable EditorPrefillSource using the core host's context,
 * inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.canvas.composer.prefill.EditorPrefillSource

class EditorPrefillCoroutine(
    private val core: CanvasComposerCore
) {
    suspend fun run(): CanvasInput? {
        TraceLogger.beginSection("CanvasComposerCore@c514.loadEditorPrefill\$3")
        return try {
            val source = pluggableSpi(EditorPrefillSource::class.java)
            source?.fetchPrefill(core.host.context)
        } catch (e: Exception) {
            // On any exception, the core's pendingFetch is reset and the result is null.
            core.pendingFetch = null
            null
        }.also {
            TraceLogger.endSection("CanvasComposerCore@c514.loadEditorPrefill\$3")
        }
    }
}
