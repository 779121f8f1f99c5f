/*
 * Signals a matting failure by emitting null on the editor's matting result channel, skipped when
 * that channel is null.
 */
package app.ui

class MattingErrorEmitter(
    private val editor: CutoutEditor
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutEditor@22c0.initMattingListener\$1\$onMattingErrorCallback\$1")
        editor.mattingResultChannel?.emit(null)
        TraceLogger.end("AMEImageCutoutEditor@22c0.initMattingListener\$1\$onMattingErrorCallback\$1")
    }
}
