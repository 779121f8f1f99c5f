/*
 * Emits one brush END event carrying the given touch coordinates onto the view model's event
 * channel, bracketed by begin and end trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel

class BrushEndEmitter(
    private val viewModel: AMEImageCutoutViewModel,
    private val brushData: TouchCoordinates
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutViewModel@497d.init\$4\$onBrushEnd\$1")
        viewModel.eventChannel.emit(BrushEvent(BrushAction.END, brushData))
        TraceLogger.end("AMEImageCutoutViewModel@497d.init\$4\$onBrushEnd\$1")
    }
}
