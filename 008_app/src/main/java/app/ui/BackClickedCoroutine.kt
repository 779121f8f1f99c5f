/*
 * Handles back on the face stretch screen, running prepareBack before exitPage.
 */
package app.ui

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment

suspend inline fun FaceStretchFragment.onBackClickedCoroutine() {
    this.prepareBack()
    this.exitPage(null, true)
}
