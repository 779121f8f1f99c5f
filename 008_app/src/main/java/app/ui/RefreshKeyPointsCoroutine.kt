/*
 * Converts the current face data's key points to PointF values and publishes them. When there is
 * no face data, nothing changes.
 */
package app.ui

import android.graphics.PointF
import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel

suspend inline fun FaceStretchViewModel.refreshKeyPoints() {
    this.currentFaceData?.let { faceData -> this.keyPointPositions.value = faceData.getKeyPoints().map { PointF(it.x.toFloat(), it.y.toFloat()) } }
}
