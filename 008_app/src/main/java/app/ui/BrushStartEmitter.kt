/*
 * Emits one brush BEGIN event carrying the given touch coordinates onto the view model's event
 * channel, bracketed by begin and end trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel

class BrushStartEmitter(
    private val viewModel: AMEImageCutoutViewModel,
    private val brushData: TouchCoordinates
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutViewModel@497d.init\$4\$onBrushStart\$1")
        viewModel.eventChannel.emit(BrushEvent(BrushAction.BEGIN, brushData))
        TraceLogger.end("AMEImageCutoutViewModel@497d.init\$4\$onBrushStart\$1")
    }
}
