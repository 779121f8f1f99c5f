/*
 * Forwards an interactive mask path to the editor's interactive mask channel between trace
 * markers; the emit is skipped when that channel is null.
 */
package app.ui

class MattingInteractiveMaskEmitter(
    private val editor: CutoutEditor,
    private val maskPath: String
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutEditor@22c0.initMattingListener\$1\$onMattingInteractiveMaskCallback\$1")
        editor.interactiveMaskChannel?.emit(maskPath)
        TraceLogger.end("AMEImageCutoutEditor@22c0.initMattingListener\$1\$onMattingInteractiveMaskCallback\$1")
    }
}
