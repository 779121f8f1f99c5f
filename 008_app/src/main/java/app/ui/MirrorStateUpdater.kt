/*
 * Stores the given mirror state into the view model's mirrorStateFlow, between begin and end trace
 * markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel

fun MirrorStateUpdater(viewModel: FaceStretchViewModel, mirrorState: MirrorState) {
    TraceLogger.begin("FaceStretchViewModel@bd65.changeMirrorState\$1")
    viewModel.mirrorStateFlow.setValue(mirrorState)
    TraceLogger.end("FaceStretchViewModel@bd65.changeMirrorState\$1")
}
