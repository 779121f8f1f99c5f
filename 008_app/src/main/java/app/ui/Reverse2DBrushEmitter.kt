/*
 * Emits an INVERT brush event with no touch coordinates onto the view model's event channel,
 * bracketed by begin and end trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel

class Reverse2DBrushEmitter(
    private val viewModel: AMEImageCutoutViewModel
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutViewModel@497d.reverse2DBrush\$1")
        viewModel.eventChannel.emit(BrushEvent(BrushAction.INVERT, null))
        TraceLogger.end("AMEImageCutoutViewModel@497d.reverse2DBrush\$1")
    }
}
