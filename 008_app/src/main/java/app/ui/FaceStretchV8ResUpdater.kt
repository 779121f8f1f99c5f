/*
 * Writes the V8 resource flag into the view model's faceStretchV8Flow, between begin and end trace
 * markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel

fun FaceStretchV8ResUpdater(viewModel: FaceStretchViewModel, isV8Res: Boolean) {
    TraceLogger.begin("FaceStretchViewModel@bd65.setIsFaceStretchV8Res\$1")
    viewModel.faceStretchV8Flow.setValue(isV8Res)
    TraceLogger.end("FaceStretchViewModel@bd65.setIsFaceStretchV8Res\$1")
}
