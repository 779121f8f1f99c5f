/*
 * Emits a REDO brush event with no touch coordinates onto the view model's event channel,
 * bracketed by begin and end trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel

class RedoEmitter(
    private val viewModel: AMEImageCutoutViewModel
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutViewModel@497d.redo\$1")
        viewModel.eventChannel.emit(BrushEvent(BrushAction.REDO, null))
        TraceLogger.end("AMEImageCutoutViewModel@497d.redo\$1")
    }
}
