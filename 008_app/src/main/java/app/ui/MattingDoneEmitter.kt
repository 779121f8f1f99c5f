/*
 * Forwards a finished matting mask path to the editor's matting result channel; when that channel
 * is null, only the trace markers run.
 */
package app.ui

class MattingDoneEmitter(
    private val editor: CutoutEditor,
    private val maskPath: String
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutEditor@22c0.initMattingListener\$1\$onMattingDoneCallback\$1")
        editor.mattingResultChannel?.emit(maskPath)
        TraceLogger.end("AMEImageCutoutEditor@22c0.initMattingListener\$1\$onMattingDoneCallback\$1")
    }
}
