/*
 * Builds the images passed to the edit step when the capture flow ends. It renders the given view
 * to a bitmap, or the fragment's root view if no view is passed, and reads the foreground and
 * background bitmaps from state. It then passes all of them to collectCameraState. The finally
 * block runs showFakeCamera even when a step throws or no view is available.
 */
package app.ui

import android.view.View

internal suspend fun RevealFakeDualCameraComponent.runCaptureFlowEnd(view: View?) {
    MethodTrace.beginSection("RevealFakeDualCameraComponent@f872.onCaptureFlowEnd\$2")
    try {
        // The fragment from fragmentProvider is cast directly, so any other fragment type throws
        // here, and showFakeCamera still runs.
        val target = view ?: (fragmentProvider().invoke() as RevealFakeDualCameraFragment).getView()
        if (target != null) {
            val rendered = ViewBitmapCapture.toBitmap(target)
            val foreground = currentState().foregroundBitmapReady?.value
            val background = currentState().backgroundBitmapReady?.value
            addSnapshotView(rendered)
            // A second snapshot is taken only when the mode index is above 1, so in modes 0 and 1
            // lastSnapshotBitmap is null.
            val snapshot = if (getCameraModeIndex() > 1) {
                captureSnapshot(target)
            } else {
                null
            }
            val payload = RevealEnterEditImages(
                curSnapshotBitmap = rendered,
                lastSnapshotBitmap = snapshot,
                foregroundBitmap = foreground,
                backgroundBitmap = background
            )
            collectCameraState(payload)
        }
    } finally {
        showFakeCamera()
    }
    MethodTrace.endSection("RevealFakeDualCameraComponent@f872.onCaptureFlowEnd\$2")
}
