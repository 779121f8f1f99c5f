/*
 * Flips preview inversion by reading previewInverseState and writing the negated value to
 * previewInverseHolder.
 */
package app.ui

import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel

fun PreviewInverseToggler(viewModel: FaceStretchViewModel) {
    TraceLogger.begin("FaceStretchViewModel@bd65.changePreviewInverse\$1")
    val inverse = !viewModel.previewInverseState.value
    viewModel.previewInverseHolder.setValue(inverse)
    TraceLogger.end("FaceStretchViewModel@bd65.changePreviewInverse\$1")
}
